/*
 * Shows the detail page of one cooperation module, chosen by id. initView styles the status bar,
 * enables JavaScript and zoom on the WebView, reads the id extra and starts a Retrofit request. A
 * successful response fills name, detailUrl and contact, sets the title and loads the detail URL.
 * The pending call is kept in mDetailCall so onDestroy can cancel it. The phone button opens a
 * dialog that shows the number and can hand it to the dialer.
 */
package cn.pelvimex.eshop.ui.cooperation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.CooperationModelDetailBean;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CooperationModelCommonActivity extends BaseActivity {

    public static final String ID = "id";

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.cooperation_model_wv)
    WebView mWebView;

    /**
     * Module id from the ID extra, passed unchanged to the detail request; it is null if the
     * Intent carried no such extra.
     */
    private String id;
    private String name;
    private String detailUrl;
    private String contact;
    /**
     * Kept so onDestroy can cancel a request that is still pending; a cancelled call then reaches
     * onFailure with isCanceled() true.
     */
    private Call<CooperationModelDetailBean> mDetailCall;

    private ImmersionBar mImmersionBar;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_cooperation_model_common;
    }

    @OnClick({R.id.back})
    protected void onCooperationModelClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Called from the module list in CooperationSingleFragment with the id of the tapped module.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, CooperationModelCommonActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        // Unlike CooperationMapHotelDetailActivity, zoom is left on here, and cache and storage
        // settings are not changed.
        WebSettings webSettings = mWebView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 以兼容模式加载混合内容
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        id = getIntent().getStringExtra(ID);
        // title, detailUrl and contact stay null until this response arrives. A tap on the phone
        // button before that only shows a message.
        getSearchCooperationModel1();
    }

    /**
     * 合作模块详情获取
     */
    private void getSearchCooperationModel1() {
        // The call is stored before enqueue so that onDestroy can cancel it even before any
        // response arrives.
        mDetailCall = NetworkRequest.getInstance().searchCooperationModelDetail(id);
        mDetailCall.enqueue(new Callback<CooperationModelDetailBean>() {
            @Override
            public void onResponse(Call<CooperationModelDetailBean> call, Response<CooperationModelDetailBean> response) {
                // Retrofit also delivers non-2xx responses to onResponse; these are ignored here,
                // and only transport errors and cancellation reach onFailure.
                if (response.isSuccessful()) {
                    detailUrl = response.body().getApi_data().getDetail();
                    contact = response.body().getApi_data().getContact();
                    name = response.body().getApi_data().getName();
                    // The title is set before the page starts loading, so the header text appears
                    // without waiting for the web content.
                    title.setText(name);
                    mWebView.loadUrl(detailUrl);

                }
            }

            @Override
            public void onFailure(Call<CooperationModelDetailBean> call, Throwable t) {
                // onDestroy cancels the call, and Retrofit reports that cancellation here;
                // returning early keeps a load-failure toast from appearing for a screen that is
                // already closing.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(CooperationModelCommonActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The phone number is read at tap time, so the dialog always shows the contact from the latest
     * successful response.
     */
    @OnClick({R.id.cooperation_consulting})
    protected void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.cooperation_consulting:
                // The dialog is built only once a number exists, so the "tel:" URI below never
                // ends in "null".
                if (contact == null) {
                    Toast.makeText(this, "暂无电话号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // 打电话
                NiceDialog.init()
                        .setLayoutId(R.layout.noticedialog_phone_call)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                // The wait and close buttons both just dismiss the dialog; only
                                // the call button acts on the number.
                                holder.setOnClickListener(R.id.wait,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });

                                holder.setOnClickListener(R.id.close,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                TextView phone_show = holder.getView(R.id.phone_show);
                                phone_show.setText("电话号码：" + contact);
                                holder.setOnClickListener(R.id.call,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // ACTION_DIAL opens the dialer with the number
                                                // filled in but does not place the call, so no call
                                                // permission is needed here.
                                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact));
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        });
                            }
                        })
                        .setDimAmount(0.3f)
                        .setWidth(280)
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled first, so its callback cannot touch the title or the WebView
        // after they are torn down.
        if (mDetailCall != null) {
            mDetailCall.cancel();
        }

        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
