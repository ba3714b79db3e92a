/*
 * Collects a name, ID-card number and SMS code to submit an ownership-confirmation request for the
 * stored phone number. initData reads the phone number and clientId from SharePreHelper. getCode
 * requests an "approve" code for that number and starts the countdown view on success.
 * getOwnerSure checks the three inputs in order, validating the card number with CertificateNo,
 * then sends them through RetrofitService.getOwner. On success the activity closes and
 * FirstPageFragment.FIRST_STATUS becomes 2.
 */
package cn.pelvimex.eshop.ui.jiafen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.OwnerSure;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.cfprove.CertificateNo;
import cn.pelvimex.eshop.utils.cfprove.ResultDTO;
import cn.pelvimex.eshop.utils.common.SharePreHelper;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.view.CountdownOwnerView;

import com.gyf.barlibrary.ImmersionBar;

public class OwnerAuthenticationActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.authentication_tv)
    TextView authenticationTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_tv_show)
    TextView phoneTv;
    @BindView(R.id.card_et)
    EditText cardEt;
    @BindView(R.id.get_owner_code)
    CountdownOwnerView getOwnerCode;
    @BindView(R.id.code_et)
    EditText codeEt;
    private ImmersionBar mImmersionBar;
    private String clientId;
    private String mobile;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_owner_authentication;
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }
        initData();

    }

    private void initData() {

        // _name ：手机号
        mobile = SharePreHelper.getIns().getTextData("_name");
        // Defaults to an empty string when nothing is stored under "clientId".
        clientId = SharePreHelper.getIns().getTextData("clientId", "");
        // With no stored number, the phone view keeps its layout text; mobile is still used as-is
        // by getCode.
        if (!TextUtils.isEmpty(mobile)) {
            phoneTv.setText(mobile);
        }

    }

    @OnClick({R.id.back, R.id.authentication_tv, R.id.get_owner_code})
    protected void onOwnerAuthenticationClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.authentication_tv://确权申请
                getOwnerSure();
                break;
            case R.id.get_owner_code://获取验证码
                getCode();
                break;
        }
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        NetUtils<BaseObjectModel<String>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getCode(mobile, "approve"), new ResponseCallBack<BaseObjectModel<String>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<String> objectModel) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button free to tap again.
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    String data = objectModel.getData();
                    getOwnerCode.startCountdown();
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

    private void getOwnerSure() {

        String str_name = nameEt.getText().toString();
        // Inputs are checked in order (name, card, code), and the first empty or invalid one shows
        // a toast and stops. Emptiness is judged after trimming, but the untrimmed text is what
        // gets sent.
        if (TextUtils.isEmpty(str_name.trim())) {
            ToastUtils.init(this).show("请输入姓名");
        } else {
            String str_card = cardEt.getText().toString();
            if (TextUtils.isEmpty(str_card.trim())) {
                showToast("请输入身份证号");
            } else {
                CertificateNo certificateNo=new CertificateNo();
                ResultDTO resultDTO = certificateNo.parseCertificateNo(str_card);

                // A status message of "-1" from CertificateNo marks a card number it rejects; any
                // other value lets the flow continue.
                String statueMessage=resultDTO.getStatueMessage();
                if ("-1".equals(statueMessage)) {
                   ToastUtils.init(this).show("身份证错误！");
                }else {
                    String str_code = codeEt.getText().toString();
                    if (TextUtils.isEmpty(str_code.trim())) {
                        showToast("请输入验证码");
                    }else {
                        // The argument order is name, code, card. showDialog returns false, so no
                        // loading dialog is shown for this request.
                        RetrofitService.getOwner(str_name,str_code,str_card).subscribe(new RxSubscribe<OwnerSure>(this) {
                            @Override
                            protected boolean showDialog() {
                                return false;
                            }

                            @Override
                            protected void _onNext(OwnerSure ownerSure) {
                                String api_code = ownerSure.getApi_code();
                                String api_message = ownerSure.getApi_message();
                                // Only api_code "0" closes the screen and sets the shared status
                                // to 2. The server's api_message is toasted either way.
                                if ("0".equals(api_code)) {
                                    OwnerAuthenticationActivity.this.finish();
                                    FirstPageFragment.FIRST_STATUS = 2;
                                }
                                OwnerAuthenticationActivity.this.showToast(api_message);
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
                    }

                }

            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's content after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
