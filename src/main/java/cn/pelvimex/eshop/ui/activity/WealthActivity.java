/*
 * Shows the user's points balance and withdrawable amount and links to the points detail screen.
 * The account endpoint is fetched when initView runs, but only for a logged-in user. Without login
 * no request is made and the two text views keep their layout text. Tapping the detail row then
 * sends the user to LoginActivity instead of the detail screen.
 */
package cn.pelvimex.eshop.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.JiafenDetailNewActivity;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;

/**
 * 我的财富: the user's points and the points that can be withdrawn, with the way to the points
 * accounts.
 */
public class WealthActivity extends BaseActivity {
    @BindView(R.id.wealth_score)
    TextView wealthScore;
    @BindView(R.id.wealth_withdraw)
    TextView wealthWithdraw;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wealth;
    }

    @Override
    protected void initView() {
        if (LoginUtils.isLogined()) {
            NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(this);
            netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
                @Override
                public void onResponseCallback(BaseObjectModel<User> model) {
                    // Both values go through DoubleToIntgerUtils.getTwo before display; a non-"0"
                    // code or null data shows the server's message and leaves the fields
                    // unchanged.
                    if (TextUtils.equals(model.api_code, "0") && model.getData() != null) {
                        wealthScore.setText(DoubleToIntgerUtils.getTwo(model.getData().score));
                        wealthWithdraw.setText(DoubleToIntgerUtils.getTwo(model.getData().cashBackCoin));
                    } else {
                        showToast(model.api_message);
                    }
                }

                // Network failures leave both fields as they were.
                @Override
                public void onFailureCallback() {
                }
            });
        }
    }

    @OnClick({R.id.back, R.id.wealth_detail_rt})
    protected void onWealthClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wealth_detail_rt:
                // Login is checked at tap time, not only at startup, so a user who logged in after
                // this screen opened goes straight to the details.
                if (LoginUtils.isLogined()) {
                    startActivity(JiafenDetailNewActivity.class);
                } else {
                    // openType 1 is passed to LoginActivity as it stands.
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
        }
    }
}
