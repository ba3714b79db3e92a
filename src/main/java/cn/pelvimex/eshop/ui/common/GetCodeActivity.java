/*
 * Drives an SMS-code login screen: the phone number passed in the launching Intent is used to
 * fetch a signed SMS token, and that token is used to ask the server to send a code and start the
 * resend countdown. Once the user fills the code input, the code is posted to the login endpoint
 * with the push registration ID, a login type and an invite code. On success the user is stored in
 * the application, other screens are told over RxBus to refresh, any open LoginActivity is closed,
 * and the next screen depends on the openType extra.
 */
package cn.pelvimex.eshop.ui.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.GetCodeResult;
import cn.pelvimex.eshop.beans.SmsToken;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.profile.BindSuccessActivity;
import cn.pelvimex.eshop.utils.common.LActivityManager;
import cn.pelvimex.eshop.utils.common.MD5Util;
import cn.pelvimex.eshop.utils.common.RxBus;
import cn.pelvimex.eshop.utils.common.SharePreHelper;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.view.CountdownLoginView;
import cn.pelvimex.eshop.view.VerCodeInputView;

import java.util.Calendar;

/**
 * 获取验证码页面
 */
public class GetCodeActivity extends BaseActivity {
    @BindView(R.id.close)
    ImageView close;
    /**
     * Tapping it runs the token-then-code request chain again, and its countdown starts only after
     * the server confirms a code was sent.
     */
    @BindView(R.id.code_tv)
    CountdownLoginView codeTv;
    @BindView(R.id.inputview_login_code)
    VerCodeInputView inputviewLoginCode;
    @BindView(R.id.tv_phone_rec_code_hint)
    TextView tvPhoneRecCodeHint;
    /**
     * Comes from the "mobile" extra and may be null when the extra is missing, in which case no
     * code is requested when the screen opens.
     */
    private String mobile;
    /**
     * Read from shared preferences with an empty default and sent with every code request.
     */
    private String clientId;
    /**
     * Picks where to go after login: 0 and unknown values open HomeActivity, 1 posts
     * "refresh_logiin" and closes, 2 and 3 only close.
     */
    private int openType;
    private String inviteCodeStr;
    private String loginType = "1";
    /**
     * Reset to empty before each login, and its MD5 is what goes into the password slot of the
     * login request.
     */
    private String pwdStr = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_get_code;
    }

    @OnClick({R.id.close, R.id.code_tv})
    protected void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.code_tv:
                // Resend uses the same two-step chain as the automatic request in initView, so a
                // new SMS token is fetched each time.
                getSMSToken();
                break;
        }
    }

    @Override
    protected void initView() {
        // Must be loaded before getSMSToken runs, because imgCodeYZ sends it with the code
        // request.
        clientId = SharePreHelper.getIns().getTextData("clientId", "");
        Intent intent = getIntent();
        openType = intent.getIntExtra("openType", 0);
        mobile = intent.getStringExtra("mobile");
        inviteCodeStr = intent.getStringExtra("inviteCodeStr");
        if (mobile != null) {
            tvPhoneRecCodeHint.setText("已向手机号" + mobile + "发送验证码");
            getSMSToken();
        }
        inputviewLoginCode.setAutoWidth();
        // The listener fires once the input holds a full code, so login starts without a separate
        // submit button.
        inputviewLoginCode.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                login(content);
            }
        });
    }

    private void getSMSToken() {
        String dateStr = getYMDHMS();
        // The signature is the MD5 of a fixed prefix, the phone number and the timestamp; the same
        // timestamp is sent alongside so the server can rebuild and compare it.
        String codeStr = "SIGN_SALT_PLACEHOLDER" + mobile + dateStr;
        RetrofitService.getSMSToken(mobile, dateStr, MD5Util.getMD5String(codeStr))
                .subscribe(new RxSubscribe<SmsToken>(GetCodeActivity.this) {
                    @Override
                    protected void _onNext(SmsToken smsToken) {
                        // An api_code of "0" means success, and api_data then holds the token the
                        // second request needs.
                        if (TextUtils.equals(smsToken.getApi_code(), "0")) {
                            String smsTokenStr = smsToken.getApi_data();
                            imgCodeYZ(smsTokenStr);
                        } else {
                            showToast("获取验证码失败");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showToast(message);
                    }
                });
    }

    private void imgCodeYZ(String smsToken) {
        // The code is requested for the "login" purpose, with an empty third argument and the
        // token from getSMSToken.
        RetrofitService.getCode(this.mobile, this.clientId, "", "login", smsToken)
                .subscribe(new RxSubscribe<GetCodeResult>(this) {
                    @Override
                    protected void _onNext(GetCodeResult getCodeResult) {
                        if (TextUtils.equals(getCodeResult.getApi_code(), "0")) {
                            Boolean api_data = getCodeResult.isApi_data();
                            // The countdown starts only when the server reports that the code was
                            // sent; a failed send shows the server's message instead.
                            if (api_data) {
                                codeTv.startCountdown();
                            }
                        } else {
                            ToastUtils.init(GetCodeActivity.this).show(getCodeResult.getApi_message());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 日期不足，补零
     */
    private String getYMDHMS() {
        //1,创建日历类的实例化对象 --- 静态方法
        //因为Calender是抽象类,抽象类不能直接实例化,调用了静态方法getInstance()
        Calendar cal = Calendar.getInstance();
        // 2,获取年月日时分秒等
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        int month = cal.get(Calendar.MONTH) + 1;
        int mday = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        // Every field below 10 gets a leading zero and the year is appended as is, so a month of 3
        // and a time of 9:05:02 become "03" and "090502", giving a fixed-width yyyyMMddHHmmss
        // string.
        String dataStr = year
                + (month > 9 ? month + "" : "0" + month)
                + (mday > 9 ? mday + "" : "0" + mday)
                + (hour > 9 ? hour + "" : "0" + hour)
                + (minute > 9 ? minute + "" : "0" + minute)
                + (second > 9 ? second + "" : "0" + second);
        return dataStr;
    }


    private void login(String yzm) {
        pwdStr = "";
        // An empty code only shows a prompt and sends nothing.
        if (TextUtils.isEmpty(yzm)) {
            showToast("请输入验证码");
        } else {
            NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(GetCodeActivity.this, "登录中...");
            // Arguments in order: phone, code, push registration ID, "0", login type, hashed
            // password and invite code; the dialog text shows while the request runs.
            netUtils.enqueue(NetworkRequest.getInstance().login(mobile, yzm,
                    JPushInterface.getRegistrationID(this), "0", loginType, MD5Util.getMD5String(pwdStr), inviteCodeStr),
                    new ResponseCallBack<BaseObjectModel<User>>() {
                        @Override
                        public void onResponseCallback(BaseObjectModel<User> objectModel) {
                            if (TextUtils.equals(objectModel.api_code, "0")) {
                                // The earlier LoginActivity is closed and removed from the manager
                                // so going back from the next screen does not return to it.
                                LoginActivity loginActivity = LActivityManager.getActivity(LoginActivity.class);
                                if (loginActivity != null) {
                                    loginActivity.finish();
                                    //销毁登录界面
                                    LActivityManager.removeActivity(loginActivity);
                                }

                                User user = objectModel.getData();
                                // If the response carries no user, nothing more happens and this
                                // screen stays open.
                                if (user != null) {
                                    boolean bindInviteStatus = user.bindInviteStatus;
                                    MApplication.getInstance().setUser(user);
                                    // The phone number is saved as the account name for later
                                    // logins.
                                    SharePreHelper.getIns().setTextData("_name", mobile); //登录成功保存账号
                                    RxBus.getInstance().post("refresh_myinfo");
                                    switch (openType) {
                                        case 0:
                                            startActivity(HomeActivity.class);
                                            finish();
                                            break;
                                        case 1:
                                            RxBus.getInstance().post("refresh_logiin");
                                            finish();
                                            break;
                                        case 2:
                                            finish();
                                            break;
                                        case 3:
                                            finish();
                                            break;
                                        default:
                                            startActivity(HomeActivity.class);
                                            finish();
                                    }
                                    // Runs after the openType branch, so when the invite is bound
                                    // BindSuccessActivity is started as well, after HomeActivity
                                    // in case 0.
                                    if (bindInviteStatus) {
                                        startActivity(BindSuccessActivity.class);
                                        finish();
                                    }
                                }
                            } else {
                                // Any non-zero api_code shows the server's message and leaves the
                                // code input on screen.
                                showToast(objectModel.api_message);
                            }
                        }

                        @Override
                        public void onFailureCallback() {

                        }
                    });
        }
    }
}
