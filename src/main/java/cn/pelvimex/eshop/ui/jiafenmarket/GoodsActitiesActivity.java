/*
 * Shows a web page, whose address comes from the "actAddressHtml" extra of the launching intent,
 * inside a Tencent X5 WebView, and hands links the user opens there to GoodsWebDetailActivity as
 * its "detailUrl" extra. initView first styles the status bar, then calls setParams to configure
 * the WebView, then loads the page and installs the link handler. setParams picks the cache mode
 * from connectivity at that moment. onDestroy tears down the WebView and then the status-bar
 * helper.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class GoodsActitiesActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.web_goods)
    WebView webGoods;
    @BindView(R.id.activity_one_goods_detail)
    RelativeLayout activityOneGoodsDetail;
    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_actities;
    }

    @OnClick({R.id.back})
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            if (mImmersionBar != null) {
                mImmersionBar
                        .statusBarColor(R.color.color_tm)//设置状态栏颜色
                        .statusBarDarkFont(true)//设置状态栏字体
                        .init();  //必须调用方可沉浸式
            }
        }
        // Settings are applied before loadUrl so that the very first request already runs with
        // JavaScript, DOM storage and the cache mode chosen in setParams.
        setParams();
        Intent intent = getIntent();
        if (intent != null) {
            String actAddressHtml = intent.getStringExtra("actAddressHtml");
            webGoods.loadUrl(actAddressHtml);
            // Returning true tells the WebView not to navigate itself, so this screen stays on the
            // starting page and each link it reports opens a new detail screen instead.
            webGoods.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    String detailUrl = s;
                    //在详情页中打开点击的链接
                    Intent intent = new Intent(GoodsActitiesActivity.this, GoodsWebDetailActivity.class);
                    intent.putExtra("detailUrl", detailUrl);
                    startActivity(intent);
                    return true;
                }
            });
        }
    }

    /**
     * The network check runs once, when the screen is built. Online, LOAD_DEFAULT lets the page's
     * cache headers decide. Offline, LOAD_CACHE_ONLY serves only stored copies, so a page that was
     * never cached cannot load.
     */
    private void setParams() {
        WebSettings webSettings = webGoods.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //html5的本地存储功能.
        webSettings.setDomStorageEnabled(true);
        //允许混合内容（0 = 始终允许）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (NetworkUtils.isNetworkAvailable(this)) {
            //根据cache-control获取数据。
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，则从本地获取，即离线加载
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
    }


    @Override
    protected void onDestroy() {
        if (webGoods != null) {
            webGoods.destroy();
            //清理缓存
            webGoods.clearCache(true);
        }
        super.onDestroy();

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
