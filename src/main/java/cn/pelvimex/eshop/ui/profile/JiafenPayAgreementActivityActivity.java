/*
 * Shows one of two fixed agreement pages in an X5 WebView and titles the screen to match. The
 * intent extra "agreement" selects the user service agreement when it equals "jiafen" and the
 * privacy policy otherwise. initView also sets a white status bar with dark text through
 * ImmersionBar, which onDestroy releases. The web client swallows every navigation request, so
 * only the page loaded here is shown.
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

public class JiafenPayAgreementActivityActivity extends BaseActivity {
    @BindView(R.id.web_agreement)
    WebView webAgreement;
    @BindView(R.id.title)
    TextView title;
    //沉浸式状态栏
    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_jiafen_pay_agreement_activity;
    }

    @OnClick({R.id.back})
    protected void onJiafenPayAgreementClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        //初始化状态栏沉浸
        mImmersionBar = ImmersionBar.with(this);
        // This guard keeps status bar styling from running when ImmersionBar.with returns nothing.
        if(mImmersionBar!=null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)     //状态栏字体是深色，不写默认为亮色
                    .init();
        }

        WebSettings webSettings = webAgreement.getSettings();
        //设置支持javascript交互
        webSettings.setJavaScriptEnabled(true);
        //支持放大缩小
        webSettings.setSupportZoom(true);
        // The mixed content mode is only set from KITKAT up, and it uses the platform WebSettings
        // constant as the value.
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.KITKAT) {
            //开启混合内容加载
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //重写webviewCLient;
        webAgreement.setWebViewClient(new MyWebviewClient());
        //获得传递过来的参数，判断是用户服务协议还是隐私政策
       String agreement= getIntent().getStringExtra("agreement");
        // A missing extra, or any value other than "jiafen", falls through to the privacy policy
        // page.
        if("jiafen".equals(agreement)){
            title.setText("用户服务协议");
            webAgreement.loadUrl("http://www.shop-host.example:8086/mall/protocol/loginProtocol.html");
        }else{
            title.setText("隐私政策");
            webAgreement.loadUrl("http://www.shop-host.example:8086/mall/protocol/privateh5.html");
        }


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁状态栏
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    //拦截页面内的所有跳转
    class MyWebviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true marks every URL as handled, so links inside the page are neither
            // followed nor opened elsewhere.
            return true;
        }
    }
}
