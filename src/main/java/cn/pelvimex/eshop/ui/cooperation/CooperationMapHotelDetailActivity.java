/*
 * Shows a titled web page in a WebView on the shared cooperation layout. Callers open it through
 * one of two static startActivity overloads, which only put extras into the Intent. initView
 * styles the status bar, configures the WebView through setParams, reads the extras, sets the
 * title and loads the URL, so the screen shows whatever the three-argument overload passed in. The
 * back button finishes the activity. onDestroy releases the WebView and the status-bar helper.
 */
package cn.pelvimex.eshop.ui.cooperation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.CooperationSecondLevelMapBean;
import cn.pelvimex.eshop.beans.CooperationThirdLevelMapHotleDetailBean;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.net.NetworkRequest;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reuses the layout of CooperationModelCommonActivity, so every id bound or clicked here has to
 * exist in activity_cooperation_model_common.
 */
public class CooperationMapHotelDetailActivity extends BaseActivity {

    // 合作页面乐活地图第二级中的第三级

    // 合作页面第三级乐活地图中酒店详情的ID
    public static final String ID = "id";
    // 合作页面第三级乐活地图中酒店详情的链接
    public static final String Url = "detailUrl";
    // 合作页面第三级乐活地图中酒店详情的主题
    public static final String Subtitle = "title";

    /**
     * Holds the ID extra read in initView; it is null when the activity was opened through the
     * three-argument overload.
     */
    private String id;
    // 图文链接
    private String detailUrl;
    // 联系方式
    private String contact;
    // 名字
    private String name;
    // 子线程获取相关返回数据
    private Handler handler;

    /**
     * Created in initView and released in onDestroy after the base class teardown.
     */
    private ImmersionBar mImmersionBar;

    /**
     * Butter Knife fills these fields from the layout, so they must not be used before the base
     * class has bound the views; initView is where they are first touched.
     */
    @BindView(R.id.title)
    TextView title;
    // 图文链接
    @BindView(R.id.cooperation_model_wv)
    WebView mWebView;
    // 咨询电话
    @BindView(R.id.cooperation_consulting)
    ImageView cooperationConsulting;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cooperation_model_common;
    }

    /**
     * Only the back id is wired to this handler, so the default branch is not reached from the
     * layout.
     */
    @OnClick({R.id.back})
    protected void onCooperationMapHotelDetailClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 第三级酒店详情
     */
    public static void startActivity(Context context, String id) {
        // Sets only the ID extra, so initView reads null for the title and URL, because
        // getStringExtra returns null for an extra that was never put.
        Intent intent = new Intent(context, CooperationMapHotelDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    /**
     * 第三级其余内容
     */
    public static void startActivity(Context context, String subtitle, String url) {
        // The title and URL set here are the values initView shows in the title bar and loads into
        // the WebView.
        Intent intent = new Intent(context, CooperationMapHotelDetailActivity.class);
        intent.putExtra(Subtitle, subtitle);
        intent.putExtra(Url, url);
        context.startActivity(intent);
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

        // setParams has to run before the loadUrl at the end of initView, so the first page load
        // already has JavaScript and DOM storage on.
        setParams();

        // The phone button is hidden on this screen, so onButtonClicked is not reached through it
        // while it stays hidden.
        cooperationConsulting.setVisibility(View.GONE);

        id = getIntent().getStringExtra(ID);
        detailUrl = getIntent().getStringExtra(Url);
        name = getIntent().getStringExtra(Subtitle);
        title.setText(name);

        // Loads the URL from the Url extra.
        mWebView.loadUrl(detailUrl);
    }

    /**
     * Turns on JavaScript, app cache, DOM storage and database storage, and turns off zoom and the
     * built-in zoom controls.
     */
    private void setParams() {
        WebSettings webSettings = mWebView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // 关闭缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 以兼容模式加载混合内容
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * 第二级地图内容获取
     */
    private void getSearchCooperationSecondLevelMap(String id) {
        NetworkRequest.getInstance().searchCooperationSecondLevelMap(id).enqueue(new Callback<CooperationSecondLevelMapBean>() {


            private List<CooperationSecondLevelMapBean.CooperationSecondLevelMap> mCooperationSecondeLevelMapList;

            @Override
            public void onResponse(Call<CooperationSecondLevelMapBean> call, Response<CooperationSecondLevelMapBean> response) {
            }

            @Override
            public void onFailure(Call<CooperationSecondLevelMapBean> call, Throwable t) {

            }
        });
    }

    /**
     * 第三级地图内容获取(酒店详情)
     */
    private void getSearchCooperationMapHotelDetail() {

        NetworkRequest.getInstance().searchCooperationThirdLevelMapHotleDetail(id).enqueue(new Callback<CooperationThirdLevelMapHotleDetailBean>() {
            @Override
            public void onResponse(Call<CooperationThirdLevelMapHotleDetailBean> call, final Response<CooperationThirdLevelMapHotleDetailBean> response) {
                if (response.isSuccessful()) {
                    detailUrl = response.body().getApi_data().getIntroduction();
                    contact = response.body().getApi_data().getHotline();

                    //子线程获取内容
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            name = response.body().getApi_data().getName();

                            handler.sendEmptyMessage(1);
                        }
                    }).start();

                    mWebView.loadUrl(detailUrl);
                }
            }

            @Override
            public void onFailure(Call<CooperationThirdLevelMapHotleDetailBean> call, Throwable t) {

            }
        });

    }
    /**
     * Passes this activity as the context, together with the current contact string, to
     * UtilsWithPermission.makeCall.
     */
    @OnClick({R.id.cooperation_consulting})
    protected void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.cooperation_consulting:
                // 打电话
                UtilsWithPermission.makeCall(CooperationMapHotelDetailActivity.this, contact);

                break;
            default:
                break;
        }
    }

    /**
     * The WebView is destroyed before super.onDestroy() runs, and the status-bar helper is
     * released after it; the null checks cover a teardown in which the view or the helper was
     * never set.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
