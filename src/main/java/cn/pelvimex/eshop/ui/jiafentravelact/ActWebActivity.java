/*
 * Shows an activity's web page in a Tencent X5 WebView and lets the user call a fixed number or
 * sign up for the activity. initView styles the status bar, enables JavaScript and zoom, then
 * reads the page URL and the activity item from the launching intent and loads the URL. On
 * sign-up, a logged-in user goes to TravelActOrderActivity carrying the same item; otherwise
 * LoginActivity opens. onDestroy clears the WebView cache and destroys it before the base class
 * tears down, then releases the status-bar helper.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.utils.common.LoginUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ActWebActivity extends BaseActivity {
    @BindView(R.id.web_act)
    WebView webAct;
    @BindView(R.id.call_phone_btn)
    TextView callPhoneBtn;
    @BindView(R.id.attend_act)
    TextView attendAct;
    @BindView(R.id.ln_bottom)
    LinearLayout lnBottom;
    private ImmersionBar mImmersionBar;
    /**
     * Passed in by the launcher under "actItemBean" and forwarded unchanged to the order screen;
     * it is null if the extra was absent.
     */
    private ActListBean.ApiDataBean actItemBean;


    //活动的h5地址
    private String mActDetailH5;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_act_web;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * The handler is bound for four ids, but ln_bottom has no case, so its taps fall through the
     * switch and do nothing.
     */
    @OnClick({R.id.back, R.id.call_phone_btn, R.id.attend_act,R.id.ln_bottom})
    protected void onTravelWebClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone_btn:
                UtilsWithPermission.makeCall(this, "02800000000");
                break;
            case R.id.attend_act:
                // Checked on every tap rather than once in initView, so logging in and coming back
                // changes where the next tap goes.
                if (LoginUtils.isLogined()) {
                    startActivity(new Intent(this, TravelActOrderActivity.class).putExtra("actItemBean", actItemBean));
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Null-checked before use; when present, the status bar is made white with dark icons so
        // the icons stay visible.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true).init();
        }
        // Settings are applied before loadUrl below so the first page already runs with JavaScript
        // and zoom enabled.
        WebSettings webSettings = webAct.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Without an intent nothing is loaded and actItemBean stays null, and the sign-up path
        // then forwards that null as is.
        Intent intent = getIntent();
        if (intent != null) {
            String actUrl = intent.getStringExtra("actUrl");
            actItemBean = (ActListBean.ApiDataBean) intent.getSerializableExtra("actItemBean");
            webAct.loadUrl(actUrl);
        }
    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            client.shouldOverrideUrlLoading(view, url);
            return true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView webview, HttpAuthHandler httpAuthHandler, String host, String realm) {
            httpAuthHandler.useHttpAuthUsernamePassword();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            Log.i("ActWebActivity", description + "--" + failingUrl + "--" + errorCode);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

    };

    @Override
    protected void onDestroy() {
        // clearCache(true) also drops disk-cached files before destroy; the null check guards the
        // case where webAct was never bound.
        if (webAct != null) {
            webAct.clearCache(true);
            webAct.destroy();
        }
        super.onDestroy();
        // The status-bar helper is released after the base class finishes, with the same null
        // check used when it was created.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
