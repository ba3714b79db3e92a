/*
 * Feedback form that counts typed characters and submits the text together with device details.
 * initView attaches mTextWatcher to show the current length out of 200, and passes the field and
 * 200 to EditUtils.setEtFilter. Pressing commit gathers the content plus terminal, app version,
 * system name, system version and phone model from PhoneInfoUtils. Empty content is rejected with
 * a toast; otherwise a feedback request goes through NetUtils. An api_code of "0" shows a
 * confirmation and closes the screen, and any other code shows the server's api_message.
 */
package cn.pelvimex.eshop.ui.profile;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.common.EditUtils;
import cn.pelvimex.eshop.utils.common.PhoneInfoUtils;

import com.gyf.barlibrary.ImmersionBar;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.feed_back_et)
    EditText conentEt;

    @BindView(R.id.tiptext)
    TextView tiptext;

    private ImmersionBar mImmersionBar;

    /**
     * onTextChanged stores the latest text in temp, and afterTextChanged writes its length. For
     * example, 15 typed characters show as "15/200".
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            tiptext.setText(temp.length() + "/200");
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        conentEt.addTextChangedListener(mTextWatcher);
        EditUtils.setEtFilter(conentEt, 200);
    }

    @OnClick(R.id.commit_tv)
    protected void commitClicked() {
        commitData();
    }

    private void commitData() {
        // The device fields are read before the empty check, so they are collected even when
        // nothing is sent.
        String content = conentEt.getText().toString();
        String platform = PhoneInfoUtils.getTerminal(this);
        String platformVersion = PhoneInfoUtils.getVersionName(this);
        String systemName = PhoneInfoUtils.getSystem();
        String systemVersion = PhoneInfoUtils.getSystemVersion();
        String mobileModel = PhoneInfoUtils.getPhoneName();
        // TextUtils.isEmpty is true only for null or zero length, so content made only of spaces
        // still gets submitted.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入您要反馈的内容");
        } else {
            NetUtils<BaseObjectModel> netUtils = new NetUtils<>(this, getString(R.string.tips_data_comite));
            netUtils.enqueue(NetworkRequest.getInstance().feedback(content, platform, platformVersion,
                    systemName, systemVersion, mobileModel), new ResponseCallBack<BaseObjectModel>() {
                @Override
                public void onResponseCallback(BaseObjectModel objectModel) {
                    // Success is decided only by the string api_code equal to "0"; the screen
                    // closes only in that case, and the user can retry after any other code.
                    if (TextUtils.equals(objectModel.api_code, "0")) {
                        showToast("您的反馈内容已提交");
                        finish();
                    } else {
                        showToast(objectModel.api_message);
                    }

                }

                // On failure nothing happens; the screen stays open and the typed text is kept.
                @Override
                public void onFailureCallback() {

                }
            });
        }
    }


    /**
     * Bound to the back view; a click on it closes the screen.
     */
    @OnClick({R.id.back})
    protected void onFeedBackClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Releases the status bar helper when one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
