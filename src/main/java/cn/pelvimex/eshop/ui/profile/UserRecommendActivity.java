/*
 * Shows the logged-in user's invite code and copies the displayed text to the clipboard on
 * request, with a white status bar set up in initView and released in onDestroy.
 */
package cn.pelvimex.eshop.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.utils.common.CopyTextUtils;

import com.gyf.barlibrary.ImmersionBar;

public class UserRecommendActivity extends BaseActivity {


    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_recommend;
    }

    @OnClick({R.id.back, R.id.btn_copy})
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_copy:
                // Copies the text on screen, so the clipboard matches what the user sees.
                CopyTextUtils.copyToClipboard(UserRecommendActivity.this, tvInviteCode.getText().toString());
                showToast("已复制到剪切板");
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        // Reads the stored user without a login check and shows inviteNo exactly as stored.
        User user = MApplication.getInstance().getUser_2();
        String inviteNo = user.inviteNo;
        tvInviteCode.setText(inviteNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
