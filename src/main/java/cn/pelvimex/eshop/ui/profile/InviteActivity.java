/*
 * Invitation screen that shows the user's avatar and the points both sides earn, and lets the user
 * share the invitation or read the rules. initView styles the status bar, requests the invitation
 * data, and gives the detail view a listener that fetches the rules. A successful invitation
 * response fills the avatar and score text and stores the bean in invitationBean, which the share
 * button needs before it can open ShareDialog. refreshLogin sends the invitation request again.
 */
package cn.pelvimex.eshop.ui.profile;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.InvitationBean;
import cn.pelvimex.eshop.dialog.InvitePopupwindow;
import cn.pelvimex.eshop.dialog.ShareDialog;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.PerfectClickListener;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

public class InviteActivity extends BaseActivity {


    @BindView(R.id.avatart_iv)
    ImageView avatartIv;
    @BindView(R.id.inviteNo)
    TextView inviteNo;
    @BindView(R.id.inviteScore)
    TextView inviteScore;
    @BindView(R.id.detail)
    TextView detail;
    /**
     * Null until a response with api_code "0" has been handled; the share button checks it.
     */
    private InvitationBean invitationBean;
    private ImmersionBar mImmersionBar;
    /**
     * The inviteScore string from the response, inserted twice into the score text.
     */
    private String inviteScoreDetial;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_invite;
    }

    @OnClick({R.id.back})
    protected void onInviteClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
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
        getInvitationInfo();

        // Each click that reaches onNoDoubleClick requests the rules again; the rules are not
        // cached.
        detail.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getInviteRules();
            }
        });

    }

    private void getInvitationInfo() {
        NetUtils<BaseObjectModel<InvitationBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_comite));
        netUtils.enqueue(NetworkRequest.getInstance().invitationCode(), new ResponseCallBack<BaseObjectModel<InvitationBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<InvitationBean> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    Log.e("avatartIv====", "onResponseCallback: " + objectModel.getData().picture);
                    inviteScoreDetial = objectModel.getData().inviteScore;
                    // The response's own picture is used first. When it is null or empty, the
                    // avatar falls back to the picture of the user held by MApplication, and
                    // empty_head is passed as the default image.
                    if (!TextUtils.isEmpty(objectModel.getData().picture)) {
                        GlideUtils.getInstance().loadCircleImage(InviteActivity.this, avatartIv, objectModel.getData().picture, R.mipmap.empty_head);
                    } else {
                        GlideUtils.getInstance().loadCircleImage(InviteActivity.this, avatartIv, MApplication.getInstance().getUser_2().picture, R.mipmap.empty_head);
                    }
                    // An inviteScore of "50" puts 50 both in the user's reward and in the friend's
                    // reward, on two lines.
                    inviteScore.setText("邀请好友注册，您自己获得" + inviteScoreDetial + "积分\n" + "同时，您的好友获得" + inviteScoreDetial + "积分");

                    // Stored after the views are updated. An error code leaves the previous value
                    // in place, so share works only after at least one successful response.
                    invitationBean = objectModel.getData();
                } else {
                    // A non-"0" code shows the server message and leaves the avatar, score text
                    // and invitationBean unchanged.
                    showToast(objectModel.api_message);
                }


            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

    @OnClick({R.id.share, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                // Without invitation data, the share button shows a toast instead of opening the
                // dialog.
                if (invitationBean != null) {
                    ShareDialog shareDialog = new ShareDialog(this, invitationBean);
                    shareDialog.show();
                } else {
                    ToastUtils.init(this).show("获取数据失败，请返回重试");
                }
                break;
            case R.id.copy:

                break;
        }
    }

    /**
     * Requests the rules text, passing an empty message string to NetUtils. A "0" code with
     * non-empty text opens InvitePopupwindow anchored on bottom_layout. Empty text shows a toast,
     * and any other code shows api_message.
     */
    private void getInviteRules() {
        NetUtils<BaseObjectModel<String>> netUtils = new NetUtils<>(this, "");
        netUtils.enqueue(NetworkRequest.getInstance().inviteRules(), new ResponseCallBack<BaseObjectModel<String>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<String> stringBaseObjectModel) {
                if (TextUtils.equals(stringBaseObjectModel.api_code, "0")) {
                    String rules = stringBaseObjectModel.api_data;
                    // A null or empty rules string gives the toast instead of an empty popup.
                    if (rules != null && rules.length() > 0) {
                        InvitePopupwindow invitePopupwindow = new InvitePopupwindow(InviteActivity.this);
                        invitePopupwindow.showDialog(bottom_layout, rules);
                    } else {
                        showToast("暂无详情");
                    }

                } else {
                    showToast(stringBaseObjectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }


    /**
     * Overrides the BaseActivity hook by sending the invitation request again, which refreshes the
     * avatar, score text and invitationBean.
     */
    @Override
    protected void refreshLogin() {
        getInvitationInfo();
    }

    /**
     * Releases the status bar helper after the superclass teardown, and only when one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
