/*
 * Cooperation tab: a banner image, a horizontal list of cooperation modules and a two-column grid
 * of change-live places. initView sets the layout managers and starts both requests, each of which
 * builds its own adapter when data arrives. Tapping a module opens CooperationModelCommonActivity
 * with that module's id, and tapping the banner opens CooperationMapActivity. Tapping a grid item
 * copies its url, picture, name and contact into fields, fetches the page with Jsoup on a new
 * thread and keeps the text of its third paragraph as the share introduction. A Handler on the
 * main thread then opens ChangeLiveWebActivity with those fields, so the click, the thread and the
 * Handler all share this state.
 */
package cn.pelvimex.eshop.ui.cooperation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.CooperationChangeLiveBean;
import cn.pelvimex.eshop.beans.CooperationModelBean;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CooperationSingleFragment extends BaseFragment {

    @BindView(R.id.cooperation_model_rv)
    RecyclerView mRecyclerViewModel;
    @BindView(R.id.cooperation_change_live_rv)
    RecyclerView mRecyclerViewChangeLive;
    @BindView(R.id.cooperation_im)
    ImageView mCooperationIm;

    /**
     * Each list is replaced by the next successful response; the grid's click listener reads
     * cooperationChangeLiveBeanList by position, so that list has to stay the one its adapter was
     * built from.
     */
    private List<CooperationModelBean.CooperationModeVosBean> cooperationModelBeanList;
    private List<CooperationChangeLiveBean.CooperationChangeLivePlaces> cooperationChangeLiveBeanList;

    private ImmersionBar mImmersionBar;

    private Context context;

    //图文Url
    private String mUrl;
    //底图
    private String mImage;

    /**
     * mText, together with mUrl, mImage and mContact, is written on the main thread at the moment
     * of a grid tap and read back in the Handler when ChangeLiveWebActivity is started.
     */
    private String mText;

    private String mContact;

    // shareMessage
    private String mShareIntroduceText = "";

    /**
     * Receives what = 11 when the fetched page had a usable paragraph and what = 22 when it did
     * not; a new instance is created on each grid tap.
     */
    private Handler handler;


    /**
     * The arguments Bundle is empty; nothing here reads fragment arguments.
     */
    public static CooperationSingleFragment newInstance() {
        CooperationSingleFragment fragment = new CooperationSingleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Showing or hiding the fragment does not run initView again, so the white status bar with
     * dark font is applied again each time the fragment becomes visible; before initView
     * mImmersionBar is null and nothing is done.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_coopration_single;
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();

        context = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewModel.setLayoutManager(linearLayoutManager);
        // Two columns per row; with nested scrolling turned off, the grid does not take scroll
        // gestures for itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewChangeLive.setLayoutManager(gridLayoutManager);
        mRecyclerViewChangeLive.setHasFixedSize(true);
        mRecyclerViewChangeLive.setNestedScrollingEnabled(false);
        // The two requests run independently, so either list may appear first, and a failure in
        // one leaves the other unaffected.
        getSearchCooperationModel();
        getSearchCooperationChangeLive();

    }

    /**
     * 合作模块获取
     */
    private void getSearchCooperationModel() {
        NetUtils<BaseObjectModel<CooperationModelBean>> mNetUtils = new NetUtils<>(getActivity(), getString(R.string.tips_data_loading));
        mNetUtils.enqueue(NetworkRequest.getInstance().searchCooperationModel(), new ResponseCallBack<BaseObjectModel<CooperationModelBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<CooperationModelBean> response) {
                // Only api_code "0" counts as success; any other code leaves the banner and the
                // module list untouched.
                if (TextUtils.equals(response.api_code, "0")) {
                    String bannerIm = response.getData().getCooperationPlatPic();
                    GlideUtils.getInstance().loadImage(getActivity(), bannerIm, mCooperationIm, R.mipmap.default_icon960_600);

                    cooperationModelBeanList = response.getData().getCooperationModeVos();

                    CommonAdapter<CooperationModelBean.CooperationModeVosBean> mCommonAdapter = new CommonAdapter<CooperationModelBean.CooperationModeVosBean>(getActivity(), R.layout.cooperation_model_item, cooperationModelBeanList) {
                        @Override
                        protected void convert(ViewHolder holder, final CooperationModelBean.CooperationModeVosBean data, int position) {
                            final ImageView model_im = holder.getView(R.id.cooperation_model_item_im);
                            GlideUtils.getInstance().loadImage(getActivity(), data.getPicture(), model_im, R.mipmap.default_icon960_600);

                            // data is final and captured per row, so each row opens the module
                            // detail with its own id no matter how rows are recycled.
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //跳转模块详情,传入ID
                                    CooperationModelCommonActivity.startActivity(getActivity(), data.getId());
                                }
                            });
                        }
                    };
                    mRecyclerViewModel.setAdapter(mCommonAdapter);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });


    }

    /**
     * 合作页面换住列表获取
     */
    private void getSearchCooperationChangeLive() {
        NetworkRequest.getInstance().searchCooperationChangeLive(1, 15).enqueue(new Callback<CooperationChangeLiveBean>() {
            @Override
            public void onResponse(Call<CooperationChangeLiveBean> call, Response<CooperationChangeLiveBean> response) {
                if (response.isSuccessful()) {
                    cooperationChangeLiveBeanList = response.body().getCooperationChangeLivePlaces();
                    CommonAdapter<CooperationChangeLiveBean.CooperationChangeLivePlaces> mCommonAdapter = new CommonAdapter<CooperationChangeLiveBean.CooperationChangeLivePlaces>(getActivity(), R.layout.cooperation_change_live_item, cooperationChangeLiveBeanList) {
                        @Override
                        protected void convert(ViewHolder holder, CooperationChangeLiveBean.CooperationChangeLivePlaces data, final int position) {
                            ImageView changeLive_im = holder.getView(R.id.cooperation_change_live_item_im);
                            TextView changeLive_tv = holder.getView(R.id.cooperation_change_live_item_tv);
                            GlideUtils.getInstance().loadImage(getActivity(), data.getPicture(), changeLive_im, R.mipmap.default_icon450_450);
                            changeLive_tv.setText(data.getName());

                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The row's values are copied into fields because the Handler
                                    // that starts the next screen reads them later, after the page
                                    // fetch.
                                    mUrl = cooperationChangeLiveBeanList.get(position).getUrl();
                                    mImage = cooperationChangeLiveBeanList.get(position).getPicture();
                                    mText = cooperationChangeLiveBeanList.get(position).getName();
                                    mContact = cooperationChangeLiveBeanList.get(position).getContact();

                                    // Jsoup.connect(...).get() performs blocking network I/O,
                                    // which Android does not allow on the main thread, so the
                                    // fetch runs on a new thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //连接的页面资源
                                            try {
                                                Document document = Jsoup.connect(mUrl).get();
                                                Elements eles = document.select("p");
                                                // size() > 2 guarantees that index 2 exists: a page
                                                // with three or more p elements gives the text of
                                                // the third, while a page with two or fewer gets an
                                                // empty introduction and message 22.
                                                if (document != null && eles != null && eles.size() > 2) {
                                                    mShareIntroduceText = eles.get(2).text();
                                                    Log.i("mShareIntroduceText", mShareIntroduceText);
                                                    handler.sendEmptyMessage(11);
                                                } else {
                                                    mShareIntroduceText = "";
                                                    handler.sendEmptyMessage(22);
                                                }

                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                // A failed fetch is handled like a page without
                                                // enough paragraphs: an empty introduction and
                                                // message 22.
                                                mShareIntroduceText = "";
                                                handler.sendEmptyMessage(22);
                                            }
                                        }
                                    }).start();

                                    // A Handler built with no Looper argument binds to the Looper
                                    // of the current thread, which in a click listener is the main
                                    // thread, so handleMessage runs where starting an activity is
                                    // allowed.
                                    handler = new Handler() {
                                        @Override
                                        public void handleMessage(Message msg) {
                                            super.handleMessage(msg);

                                            // Both message codes open the same screen with the
                                            // same arguments; they differ only in whether
                                            // mShareIntroduceText holds text or is empty.
                                            if (msg.what == 11) {
                                                ChangeLiveWebActivity.startActivity(getActivity(), mText, mUrl, mImage, mShareIntroduceText,mContact);
                                            }
                                            // 页面中没有可用的简介段落
                                            if (msg.what == 22) {
                                                ChangeLiveWebActivity.startActivity(getActivity(), mText, mUrl, mImage, mShareIntroduceText,mContact);
                                            }
                                        }
                                    };

                                }
                            });
                        }
                    };
                    mRecyclerViewChangeLive.setAdapter(mCommonAdapter);
                }
            }

            @Override
            public void onFailure(Call<CooperationChangeLiveBean> call, Throwable t) {

            }
        });
    }

    /**
     * The banner is the only view wired to this handler, so the default branch is not reached from
     * the layout.
     */
    @OnClick({R.id.cooperation_im})
    protected void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.cooperation_im:
                startActivity(new Intent(getActivity(), CooperationMapActivity.class));
                break;
            default:
                break;
        }
    }

}
