/*
 * Verification step before setting a login password: the user proves control of a phone number
 * with an image code and an SMS code. Focusing the image-code field or tapping the image fetches
 * an image URL and loads it with Glide. Tapping the countdown view sends the phone number, the
 * stored clientId and the typed image code to request an SMS, and starts the countdown on success.
 * NextStep then checks the SMS code with the server and, on success, opens
 * LoginPwdSettingCompletedActivity with the phone number and forgetPwdSkip set to false.
 */
package cn.pelvimex.eshop.ui.profile.loginpwd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.LoginPwdRequestResult;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.SharePreHelper;
import cn.pelvimex.eshop.utils.common.StringUtils;
import cn.pelvimex.eshop.view.CountdownView;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 设置登录密码校验
 */
public class LoginPwdSettingStepOneActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_next_step)
    TextView btnNextStep;
    @BindView(R.id.setting_hint_1)
    TextView settingHint1;
    @BindView(R.id.setting_hint_2)
    TextView settingHint2;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_img_number_et)
    EditText codeImgNumberEt;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.code_tv_et)
    EditText codeTvEt;
    @BindView(R.id.code_tv)
    CountdownView codeTv;
    /**
     * Set in initView and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login_pwd_setting_step_one;
    }

    /**
     * 校验下一步点击事件
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.btn_next_step, R.id.code_img, R.id.code_tv})
    protected void onLoginPwdSettingClicked(View view) {
        // code_img fetches a new image code and code_tv requests the SMS code.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next_step:
                NextStep();
                break;
            case R.id.code_img:
                refreshImgCode();
                break;
            case R.id.code_tv:
                imgCodeYZ();
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }

        // Prefills the phone field from the value stored under "_name"; an empty value leaves the
        // field as the layout set it.
        String mobile = SharePreHelper.getIns().getTextData("_name");
        if (!TextUtils.isEmpty(mobile))
            phoneEt.setText(mobile);

        // Fetching on focus shows an image before the user types the code; each new focus fetches
        // a new image, which replaces the one shown.
        codeImgNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    refreshImgCode();
            }
        });

    }

    /**
     * 校验下一步
     */
    private void NextStep() {

        // Final because the success callback puts it into the next screen's intent.
        final String mobile = phoneEt.getText().toString();
        String codeTvStr = codeTvEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        // Only the phone number and SMS code are checked here; the image code is used only when
        // requesting the SMS.
        if (!StringUtils.isMobileNO(mobile)) {
            showToast("请输入有效的手机号");
            return;
        }
        if (TextUtils.isEmpty(codeTvStr)) {
            showToast("请输入短信验证码");
            return;
        }

        RetrofitService.updatePasswordCheck(mobile, codeTvStr)
                .subscribe(new RxSubscribe<LoginPwdRequestResult>(this) {
                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _onNext(LoginPwdRequestResult forgetLoginPwdNext) {
                        // On api_code "0" the completion screen is started while this one stays
                        // open, because that screen finishes this activity through
                        // LActivityManager once the password is saved. The server message is
                        // toasted either way.
                        if (TextUtils.equals(forgetLoginPwdNext.getApi_code(), "0")) {
                            startActivity(new Intent(LoginPwdSettingStepOneActivity.this,
                                    LoginPwdSettingCompletedActivity.class)
                                    .putExtra("phoneStr", mobile)
                                    .putExtra("forgetPwdSkip", false));

                        }
                        showToast(forgetLoginPwdNext.getApi_message());
                    }
                });

    }

    /**
     * 短信倒计时
     */
    private void imgCodeYZ() {
        // clientId falls back to "" when nothing is stored under that key.
        final String clientId = SharePreHelper.getIns().getTextData("clientId", "");
        final String mobile = phoneEt.getText().toString();
        String imgCodeEtStr = codeImgNumberEt.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNO(mobile)) {
            showToast("请输入有效的手机号");
            return;
        }
        if (TextUtils.isEmpty(imgCodeEtStr)) {
            showToast("请输入图形验证码");
            return;
        }
        NetUtils<BaseObjectModel<String>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        // Sends the phone number, clientId, typed image code and the "updatePassword" type that
        // refreshImgCode also uses, with a loading message passed to NetUtils.
        netUtils.enqueue(NetworkRequest.getInstance().getCode1(mobile, clientId, imgCodeEtStr, "updatePassword"), new ResponseCallBack<BaseObjectModel<String>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<String> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    // Only api_code "0" starts the countdown; any other code shows the server
                    // message and leaves the countdown idle.
                    codeTv.startCountdown();
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });

    }

    /**
     * 刷新图形验证码
     */
    private void refreshImgCode() {
        // Uses the phone field's current text, which is empty if nothing was typed or prefilled.
        NetUtils<BaseObjectModel> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().getCodeImg(phoneEt.getText().toString(), "updatePassword"), new ResponseCallBack<BaseObjectModel>() {
            @Override
            public void onResponseCallback(BaseObjectModel baseObjectModel) {
                if (TextUtils.equals(baseObjectModel.api_code, "0")) {
                    // On success api_data is cast to String and used as the image URL.
                    String imgUrl = (String) baseObjectModel.api_data;
                    GlideUtils.getInstance().loadImage(LoginPwdSettingStepOneActivity.this, imgUrl, codeImg, false);
                } else {
                    showToast(baseObjectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
