// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh layout as its
// listener and header see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh under way: the header shows its result, then closes. */
    RefreshLayout finishRefresh();
}
