/*
 * Runs a profile detail screen with a header view from its layout and no content setup of its own
 * in initView; the header is given to BaseHeaderActivity through getHeaderView.
 */
package cn.pelvimex.eshop.ui.profile;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseHeaderActivity;
import cn.pelvimex.eshop.view.HeaderView;

public class ProfileActivity extends BaseHeaderActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_profile_detail;
    }

    @Override
    protected void initView() {

    }
}
