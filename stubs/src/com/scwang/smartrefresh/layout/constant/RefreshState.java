// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the states of a pull to
// refresh, in order: None, PullDownToRefresh (pulled less than the trigger distance),
// ReleaseToRefresh (pulled past it), Refreshing, RefreshFinish (showing the result), None.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
