/*
 * Final step of setting the login password: it takes two password entries, hashes both with MD5
 * and sends them to one of two endpoints chosen by a flag from the launching intent. initView
 * reads the phone number and the forgetPwdSkip flag, sets the title to match, and watches the
 * first password field to show or hide a length hint. When the server answers with a success code,
 * pwdRevise closes the screen that led here (the forgot-password screen or
 * LoginPwdSettingStepOneActivity, looked up through LActivityManager) and then this one.
 */
package cn.pelvimex.eshop.ui.profile.loginpwd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.LoginPwdRequestResult;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.common.ForgetPwdActivity;
import cn.pelvimex.eshop.utils.common.LActivityManager;
import cn.pelvimex.eshop.utils.common.MD5Util;

import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 设置登录密码校验-完成
 */
public class LoginPwdSettingCompletedActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.pwd_et_again)
    EditText pwdEtAgain;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    @BindView(R.id.ln_pwd_length_hint)
    LinearLayout lnPwdLengthHint;
    /**
     * Created in initView and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Phone number passed in under the "phoneStr" extra and sent with both password requests.
     */
    private String phoneStr;
    /**
     * Read from the "forgetPwdSkip" extra and false when it is absent; it picks both the title
     * text and the endpoint used in pwdRevise.
     */
    private boolean forgetPwdSkip;//忘记密码标志位

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login_pwd_setting;
    }

    /**
     * 完成点击事件
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.btn_complete})
    protected void onLoginPwdSettingClicked(View view) {
        // back only closes the screen and sends nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_complete:
                pwdRevise();
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }

        // With a null intent, phoneStr stays null, forgetPwdSkip stays false and the title keeps
        // the text from the layout.
        Intent intent = getIntent();
        if (intent != null) {
            phoneStr = intent.getStringExtra("phoneStr");
            forgetPwdSkip = intent.getBooleanExtra("forgetPwdSkip", false);
            if (forgetPwdSkip) {
                title.setText("设置新密码");
            } else {
                title.setText("设置登录密码");
            }
        }
        /**
         密码长度提示
         */
        RxTextView.textChanges(pwdEt)
                .debounce(2000L, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // Empty text is dropped here, so clearing the field leaves the hint in
                        // whatever state it was in.
                        return s.length() > 0;
                    }
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Reached only after the text has stayed unchanged for 2 seconds; for
                        // example, typing "abc" and pausing shows the hint (3 < 6), while "abcdef"
                        // hides it.
                        if (s.length() < 6) {
                            lnPwdLengthHint.setVisibility(View.VISIBLE);
                        } else {
                            lnPwdLengthHint.setVisibility(View.GONE);
                        }
                    }
                });


    }

    /**
     * 设置新密码
     */
    private void pwdRevise() {

        // Checks run in order: empty first entry, short first entry, then empty second entry, and
        // the first failing check ends the method before any request is made.
        String pwdStr = pwdEt.getText().toString();
        String pwdAgainStr = pwdEtAgain.getText().toString();

        if (TextUtils.isEmpty(pwdStr)) {
            showToast("请输入密码");
            return;
        }

        // This case returns without a toast; the length hint row driven by initView is the only
        // visible cue.
        if (pwdStr.length() < 6) {
            return;
        }

        if (TextUtils.isEmpty(pwdAgainStr)) {
            showToast("请再次输入密码");
            return;
        }
        // Forgot-password path: the phone number and both MD5-hashed entries go to
        // forgetPasswordUpdate.
        if (forgetPwdSkip) {//忘记密码-密码设置
            RetrofitService.forgetPasswordUpdate(phoneStr, MD5Util.getMD5String(pwdStr), MD5Util.getMD5String(pwdAgainStr))
                    .subscribe(new RxSubscribe<LoginPwdRequestResult>(LoginPwdSettingCompletedActivity.this) {
                        @Override
                        protected void _onError(String message) {

                        }

                        @Override
                        protected void _onNext(LoginPwdRequestResult loginPwdRequestResult) {
                            // An api_code of "0" counts as success; only then is the
                            // forgot-password screen, if LActivityManager still tracks it,
                            // finished and removed, followed by this screen. The server message is
                            // toasted whether or not the call succeeded.
                            if (TextUtils.equals(loginPwdRequestResult.getApi_code(), "0")) {
                                ForgetPwdActivity forgetPwdActivity = LActivityManager.getActivity(ForgetPwdActivity.class);
                                if (forgetPwdActivity != null) {
                                    forgetPwdActivity.finish();
                                    LActivityManager.removeActivity(forgetPwdActivity);
                                }
                                finish();
                            }
                            showToast(loginPwdRequestResult.getApi_message());
                        }
                    });
        } else {

            // Normal path, used when the flag is false, as set by LoginPwdSettingStepOneActivity;
            // the same hashed values go to updatePasswordUpdate instead.
            RetrofitService.updatePasswordUpdate(phoneStr, MD5Util.getMD5String(pwdStr), MD5Util.getMD5String(pwdAgainStr))
                    .subscribe(new RxSubscribe<LoginPwdRequestResult>(LoginPwdSettingCompletedActivity.this) {
                        @Override
                        protected void _onError(String message) {

                        }

                        @Override
                        protected void _onNext(LoginPwdRequestResult loginPwdRequestResult) {
                            if (TextUtils.equals(loginPwdRequestResult.getApi_code(), "0")) {
                                // On success the step-one screen is closed too, so both screens of
                                // the flow leave the back stack together.
                                LoginPwdSettingStepOneActivity loginPwdSettingStepOneActivity = LActivityManager.getActivity(LoginPwdSettingStepOneActivity.class);
                                if (loginPwdSettingStepOneActivity != null) {
                                    loginPwdSettingStepOneActivity.finish();
                                    LActivityManager.removeActivity(loginPwdSettingStepOneActivity);
                                }
                                finish();
                            }
                            showToast(loginPwdRequestResult.getApi_message());
                        }
                    });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mImmersionBar is non-null only once initView has run.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
