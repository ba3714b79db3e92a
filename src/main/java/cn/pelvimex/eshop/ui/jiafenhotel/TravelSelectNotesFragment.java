/*
 * Loads travel notes grouped by month and shows them as a vertical list in which each month row
 * holds its own nested list of note cards; tapping a card opens TravelWebActivity with that note.
 * The same request runs from initView, from pull-to-refresh, and from the connectivity receiver
 * whenever any network reports CONNECTED. The receiver is registered in initView and unregistered
 * in onDestroyView. A scroll listener keeps the last vertical delta in scrollY and posts sticky
 * MainTabShowOrHide events from it, and the status bar style is applied on setup and again
 * whenever the fragment is shown.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.TravelSpecialNotes;
import cn.pelvimex.eshop.beans.TravelSpecialNotesWithMonth;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.view.customrefresh.MaterialHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TravelSelectNotesFragment extends BaseFragment {

    @BindView(R.id.travel_select_rec)
    RecyclerView travelSelectRec;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    NetWorkChangeBroadcastReceiver netWorkChangeBroadcastReceiver;
    private ImmersionBar mImmersionBar;
    private TravelSelectAdapter travelSelectAdapter;
    private MaterialHeader mMaterialHeader;
    /**
     * Holds the dy of the most recent onScrolled call, so a negative value means the last movement
     * went toward the top of the list; onScrollStateChanged reads it, and while it is still 0 a
     * drag posts false.
     */
    private int scrollY;
    private int noteSize;

    /**
     * Attaches an empty Bundle, so getArguments returns non-null even though no values are passed.
     */
    public static TravelSelectNotesFragment newInstance() {
        TravelSelectNotesFragment fragment = new TravelSelectNotesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_travel_select_notes;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mImmersionBar is only set in initView, so the null check skips restyling if the fragment
        // is un-hidden before its view was set up; otherwise the style is re-applied each time the
        // fragment becomes visible.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * 初始化广播监听
     */
    private void initReceiver() {
        // Paired with the unregister in onDestroyView; the receiver calls back into initData, so
        // it must not outlive the bound views.
        netWorkChangeBroadcastReceiver = new NetWorkChangeBroadcastReceiver();
        getActivity().registerReceiver(netWorkChangeBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroyView() {
        // Clearing the field after unregistering means a second call skips the unregister, which
        // would otherwise throw IllegalArgumentException for a receiver that is no longer
        // registered.
        if (netWorkChangeBroadcastReceiver != null) {
            getActivity().unregisterReceiver(netWorkChangeBroadcastReceiver);
            netWorkChangeBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.color_tm)
                .statusBarDarkFont(true)
                .init();
        // The cast requires the layout's refresh header to be a MaterialHeader, and it must run
        // before initViewParams, which uses mMaterialHeader.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        initViewParams();
        initReceiver();
        initData();

        // Pull-to-refresh reruns the full request; every response path below calls finishRefresh
        // so the header does not stay spinning.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }


    //初始化recycleView 参数
    private void initViewParams() {
        refreshLayout.setEnableHeaderTranslationContent(false);//设置头部不随内容滚动
        mMaterialHeader.setShowBezierWave(false);//不显示贝塞尔波浪
        // Keeps the list scrollable and clickable while a refresh or load is in progress.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setHeaderTriggerRate(1.5f);//设置触发刷新距离的比率(RefreshHeader被拉动的高度与显示高度的比率)，默认1，常用1.5，有时需要更高
        refreshLayout.setEnableOverScrollBounce(false);//设置禁止越界回弹功能
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动,即到顶部再下拉的过程
        // Vertical linear layout for the month rows; each row sets up its own nested manager in
        // TravelSelectWithMonthAdapter.convert.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        travelSelectRec.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        travelSelectRec.setLayoutManager(layoutManager);

    }


    /**
     * 初始化数据，加载
     */
    private void initData() {
        // Each call builds a brand-new adapter from the response instead of updating the old one,
        // so a refresh replaces the whole list together with its header and footer.
        RetrofitService.getTravelSelectWithMonth()
                .subscribe(new RxSubscribe<TravelSpecialNotesWithMonth>(getActivity()) {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }


                    @Override
                    protected void _onNext(TravelSpecialNotesWithMonth travelSpecialNotesWithMonth) {
                        // Only api_code "0" counts as success. An empty or null api_data leaves
                        // whatever adapter is already set; the getActivity and travelSelectRec
                        // checks skip building when the fragment is detached or its views are no
                        // longer bound.
                        if (TextUtils.equals(travelSpecialNotesWithMonth.getApi_code(), "0")) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            List<TravelSpecialNotesWithMonth.ApiDataBean> api_data = travelSpecialNotesWithMonth.getApi_data();
                            if (api_data != null && api_data.size() > 0 && getActivity() != null && travelSelectRec != null) {
                                TravelSelectWithMonthAdapter travelSelectWithMonthAdapter = new TravelSelectWithMonthAdapter(R.layout.item_travelnotes_with_month, api_data);
                                // The parent is passed only so the header gets proper layout
                                // params; attachToRoot is false because addHeaderView adds the
                                // view to the adapter itself.
                                View headView = getActivity().getLayoutInflater().inflate(R.layout.select_head_layout, (ViewGroup) travelSelectRec.getParent(), false);
                                travelSelectWithMonthAdapter.addHeaderView(headView);
                                View footView = getActivity().getLayoutInflater().inflate(R.layout.foot_travelnotes_select, (ViewGroup) travelSelectRec.getParent(), false);
                                travelSelectWithMonthAdapter.addFooterView(footView);
                                travelSelectWithMonthAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                                // With isFirstOnly false, the SCALEIN animation plays every time a
                                // row is bound, not only the first time it appears.
                                travelSelectWithMonthAdapter.isFirstOnly(false);
                                travelSelectRec.setAdapter(travelSelectWithMonthAdapter);
                            }
                        } else if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Example: dragging the list so content moves up gives dy = 12, then DRAGGING posts false;
        // dragging back gives dy = -8, then DRAGGING, SETTLING and IDLE post true. IDLE with dy >=
        // 0 posts nothing.
        travelSelectRec.addOnScrollListener(new RecyclerView.OnScrollListener()

                                            {

                                                @Override
                                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                        if (scrollY < 0) {
                                                            // postSticky keeps the latest value so a subscriber
                                                            // that registers later still receives the current
                                                            // show or hide state.
                                                            RxBusNew.getDefault().postSticky(new MainTabShowOrHide(true));
                                                        }
                                                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                                        if (scrollY < 0) {
                                                            RxBusNew.getDefault().postSticky(new MainTabShowOrHide(true));
                                                        } else {
                                                            RxBusNew.getDefault().postSticky(new MainTabShowOrHide(false));
                                                        }
                                                    } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                                        if (scrollY < 0) {
                                                            RxBusNew.getDefault().postSticky(new MainTabShowOrHide(true));
                                                        } else {
                                                            RxBusNew.getDefault().postSticky(new MainTabShowOrHide(false));
                                                        }
                                                    }
                                                }


                                                @Override
                                                public void onScrolled(RecyclerView rv, int dx, int dy) {
                                                    scrollY = dy;
                                                    if (!rv.canScrollVertically(-1)) {
                                                        onScrolledToTop();
                                                    } else if (!rv.canScrollVertically(1)) {
                                                        onScrolledToBottom();
                                                    } else if (dy < 0) {
                                                        onScrolledUp();
                                                    } else if (dy > 0) {
                                                        onScrolledDown();
                                                    }
                                                }
                                            }

        );
    }


    //监听列表滑动 向上
    public void onScrolledUp() {

    }

    //监听列表滑动 向下
    public void onScrolledDown() {

    }

    //监听列表是否到顶
    public void onScrolledToTop() {

    }

    //监听列表到底
    public void onScrolledToBottom() {

    }


    //带月份分组的详情adapter
    private class TravelSelectWithMonthAdapter extends BaseQuickAdapter<TravelSpecialNotesWithMonth.ApiDataBean, BaseViewHolder> {
        private LinearLayoutManager layoutManager;

        public TravelSelectWithMonthAdapter(@LayoutRes int layoutResId, @Nullable List<TravelSpecialNotesWithMonth.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TravelSpecialNotesWithMonth.ApiDataBean item) {
            String monthName = item.getMonthName();
            helper.setText(R.id.tv_month, monthName);
            helper.setText(R.id.tv_year, item.getYearName());
            RecyclerView recyclerView = helper.getView(R.id.rec_travel_note);
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setHasFixedSize(true);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            List<TravelSpecialNotesWithMonth.ApiDataBean.ListBean> list = item.getList();
            TravelnoteEveryMonthAdapter travelnoteEveryMonthAdapter = new TravelnoteEveryMonthAdapter(R.layout.item_travelnotes_with_month_child, list, monthName);
            recyclerView.setAdapter(travelnoteEveryMonthAdapter);
            travelnoteEveryMonthAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes into this row's own month list, captured when the row was
                    // bound. The extra key "travelBean" must match the key TravelWebActivity reads
                    // with getSerializableExtra.
                    TravelSpecialNotesWithMonth.ApiDataBean.ListBean travelBean = list.get(position);
                    Intent intent = new Intent(getActivity(), TravelWebActivity.class).putExtra("travelBean", travelBean);
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    //每个月份下面的内容adapter
    private class TravelnoteEveryMonthAdapter extends BaseQuickAdapter<TravelSpecialNotesWithMonth.ApiDataBean.ListBean, BaseViewHolder> {
        private String monthNameStr;

        /**
         * monthNameStr is the same for every card in one month list and is only used to build the
         * "<month>精选" label.
         */
        public TravelnoteEveryMonthAdapter(@LayoutRes int layoutResId, @Nullable List<TravelSpecialNotesWithMonth.ApiDataBean.ListBean> data, String monthNameStr) {
            super(layoutResId, data);
            this.monthNameStr = monthNameStr;
        }

        @Override
        protected void convert(BaseViewHolder helper, TravelSpecialNotesWithMonth.ApiDataBean.ListBean item) {
            helper.setText(R.id.note_title, item.getName());
            helper.setText(R.id.note_content, item.getContent());
            helper.setText(R.id.tv_travel_note_call_time, item.getPublishDate());
            // Appending "" makes a String whatever type getReadNum returns, so the CharSequence
            // overload of setText is used.
            helper.setText(R.id.tv_travel_note_look_num, item.getReadNum() + "");
            helper.setText(R.id.tv_month_selected, monthNameStr + "精选");
            String picture = item.getPicture();
            ImageView imageView = helper.getView(R.id.travel_note_img);
            // The corner radius is 4dp converted to pixels, so the rounding looks the same on
            // screens of any density; default_icon450_450 is passed to the loader as its fallback
            // image.
            int px = CommonUtils.dpToPx(mContext, 4);
            GlideUtils.getInstance().loadCornerImage(mContext, imageView, picture, R.mipmap.default_icon450_450, RoundedCornersTransformation.CornerType.ALL, px);
        }
    }

    /**
     * 监听网络变化
     */
    public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Scans all networks and reloads on the first CONNECTED one, then returns, so one
            // broadcast triggers at most one reload. If no network is connected, or the service is
            // unavailable, nothing happens.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                for (int i = 0; i < networkInfos.length; i++) {
                    // 判断当前网络状态是否为连接状态
                    NetworkInfo.State state = networkInfos[i].getState();
                    if (NetworkInfo.State.CONNECTED == state) {
                        initData();
                        return;
                    }
                }
            }

        }
    }


    //包含所有数据的adapter
    private class TravelSelectAdapter extends BaseQuickAdapter<TravelSpecialNotes.ApiDataBean, BaseViewHolder> {


        public TravelSelectAdapter(@LayoutRes int layoutResId, @Nullable List<TravelSpecialNotes.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TravelSpecialNotes.ApiDataBean item) {
            ImageView imageView = helper.getView(R.id.travelnotes_select_img);
            GlideUtils.getInstance().loadImage(mContext, item.getPicture(), imageView, R.mipmap.travel_select_default);
            helper.setText(R.id.travelnotes_select_title, item.getName());
            helper.setText(R.id.travelnotes_select_describe, item.getContent());
        }
    }
}
