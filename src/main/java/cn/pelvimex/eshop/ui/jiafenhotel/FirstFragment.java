package cn.pelvimex.eshop.ui.jiafenhotel;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;

/**
 * The panel MarketMainActivity would put in its select_type_window (its setTabSelection, which
 * nothing calls). Only newInstance is called; the older home page that FirstFragment_ViewBinding
 * binds is another version's and stays out of the build.
 */
public class FirstFragment extends BaseFragment {

    public static FirstFragment newInstance() {
        return new FirstFragment();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initView() {
    }
}
