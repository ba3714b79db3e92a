/*
 * Hosts a web page in a Tencent X5 WebView under a title bar, with buttons for a phone
 * consultation dialog and a share dialog. Callers launch it through startActivity, which packs
 * title, page URL, image URL, text and contact into intent extras. initView reads title, contact
 * and URL from those extras, and the forwarding handler reads them again when it builds the share
 * data. The back key steps back through the page history before leaving the activity.
 */
package cn.pelvimex.eshop.ui.cooperation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.CooperationChageLiveShareBean;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.dialog.ChangeLiveShareDialog;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class ChangeLiveWebActivity extends BaseActivity {

    /**
     * Key for the phone number extra; it is private, so only this class's startActivity writes it.
     */
    private static final String CONTACT = "contact";
    private ImmersionBar mImmersionBar;
    private ChangeLiveShareDialog shareDialog;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * These keys must match between startActivity and the readers in initView and onButtonClicked;
     * getStringExtra returns null for a key that was never put.
     */
    public static final String URL_CH = "url";
    public static final String TITLE_CH = "title";
    public static final String TEXT_CH = "text";
    public static final String URL_IM = "imurl";
    /**
     * Rebuilt from the launch intent on every forwarding click, so it never reflects pages the
     * user opened inside the WebView.
     */
    private CooperationChageLiveShareBean mCooperationChageLiveShareBean;
    @BindView(R.id.title)
    TextView title;
    /**
     * Kept in a field because the consulting dialog's listeners, created later, read it for both
     * the shown text and the call.
     */
    private String contact;

    @Override
    protected int getLayoutID() {
        // ButterKnife binds web_view, title, back, cooperation_consulting and
        // cooperation_forwarding from this layout, so each of those ids must exist in it.
        return R.layout.activity_webview_changelive__layout;
    }

    /**
     * Bound only to the back view, so the back case is the only one reached.
     */
    @OnClick(R.id.back)
    protected void onChangeLiveWebClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            default:

        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }
        String strTitle = getIntent().getStringExtra(TITLE_CH);
        title.setText(strTitle);
        contact = getIntent().getStringExtra(CONTACT);


        // Settings are applied before loadUrl so they already hold for the first page load.
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则直接打开
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        // setMixedContentMode exists only from API 19, hence the version check; compatibility mode
        // lets an HTTPS page load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.loadUrl(getIntent().getStringExtra(URL_CH));

    }

    @OnClick({R.id.cooperation_consulting, R.id.cooperation_forwarding})
    protected void onButtonClicked(View view) {
        // Each click builds a new dialog: consulting shows the phone dialog, forwarding the share
        // dialog.
        switch (view.getId()) {
            case R.id.cooperation_consulting:
                NiceDialog.init()
                        .setLayoutId(R.layout.noticedialog_phone_call)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                // Wait and close only dismiss the dialog; the call button places
                                // the call and leaves the dialog open.
                                holder.setOnClickListener(R.id.wait, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.close, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                TextView phone_show = holder.getView(R.id.phone_show);
                                phone_show.setText("电话号码：" + contact);
                                holder.setOnClickListener(R.id.call, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UtilsWithPermission.makeCall(ChangeLiveWebActivity.this, contact);
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.3f)
                        .setWidth(280)
                        .show(getSupportFragmentManager());
                break;
            case R.id.cooperation_forwarding:
                // Title, URL, picture and text all come from the launch extras, the picture from
                // the imurl key.
                mCooperationChageLiveShareBean = new CooperationChageLiveShareBean();
                mCooperationChageLiveShareBean.setshareTitle(getIntent().getStringExtra(TITLE_CH));
                mCooperationChageLiveShareBean.setshareUrl(getIntent().getStringExtra(URL_CH));
                mCooperationChageLiveShareBean.setSharePic(getIntent().getStringExtra(URL_IM));
                mCooperationChageLiveShareBean.setShareText(getIntent().getStringExtra(TEXT_CH));
                if (mCooperationChageLiveShareBean != null) {
                    shareDialog = new ChangeLiveShareDialog(ChangeLiveWebActivity.this, mCooperationChageLiveShareBean);
                    shareDialog.show();
                } else {
                    ToastUtils.init(this).show("获取数据失败，请返回重试");
                }


                break;
            default:
        }
    }

    /**
     * Any argument may be null; initView and the handlers then read that extra back as null.
     */
    public static void startActivity(Context context, String title, String url, String imurl, String text,String contact) {
        Intent intent = new Intent(context, ChangeLiveWebActivity.class);
        intent.putExtra(TITLE_CH, title);
        intent.putExtra(URL_CH, url);
        intent.putExtra(URL_IM, imurl);
        intent.putExtra(TEXT_CH, text);
        intent.putExtra(CONTACT,contact);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Goes back one page while the WebView has history and consumes the key; with no history
        // the base handling runs instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;//点击跳转上层页面，直到返回最初的WebView
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before super.onDestroy, whose unbind sets it to null.
        if (webView != null) webView.destroy();
        // The status-bar helper is released after the base class's own teardown.
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
