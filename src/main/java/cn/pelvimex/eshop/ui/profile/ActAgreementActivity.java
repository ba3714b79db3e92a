/*
 * Shows the activity sign-up agreement in a WebView, reusing the pay agreement layout and setting
 * its title in code. initView styles the status bar, enables JavaScript and zoom, sets the
 * mixed-content mode on KitKat and later, installs MyWebviewClient and loads a fixed agreement
 * address.
 */
package cn.pelvimex.eshop.ui.profile;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ActAgreementActivity extends BaseActivity {

    @BindView(R.id.web_agreement)
    WebView webAgreement;
    private ImmersionBar mImmersionBar;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_jiafen_pay_agreement_activity;
    }

    @OnClick({R.id.back})
    protected void onActAgreementClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null){
            mImmersionBar
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        title.setText("活动报名参团协议");
        WebSettings webSettings = webAgreement.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // The framework mixed-content setting is applied only from KitKat on, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webAgreement.setWebViewClient(new MyWebviewClient());
        String url = "http://www.mall.example:8086/mall/protocol/activity.html";
        webAgreement.loadUrl(url);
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

    /**
     * Returning true from shouldOverrideUrlLoading reports the navigation as handled, and nothing
     * else is done. So links tapped inside the page do not navigate, and only the initial loadUrl
     * brings in content.
     */
    class MyWebviewClient  extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return true;
        }


    }
}
