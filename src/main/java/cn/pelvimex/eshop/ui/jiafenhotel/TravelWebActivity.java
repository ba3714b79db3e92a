/*
 * Shows one travel note's detail page in a WebView. It reads the note from the "travelBean" extra,
 * keeps its name, picture and content for sharing, and requests the note's detail to get the page
 * URL it loads. The share button opens a share dialog built from those values only after that URL
 * has arrived. The back key first steps back through the WebView history and only then leaves the
 * activity.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.CooperationChageLiveShareBean;
import cn.pelvimex.eshop.beans.TravelSelectDetialBean;
import cn.pelvimex.eshop.beans.TravelSpecialNotesWithMonth;
import cn.pelvimex.eshop.dialog.ChangeLiveShareDialog;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class TravelWebActivity extends BaseActivity {

    @BindView(R.id.web_travel)
    WebView webTravel;
    private ImmersionBar mImmersionBar;
    private String travelId;
    private String travelName;
    private String travelContent;
    private String travelPicture;
    private String mTravelDetailH5;
    private CooperationChageLiveShareBean mCooperationChageLiveShareBean;
    private ChangeLiveShareDialog shareDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_travel_web;
    }


    @OnClick({R.id.back, R.id.share_travel_note})
    protected void onTravelWebClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_travel_note:
                travelNoteShare();
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        WebSettings webSettings = webTravel.getSettings();
        // JavaScript and zoom are enabled on the WebView's own settings before any URL is loaded
        // in initData.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 允许混合内容
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        initData();
    }

    /**
     * travelId from the extra keys the detail request. NetUtils is given the loading tip text
     * while the request runs, and an empty failure callback leaves the page blank with no URL to
     * share.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            TravelSpecialNotesWithMonth.ApiDataBean.ListBean travelBean = (TravelSpecialNotesWithMonth.ApiDataBean.ListBean) intent.getSerializableExtra("travelBean");
            travelId = travelBean.getTravelId();
            travelName = travelBean.getName();
            travelPicture = travelBean.getPicture();
            travelContent = travelBean.getContent();
            NetUtils<BaseObjectModel<TravelSelectDetialBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
            netUtils.enqueue(NetworkRequest.getInstance().getTravelSelectDetial(travelId), new ResponseCallBack<BaseObjectModel<TravelSelectDetialBean>>() {
                @Override
                public void onResponseCallback(BaseObjectModel<TravelSelectDetialBean> ObjectModel) {
                    // Only api_code "0" sets and loads mTravelDetailH5. Until then it stays null,
                    // and a share shows a failure toast.
                    if (TextUtils.equals(ObjectModel.api_code, "0")) {
                        mTravelDetailH5 = ObjectModel.getData().getUrl();
                        webTravel.loadUrl(mTravelDetailH5);
                    }
                }

                @Override
                public void onFailureCallback() {

                }
            });
        }

    }

    /**
     * The share bean is rebuilt on every tap from the fields saved in initData. TextUtils.isEmpty
     * treats both null and "" as missing, so before the URL arrives only the failure toast
     * appears.
     */
    private void travelNoteShare() {
        mCooperationChageLiveShareBean = new CooperationChageLiveShareBean();
        mCooperationChageLiveShareBean.setshareTitle(travelName);
        mCooperationChageLiveShareBean.setshareUrl(mTravelDetailH5);
        mCooperationChageLiveShareBean.setSharePic(travelPicture);
        mCooperationChageLiveShareBean.setShareText(travelContent);
        if (!TextUtils.isEmpty(mTravelDetailH5)) {
            shareDialog = new ChangeLiveShareDialog(this, mCooperationChageLiveShareBean);
            shareDialog.show();
        } else {
            ToastUtils.init(this).show("获取数据失败，请返回重试");
        }

    }


    //返回键优先返回网页的上一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press while the WebView has history; with no history
        // the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webTravel.canGoBack()) {
            webTravel.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Before super.onDestroy, whose unbind sets webTravel to null.
        if (webTravel != null) {
            webTravel.destroy();
        }
        super.onDestroy();
        // The status bar helper is released after the activity's own teardown.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
