package cn.pelvimex.eshop.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import cn.pelvimex.eshop.R;

/**
 * The row under a paged list: a spinner with "loading" while the next page loads, a "tap to
 * retry" line when it failed, and an "all shown" line when there is no more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
