/*
 * Entry screen for the pay password. It shows the "set" row when the cached user has no pay
 * password, and the "change" and "find" rows when one exists. Each row opens the matching screen.
 */
package cn.pelvimex.eshop.ui.profile.pay;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.User;

/**
 * 支付设置: set the pay password, or change or find the one that is set.
 */
public class ProfilePayHomeActivity extends BaseActivity {
    @BindView(R.id.set_pay_pwd_rt)
    RelativeLayout setPayPwdRt;
    @BindView(R.id.change_pay_pwd_rt)
    RelativeLayout changePayPwdRt;
    @BindView(R.id.find_pay_pwd_rt)
    RelativeLayout findPayPwdRt;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_profile_pay_home;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResume() {
        // Visibility is recomputed on every resume, so returning from a successful set immediately
        // shows the change and find rows.
        super.onResume();
        User user = MApplication.getInstance().getUser_2();
        // A missing user counts as having no password, so only the set row shows.
        boolean hasPassword = user != null && user.hasPassword;
        setPayPwdRt.setVisibility(hasPassword ? View.GONE : View.VISIBLE);
        changePayPwdRt.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        findPayPwdRt.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back, R.id.set_pay_pwd_rt, R.id.change_pay_pwd_rt, R.id.find_pay_pwd_rt})
    protected void onPayHomeClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.set_pay_pwd_rt:
                startActivity(SettingPayPassWordsActivity.class);
                break;
            case R.id.change_pay_pwd_rt:
                // Opens the same screen as "set"; the "change" extra switches it to MODE_CHANGE.
                startActivity(new Intent(this, SettingPayPassWordsActivity.class).putExtra("change", true));
                break;
            case R.id.find_pay_pwd_rt:
                // FindPayPassWordActivity forces MODE_FIND through its getMode override.
                startActivity(FindPayPassWordActivity.class);
                break;
        }
    }
}
