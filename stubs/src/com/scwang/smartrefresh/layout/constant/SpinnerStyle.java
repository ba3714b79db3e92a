// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): how a header moves while
// pulled. Translate: it slides down from above the content by the pulled distance.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
