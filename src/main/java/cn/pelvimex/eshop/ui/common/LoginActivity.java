/*
 * Runs the login screen: the user signs in with a phone number plus either a password or an SMS
 * code, and can attach a referral code that the server has checked. Every sign-in path is blocked
 * until the user accepts the user and privacy agreements. That acceptance is stored in preferences
 * and requested by dialog on launches until it is given. The click handler sends the login button
 * to login(), which checks the inputs and posts one request. On success login() stores the user
 * and the phone number, and the openType extra read at start decides where to go next. The
 * referral path runs inviteDialog, then isBindInviteNo, then either showInviteDialog, which sets
 * codeRight and the shown code, or a marked-up phone field that login() strips back to 11 digits.
 */
package cn.pelvimex.eshop.ui.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.magicbeans.android.ipmanager.utils.MBIPContant;
import cn.magicbeans.android.ipmanager.utils.MBShakeUtils;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.CodeImgChange;
import cn.pelvimex.eshop.beans.ImgErrorHint;
import cn.pelvimex.eshop.beans.IsCodeBind;
import cn.pelvimex.eshop.beans.IsCodeRight;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.profile.BindSuccessActivity;
import cn.pelvimex.eshop.ui.profile.JiafenPayAgreementActivityActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.LActivityManager;
import cn.pelvimex.eshop.utils.common.MD5Util;
import cn.pelvimex.eshop.utils.common.RxBus;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.SharePreHelper;
import cn.pelvimex.eshop.utils.common.StringUtils;
import cn.pelvimex.eshop.view.CodeHintPopupWindow;
import cn.pelvimex.eshop.view.CountdownView;
import cn.pelvimex.eshop.view.VerCodeInputView;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;
import cn.pelvimex.eshop.view.wenziyanzheng.ClickVerifyCode;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_tv)
    CountdownView codeTv;
    /**
     * Starts false, so the password panel is the initial mode; the two switch links flip it
     * together with the visibility of both panels.
     */
    private boolean isYZLogin = false; //控制当前是密码登录还是验证码登录的标识
    @BindView(R.id.ln_yz_login)
    LinearLayout lnYzLogin;
    @BindView(R.id.ln_pwd_login)
    LinearLayout lnPwdLogin;
    @BindView(R.id.tv_account_and_pwd_login)
    TextView tvAccountAndPwdLogin;
    @BindView(R.id.tv_account_and_yzcode_login)
    TextView tvAccountAndYzcodeLogin;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    String mobile;
    /**
     * Rewritten by login() on every attempt from isYZLogin, so its starting value never reaches a
     * request.
     */
    private String loginType = "1";  //登陆类型：0密码登陆1验证码登陆
    private String pwdStr = "";  //密码

    @BindView(R.id.btn_forget_pwd)      //丢失密码
            TextView btnForgetPwd;

    @BindView(R.id.jiafen_agreement_btn)  //嘉粉页协议
            TextView jiafenAgreementBtn;
    @BindView(R.id.private_agreement_btn)  //隐私协议
            TextView privateAgreementBtn;


    @BindView(R.id.img_agree_btn)
    ImageView imgAgreeBtn;
    /**
     * Gate checked by login and the GetCodeActivity path; set from preferences at start, by the
     * checkbox image, and by the agreement dialogs.
     */
    private boolean isAgree = false;

    @BindView(R.id.animation_img)
    ImageView animationImg;

    private String clientId;

    @BindView(R.id.im_invite_code_show)   //邀请码状态是否正确的上的标识图
            ImageView imInviteCodeShow;

    /**
     * Set only from the server's referral check in showInviteDialog; every request sends the text
     * of tvInviteCodeShow only while this is true, and an empty string otherwise.
     */
    private boolean codeRight;//当前的邀请码是否正确

    private CodeHintPopupWindow popupWindow;

    /**
     * Chosen by the caller through the "openType" extra (default 0); login success branches on it,
     * and it is forwarded to GetCodeActivity.
     */
    private int openType;

    @BindView(R.id.tv_invite_code_show)
    TextView tvInviteCodeShow;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_graphical_validation_login;
    }

    @Override
    protected void initView() {

        // A missing extra gives 0, which after login sends the user to HomeActivity.
        openType = getIntent().getIntExtra("openType", 0);

        mobileEt.requestFocus();

        jiafenAgreementBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        jiafenAgreementBtn.getPaint().setAntiAlias(true); //抗锯齿

        privateAgreementBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        privateAgreementBtn.getPaint().setAntiAlias(true); //抗锯齿
        // Converts 470 dp to pixels so the slide distance matches the same physical width on every
        // screen density.
        int argumentRes = CommonUtils.dpTopx(this, 470);

        // The three animators run together in one AnimatorSet: the image grows from 1x to 1.4x on
        // both axes while sliding left by the converted distance, over 6000 ms, once per creation
        // of the screen.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(animationImg, "scaleX", 1f, 1.4f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(animationImg, "scaleY", 1f, 1.4f);
        ObjectAnimator slideLeftAnim = ObjectAnimator.ofFloat(animationImg, "translationX", 0f, -argumentRes);

        AnimatorSet as = new AnimatorSet();
        as.playTogether(scaleXAnim, scaleYAnim, slideLeftAnim);
        as.setDuration(6000);
        as.start();

        // The flag defaults to false, so a fresh install, or one where the user chose to refuse
        // and exit, shows the agreement dialog again.
        boolean firstPopAgreementDialog = SharePreHelper.getIns().getBooleanData("firstPopAgreementDialog", false);

        if (!firstPopAgreementDialog) {
            isAgree = false;
            agreementDialog();
        } else {
            isAgree = true;
            imgAgreeBtn.setImageResource(R.mipmap.login_agreement_img);
        }
        // Prefills the number saved by the last successful login (key "_name"); this local shadows
        // the mobile field.
        String mobile = SharePreHelper.getIns().getTextData("_name");
        if (!TextUtils.isEmpty(mobile)) {
            mobileEt.setText(mobile);
        }

        // Kept for the SMS and image-code requests; an absent value becomes an empty string.
        clientId = SharePreHelper.getIns().getTextData("clientId", "");
    }

    /**
     * One handler for every clickable view in the layout; ButterKnife sends each listed id here
     * and the switch below picks the action.
     */
    @OnClick({R.id.img_agree_btn, R.id.tv_invite_code_show, R.id.tv_account_and_yzcode_login, R.id.login_tv, R.id.tv_account_and_pwd_login, R.id.code_tv, R.id.tv_skip_code_activity, R.id.btn_forget_pwd,
            R.id.close, R.id.ln_invite, R.id.jiafen_agreement_btn, R.id.private_agreement_btn})
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.jiafen_agreement_btn:         //嘉粉页
                startActivity(new Intent(LoginActivity.this, JiafenPayAgreementActivityActivity.class).
                        putExtra("agreement", "jiafen"));
                break;
            case R.id.private_agreement_btn:         //隐私页
                startActivity(new Intent(LoginActivity.this, JiafenPayAgreementActivityActivity.class).
                        putExtra("agreement", "private"));
                break;
            // Posts the same refresh event as onBackPressed so screens that listen for
            // "refresh_myinfo" update when login is abandoned.
            case R.id.close:
                RxBus.getInstance().post("refresh_myinfo");
                finish();
                break;
            // Hands SMS login off to GetCodeActivity after the same agreement and phone checks
            // that login() makes.
            case R.id.tv_skip_code_activity:

                if (!isAgree) {
                    showToast("请同意并阅读《用户协议》和《隐私协议》");
                    return;
                }

                String mobile = mobileEt.getText().toString();

                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }

                // After a bound referral check the field holds the number plus a marker suffix;
                // for an 11-digit number that text is 23 chars long and contains the marker, so
                // substring(0, 11) gets the bare number back before validation.
                if (mobile.length() > 11) {
                    if (mobile.contains("该账号已绑定推荐码")) {
                        mobile = mobile.substring(0, 11);
                    }
                }

                if (!StringUtils.isMobileNO(mobile)) {
                    showToast("请输入有效的手机号");
                    return;
                }

                // Holds whatever code showInviteDialog last accepted; it is only forwarded when
                // codeRight is still true.
                String inviteCode = tvInviteCodeShow.getText().toString();

                startActivity(new Intent(LoginActivity.this, GetCodeActivity.class)
                        .putExtra("mobile", mobile)
                        .putExtra("openType", openType)
                        .putExtra("inviteCodeStr", codeRight ? inviteCode : ""));

                break;
            // Passes the trimmed number, possibly empty or carrying the referral marker, to the
            // reset screen without validating it.
            case R.id.btn_forget_pwd:
                Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                intent.putExtra("phoneStr", mobileEt.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.login_tv:
                //密码登录或者验证码登录
                login();
                break;
            // Shows the password panel and the link back to code login; isYZLogin must change with
            // the panels or login() would check the wrong field.
            case R.id.tv_account_and_pwd_login:
                lnYzLogin.setVisibility(View.GONE);
                lnPwdLogin.setVisibility(View.VISIBLE);
                tvAccountAndYzcodeLogin.setVisibility(View.VISIBLE);
                tvAccountAndPwdLogin.setVisibility(View.GONE);
                isYZLogin = false;
                break;
            // Mirror of the case above, switching to the SMS-code panel.
            case R.id.tv_account_and_yzcode_login:
                lnYzLogin.setVisibility(View.VISIBLE);
                lnPwdLogin.setVisibility(View.GONE);
                tvAccountAndYzcodeLogin.setVisibility(View.GONE);
                tvAccountAndPwdLogin.setVisibility(View.VISIBLE);
                isYZLogin = true;
                break;
            // Toggles consent for this session only; unlike the dialog's accept button it does not
            // write the preference, so the dialog still appears on the next launch if it was never
            // accepted.
            case R.id.img_agree_btn:
                if (isAgree) {
                    isAgree = false;
                    imgAgreeBtn.setImageResource(R.mipmap.login_not_agreement_img);
                } else {
                    isAgree = true;
                    imgAgreeBtn.setImageResource(R.mipmap.login_agreement_img);
                }
                break;
            // Opens the referral flow, which first asks the server whether this number already has
            // a referral code bound.
            case R.id.ln_invite:

                inviteDialog();

                break;
        }
    }


    /**
     * Checks agreement, phone and credential in that order, stopping at the first failure with a
     * toast, then sends one login request whose fields depend on the active mode.
     */
    private void login() {

        if (!isAgree) {
            showToast("请同意并阅读《用户协议》和《隐私协议》");
            return;
        }

        //密码登陆or验证码登陆
        mobile = mobileEt.getText().toString();
        // Read in both modes and sent either way; it is only required to be non-empty in code
        // mode.
        String code = codeEt.getText().toString();

        String inviteCode = tvInviteCodeShow.getText().toString();

        // Strips the bound-referral marker that isBindInviteNo writes into the field; it must run
        // before the isMobileNO check, which would reject the marked-up text.
        if (mobile.length() > 11) {
            if (mobile.contains("该账号已绑定推荐码")) {
                mobile = mobile.substring(0, 11);
            }
        }

        // The emptiness check comes after the strip on purpose: a blank field is never longer than
        // 11 chars, so the strip never touches it.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }

        if (!StringUtils.isMobileNO(mobile)) {
            showToast("请输入有效的手机号");
            return;
        }

        // Code mode clears pwdStr so no earlier password reaches the request; password mode
        // rejects input that is only whitespace but keeps the untrimmed text.
        if (isYZLogin) {//验证码登陆
            loginType = "1";
            pwdStr = "";
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
        } else {
            // In password mode the code field is still sent as typed; only the loginType value
            // tells the server which credential to use.
            loginType = "0";
            pwdStr = pwdEt.getText().toString();
            if (TextUtils.isEmpty(pwdStr.trim())) {
                showToast("请输入密码");
                return;
            }
        }

        // NetUtils is built with a loading message shown for the lifetime of the request.
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(this, "登录中...");
        // Arguments in order: stripped phone, SMS code, JPush registration id for push delivery,
        // the literal "0", mode, MD5 of pwdStr (computed even in code mode from the cleared
        // value), and the referral code only when codeRight holds.
        netUtils.enqueue(NetworkRequest.getInstance().login(mobile, code, JPushInterface.getRegistrationID(this), "0", loginType, MD5Util.getMD5String(pwdStr), codeRight ? inviteCode : ""), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> user) {
                // Success is api_code "0"; a success with null data does nothing at all, with no
                // toast and no navigation.
                if (TextUtils.equals(user.api_code, "0")) {
                    User data = user.getData();
                    if (data != null) {
                        boolean bindInviteStatus = data.bindInviteStatus;
                        //保存用户信息
                        MApplication.getInstance().setUser(data);
                        // Saves the stripped number so initView can prefill it next time.
                        SharePreHelper.getIns().setTextData("_name", mobile);
                        RxBus.getInstance().post("refresh_myinfo");
                        // Case 0 and any unknown value open HomeActivity; case 1 also posts
                        // "refresh_logiin" for the screen that started the login; cases 2 and 3
                        // just close.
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
                                break;
                        }

                        // Runs after the openType branch, so when the server reports a bound
                        // referral the BindSuccessActivity start is issued in addition to whatever
                        // that branch started.
                        if (bindInviteStatus) {
                            startActivity(BindSuccessActivity.class);
                            finish();
                        }
                    }
                } else {
                    // Any non-zero api_code shows the server's message; transport failures reach
                    // the empty onFailureCallback and show nothing from this class.
                    showToast(user.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }


    @Override
    protected void handleMessage(String messageType) {

    }


    /**
     * Requests an SMS code; the server answers either by sending the code, which starts the resend
     * countdown, or by asking for a picture code first, which opens the popup.
     */
    private void getCode() {

        String mobile = mobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }

        if (!StringUtils.isMobileNO(mobile)) {
            showToast("请输入有效的手机号");
            return;
        }


        // Subscribed without a scheduler choice here, so the thread the callbacks run on is
        // whatever RetrofitService.getSMSNew sets up.
        RetrofitService.getSMSNew(mobile, clientId)
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Re-parses the Gson tree through its JSON text so org.json's opt* getters
                        // can read fields that are absent without throwing.
                        String smsMsg = jsonObject.toString();
                        try {

                            JSONObject jsonObject1 = new JSONObject(smsMsg);
                            String api_code = jsonObject1.optString("api_code");
                            String api_message = jsonObject1.optString("api_message");

                            JSONObject api_data = jsonObject1.optJSONObject("api_data");
                            // The pictureCode flag decides the path: false starts the countdown at
                            // once, true shows the popup with the pictureAddress image.
                            if ("0".equals(api_code)) {
                                boolean pictureCode = api_data.optBoolean("pictureCode");
                                if (!pictureCode) {
                                    codeTv.startCountdown();
                                } else {
                                    String pictureAddress = api_data.optString("pictureAddress");
                                    showPop(pictureAddress);
                                }


                            } else {
                                Toast.makeText(LoginActivity.this, api_message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the picture-code popup centred over the login layout and sends the typed code with the
     * SMS request.
     */
    private void showPop(String imgUrl) {

        // itemsOnClick is handed to the popup so a tap on its image view fetches a fresh picture.
        popupWindow = new CodeHintPopupWindow(getApplicationContext(), itemsOnClick, imgUrl);

        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation((View) this.findViewById(R.id.login_ln), Gravity.CENTER, 0, 0);
        // The popup calls imgCode with the user's entry; the SMS request is sent again with that
        // code and the "login" scene value.
        popupWindow.setCodeListener(new CodeHintPopupWindow.CodeListener() {
            @Override
            public void imgCode(String code) {
                NetUtils<BaseObjectModel<String>> netUtils = new NetUtils<>(LoginActivity.this, getString(R.string.tips_data_loading));
                // The phone is read again from the field at callback time, not captured when the
                // popup opened.
                netUtils.enqueue(NetworkRequest.getInstance().getCode1(mobileEt.getText().toString(), clientId, code, "login"), new ResponseCallBack<BaseObjectModel<String>>() {
                    @Override
                    public void onResponseCallback(BaseObjectModel<String> objectBaseObjectModel) {
                        if (TextUtils.equals(objectBaseObjectModel.api_code, "0")) {
                            String api_data = objectBaseObjectModel.getData();
                            popupWindow.dismiss();
                            codeTv.startCountdown();
                        } else {
                            // A wrong picture code is reported by posting an ImgErrorHint event on
                            // RxBusNew and not by a toast; the popup stays open.
                            RxBusNew.getDefault().post(new ImgErrorHint("验证码错误"));
                        }
                    }

                    @Override
                    public void onFailureCallback() {
                    }
                });
            }
        });
    }

    /**
     * 获取图片验证码
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Only the code_img id is handled; any other view passed in falls to the empty default.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.code_img:
                    // Built without a loading message, unlike the other NetUtils uses here.
                    NetUtils<BaseObjectModel> netUtils = new NetUtils<>(LoginActivity.this);
                    netUtils.enqueue(NetworkRequest.getInstance().getCodeImg(mobileEt.getText().toString(), "login"), new ResponseCallBack<BaseObjectModel>() {
                        @Override
                        public void onResponseCallback(BaseObjectModel baseModel) {
                            if (TextUtils.equals(baseModel.api_code, "0")) {
                                // api_data is cast straight to String and posted as a
                                // CodeImgChange event on RxBusNew.
                                String msg = (String) baseModel.api_data;
                                RxBusNew.getDefault().post(new CodeImgChange(msg));
                            } else {
                                showToast(baseModel.api_message);
                            }
                        }

                        @Override
                        public void onFailureCallback() {
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Checks the phone and then shows a click-in-order text-challenge dialog; the result only
     * shows a toast, and success also closes the dialog.
     */
    private void wenziYZ() {

        String mobile = mobileEt.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
        } else if (!StringUtils.isMobileNO(mobile)) {
            showToast("请输入有效的手机号");
        } else {

            NiceDialog.init()
                    .setLayoutId(R.layout.nicediialog_wz_yanzheng)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                            final ClickVerifyCode cf = holder.getView(R.id.cf);

                            TextView hzTv = holder.getView(R.id.tv);
                            TextView resetTv = holder.getView(R.id.reset);

                            // The prompt is built from the text the ClickVerifyCode view reports,
                            // so prompt and challenge come from the same view instance.
                            String verifyText = cf.getVerifyText();

                            hzTv.setText("请按顺序点击：" + verifyText);

                            cf.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.douyu));

                            // Success shows a toast and closes the dialog; failure only shows a
                            // toast and keeps the dialog open, and the reset link calls reSet on
                            // the same view.
                            cf.setOnVerifyListener(new ClickVerifyCode.VerifyListener() {
                                @Override
                                public void success() {
                                    Toast.makeText(LoginActivity.this, "验证成功", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                }

                                @Override
                                public void fail() {
                                    Toast.makeText(LoginActivity.this, "验证失败", Toast.LENGTH_LONG).show();
                                }
                            });

                            resetTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cf.reSet();
                                }
                            });

                        }
                    })
                    .setWidth(280)
                    .setOutCancel(true)
                    .setAnimStyle(R.style.EnterExitAnimation)
                    .show(getSupportFragmentManager());
        }

    }

    /**
     * 显示同意或者拒绝协议的dialog
     */
    private void agreementDialog() {

        // setOutCancel(false) means only the two buttons can close this dialog, so a decision is
        // required before the screen can be used.
        NiceDialog.init()
                .setLayoutId(R.layout.noticedialog_agreement)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        TextView xieyiTx = holder.getView(R.id.tv_agree);
                        // LinkMovementMethod is required for the ClickableSpans from
                        // getClickableSpan to receive taps.
                        xieyiTx.setMovementMethod(LinkMovementMethod.getInstance());
                        // The two agreement titles inside the notice open the same pages as the
                        // agreement links on the login screen.
                        xieyiTx.setText(getClickableSpan());

                        //不同意
                        holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showWarnDialog();
                            }
                        });
                        //同意协议
                        holder.setOnClickListener(R.id.sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Accepting sets the session flag, the stored flag and the
                                // checkbox image together so all three agree.
                                isAgree = true;
                                // With the flag stored, initView skips this dialog on later
                                // launches.
                                SharePreHelper.getIns().setBooleanData("firstPopAgreementDialog", true);
                                imgAgreeBtn.setImageResource(R.mipmap.login_agreement_img);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .setWidth(280)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * Second step of refusal: the user either confirms and the app closes, or returns to the
     * agreement dialog, which stays open underneath.
     */
    public void showWarnDialog() {

        NiceDialog.init()
                .setLayoutId(R.layout.noticedialog_agreement_warn)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        //不同意并退出应用
                        holder.setOnClickListener(R.id.btn_not_agree, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears the stored flag so the agreement dialog comes back on the
                                // next launch.
                                isAgree = false;
                                //存储当前用户是否同意隐私协议
                                SharePreHelper.getIns().setBooleanData("firstPopAgreementDialog", false);
                                imgAgreeBtn.setImageResource(R.mipmap.login_not_agreement_img);
                                finish();
                                // Finishes every activity tracked by LActivityManager, not only
                                // this one.
                                LActivityManager.finishAllActivity();
                            }
                        });

                        //返回阅读协议
                        holder.setOnClickListener(R.id.btn_agree, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .setWidth(260)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * Wraps a plain OnClickListener so a span range can run it, and sets the draw state without
     * the default link style.
     */
    class Clickable extends ClickableSpan {

        View.OnClickListener listener;

        public Clickable(View.OnClickListener l) {
            listener = l;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        /**
         * super is not called, so neither the link colour nor the underline of ClickableSpan is
         * applied; the UnderlineSpan and ForegroundColorSpan set on the same range decide the
         * look.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }


    /**
     * The notice text is a fixed literal and each link is placed by hard-coded character offsets
     * (109 to 115, and 116 to 122), so any edit to the text moves what those ranges cover.
     */
    private SpannableString getClickableSpan() {
        SpannableString spStr = new SpannableString(
                "在您使用“三千旅居App”时，请您务必阅读并同意“服务协议”和“隐私协议”相关条款内容，" +
                        "包括但不限于：收集您的位置信息，拨打电话，获取您的通讯录等个人信息。" +
                        "您可以在“设置”中查看、变更个人信息并且管理你的授权。您可阅读《服务协议》和《隐私协议》，了解详细信息。" +
                        "如您同意，请点击“同意”开始接受我们的服务");

        //设置下划线
        spStr.setSpan(new UnderlineSpan(), 109, 115, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可点击的文字
        spStr.setSpan(new Clickable(new View.OnClickListener() {
            // First range opens the agreement page with "jiafen", the same extra as the
            // login-screen link.
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, JiafenPayAgreementActivityActivity.class).
                        putExtra("agreement", "jiafen"));
            }
        }), 109, 115, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#00A2EA")), 109, 115,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //设置下划线
        spStr.setSpan(new UnderlineSpan(), 116, 122, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可点击的文字
        spStr.setSpan(new Clickable(new View.OnClickListener() {
            // Second range opens the page with "private".
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, JiafenPayAgreementActivityActivity.class).
                        putExtra("agreement", "private"));
            }
        }), 116, 122, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#00A2EA")), 116, 122,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps all the spans from growing over text inserted at their
        // edges.
        return spStr;
    }


    /**
     * The shake helper is registered here and removed in onStop, so it listens only while the
     * screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        MBShakeUtils.getInstance(this).init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MBShakeUtils.getInstance(this).unRegister();
    }

    /**
     * 结果码匹配时重置网络请求
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is compared; the request code and data are ignored, and on a match
        // NetworkRequest is rebuilt with reset.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == MBIPContant.RESULT_CODE) {
            NetworkRequest.reset(this);
        }
    }

    /**
     * The base back handling runs first; the refresh event is then posted, matching the close
     * button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RxBus.getInstance().post("refresh_myinfo");
    }

    /**
     * Html.FROM_HTML_MODE_COMPACT needs API 24 (N), hence the annotation; the method turns each
     * link in the HTML into an in-app jump to an agreement page.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public SpannableStringBuilder setTextLink(final Context context, String answerstring) {
        SpannableStringBuilder builder;
        if (!TextUtils.isEmpty(answerstring)) {
            // Parses the HTML; the cast below relies on fromHtml returning a
            // SpannableStringBuilder.
            Spanned spanned = Html.fromHtml(answerstring, Html.FROM_HTML_MODE_COMPACT);
            // If it does not, the raw input, tags included, is wrapped and returned without any
            // link handling.
            if (spanned instanceof SpannableStringBuilder) {
                builder = (SpannableStringBuilder) spanned;
            } else {
                builder = new SpannableStringBuilder(answerstring);
                return builder;
            }

            // Collects all URLSpans at once before the loop edits the builder, so removing and
            // adding spans does not affect the loop.
            Object[] objs = builder.getSpans(0, builder.length(), URLSpan.class);

            if (objs == null || objs.length == 0) {
                return builder;
            }

            for (final Object obj : objs) {
                int start = builder.getSpanStart(obj);
                int end = builder.getSpanEnd(obj);
                // getSpans already filters by URLSpan; the check only guards the cast below.
                if (!(obj instanceof URLSpan)) {
                    continue;
                }
                final URLSpan oldUrlSpan = (URLSpan) obj;
                final String url = oldUrlSpan.getURL();
                // The old span is removed before the new one is set so a tap opens an in-app page
                // and not the browser.
                builder.removeSpan(obj);
                // The URL is matched by substring: "service" opens the "jiafen" page and "secret"
                // opens "private"; the two checks are separate, so a URL with both starts both
                // pages and one with neither does nothing.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //根据 url 跳转到对应协议页
                        if (url.contains("service")) {
                            startActivity(new Intent(LoginActivity.this, JiafenPayAgreementActivityActivity.class).
                                    putExtra("agreement", "jiafen"));
                        }
                        if (url.contains("secret")) {
                            startActivity(new Intent(LoginActivity.this, JiafenPayAgreementActivityActivity.class).
                                    putExtra("agreement", "private"));
                        }
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            // Empty input returns a builder with no spans.
            builder = new SpannableStringBuilder(answerstring);
        }
        return builder;
    }

    /**
     * SMS request with an empty picture code: on success it starts the resend countdown, and
     * otherwise it shows the server's message.
     */
    private void imgCodeYZ() {
        String mobile = mobileEt.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
        } else if (!StringUtils.isMobileNO(mobile)) {
            showToast("请输入有效的手机号");
        } else {
            NetUtils<BaseObjectModel<String>> netUtils = new NetUtils<>(LoginActivity.this, getString(R.string.tips_data_loading));
            // Same getCode1 call as the popup path but with "" as the code, and the phone read
            // straight from the field.
            netUtils.enqueue(NetworkRequest.getInstance().getCode1(mobileEt.getText().toString(), clientId, "", "login"), new ResponseCallBack<BaseObjectModel<String>>() {
                @Override
                public void onResponseCallback(BaseObjectModel<String> objectBaseObjectModel) {
                    if (TextUtils.equals(objectBaseObjectModel.api_code, "0")) {
                        codeTv.startCountdown();
                    } else {
                        showToast(objectBaseObjectModel.api_message);
                    }
                }

                @Override
                public void onFailureCallback() {
                }
            });
        }
    }

    private void refreshImgCode() {

    }

    /**
     * Collects a referral code in a code-entry view and asks the server about it as soon as entry
     * is complete.
     */
    private void showInviteDialog() {

        NiceDialog.init()
                .setLayoutId(R.layout.noticedialog_invite_code)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        final TextView textErrorHint = holder.getView(R.id.tv_code_error_hint);

                        final VerCodeInputView verCodeInputView = holder.getView(R.id.inputview_code);
                        // setAutoWidth is called before the listener is set so the boxes are laid
                        // out before first input.
                        verCodeInputView.setAutoWidth();
                        // onComplete fires only when the view decides the code is complete, so no
                        // request is sent on partial input.
                        verCodeInputView.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
                            @Override
                            public void onComplete(final String content) {
                                // RxSubscribe receives this activity as context; errors reach the
                                // empty _onError and change no state.
                                RetrofitService.getUserinviteNoIsRight(content).subscribe(new RxSubscribe<IsCodeRight>(LoginActivity.this) {
                                    @Override
                                    protected void _onNext(IsCodeRight isCodeRight) {
                                        // codeRight is overwritten by every check, so a later
                                        // failed check turns it false while the shown text keeps
                                        // the last accepted code.
                                        codeRight = isCodeRight.isApi_data();
                                        // Accepted: shows the code on the login screen, swaps in
                                        // the success icon and closes the dialog.
                                        if (codeRight) {
                                            tvInviteCodeShow.setText(content);
                                            imInviteCodeShow.setImageResource(R.mipmap.ic_invite_code_right_tips);
                                            dialog.dismiss();
                                        } else {
                                            // Rejected: the dialog stays open with the error hint
                                            // visible; nothing hides the hint again in this class.
                                            textErrorHint.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    protected void _onError(String message) {

                                    }
                                });
                            }
                        });

                        //关闭
                        holder.setOnClickListener(R.id.close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .setWidth(310)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * Builds the phone text with the bound-referral marker that login and the GetCodeActivity path
     * strip again.
     */
    private SpannableString getBindClickableSpan(final String mobile) {
        // Offsets assume an 11-digit number: chars 11 to 14 are the space, "(" and the first two
        // marker chars, and 15 to 23 run to the final ")"; a different length would move the spans
        // off the marker.
        SpannableString spStr = new SpannableString(mobile + " (该账号已绑定推荐码)");

        //设置下划线
        spStr.setSpan(new UnderlineSpan(), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可点击的文字
        spStr.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, JiafenPayAgreementActivityActivity.class).
                        putExtra("agreement", "jiafen"));
            }
        }), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#CCffffff")), 11, 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置下划线
        spStr.setSpan(new UnderlineSpan(), 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可点击的文字
        spStr.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, JiafenPayAgreementActivityActivity.class).
                        putExtra("agreement", "private"));
            }
        }), 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#CCffffff")), 15, 23,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    /**
     * Checks the phone before any network call, so the server is only asked about well-formed
     * numbers.
     */
    private void inviteDialog() {

        String mobile = mobileEt.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNO(mobile)) {
            showToast("请输入有效的手机号");
            return;
        }

        // The raw field text is passed, so a number already marked as bound fails isMobileNO above
        // and cannot be checked twice.
        isBindInviteNo(mobile);
    }

    /**
     * 根据手机号，判断当前手机号是否绑定有推荐码
     *
     * @param mobile
     */
    private void isBindInviteNo(final String mobile) {
        // Errors are dropped in _onError, so a failed check leaves the screen unchanged.
        RetrofitService.getUserIsBindInviteNo(mobile).subscribe(new RxSubscribe<IsCodeBind>(LoginActivity.this) {
            @Override
            protected void _onNext(IsCodeBind isCodeBind) {
                // Only api_code "0" is handled; any other code is ignored without a message.
                if (TextUtils.equals(isCodeBind.getApi_code(), "0")) {
                    boolean apiData = isCodeBind.isApi_data();
                    // false means no referral code is bound yet, so the entry dialog opens; true
                    // marks the phone field instead.
                    if (!apiData) {
                        showInviteDialog();
                    } else {
                        // Setting this text makes the field longer than 11 chars, which is why
                        // login() and the GetCodeActivity path cut it back to the number.
                        SpannableString spannableString = getBindClickableSpan(mobile);
                        mobileEt.setText(spannableString);
                    }
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
