/*
 * Builds a home screen from one page payload fetched by RetrofitService.getFtPage. The payload
 * fills a points panel, a hot-city strip, a travel-line banner with its own dot row, and two hotel
 * lists. initView first sets up the banners, layout managers and image sizes, then calls initData,
 * which runs again on pull-to-refresh and on a "refresh_myinfo" message. Each successful response
 * rebuilds the adapters and shows or hides each section by whether its list is null or empty. It
 * also stores travelLines and hotCities in fields that the click listeners read later, and the
 * static FIRST_STATUS decides where a tap on the points panel leads.
 */
package cn.pelvimex.eshop.ui.jiafen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.FirstPageBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.search.HotelDetailActivity;
import cn.pelvimex.eshop.ui.search.HotelOrderActivity;
import cn.pelvimex.eshop.ui.search.TravelLinesActivity;
import cn.pelvimex.eshop.ui.search.TravleBannerCardDetailActivity;
import cn.pelvimex.eshop.ui.search.TravleLineDetailActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.view.FirstPageNetworkImageHolderView;
import cn.pelvimex.eshop.view.LocalImageHolderView;
import cn.pelvimex.eshop.view.MyDividerItemDecoration;
import cn.pelvimex.eshop.view.calendar.CalendarDay;
import cn.pelvimex.eshop.view.calendar.SelectedDays;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.internal.pathview.PathsView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FirstPageFragment extends BaseFragment {

    @BindView(R.id.city_hot_rec)
    RecyclerView cityHotRec;
    @BindView(R.id.banner_viewPager)
    ConvenientBanner bannerViewPager;
    @BindView(R.id.hotel_rec)
    RecyclerView hotelRec;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.foot_hotel_rec)
    RecyclerView footHotelRec;
    @BindView(R.id.big_banner)
    ConvenientBanner bigBanner;
    @BindView(R.id.hotel_title_tv)
    TextView hotelTitleTv;
    @BindView(R.id.hotel_can_hide_tv)
    TextView hotelCanHideTv;
    @BindView(R.id.hotel_rt)
    RelativeLayout hotelRt;
    @BindView(R.id.travel_rt)
    RelativeLayout travelRt;
    @BindView(R.id.travel_line_more)
    TextView travelLineMore;
    @BindView(R.id.hotel_can_hide_rt)
    RelativeLayout hotelCanHideRt;
    @BindView(R.id.travleline_can_hide_tv)
    TextView travlelineCanHideTv;
    @BindView(R.id.travleline_can_hide_rt_one)
    RelativeLayout travlelineCanHideRtOne;
    @BindView(R.id.hotcities_can_hide_rt)
    RelativeLayout hotcitiesCanHideRt;
    @BindView(R.id.gift_rt)
    RelativeLayout giftRt;
    @BindView(R.id.explain_rt)
    RelativeLayout explainRt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hotel_can_hide_label_rt)
    LinearLayout hotelCanHideLabelRt;
    @BindView(R.id.jiafen_rt)
    RelativeLayout jiafenRt;
    @BindView(R.id.jifen_tv_show)
    TextView jifenTvShow;

    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Drawable ids for bigBanner; initViewParams appends the three ids each time it runs and hands
     * this list to setPages.
     */
    private List<Integer> localbigImgs = new ArrayList<>();
    /**
     * Holds at most the first two hotels, shown in hotelRec; mallBusinessHotelsAdapter1 holds the
     * rest for footHotelRec and is only replaced when a response has more than two hotels.
     */
    private MallBusinessHotelsAdapter mallBusinessHotelsAdapter;
    private MallBusinessHotelsAdapter mallBusinessHotelsAdapter1;
    /**
     * One dot view per travel line, created by initIndicator and recoloured by setIndicator;
     * setIndicator indexes it from 0 to travelLines.size() - 1, so both must come from the same
     * list.
     */
    private ImageView[] mImageView;
    /**
     * Pixel value returned by CommonUtils.dpTopx for 24, subtracted from the screen width and
     * added back to each dot's width.
     */
    private int margin;
    private List<FirstPageBean.ApiDataBean.TravelLinesBean> travelLines;
    private List<FirstPageBean.ApiDataBean.HotCitiesBean> hotCities;
    private List<FirstPageBean.ApiDataBean.MallBusinessHotelsBean> mallBusinessHotels;
    /**
     * Shared by every hotel bind to resize the big hotel image; after a bind it holds the params
     * of the image bound last.
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Screen width minus margin, in pixels; used as the hotel image width and divided among the
     * indicator dots.
     */
    private int screenWidth;
    /**
     * Hotel image height, kept at a 10:16 ratio to screenWidth by initViewParams.
     */
    private int sereenHeight;
    /**
     * Kept so onHiddenChanged can reapply the status-bar colour without building a new
     * ImmersionBar.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Replaced on every hotel image tap and sent as the "date" extra to HotelDetailActivity.
     */
    private SelectedDays<CalendarDay> mSelectedDays;

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this fragment reads
     * arguments back.
     */
    public static FirstPageFragment newInstance() {
        FirstPageFragment fragment = new FirstPageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_first_page1;
    }

    /**
     * Each time the fragment is shown again, it reapplies the color_tm status-bar colour set in
     * initView. The null check skips this if the change arrives before initView has created
     * mImmersionBar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.statusBarColor(R.color.color_tm).init();
            }
        }
    }

    /**
     * Order matters: initViewParams computes screenWidth and sereenHeight and attaches the layout
     * managers before initData can set adapters that use them. The refresh listener then reruns
     * the same initData, so a pull rebuilds every section from a fresh response.
     */
    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.color_tm).init();
        initViewParams();
        initData();
        // The header's own minimum height is 60dp, matching the header height given to the layout
        // on the next line.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }


    /**
     * One-time setup of everything that does not depend on the response: the local big banner, the
     * three RecyclerViews' layout managers, and the image and dot sizes.
     */
    private void initViewParams() {
        //初始化bigbanner
        localbigImgs.add(R.mipmap.ft_a);
        localbigImgs.add(R.mipmap.ft_b);
        localbigImgs.add(R.mipmap.ft_c);
        bigBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderView();

            }
        }, localbigImgs);
        // Auto-advances the big banner every 3000 ms while still allowing swipes, and loops past
        // the last image back to the first.
        bigBanner.setPointViewVisible(true)
                .startTurning(3000)        //自动翻页
                .setManualPageable(true);
        bigBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(true);
        //轮播热门城市图片
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        // 0 is LinearLayoutManager.HORIZONTAL, so hot cities scroll sideways in one row.
        layoutManager1.setOrientation(0);
        layoutManager1.setSmoothScrollbarEnabled(true);
        layoutManager1.setAutoMeasureEnabled(true);
        cityHotRec.setHasFixedSize(true);
        cityHotRec.setLayoutManager(layoutManager1);
        cityHotRec.setNestedScrollingEnabled(true);
        cityHotRec.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.recycle_divider));

        // 轮播旅行线路
        margin = CommonUtils.dpTopx(getActivity(), 24);
        screenWidth = CommonUtils.getScreenWidth(getActivity());
        screenWidth = screenWidth - margin;
        // Integer division runs before the multiplication: 1008 / 16 = 63, times 10 gives 630. For
        // a width of 1000, 1000 / 16 truncates to 62, so the height is 620 rather than 625.
        sereenHeight = screenWidth / 16 * 10;
        //轮播酒店图片
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 1 is LinearLayoutManager.VERTICAL; hotelRec and footHotelRec both stack hotels top to
        // bottom.
        layoutManager.setOrientation(1);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        hotelRec.setHasFixedSize(true);
        hotelRec.setLayoutManager(layoutManager);
        // Nested scrolling is turned off for both vertical hotel lists, while the horizontal city
        // list at the top keeps it on.
        hotelRec.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(1);
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        footHotelRec.setHasFixedSize(true);
        footHotelRec.setLayoutManager(layoutManager2);
        footHotelRec.setNestedScrollingEnabled(false);
    }


    /**
     * The hotel, travel and gift tiles all open HintActivity and differ only in the "title_name"
     * extra ("hotel", "travel" or "gift"). The "more" link opens TravelLinesActivity with no
     * extras.
     */
    @OnClick({R.id.hotel_rt, R.id.travel_rt, R.id.gift_rt, R.id.travel_line_more})
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.hotel_rt:
                startActivity(new Intent(getActivity(), HintActivity.class).putExtra("title_name", "hotel"));
                break;
            case R.id.travel_rt:
                startActivity(new Intent(getActivity(), HintActivity.class).putExtra("title_name", "travel"));
                break;
            case R.id.gift_rt:
                startActivity(new Intent(getActivity(), HintActivity.class).putExtra("title_name", "gift"));
                break;
            case R.id.travel_line_more:
                Intent intent=new Intent(getActivity(),TravelLinesActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Public and static, so every instance of this fragment shares it. Each successful response
     * overwrites it, and the points-panel listener reads it at tap time. Values 0, 1 and 2 each
     * open a different screen; any other value does nothing.
     */
    public static int FIRST_STATUS = 0;

    /**
     * Requests the page payload and rebuilds every section from it. It is called from initView,
     * from pull-to-refresh and from handleMessage, so each run must replace adapters and dot views
     * rather than add to them.
     */
    private void initData() {
        RetrofitService.getFtPage()
                .subscribe(new RxSubscribe<FirstPageBean>(getActivity()) {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(FirstPageBean firstPageBean) {
                        // Only a response with api_code "0" updates the page. Any other code
                        // leaves the views as they were and ends the pull-to-refresh as failed,
                        // as _onError does.
                        if (TextUtils.equals(firstPageBean.getApi_code(), "0")) {
                            if (refreshLayout != null) {
                                // Marks the pull-to-refresh as successful before the sections are
                                // filled, so the header shows its completed text.
                                refreshLayout.finishRefresh();
                            }
                            // Assumes getApi_data() and getJiaFenInfo() are non-null whenever
                            // api_code is "0".
                            FIRST_STATUS = firstPageBean.getApi_data().getJiaFenInfo().getStatus();
                            String jiafen = firstPageBean.getApi_data().getJiaFenInfo().getJiafen();
                            // A null or empty points value is shown as "0.0" instead of leaving
                            // the previous text.
                            if (jiafen != null && !TextUtils.isEmpty(jiafen)) {
                                jifenTvShow.setText(jiafen);
                            } else {
                                jifenTvShow.setText("0.0");
                            }
                            // A new listener is set on every response, but it reads the static
                            // FIRST_STATUS when tapped rather than capturing the value, so the
                            // latest response decides the target.
                            jiafenRt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (FIRST_STATUS) {
                                        case 0:
                                            // Status 0 opens LoginActivity with openType 1.
                                            startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType", 1));
                                            break;
                                        case 1:
                                            startActivity(new Intent(getActivity(), OwnerAuthenticationActivity.class));
                                            break;
                                        case 2:
                                            // Uses the startActivity overload that takes a class;
                                            // status 2 opens JiaFenDetailActivity.
                                            startActivity(JiaFenDetailActivity.class);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            FirstPageBean.ApiDataBean api_data = firstPageBean.getApi_data();
                            //处理热门城市
                            hotCities = api_data.getHotCities();
                            // Null and empty lists both hide the hot-cities block; otherwise a new
                            // adapter with a header and footer view replaces the old one.
                            if (hotCities == null) {
                                hotcitiesCanHideRt.setVisibility(View.GONE);
                            } else {
                                int size = hotCities.size();
                                if (size == 0) {
                                    hotcitiesCanHideRt.setVisibility(View.GONE);
                                } else {
                                    hotcitiesCanHideRt.setVisibility(View.VISIBLE);
                                    // Header and footer views are inflated against cityHotRec's
                                    // parent without attaching, so they take that parent's layout
                                    // params. They are added horizontally so they sit at the ends
                                    // of the horizontal strip.
                                    FtHotCityAdapter ftHotCityAdapter = new FtHotCityAdapter(R.layout.item_hotcity_layout, hotCities);
                                    View top1 = getActivity().getLayoutInflater().inflate(R.layout.search_three_header, (ViewGroup) cityHotRec.getParent(), false);
                                    ftHotCityAdapter.addHeaderView(top1, 0, LinearLayout.HORIZONTAL);
                                    View foot1 = getActivity().getLayoutInflater().inflate(R.layout.search_three_footer, (ViewGroup) cityHotRec.getParent(), false);
                                    ftHotCityAdapter.addFooterView(foot1, size, LinearLayout.HORIZONTAL);
                                    cityHotRec.setAdapter(ftHotCityAdapter);
                                    // hotcityListener reads the hotCities field, which was just
                                    // replaced above, so positions refer to this response's list.
                                    ftHotCityAdapter.setOnItemClickListener(hotcityListener);
                                }
                            }
                            //处理热门线路
                            travelLines = api_data.getTravelLines();
                            // Null and empty lists both hide the title and the banner block; any
                            // other size rebuilds the banner pages and the dot row.
                            if (travelLines == null) {
                                travlelineCanHideTv.setVisibility(View.GONE);
                                travlelineCanHideRtOne.setVisibility(View.GONE);
                            } else {
                                int size = travelLines.size();
                                if (size == 0) {
                                    travlelineCanHideTv.setVisibility(View.GONE);
                                    travlelineCanHideRtOne.setVisibility(View.GONE);
                                } else {
                                    travlelineCanHideTv.setVisibility(View.VISIBLE);
                                    travlelineCanHideRtOne.setVisibility(View.VISIBLE);
                                    // With only one line there is nothing to page between, so the
                                    // dot row is hidden; two or more lines show it.
                                    if (size == 1) {
                                        indicator.setVisibility(View.GONE);
                                    } else {
                                        indicator.setVisibility(View.VISIBLE);
                                    }
                                    // Each travel line becomes one banner page rendered by
                                    // FirstPageNetworkImageHolderView. Looping lets the banner
                                    // pass from the last page back to the first.
                                    bannerViewPager.setPages(new CBViewHolderCreator<FirstPageNetworkImageHolderView>() {
                                        @Override
                                        public FirstPageNetworkImageHolderView createHolder() {
                                            return new FirstPageNetworkImageHolderView();
                                        }

                                    }, travelLines).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                                            .setCanLoop(true);
                                    bannerViewPager.setOnItemClickListener(onItemClickListener);
//实例化小圆点
                                    initIndicator(travelLines);
//实现页面切换的监听器，回调方法中执行设置小圆点
                                    bannerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            // Uses the travelLines field at callback time, which
                                            // is the list initIndicator was built from in the same
                                            // run.
                                            setIndicator(travelLines, position);
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });
                                }
                            }
                            //处理酒店信息
                            mallBusinessHotels = api_data.getMallBusinessHotels();
                            // More than two hotels splits the list. With 5 hotels, subList(0, 2)
                            // gives items 0 and 1 to hotelRec, and subList(2, 5) gives items 2, 3
                            // and 4 to footHotelRec. The label row between them is shown.
                            if (mallBusinessHotels != null && mallBusinessHotels.size() > 2) {
                                List<FirstPageBean.ApiDataBean.MallBusinessHotelsBean> mallBusinessHotelsBeen = mallBusinessHotels.subList(0, 2);
                                mallBusinessHotelsAdapter = new MallBusinessHotelsAdapter(R.layout.item_firstpage_hotel, mallBusinessHotelsBeen);
                                hotelRec.setAdapter(mallBusinessHotelsAdapter);
                                List<FirstPageBean.ApiDataBean.MallBusinessHotelsBean> mallBusinessHotelsBeenfoot = mallBusinessHotels.subList(2, mallBusinessHotels.size());
                                mallBusinessHotelsAdapter1 = new MallBusinessHotelsAdapter(R.layout.item_firstpage_hotel, mallBusinessHotelsBeenfoot);
                                footHotelRec.setAdapter(mallBusinessHotelsAdapter1);
                                hotelCanHideTv.setVisibility(View.VISIBLE);
                                hotelCanHideRt.setVisibility(View.VISIBLE);
                                hotelCanHideLabelRt.setVisibility(View.VISIBLE);
                            } else {
                                // Exactly one or two hotels keep the block visible; null or empty
                                // hides it. In every case of this branch the footer list and its
                                // label are cleared.
                                if (mallBusinessHotels == null || mallBusinessHotels.size() == 0) {
                                    hotelCanHideTv.setVisibility(View.GONE);
                                    hotelCanHideRt.setVisibility(View.GONE);
                                } else {
                                    hotelCanHideTv.setVisibility(View.VISIBLE);
                                    hotelCanHideRt.setVisibility(View.VISIBLE);
                                }
                                hotelCanHideLabelRt.setVisibility(View.GONE);
                                // Clears any footer adapter left from an earlier response that had
                                // more than two hotels.
                                footHotelRec.setAdapter(null);
                                mallBusinessHotelsAdapter = new MallBusinessHotelsAdapter(R.layout.item_firstpage_hotel, mallBusinessHotels);
                                hotelRec.setAdapter(mallBusinessHotelsAdapter);
                            }
                        } else if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }


                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed request ends the pull-to-refresh as failed and leaves every
                        // section showing its previous data.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * Turns the page position into a list index and colours that dot blue and the others white.
     * Example: with 3 lines, position 4 gives 4 % 3 = 1, so dot 1 is blue and dots 0 and 2 are
     * white.
     */
    private void setIndicator(List<FirstPageBean.ApiDataBean.TravelLinesBean> travelLines, int position) {
        int i = position % travelLines.size();
        for (int j = 0; j < travelLines.size(); j++) {
            mImageView[j].setBackgroundResource(R.drawable.shape_origin_point_blue);
            if (i == j) {
                continue;
            } else {
                mImageView[j].setBackgroundResource(R.drawable.shape_origin_point_white);
            }
        }
    }

    /**
     * Clears the dot row first, so a refresh replaces dots instead of stacking them, then adds one
     * fixed-size dot per travel line. Dot 0 starts blue to match the banner's first page.
     */
    private void initIndicator(List<FirstPageBean.ApiDataBean.TravelLinesBean> travelLines) {
        int size = travelLines.size();
        mImageView = new ImageView[size];
        indicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.indicator_image, null);
            View view1 = view.findViewById(R.id.indicator_iamge);
            view1.setBackgroundResource(R.drawable.shape_origin_point_blue);
            mImageView[i] = new ImageView(getActivity());
            // Example: with screenWidth 1008, margin 72 and 3 lines, each dot is 1008 / 3 + 72 =
            // 408 px wide. Integer division truncates any remainder.
            int width = (screenWidth / size) + margin;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = width;
            // LayoutParams sizes are in pixels, so each dot is 10 px tall on every screen density.
            layoutParams.height = 10;
            if (i == 0) {
                mImageView[i].setBackgroundResource(R.drawable.shape_origin_point_blue);
            } else {
                mImageView[i].setBackgroundResource(R.drawable.shape_origin_point_white);
            }
            mImageView[i].setLayoutParams(layoutParams);
            indicator.addView(mImageView[i]);
        }
    }

    /**
     * Any other message type is left to BaseFragment; "refresh_myinfo" reloads the whole page,
     * including FIRST_STATUS and the points text.
     */
    @Override
    protected void handleMessage(String messageType) {
        super.handleMessage(messageType);
        if ("refresh_myinfo".equals(messageType)) {
            initData();
        }
    }

    /**
     * Binds one hot city: its name, its English name after a "/ " prefix, and its icon loaded with
     * all corners rounded and sixteen_nine as the placeholder.
     */
    private class FtHotCityAdapter extends BaseQuickAdapter<FirstPageBean.ApiDataBean.HotCitiesBean, BaseViewHolder> {

        public FtHotCityAdapter(@LayoutRes int layoutResId, @Nullable List<FirstPageBean.ApiDataBean.HotCitiesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FirstPageBean.ApiDataBean.HotCitiesBean item) {
            helper.setText(R.id.city_tv, item.getName());
            helper.setText(R.id.city_pinyin_tv, "/ " + item.getEnglishName());
            ImageView imageView = helper.getView(R.id.hot_city_img);
            GlideUtils.getInstance().loadCornerImage(getActivity(), imageView, item.getIcon(), R.mipmap.sixteen_nine,
                    RoundedCornersTransformation.CornerType.ALL);
        }
    }

    /**
     * Binds one hotel card, including the taps that open the order screen and the detail screen.
     * Used for both hotelRec and footHotelRec.
     */
    private class MallBusinessHotelsAdapter extends BaseQuickAdapter<FirstPageBean.ApiDataBean.MallBusinessHotelsBean, BaseViewHolder> {

        public MallBusinessHotelsAdapter(@LayoutRes int layoutResId, @Nullable List<FirstPageBean.ApiDataBean.MallBusinessHotelsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FirstPageBean.ApiDataBean.MallBusinessHotelsBean item) {

            helper.setText(R.id.location_tv, item.getAddress());
            String name = item.getName();

            // Names longer than four characters are split across two lines. For "ABCDEFG",
            // top_name gets "ABCD" and bottom_name gets "EFG". Names of four characters or fewer
            // fill top_name and leave bottom_name untouched.
            if (name.length() > 4) {
                String substring = name.substring(0, 4);
                helper.setText(R.id.top_name, substring);
                String substring1 = name.substring(4, name.length());
                helper.setText(R.id.bottom_name, substring1);
            } else {
                helper.setText(R.id.top_name, name);
            }
            int commentGrade = item.getCommentGrade();
            // A grade of 0 is shown as "5.0"; any other grade gets ".0" appended, so 4 shows
            // "4.0".
            if (commentGrade == 0) {
                helper.setText(R.id.hotel_comment_score, "5.0");
            } else {
                helper.setText(R.id.hotel_comment_score, item.getCommentGrade() + ".0");
            }
            FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean room = item.getRoom();
            helper.setText(R.id.hotel_type, room.getRoomName());
            boolean breakfast = room.isBreakfast();
            if (breakfast) {
                helper.setText(R.id.hotel_other_privide_breakfast, "早餐");
            } else {
                helper.setText(R.id.hotel_other_privide_breakfast, "无早餐");
            }
            // Room capacity is shown as "宜居" + number + "人"; for example, 2 gives "宜居2人".
            int appropriateNum = room.getAppropriateNum();
            helper.setText(R.id.hotel_other_privide_muchperson, "宜居" + appropriateNum + "人");
            double price = room.getPrice();
            // The room price is a double; DoubleToIntgerUtils turns it into the text shown in
            // hotel_jiafen_tv.
            String priceStr = DoubleToIntgerUtils.doubleTransIntger(price);
            helper.setText(R.id.hotel_jiafen_tv, priceStr);
            helper.setText(R.id.hotel_distance, "距离您10公里");
            int haswindow = room.getHaswindow();
            // Window codes 0, 1 and 2 map to none, all and some rooms with windows; any other code
            // leaves tag_one as it was.
            switch (haswindow) {
                case 0:
                    helper.setText(R.id.tag_one, "无窗");
                    break;
                case 1:
                    helper.setText(R.id.tag_one, "全部有窗");
                    break;
                case 2:
                    helper.setText(R.id.tag_one, "部分有窗");
                    break;
                default:
                    break;
            }
            String acreage = room.getAcreage();
            // A null area is shown as "-㎡"; otherwise the string is shown with "㎡" appended.
            if (acreage != null) {
                helper.setText(R.id.tag_two, acreage + "㎡");
            } else {
                helper.setText(R.id.tag_two, "-㎡");
            }
            TextView textView = helper.getView(R.id.to_live);
            // Passes the room object and the hotel id to HotelOrderActivity under
            // "HotelOrderRoomMsg" and "hotelId".
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HotelOrderActivity.class);
                    intent.putExtra("HotelOrderRoomMsg", item.getRoom());
                    intent.putExtra("hotelId", item.getId());
                    startActivity(intent);
                }
            });
            ImageView imageView = helper.getView(R.id.hotel_img);
            // Forces the big image to screenWidth by sereenHeight, the 16:10 size from
            // initViewParams, before Glide loads into it.
            layoutParams = imageView.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = sereenHeight;
            imageView.setLayoutParams(layoutParams);
            GlideUtils.getInstance().loadCornerImage(getActivity(), imageView, item.getPicture(), R.mipmap.sixteen_nine,
                    RoundedCornersTransformation.CornerType.ALL);
            // Records a "hotel_details" analytics event, then opens HotelDetailActivity with the
            // hotel id and a default stay of today to tomorrow.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "hotel_details");
                    // The start day is created from now before now.add moves the same Calendar one
                    // day forward for the end day; the date rolls over month and year ends.
                    Calendar now = Calendar.getInstance();
                    CalendarDay startCalendarDay = new CalendarDay(now);
                    now.add(Calendar.DATE, 1);
                    CalendarDay endCalendarDay = new CalendarDay(now);
                    mSelectedDays = new SelectedDays<>();
                    mSelectedDays.setFirst(startCalendarDay);
                    mSelectedDays.setLast(endCalendarDay);
                    startActivity(new Intent(getActivity(), HotelDetailActivity.class).putExtra("id", item.getId()).putExtra("date", mSelectedDays));
                }
            });
            // Room thumbnail rounded on the left side only, unlike the hotel picture above, which
            // is rounded on all corners.
            ImageView smallImageView = helper.getView(R.id.hotel_small_img);
            GlideUtils.getInstance().loadCornerImage(getActivity(), smallImageView, room.getPicture(), R.mipmap.sixteen_nine,
                    RoundedCornersTransformation.CornerType.LEFT);
        }
    }

    /**
     * Opens TravleLineDetailActivity with the id of the tapped line. It reads the travelLines
     * field, so the position must refer to the list from the latest response.
     */
    com.bigkoo.convenientbanner.listener.OnItemClickListener onItemClickListener = new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            String travelLineId = travelLines.get(position).getTravelLineId();
            Intent intent = new Intent(getActivity(), TravleLineDetailActivity.class);
            intent.putExtra("travelLineId", travelLineId);
            startActivity(intent);
        }
    };
    /**
     * Opens TravleBannerCardDetailActivity with the lineCityId of the city at the given position
     * in the hotCities field.
     */
    BaseQuickAdapter.OnItemClickListener hotcityListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            String lineCityId = hotCities.get(position).getLineCityId();
            Intent intent = new Intent(getActivity(), TravleBannerCardDetailActivity.class);
            intent.putExtra("lineCityId", lineCityId);
            startActivity(intent);
        }
    };

    /**
     * Binds a String item into tag_two and loads one fixed image address into both hotel_img and
     * hotel_small_img with all corners rounded.
     */
    public class MyTestAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyTestAdapter1(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            helper.setText(R.id.tag_two, item);
            ImageView imageView = helper.getView(R.id.hotel_img);
            GlideUtils.getInstance().loadCornerImage(getActivity(), imageView, "http://p1.so.qhimgs1.com/t01a9f7f11254e3cffd.jpg", R.mipmap.sixteen_nine,
                    RoundedCornersTransformation.CornerType.ALL);

            ImageView smallImageView = helper.getView(R.id.hotel_small_img);
            GlideUtils.getInstance().loadCornerImage(getActivity(), smallImageView, "http://p1.so.qhimgs1.com/t01a9f7f11254e3cffd.jpg", R.mipmap.sixteen_nine,
                    RoundedCornersTransformation.CornerType.ALL);
        }
    }

    /**
     * Pull-to-refresh header drawn in code. It is a centred row of a progress spinner, a
     * path-drawn view, a 20dp spacer and a status text. SmartRefreshLayout drives it through the
     * callbacks below, and only onStartAnimator, onFinish and onStateChanged change what is shown.
     */
    public static class ClassicsHeader extends LinearLayout implements RefreshHeader {
        private TextView mHeaderText;
        private PathsView mArrowView;
        private ProgressDrawable mProgressDrawable;
        private ImageView mProgressView;

        public ClassicsHeader(Context context) {
            super(context);
            initView(context);
        }

        public ClassicsHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        /**
         * Shared by all three constructors, so the header looks the same whether it is created in
         * code or inflated from XML.
         */
        private void initView(Context context) {
            setGravity(Gravity.CENTER);
            mHeaderText = new TextView(context);
            mProgressDrawable = new ProgressDrawable();
            mArrowView = new PathsView(context);
            mProgressView = new ImageView(context);
            mProgressView.setImageDrawable(mProgressDrawable);
            // Parses the path string into the vector shape that mArrowView draws; onStateChanged
            // rotates this view.
            mArrowView.parserPaths("M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z");

            // The spinner, the path view and the spacer each take 20dp by 20dp; the text wraps its
            // content.
            addView(mProgressView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
            addView(mArrowView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
            addView(new View(context), DensityUtil.dp2px(20), DensityUtil.dp2px(20));
            addView(mHeaderText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Keeps the header at least 60dp tall.
            setMinimumHeight(DensityUtil.dp2px(60));
        }

        @Override
        @NonNull
        public View getView() {
            return this;
        }

        /**
         * Translate makes the header move down with the content as it is pulled, rather than
         * staying fixed behind it.
         */
        @Override
        @NonNull
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(@ColorInt int... colors) {

        }

        @Override
        public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

        }

        /**
         * Starts spinning the progress drawable when the refresh animation begins; onFinish stops
         * it.
         */
        @Override
        public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
            mProgressDrawable.start();
        }

        @Override
        public void onPulling(float percent, int offset, int height, int extendHeight) {

        }

        @Override
        public void onReleasing(float percent, int offset, int height, int extendHeight) {

        }

        @Override
        public void onReleased(RefreshLayout layout, int height, int extendHeight) {

        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        /**
         * Stops the spinner and shows success or failure from the flag passed to finishRefresh.
         * The returned 100 is the delay in milliseconds before the layout retracts the header.
         */
        @Override
        public int onFinish(@NonNull RefreshLayout layout, boolean success) {
            mProgressDrawable.stop();
            if (success) {
                mHeaderText.setText("刷新完成");
            } else {
                mHeaderText.setText("刷新失败");
            }
            return 100;
        }

        /**
         * Sets the text for each pull state. Pulling shows the path view upright and hides the
         * spinner, release-to-refresh turns the path view 180 degrees, and refreshing swaps it for
         * the spinner. Any other state leaves the header unchanged.
         */
        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    mHeaderText.setText("下拉开始刷新");
                    mArrowView.setVisibility(VISIBLE);
                    mProgressView.setVisibility(GONE);
                    // Rotates back to 0 degrees, undoing the 180-degree turn from ReleaseToRefresh
                    // when the user pulls back without releasing.
                    mArrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mHeaderText.setText("正在刷新");
                    mProgressView.setVisibility(VISIBLE);
                    mArrowView.setVisibility(GONE);
                    break;
                case ReleaseToRefresh:
                    mHeaderText.setText("释放立即刷新");
                    mArrowView.animate().rotation(180);
                    break;
            }
        }
    }
}
