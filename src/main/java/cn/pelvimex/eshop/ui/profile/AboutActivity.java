/*
 * About screen that shows the installed app's version name and version code and opens the
 * agreement pages. initView styles the status bar and reads both version values from
 * PackageManager for the app's own package. The click handler closes the screen, or starts
 * JiafenPayAgreementActivityActivity with an "agreement" extra of "private" or "jiafen".
 */
package cn.pelvimex.eshop.ui.profile;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 关于我们页面
 */
public class AboutActivity extends BaseActivity {

    private ImmersionBar mImmersionBar;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }
    @BindView(R.id.versionname)
    TextView versionname;
    @BindView(R.id.versioncode)
    TextView versioncode;
    /**
     * One handler serves three views; the view id decides between closing the screen and which
     * agreement extra is sent.
     */
    @OnClick({R.id.back, R.id.private_agreement_btn, R.id.jiafen_agreement_btn})
    protected void onAboutClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.private_agreement_btn:
                startActivity(new Intent(this,JiafenPayAgreementActivityActivity.class).putExtra("agreement","private"));
                break;
            case R.id.jiafen_agreement_btn:
                startActivity(new Intent(this,JiafenPayAgreementActivityActivity.class).putExtra("agreement","jiafen"));
                break;
        }
    }
    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null){
            mImmersionBar
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        // If the lookup throws NameNotFoundException, the stack trace is printed and both
        // TextViews keep the text the layout gives them.
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            int versionCode = this.getPackageManager().getPackageInfo(pkName, 0).versionCode;
            versionname.setText(versionName);
            // versionCode is an int, so adding "" makes setText take the CharSequence overload
            // instead of treating the number as a resource id.
            versioncode.setText(versionCode+"");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * Releases the status bar helper after the superclass teardown, and only when one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
