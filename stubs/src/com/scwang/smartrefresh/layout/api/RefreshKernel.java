// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the handle a header gets
// in onInitialized from the layout that holds it (the app's headers call nothing on it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
