/*
 * A screen where the user confirms their identity by name and ID-card number. The stored mobile
 * number is shown on screen for reference. After the layout is bound, initView sets up the status
 * bar and loads the mobile number and clientId from SharePreHelper. A click on the confirm view
 * runs a local format check on the card number and then sends it to RetrofitService.getOwner. When
 * the server returns code "0", the screen closes, an RxBus event is posted and
 * NewFirstFragment.FIRST_STATUS is set to 2. A second network path, getCode, asks for a code for
 * the mobile number and starts the countdown view.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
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
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.RxBus;
import cn.pelvimex.eshop.utils.common.SharePreHelper;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.view.CountdownOwnerView;

import com.gyf.barlibrary.ImmersionBar;

public class OwnerAuthenticationActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.authentication_tv)
    TextView authenticationTv;
    @BindView(R.id.phone_tv_show)
    TextView phoneTv;

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.card_et)
    EditText cardEt;
    @BindView(R.id.code_et)
    EditText codeEt;

    @BindView(R.id.get_owner_code)
    CountdownOwnerView getOwnerCode;

    /**
     * Both values are read once in initData(). The mobile number is also the target of the request
     * in getCode().
     */
    private String mobile;
    private String clientId;
    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_owner_authentication;
    }

    /**
     * Sets up the status bar before reading stored data, so initData() runs with the views already
     * bound.
     */
    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (null != mImmersionBar) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }

        initData();
    }

    private void initData() {
        // The mobile number comes from the "_name" key, while clientId falls back to an empty
        // string when the key is absent.
        mobile = SharePreHelper.getIns().getTextData("_name");
        clientId = SharePreHelper.getIns().getTextData("clientId", "");
        // If no number is stored, phoneTv keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(mobile)) {
            phoneTv.setText(mobile);
        }
    }

    @OnClick({R.id.back, R.id.get_owner_code, R.id.authentication_tv})
    protected void onOwnerAuthenticationClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.authentication_tv:
                // getOwnerSure() runs only when CommonUtils.isFastClick() returns true. Other
                // clicks on authentication_tv are dropped.
                if (CommonUtils.isFastClick())
                    getOwnerSure();
                break;
            default:
                break;
        }
    }

    /**
     * Requests a code for the stored mobile number with the "approve" argument. A response with
     * api_code "0" starts the countdown on getOwnerCode, and any other response shows the server
     * message. Failures trigger no action.
     */
    private void getCode() {

        NetUtils<BaseObjectModel<String>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getCode(mobile, "approve"), new ResponseCallBack<BaseObjectModel<String>>() {
            @Override
            public void onFailureCallback() {

            }

            @Override
            public void onResponseCallback(BaseObjectModel<String> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    String data = objectModel.getData();
                    getOwnerCode.startCountdown();
                } else {
                    showToast(objectModel.api_message);
                }
            }
        });
    }

    /**
     * Checks the input in a fixed order, name, then card presence, then card format, and stops at
     * the first failure with a toast. The network request is only made after all three checks
     * pass.
     */
    private void getOwnerSure() {
        String name = nameEt.getText().toString();
        // The emptiness test uses the trimmed text, but the untrimmed name is what gets sent to
        // getOwner.
        if (TextUtils.isEmpty(name.trim())) {
            showToast("请输入姓名");
            return;
        }
        String card = cardEt.getText().toString();
        if (TextUtils.isEmpty(card.trim())) {
            showToast("请输入身份证号");
            return;
        }
        CertificateNo certificateNo = new CertificateNo();
        // parseCertificateNo validates the card string locally. The result is rejected only when
        // its status message equals "-1"; every other status continues.
        ResultDTO resultDTO=certificateNo.parseCertificateNo(card);
        String statueMessage=resultDTO.getStatueMessage();
        if ("-1".equals(statueMessage)) {
            showToast("身份证错误！");
            return;
        }

        // The second argument to getOwner is always an empty string on this path.
        RetrofitService.getOwner(name,"",card)
                .subscribe(new RxSubscribe<OwnerSure>(OwnerAuthenticationActivity.this) {

                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(OwnerSure o) {
                        String api_code = o.getApi_code();
                        String api_message = o.getApi_message();
                        // Only code "0" closes the screen, notifies RxBus listeners with
                        // "refresh_logiin" and sets the fragment's static FIRST_STATUS to 2, which
                        // other screens can read later.
                        if ("0".equals(api_code)) {
                            OwnerAuthenticationActivity.this.finish();
                            RxBus.getInstance().post("refresh_logiin");
                            NewFirstFragment.FIRST_STATUS=2;
                        }
                        // The server's message is shown for both success and failure codes.
                        showToast(api_message);

                    }

                    @Override
                    protected void _onError(final String message) {
                        // Any error shows one fixed busy message, and the error text passed in is
                        // not displayed.
                        ToastUtils.init(OwnerAuthenticationActivity.this).show("系统繁忙，请稍后再试...");

                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar created in initView(). The null check covers the case where
        // with() gave back nothing.
        if (null != mImmersionBar)
            mImmersionBar.destroy();
    }

}
