/*
 * Runs the first step of password recovery: the user enters a phone number, an image captcha and
 * an SMS code. The SMS code is checked with the server before the screen that sets a new password
 * opens. The captcha image is fetched when the captcha field gains focus or is tapped. Requesting
 * an SMS code needs a valid phone number and the captcha text, and success starts the countdown on
 * the code button. The phone field can be prefilled from the launching intent.
 */
package cn.pelvimex.eshop.ui.common;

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
import cn.pelvimex.eshop.ui.profile.loginpwd.LoginPwdSettingCompletedActivity;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.SharePreHelper;
import cn.pelvimex.eshop.utils.common.StringUtils;
import cn.pelvimex.eshop.view.CountdownView;

import com.gyf.barlibrary.ImmersionBar;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.btn_next_step)
    TextView btnNextStep;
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
    @BindView(R.id.card_end_six_et)
    EditText cardEndSixEt;

    /**
     * Created in initView and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        // Gives a white status bar dark text and icons so they stay visible.
        if (mImmersionBar != null) mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing phoneStr extra yields null, which leaves the field empty.
            String phoneStr = intent.getStringExtra("phoneStr");
            phoneEt.setText(phoneStr);
        }

        // Gaining focus loads a fresh captcha image. The click case in onForgetPwdClicked also
        // refreshes it, which covers taps when the field already has focus.
        codeImgNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    refreshImgCode();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_next_step, R.id.code_tv, R.id.code_img_number_et})
    protected void onForgetPwdClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next_step:
                NextStep();
                break;
            case R.id.code_tv:
                imgCodeYZ();
                break;
            case R.id.code_img_number_et:
                refreshImgCode();
                break;
        }
    }

    /**
     * Checks, in order, that the phone is present, that its format is valid and that the SMS code
     * is present. It stops with a toast at the first failure and calls forgetPasswordCheck only
     * after all three pass.
     */
    private void NextStep() {
        final String mobile = phoneEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNO(mobile)) {
            showToast("请输入有效的手机号");
            return;
        }
        String codeTvStr = codeTvEt.getText().toString();
        if (TextUtils.isEmpty(codeTvStr)) {
            showToast("请输入短信验证码");
            return;
        }

        RetrofitService.forgetPasswordCheck(mobile, codeTvStr)
                .subscribe(new RxSubscribe<LoginPwdRequestResult>(this) {

                    @Override
                    protected void _onNext(LoginPwdRequestResult forgetLoginPwdNext) {
                        // On api_code "0" the next screen opens with the phone and a forgetPwdSkip
                        // flag. The server message is shown as a toast in either case.
                        if (TextUtils.equals(forgetLoginPwdNext.getApi_code(), "0"))
                            startActivity(new Intent(ForgetPwdActivity.this, LoginPwdSettingCompletedActivity.class)
                                    .putExtra("phoneStr", mobile).putExtra("forgetPwdSkip", true));
                        showToast(forgetLoginPwdNext.getApi_message());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    private void imgCodeYZ() {
        // Read from shared preferences with an empty-string default when unset, and sent with the
        // captcha text in the SMS code request.
        String clientId = SharePreHelper.getIns().getTextData("clientId", "");
        String mobile = phoneEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNO(mobile)) {
            showToast("请输入有效的手机号");
            return;
        }
        String imgCodeEtStr = codeImgNumberEt.getText().toString();
        if (TextUtils.isEmpty(imgCodeEtStr)) {
            showToast("请输入图形验证码");
            return;
        }
        NetUtils<BaseObjectModel<String>> netUtils1 = new NetUtils<>(this, getString(R.string.tips_data_loading));
        // Passes the same "forgetPassword" type tag that getCodeImg uses.
        netUtils1.enqueue(NetworkRequest.getInstance().getCode1(mobile, clientId, imgCodeEtStr, "forgetPassword"), new ResponseCallBack<BaseObjectModel<String>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<String> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    // The countdown starts only after the server accepts the request, so a
                    // rejected request leaves it stopped.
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


    private void refreshImgCode() {
        // Unlike the other requests here, this uses the NetUtils constructor without a loading
        // message.
        NetUtils<BaseObjectModel> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().getCodeImg(phoneEt.getText().toString(), "forgetPassword"), new ResponseCallBack<BaseObjectModel>() {

            @Override
            public void onResponseCallback(BaseObjectModel objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    // api_data is cast to String and used as the image URL. The model is raw, so
                    // the compiler checks no type.
                    String imgUrl = (String) objectModel.api_data;
                    GlideUtils.getInstance().loadImage(ForgetPwdActivity.this, imgUrl, codeImg, false);
                } else {
                    showToast(objectModel.api_message);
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
        // The null check covers an ImmersionBar.with call that returned null, or an initView that
        // never ran.
        if (mImmersionBar != null) mImmersionBar.destroy();
    }
}
