package cn.pelvimex.eshop.ui.search;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;

/**
 * A blank fragment: shown in place of the city picker when it is closed.
 */
public class EmptyFragment extends BaseFragment {

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void initView() {
    }
}
