/*
 * Shows a web page in the X5 WebView under a back button and, only when a contact phone was
 * passed, a call button; the hardware back key walks the page history before it leaves the screen.
 */
package cn.pelvimex.eshop.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * An activity's detail page: extras "detailUrl" (the page), "contactPhone" (the consult button
 * calls it) and "actId".
 */
public class NewWebActivity extends BaseActivity {
    private WebView webView;
    private String contactPhone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_web;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.act_detail);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contactPhone = getIntent().getStringExtra("contactPhone");
        View callView = findViewById(R.id.home_web_call);
        // With no phone number the call view keeps the visibility the layout gives it and gets no
        // click handler; only a non-empty number makes it visible and wires the call.
        if (!TextUtils.isEmpty(contactPhone)) {
            callView.setVisibility(View.VISIBLE);
            callView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilsWithPermission.makeCall(NewWebActivity.this, contactPhone);
                }
            });
        }
        webView = findViewById(R.id.home_web);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are switched on before the page loads, so scripted pages and
        // ones using local storage can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("detailUrl"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through the pages opened in the web view; only on the first page
        // does the key fall through and close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown, releasing what it holds as
        // the screen goes away.
        webView.destroy();
        super.onDestroy();
    }
}
