/*
 * Shows a flash-sale product page in a WebView and lets the page's scripts start sharing or
 * ordering. initView styles the status bar and runs setParams, which sets up the WebView and
 * registers a JsInteration object under the name "android". It then reads the intent extras, loads
 * detailUrl, and caches the name, first picture and share text from the goods bean. JsInteration
 * reads those cached fields later: share() builds a share bean from them, and jsCallAndroid()
 * forwards productId, seckillActivityId and the bean to the order screen, or opens login when the
 * user is not logged in.
 */
package cn.pelvimex.eshop.ui.limitbuy;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.CooperationChageLiveShareBean;
import cn.pelvimex.eshop.beans.OneGoodMsg;
import cn.pelvimex.eshop.beans.SeckillActivityVoBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsOrderActivity;
import cn.pelvimex.eshop.utils.common.ChangeLiveShareSdkUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class LimitBuyWebActivity extends BaseActivity {
    @BindView(R.id.web_goods)
    WebView webGoods;

    /**
     * Taken from the "detailUrl" extra; it is loaded into the WebView and also reused as the share
     * link.
     */
    private String detailUrl;

    private String productId;
    private String seckillActivityId;
    /**
     * Read from the "limitGoodsMsg" extra; when that extra is absent this stays null, and so do
     * picture, name and shareText.
     */
    private SeckillActivityVoBean.GoodsLsitBean goodsLsitBean;

    /**
     * Created in initView and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;
    /**
     * First entry of the bean's picture list; left null when the list is null or empty.
     */
    private String picture;
    private String name;
    private String shareText;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_limit_buy_web;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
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

    /**
     * Bound to the back view; a click on it closes the screen.
     */
    @OnClick({R.id.back})
    protected void onLimitBuyWebClicked(View view) {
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
                    .statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .init();
        }
        // setParams runs before loadUrl, so JavaScript and the "android" bridge are already in
        // place when the page starts loading.
        setParams();
        Intent intent = getIntent();
        if (intent != null){
            detailUrl = intent.getStringExtra("detailUrl");
            webGoods.loadUrl(detailUrl);
            productId = intent.getStringExtra("productId");  //商品
            seckillActivityId = intent.getStringExtra("seckillActivityId"); //秒杀
            goodsLsitBean = (SeckillActivityVoBean.GoodsLsitBean) intent.getSerializableExtra("limitGoodsMsg"); //秒杀活动商品

            if(goodsLsitBean != null) {
                List<String> picturelist = goodsLsitBean.getPicture();
                // Guards the get(0) below: a null or empty list leaves picture unset instead of
                // throwing.
                if (picturelist != null && picturelist.size()>0){
                    picture = goodsLsitBean.getPicture().get(0);
                }
                name = goodsLsitBean.getName();
                shareText = goodsLsitBean.getShareText();
            }

        }
    }

    private void getOneGoodMsg(String productId) {
        RetrofitService.getOneGoodsMsg(productId)
                .subscribe(new RxSubscribe<OneGoodMsg>(this) {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(OneGoodMsg oneGoodMsg) {
                        if (TextUtils.equals(oneGoodMsg.getApi_code(),"0")){
                            oneGoodMsg.getApi_data();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Enables JavaScript, DOM storage, database and app cache, and turns zoom and its controls
     * off. It then exposes JsInteration to page scripts under the name "android".
     */
    private void setParams() {
        WebSettings settings = webGoods.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The framework mixed-content constant and setting are used only from KitKat on, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webGoods.addJavascriptInterface(new JsInteration(), "android");
    }

    public class JsInteration {

        @JavascriptInterface
        public void share() {
            // Builds the share bean from the cached name, share text, first picture and detail
            // URL, then passes it with the "Wechat" platform string. Any of these values missing
            // from the intent is passed as null.
            CooperationChageLiveShareBean mCooperationChageLiveShareBean = new CooperationChageLiveShareBean();
            mCooperationChageLiveShareBean.setshareTitle(name);
            mCooperationChageLiveShareBean.setShareText(shareText);
            mCooperationChageLiveShareBean.setSharePic(picture);
            mCooperationChageLiveShareBean.setshareUrl(detailUrl);
            ChangeLiveShareSdkUtils.showShare(LimitBuyWebActivity.this, "Wechat", mCooperationChageLiveShareBean);

        }

        /**
         * 给网页调用的方法
         */
        @JavascriptInterface
        public void jsCallAndroid() {
            // A logged-in user goes to GoodsOrderActivity with the same three extras this screen
            // received. Anyone else goes to LoginActivity with openType 1.
            if(LoginUtils.isLogined()) {
                startActivity(new Intent(LimitBuyWebActivity.this, GoodsOrderActivity.class)
                        .putExtra("productId",productId)
                        .putExtra("seckillActivityId",seckillActivityId)
                        .putExtra("limitGoodsMsg",goodsLsitBean));
            }else {
                startActivity(new Intent(LimitBuyWebActivity.this, LoginActivity.class).putExtra("openType",1));
            }
        }
    }


}
