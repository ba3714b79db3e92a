/*
 * Shows one points-market product as a web page and lets the user redeem or share it. initView
 * configures the WebView and registers a JavaScript bridge, then loads the detail url from the
 * intent, cuts the product id out of it and requests the product's data. That response fills the
 * name, stock, first picture and share text that the redeem button and the bridge's share method
 * later read. Redeeming, from the button or from page script, opens the order screen for logged-in
 * users and the login screen otherwise. onDestroy clears and destroys the WebView before the base
 * teardown.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.CooperationChageLiveShareBean;
import cn.pelvimex.eshop.beans.OneGoodMsg;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.utils.Util;
import cn.pelvimex.eshop.utils.common.ChangeLiveShareSdkUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class GoodsWebDetailActivity extends BaseActivity {

    @BindView(R.id.web_goods)
    WebView webGoods;
    @BindView(R.id.btn_change_state)
    TextView btnChangeState;
    /**
     * Set once from the intent; it is both the page loaded and the url shared.
     */
    private String detailUrl;
    private int upDataPosition;
    private String productId;
    private ImmersionBar mImmersionBar;
    private boolean isLimitBuy;
    private String name;
    private String picUrl;
    private String shareUrl;
    private boolean isShopFragment;
    private boolean isOneList;
    private String shareText;
    private String picture;
    private String goodsName;
    /**
     * Stays 0 until the product response arrives, so the redeem button does nothing before then or
     * when the product is out of stock.
     */
    private int stock;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_web_detail;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @OnClick({R.id.back, R.id.btn_change_state})
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_change_state://马上兑换
                if (LoginUtils.isLogined()) {
                    if (stock > 0) {
                        startActivity(new Intent(this, GoodsOrderActivity.class)
                                .putExtra("productId", productId)
                        );
                    }
                } else {
                    // Not logged in: the login screen is opened with openType set to 1 instead of
                    // placing an order.
                    startActivity(new Intent(this, LoginActivity.class)
                            .putExtra("openType", 1)
                    );
                }
                break;
        }
    }

    @Override
    protected void refreshLogin() {

    }

    @Override
    protected void initView() {
        // Colours the status bar and switches it to dark icons; the bar is destroyed again in
        // onDestroy.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            if (mImmersionBar != null) {
                mImmersionBar
                        .statusBarColor(R.color.color_tm)
                        .statusBarDarkFont(true)
                        .init();
            }

        }
        // Settings and the JavaScript bridge are applied before the page loads, so the page's
        // script can find the android object from its first run.
        setParams();
        Intent intent = getIntent();
        if (intent != null) {
            detailUrl = intent.getStringExtra("detailUrl");
            webGoods.loadUrl(detailUrl);
            // the product id sits between "id=" and "&serviceAddress" in the detail url
            int idStart = detailUrl.indexOf("id=");
            int serviceAddressStart = detailUrl.lastIndexOf("&serviceAddress");
            productId = detailUrl.substring(idStart, serviceAddressStart).replace("id=", "");
            getOneGoodMsg(productId);
        }
    }

    /**
     * Fetches the product by id and caches its name, stock, first picture and share text on the
     * activity; nothing is updated on screen directly.
     */
    public void getOneGoodMsg(String productId) {
        RetrofitService.getOneGoodsMsg(productId)
                .subscribe(new RxSubscribe<OneGoodMsg>(this) {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(OneGoodMsg oneGoodMsg) {
                        // Only an api_code of "0" counts as success; any other code leaves the
                        // cached values untouched without a message.
                        if (TextUtils.equals(oneGoodMsg.getApi_code(), "0")) {
                            OneGoodMsg.ApiDataBean api_data = oneGoodMsg.getApi_data();
                            goodsName = api_data.getName();
                            stock = api_data.getStock();
                            List<String> picture = api_data.getPicture();
                            if (picture != null) {
                                if (picture.size() > 0) {
                                    // Qualified with the activity because the local list named
                                    // picture shadows the field; only the first picture is kept
                                    // and an empty or null list leaves the field as it was.
                                    GoodsWebDetailActivity.this.picture = picture.get(0);
                                }
                            }
                            shareText = api_data.getShareText();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Transport or parsing failures surface only as a toast with the given
                        // message.
                        showToast(message);
                    }
                });

    }

    /**
     * Enables JavaScript, DOM storage, database and app cache and turns zoom off; on API 19 and up
     * mixed content mode is set as well.
     */
    private void setParams() {

        WebSettings webSettings = webGoods.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Page script calls the bridge methods below as android.jsCallAndroid() and
        // android.share().
        webGoods.addJavascriptInterface(new JsInteration(), "android");

    }

    /**
     * Reloads the account and stores it in the application, copying the current session token into
     * the fetched user before saving; a failed call does nothing.
     */
    private void getAccountInfo() {
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    String token = MApplication.getInstance().getToken();
                    User user = objectModel.getData();
                    user.token = token;
                    MApplication.getInstance().setUser(user);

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
     * Builds a mini-program share message for the WeChat open SDK, using the detail url as the
     * fallback web page and the name field as title and description.
     */
    private void shareGoods() {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = detailUrl;
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObject.userName = "gh_xxxxxxxxxxxx";
        miniProgramObject.withShareTicket = true;
        miniProgramObject.path = "/pages/media";

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = name;
        msg.description = name;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.about_icon);
        // The icon is scaled to a 200 by 200 thumbnail and the full-size bitmap is recycled, as
        // only the scaled copy is put into the message.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  // 设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        // The session scene sends the message to a chat rather than to a timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.sendReq(req);

    }

    @Override
    protected void onDestroy() {
        if (webGoods != null) {
            webGoods.clearCache(true);
            webGoods.destroy();
        }
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }

    }

    /**
     * Methods here run when page script calls them through the android object, so they read the
     * activity's fields at that moment.
     */
    public class JsInteration {

        @JavascriptInterface
        public void jsCallAndroid() {
            // Unlike the redeem button, this path does not check stock and opens the order screen
            // for any logged-in user.
            if (LoginUtils.isLogined()) {
                startActivity(new Intent(GoodsWebDetailActivity.this, GoodsOrderActivity.class)
                        .putExtra("productId", productId)
                );
            } else {
                startActivity(new Intent(GoodsWebDetailActivity.this, LoginActivity.class)
                        .putExtra("openType", 1)
                );
            }
        }

        @JavascriptInterface
        public void share() {
            // Shares the values cached by getOneGoodMsg; if the page calls this before that
            // response, title, text and picture are still null.
            CooperationChageLiveShareBean mCooperationChageLiveShareBean = new CooperationChageLiveShareBean();
            mCooperationChageLiveShareBean.setshareTitle(goodsName);
            mCooperationChageLiveShareBean.setShareText(shareText);
            mCooperationChageLiveShareBean.setSharePic(picture);
            mCooperationChageLiveShareBean.setshareUrl(detailUrl);
            ChangeLiveShareSdkUtils.showShare(GoodsWebDetailActivity.this, "Wechat", mCooperationChageLiveShareBean);
        }
    }
}
