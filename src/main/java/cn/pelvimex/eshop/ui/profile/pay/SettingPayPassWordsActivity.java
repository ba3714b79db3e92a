/*
 * Takes the user through a pay password in two stages on one screen: a verify panel, then a set
 * panel shown once the server accepts the checks. getMode picks set, change or find. initView uses
 * the mode to title the screen and to show the ID number field (find) or the old password field
 * (change). An image code must be typed before an SMS code can be requested. checkCode sends the
 * mode's check. savePassword sends the MD5 of the six digits, marks the cached user as having a
 * password and posts "refresh_myinfo".
 */
package cn.pelvimex.eshop.ui.profile.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.PasswordBaseBean;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.MD5Util;
import cn.pelvimex.eshop.utils.common.RxBus;
import cn.pelvimex.eshop.utils.common.SharePreHelper;
import cn.pelvimex.eshop.view.CountdownView;

import com.jungly.gridpasswordview.GridPasswordView;

import rx.Observable;

/**
 * The pay password in two steps: the SMS code (and, to change it, the old password) is checked
 * first, then the six digits are entered twice and sent as MD5. Opened plain it sets the first
 * pay password; with the extra "change" it changes the one that is set.
 */
public class SettingPayPassWordsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.id_card_et)
    EditText idCardEt;
    @BindView(R.id.old_pwd_et)
    EditText oldPwdEt;
    @BindView(R.id.code_img_number_et)
    EditText codeImgNumberEt;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.code_tv_et)
    EditText codeTvEt;
    @BindView(R.id.code_tv)
    CountdownView codeTv;
    @BindView(R.id.ln_verify)
    LinearLayout lnVerify;
    @BindView(R.id.ln_set_pwd)
    LinearLayout lnSetPwd;
    @BindView(R.id.pswView)
    GridPasswordView pswView;
    @BindView(R.id.pswView_again)
    GridPasswordView pswViewAgain;

    /** The three uses of this screen. */
    protected static final int MODE_SET = 0;
    protected static final int MODE_CHANGE = 1;
    protected static final int MODE_FIND = 2;

    /**
     * Fixed once in initView; checkCode and savePassword both branch on it.
     */
    private int mode;
    /**
     * The phone number used for both the image code and the SMS code requests.
     */
    private String mobile;
    /**
     * password and passwordAgain start empty, so the length check in savePassword works before any
     * digit is typed. The grid listeners keep them in step with the two views.
     */
    private String password = "";
    private String passwordAgain = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_password;
    }

    /** Which use this screen serves. */
    protected int getMode() {
        // Subclasses override this to force a mode, as FindPayPassWordActivity does with
        // MODE_FIND. Otherwise the boolean extra "change" picks MODE_CHANGE, and its absence gives
        // MODE_SET.
        return getIntent().getBooleanExtra("change", false) ? MODE_CHANGE : MODE_SET;
    }

    @Override
    protected void initView() {
        // Read once, before the title and the visibility of the two mode-specific fields are set.
        mode = getMode();
        title.setText(mode == MODE_SET ? "设置支付密码" : mode == MODE_CHANGE ? "修改支付密码" : "找回支付密码");
        idCardEt.setVisibility(mode == MODE_FIND ? View.VISIBLE : View.GONE);
        oldPwdEt.setVisibility(mode == MODE_CHANGE ? View.VISIBLE : View.GONE);
        // The stored "_name" value wins. The cached user's phone is used only when that value is
        // empty and a user exists.
        mobile = SharePreHelper.getIns().getTextData("_name");
        User user = MApplication.getInstance().getUser_2();
        if (TextUtils.isEmpty(mobile) && user != null) {
            mobile = user.phone;
        }
        phoneTv.setText("验证码将发送到 " + mobile);
        // Each time the image code field gains focus, a new image is requested and replaces the
        // shown one.
        codeImgNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    refreshImgCode();
                }
            }
        });
        // Both callbacks store the current text, so password also holds partial input, which
        // savePassword then rejects by length.
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                password = psw;
            }

            @Override
            public void onInputFinish(String psw) {
                password = psw;
            }
        });
        pswViewAgain.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                passwordAgain = psw;
            }

            @Override
            public void onInputFinish(String psw) {
                passwordAgain = psw;
            }
        });
    }

    @OnClick({R.id.back, R.id.code_img, R.id.code_tv, R.id.btn_next_step, R.id.btn_complete})
    protected void onPayPassWordClicked(View view) {
        // The binding routes clicks on back, the image, the SMS button, next and complete to this
        // switch.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.code_img:
                refreshImgCode();
                break;
            case R.id.code_tv:
                getSmsCode();
                break;
            case R.id.btn_next_step:
                checkCode();
                break;
            case R.id.btn_complete:
                savePassword();
                break;
        }
    }

    private void refreshImgCode() {
        NetUtils<BaseObjectModel> netUtils = new NetUtils<>(this);
        // On "0", api_data is cast to String and handed to Glide as the image to load. Any other
        // code shows the message instead.
        netUtils.enqueue(NetworkRequest.getInstance().getCodeImg(mobile, "payPassword"), new ResponseCallBack<BaseObjectModel>() {
            @Override
            public void onResponseCallback(BaseObjectModel model) {
                if (TextUtils.equals(model.api_code, "0")) {
                    GlideUtils.getInstance().loadImage(SettingPayPassWordsActivity.this, (String) model.api_data, codeImg, false);
                } else {
                    showToast(model.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }

    private void getSmsCode() {
        String imgCode = codeImgNumberEt.getText().toString();
        // An empty image code stops here with a toast, and no SMS request is made.
        if (TextUtils.isEmpty(imgCode)) {
            showToast("请输入图形验证码");
            return;
        }
        // An unset clientId is sent as "".
        String clientId = SharePreHelper.getIns().getTextData("clientId", "");
        NetUtils<BaseObjectModel<String>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getCode1(mobile, clientId, imgCode, "payPassword"), new ResponseCallBack<BaseObjectModel<String>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<String> model) {
                if (TextUtils.equals(model.api_code, "0")) {
                    // The countdown starts only after the server accepts. A rejected request
                    // leaves the button idle so the user can retry at once.
                    codeTv.startCountdown();
                } else {
                    showToast(model.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }

    /** Step one: the server checks the SMS code (and the old password or the ID number). */
    private void checkCode() {
        // The SMS code is not trimmed, unlike the ID number.
        String code = codeTvEt.getText().toString();
        Observable<PasswordBaseBean> check;
        if (mode == MODE_CHANGE) {
            String oldPwd = oldPwdEt.getText().toString();
            // Length must be exactly 6, and this is checked before the SMS code. With "12345" and
            // an empty code, the toast asks for the old password first.
            if (oldPwd.length() != 6) {
                showToast("请输入6位原支付密码");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast("请输入短信验证码");
                return;
            }
            // The old password goes as MD5, the same hashing savePassword applies to the new one.
            check = RetrofitService.revisePwdCode(code, MD5Util.getMD5String(oldPwd));
        } else if (mode == MODE_FIND) {
            String idCard = idCardEt.getText().toString().trim();
            if (TextUtils.isEmpty(idCard)) {
                showToast("请输入身份证号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast("请输入短信验证码");
                return;
            }
            // The ID number is sent trimmed but otherwise unchanged.
            check = RetrofitService.findPwdCode(idCard, code);
        } else {
            if (TextUtils.isEmpty(code)) {
                showToast("请输入短信验证码");
                return;
            }
            check = RetrofitService.setPwdCheckCode(code);
        }
        // On "0" the verify panel hides and the set panel shows. This panel swap is the only
        // record on this screen that the check passed.
        check.subscribe(new RxSubscribe<PasswordBaseBean>(this) {
            @Override
            protected void _onNext(PasswordBaseBean result) {
                if (TextUtils.equals(result.getApi_code(), "0")) {
                    lnVerify.setVisibility(View.GONE);
                    lnSetPwd.setVisibility(View.VISIBLE);
                } else {
                    showToast(result.getApi_message());
                }
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
            }
        });
    }

    /** Step two: the six digits twice, sent as MD5. */
    private void savePassword() {
        // Only the length is checked here; the grid view limits which characters can be typed.
        // "12345" fails, while "123456" must then equal passwordAgain exactly.
        if (password.length() != 6) {
            showToast("请输入6位数字支付密码");
            return;
        }
        if (!password.equals(passwordAgain)) {
            showToast("两次输入的支付密码不一致");
            return;
        }
        String md5 = MD5Util.getMD5String(password);
        // Set mode calls setPwd; change and find both call changeOrFindPwd.
        Observable<PasswordBaseBean> save = mode == MODE_SET ? RetrofitService.setPwd(md5) : RetrofitService.changeOrFindPwd(md5);
        save.subscribe(new RxSubscribe<PasswordBaseBean>(this) {
            @Override
            protected void _onNext(PasswordBaseBean result) {
                if (TextUtils.equals(result.getApi_code(), "0")) {
                    // Updating and storing the cached user makes ProfilePayHomeActivity's onResume
                    // show the change and find rows once this screen finishes.
                    User user = MApplication.getInstance().getUser_2();
                    if (user != null) {
                        user.hasPassword = true;
                        MApplication.getInstance().setUser(user);
                    }
                    // Posted before finish so subscribers to "refresh_myinfo" can reload the
                    // user's details.
                    RxBus.getInstance().post("refresh_myinfo");
                    showToast("支付密码设置成功");
                    finish();
                } else {
                    showToast(result.getApi_message());
                }
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
            }
        });
    }
}
