/*
 * Builds a scrolling travel screen from one network response: a banner carousel, a horizontal
 * hot-city row, travel lines, activities, a card image and a hotel list. initView sizes and
 * configures the views once, then calls initData, which is also the pull-to-refresh callback. A
 * successful response refills the banner and the lists and resets every click listener from the
 * returned data. Taps open detail screens through intents whose extras come from the tapped item,
 * and hotel taps send a stay from today to tomorrow. The nested ClassicsHeader is the pull-down
 * header; it swaps its text, arrow and spinner as the refresh layout reports each state change.
 */
package cn.pelvimex.eshop.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.SojournExpBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.activity.NewWebActivity;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.common.WebActivity;
import cn.pelvimex.eshop.ui.profile.integral.IntegralMainActivity;
import cn.pelvimex.eshop.ui.search.adapter.SojournCityAdapter;
import cn.pelvimex.eshop.ui.search.adapter.ThreeSojournHotelAdapter;
import cn.pelvimex.eshop.ui.search.adapter.TravelLifeAdapter;
import cn.pelvimex.eshop.ui.search.adapter.TravelLineAdapter;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.view.BannerItemBean;
import cn.pelvimex.eshop.view.MyDividerItemDecoration;
import cn.pelvimex.eshop.view.SearchNetworkImageHolderView;
import cn.pelvimex.eshop.view.calendar.CalendarDay;
import cn.pelvimex.eshop.view.calendar.SelectedDays;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class SojournExpatriateFragment extends BaseFragment {
    @BindView(R.id.se_banner)
    ConvenientBanner seBanner;
    @BindView(R.id.city_hot_rec)
    RecyclerView cityHotRec;
    @BindView(R.id.travl_line_more)
    TextView travlLineMore;
    @BindView(R.id.travl_line_rec)
    RecyclerView travlLineRec;
    @BindView(R.id.special_line_rt)
    RelativeLayout specialLineRt;
    @BindView(R.id.travl_life_more)
    TextView travlLifeMore;
    @BindView(R.id.travl_life_rec)
    RecyclerView travlLifeRec;
    @BindView(R.id.life_rt)
    RelativeLayout lifeRt;
    Unbinder unbinder;
    @BindView(R.id.gold_card_img)
    ImageView goldCardImg;
    @BindView(R.id.three_hotel_rec)
    RecyclerView threeHotelRec;
    @BindView(R.id.three_rt)
    RelativeLayout threeRt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept so onHiddenChanged can apply the status bar colour again; it stays null until initView
     * runs.
     */
    private ImmersionBar mImmersionBar;

    /**
     * One list instance is reused as the banner's page data. Each successful load clears it and
     * refills it, so repeated refreshes don't stack old pages onto new ones.
     */
    private List<BannerItemBean> bannerItemBeens=new ArrayList<>();

    /**
     * These values are compared with each banner's getHrefType() in the banner click handler. The
     * values -1, 0, 3 and 4 each select a navigation branch, and any other value opens nothing.
     */
    private int SOJOURNEXP_LINK=- 1;
    private int SOJOURNEXP_HOTEL=0;
    private int SOJOURNEXP_GOODS=2;
    private int SOJOURNEXP_ACT=3;
    private int SOJOURNEXP_INTEGRAL=4;

    private static int SOJOURNEXP_THEME=1;

    /**
     * Holds the date range built by the latest hotel tap, from the banner or from the hotel list.
     * It is replaced on every such tap and sent as the "date" extra.
     */
    private SelectedDays<CalendarDay> mSelectedDays;

    /**
     * The arguments bundle is empty, so the fragment reads no arguments and gets all of its data
     * from the network load.
     */
    public static SojournExpatriateFragment newInstance() {
        SojournExpatriateFragment fragment = new SojournExpatriateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_sojourn_expatriate;
    }

    @Override
    protected void initView() {
        // The status bar colour is set first. The views are then configured before initData, so
        // each adapter lands on a RecyclerView that already has its layout manager. The first load
        // passes true so the loading dialog shows, and null because no pull refresh is in
        // progress.
        mImmersionBar=ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.color_tm).init();
        initViewParams();
        initData(true,null);
    }


    /**
     * Sets the size of the banner and the card image and sets up the three lists and the refresh
     * header. It runs once, from initView.
     */
    private void initViewParams() {
        ViewGroup.LayoutParams layoutParams = seBanner.getLayoutParams();
        int screenWidth = CommonUtils.getScreenWidth(getActivity());
        // The height is width / 16 * 9 in integer arithmetic, and the division happens first. With
        // a 1080 px screen, 1080 / 16 = 67, then 67 * 9 = 603, so the height is 603 rather than
        // 607.
        int sereenHeight = screenWidth / 16 * 9;
        layoutParams.width = screenWidth;
        layoutParams.height = sereenHeight;
        seBanner.setLayoutParams(layoutParams);

        // The hot-city row scrolls sideways, so it keeps its own horizontal manager.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        cityHotRec.setLayoutManager(layoutManager1);
        cityHotRec.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.recycle_divider));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        travlLineRec.setLayoutManager(layoutManager);
        travlLineRec.addItemDecoration(new MyDividerItemDecoration(getActivity(), 0, R.drawable.recycle_divider_line));
        // This anonymous manager replaces the one set just above it. Because it returns false from
        // canScrollVertically, and nested scrolling is also turned off, the list never scrolls by
        // itself and the enclosing layout does all vertical scrolling.
        travlLineRec.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        travlLineRec.setNestedScrollingEnabled(false);

        // Same setup as the travel line list: a divider, then a manager that won't scroll
        // vertically.
        travlLifeRec.setLayoutManager(layoutManager);
        travlLifeRec.addItemDecoration(new MyDividerItemDecoration(getActivity(), 0, R.drawable.recycle_divider_line));
        travlLifeRec.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        travlLifeRec.setNestedScrollingEnabled(false);

        // The card image reuses the banner's 16:9 width and height, so both show at the same
        // proportions.
        ViewGroup.LayoutParams layoutParams1 = goldCardImg.getLayoutParams();
        layoutParams1.width = screenWidth;
        layoutParams1.height = sereenHeight;
        goldCardImg.setLayoutParams(layoutParams1);


        // The hotel list gets the same setup as the other two vertical lists.
        threeHotelRec.setLayoutManager(layoutManager);
        threeHotelRec.addItemDecoration(new MyDividerItemDecoration(getActivity(), 0, R.drawable.recycle_divider_line));
        threeHotelRec.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        threeHotelRec.setNestedScrollingEnabled(false);

        // The header is the ClassicsHeader defined below, whose own minimum height is 60 dp.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh load runs without the dialog, since the header already shows
                // progress. The layout is passed so the load can close it when it ends.
                initData(false,refreshLayout);
            }
        });
    }


    /**
     * Loads all sections in one request. showDialog controls the loading dialog through the
     * subscriber's showDialog() override. refreshLayout is null on the first load and non-null on
     * a pull refresh. The refresh is ended by the success path, by a non-"0" code and by an error,
     * so the header never stays spinning.
     */
    private void initData(boolean showDialog, RefreshLayout refreshLayout) {
        RetrofitService.getSojournExp().subscribe(new RxSubscribe<SojournExpBean>(getActivity(), "加载中") {
            @Override
            protected boolean showDialog() {
                return showDialog;
            }

            @Override
            protected void _onNext(SojournExpBean sojournExpBean) {
                // TextUtils.equals returns false for a null code, so a missing api_code takes the
                // else branch just like any other non-"0" code.
                if(TextUtils.equals(sojournExpBean.getApi_code(),"0")){
                    // Both sections are made visible only here, once a successful response
                    // arrives.
                    specialLineRt.setVisibility(View.VISIBLE);
                    threeRt.setVisibility(View.VISIBLE);
                    if(refreshLayout!=null) {
                        refreshLayout.finishRefresh();
                    }


                    if(bannerItemBeens!=null){
                        bannerItemBeens.clear();
                    }


                    // One BannerItemBean is made per banner entry, in server order. Page index i
                    // therefore matches banner.get(i), and the click listener below relies on
                    // that.
                    List<SojournExpBean.ApiDataBean.BannerBean> banner = sojournExpBean.getApi_data().getBanner();
                    if(banner!=null) {
                        for (int i = 0, size = banner.size(); i < size; i++) {
                            BannerItemBean searchItemBean = new BannerItemBean(banner.get(i).getPicture());
                            bannerItemBeens.add(searchItemBean);
                        }

                        // The pages use SearchNetworkImageHolderView for each picture. The banner
                        // auto-turns every 5000 ms and loops, with the indicator dots on the
                        // right.
                        seBanner.setPages(new CBViewHolderCreator<SearchNetworkImageHolderView>() {
                                              @Override
                                              public SearchNetworkImageHolderView createHolder() {
                                                  return new SearchNetworkImageHolderView();
                                              }
                                          }, bannerItemBeens)
                                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                                .setPageIndicator(new int[]{R.drawable.dot_act_unselected, R.drawable.dot_act_selected})
                                //设置自动翻页间隔
                                .startTurning(5 * 1000)
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                                //设置viewpager是否可以循环
                                .setCanLoop(true);
                        // The listener captures this response's banner list, so a tap reads the
                        // same entries that built the pages. A later refresh sets a new listener
                        // that holds the new list.
                        seBanner.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                SojournExpBean.ApiDataBean.BannerBean bannerBean = banner.get(position);
                                int hrefType = bannerBean.getHrefType();
                                // For hotel banners, check-in is today and check-out is tomorrow.
                                // hrefId goes out as "id".
                                if (hrefType== SOJOURNEXP_HOTEL) {
                                    Calendar now =Calendar.getInstance();
                                    CalendarDay startCalendarDay = new CalendarDay(now);
                                    // The start day is built from the Calendar before add()
                                    // changes that same instance. Swapping these steps would make
                                    // the start and end the same day.
                                    now.add(Calendar.DAY_OF_MONTH,1);
                                    CalendarDay endCalendarDay = new CalendarDay(now);
                                    mSelectedDays = new SelectedDays<CalendarDay>();
                                    mSelectedDays.setFirst(startCalendarDay);
                                    mSelectedDays.setLast(endCalendarDay);

                                    startActivity(new Intent(getActivity(), HotelDetailActivity.class)
                                            .putExtra("id",bannerBean.hrefId)
                                            .putExtra("date",mSelectedDays));
                                } else if (hrefType==SOJOURNEXP_GOODS) {
                                } else if (hrefType==SOJOURNEXP_ACT) {
                                    // Activity banners open the web detail screen with the detail
                                    // URL, contact phone and activity id, the same three extras
                                    // the activity list sends.
                                    Intent intent = null;
                                    intent = new Intent(getActivity(), NewWebActivity.class);
                                    intent.putExtra("detailUrl", bannerBean.activityDetailUrl);
                                    intent.putExtra("contactPhone", bannerBean.contact);
                                    intent.putExtra("actId", bannerBean.activityId);
                                    startActivity(intent);
                                } else if (hrefType == SOJOURNEXP_LINK) {
                                    // Link banners open the plain web screen with the banner's URL
                                    // and title.
                                    Intent intent =new Intent(getActivity(), WebActivity.class);
                                    intent.putExtra("url",bannerBean.hrefUrl);
                                    intent.putExtra("title",bannerBean.title);
                                    startActivity(intent);
                                }else if(hrefType==SOJOURNEXP_INTEGRAL){
                                    // The points screen needs a login. A user who isn't logged in
                                    // goes to the login screen with openType 1 instead.
                                    if (LoginUtils.isLogined()) {//跳转到我的积分兑换页面
                                        startActivity(IntegralMainActivity.class);
                                    } else {
                                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("openType",1));
                                    }
                                }
                            }

                        });
                    }



                    // The hot-city section is rebuilt only when the list is non-null; otherwise
                    // the row keeps the adapter from the last load. The header and footer views
                    // are inflated against the row's parent with attachToRoot false, so they get
                    // that parent's layout params without being attached to it.
                    List<SojournExpBean.ApiDataBean.HotCitiesBean> hotCities = sojournExpBean.getApi_data().getHotCities();
                    if(hotCities!=null){
                        int size = hotCities.size();
                        SojournCityAdapter sojournCityAdapter = new SojournCityAdapter(R.layout.item_sojourn_hotcity, hotCities);
                        View top = getActivity().getLayoutInflater().inflate(R.layout.search_three_header, (ViewGroup) cityHotRec.getParent(), false);
                        sojournCityAdapter.addHeaderView(top, 0,0);
                        View foot = getActivity().getLayoutInflater().inflate(R.layout.search_three_footer, (ViewGroup) cityHotRec.getParent(), false);
                        sojournCityAdapter.addFooterView(foot, size,0);
                        cityHotRec.setAdapter(sojournCityAdapter);
                        sojournCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Reads the tapped city's lineCityId and opens the city detail
                                // screen with it.
                                String lineCityId = hotCities.get(position).getLineCityId();
                                Intent intent = new Intent(getActivity(), TravleBannerCardDetailActivity.class);
                                intent.putExtra("lineCityId",lineCityId);
                                startActivity(intent);
                            }
                        });
                    }



                    // setOnClickListener replaces any earlier listener, so setting it again on
                    // each load doesn't add duplicate handlers.
                    travlLineMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent =new Intent(getActivity(), TravelLinesActivity.class);
                            startActivity(intent);
                        }
                    });
                    // A new adapter is built from each response's list and swapped into the
                    // RecyclerView, so old rows never mix with new ones.
                    List<SojournExpBean.ApiDataBean.TravelLinesBean> travelLines = sojournExpBean.getApi_data().getTravelLines();
                    TravelLineAdapter travelLineAdapter = new TravelLineAdapter(R.layout.item_travel_line_layout, travelLines);
                    travlLineRec.setAdapter(travelLineAdapter);
                    travelLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped line's travelLineId is the only extra the line detail
                            // screen gets.
                            String travelLineId = travelLines.get(position).getTravelLineId();
                            Intent intent = new Intent(getActivity(), TravleLineDetailActivity.class);
                            intent.putExtra("travelLineId",travelLineId);
                            startActivity(intent);
                        }
                    });


                    travlLifeMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent =new Intent(getActivity(), ActiesListActivity.class);
                            startActivity(intent);
                        }
                    });
                    final List<SojournExpBean.ApiDataBean.ActivitiesBean> activities = sojournExpBean.getApi_data().getActivities();
                    TravelLifeAdapter travelLifeAdapter = new TravelLifeAdapter(R.layout.item_travel_special_layout, activities);
                    // The whole activity section is hidden when the adapter reports zero items and
                    // shown otherwise. This is decided on every load, so a later non-empty
                    // response brings the section back.
                    if(travelLifeAdapter.getItemCount()==0){
                        lifeRt.setVisibility(View.GONE);
                    }else {
                        lifeRt.setVisibility(View.VISIBLE);
                    }
                    travlLifeRec.setAdapter(travelLifeAdapter);
                    travelLifeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The activity extras match those of activity banners: detail URL,
                            // contact phone and activity id.
                            SojournExpBean.ApiDataBean.ActivitiesBean activitiesBean = activities.get(position);
                            Intent intent = new Intent(getActivity(), NewWebActivity.class);
                            intent.putExtra("detailUrl", activitiesBean.getDetailUrl());
                            intent.putExtra("contactPhone", activitiesBean.getContact());
                            intent.putExtra("actId", activitiesBean.getActivityId());
                            startActivity(intent);
                        }
                    });


                    // The card picture is loaded through Glide with R.mipmap.sixteen_nine as the
                    // placeholder, which fits the 16:9 size set in initViewParams.
                    String sojournCardIndexPic = sojournExpBean.getApi_data().getSojournCardIndex().getSojournCardIndexPic();
                    GlideUtils.getInstance().loadImage(getActivity(), sojournCardIndexPic, goldCardImg, R.mipmap.sixteen_nine);

                    // The card id is read once per response and captured by the click listener,
                    // which opens the membership card detail with it as "id".
                    String sojournCardId = sojournExpBean.getApi_data().getSojournCardIndex().getSojournCardId();
                    goldCardImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent =new Intent(getActivity(), TravelMembershipCardDetailActivity.class).putExtra("id",sojournCardId);
                            startActivity(intent);
                        }
                    });

                    // The hotel list is swapped in like the other lists. Each tap is first logged
                    // to analytics as "hotel_details".
                    final List<SojournExpBean.ApiDataBean.MallBusinessHotelsBean> mallBusinessHotels = sojournExpBean.getApi_data().getMallBusinessHotels();
                    ThreeSojournHotelAdapter threeSojournHotelAdapter = new ThreeSojournHotelAdapter(R.layout.three_sojourn_hotel_item, mallBusinessHotels);
                    threeHotelRec.setAdapter(threeSojournHotelAdapter);
                    threeSojournHotelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            MobclickAgent.onEvent(getActivity(),"hotel_details");
                            // Same one-night range as hotel banners. For example, a tap on the
                            // 10th sends a first day of the 10th and a last day of the 11th.
                            Calendar now =Calendar.getInstance();
                            CalendarDay startCalendarDay = new CalendarDay(now);
                            now.add(Calendar.DAY_OF_MONTH,1);
                            CalendarDay endCalendarDay = new CalendarDay(now);
                            mSelectedDays = new SelectedDays<CalendarDay>();
                            mSelectedDays.setFirst(startCalendarDay);
                            mSelectedDays.setLast(endCalendarDay);

                            startActivity(new Intent(getActivity(), HotelDetailActivity.class)
                                    .putExtra("id",mallBusinessHotels.get(position).getId())
                                    .putExtra("date",mSelectedDays));

                        }
                    });


                }else if(refreshLayout!=null) {
                    // A non-"0" response only ends a pull refresh. There is no toast, and every
                    // section keeps its previous content.
                    refreshLayout.finishRefresh();
                }

            }

                    @Override
                    protected void _onError(String message) {
                        // Errors show a toast and end any pull refresh. The views keep whatever the
                        // last successful load put in them.
                        if(refreshLayout!=null) {
                            refreshLayout.finishRefresh();
                        }
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    }
                });
            }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again after being hidden, the status bar colour from initView
        // is applied once more. The null check skips this if initView has not run yet.
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(mImmersionBar!=null) {
                mImmersionBar.statusBarColor(R.color.color_tm).init();
            }
        }

    }

    /**
     经典刷新头
     */
    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static class ClassicsHeader extends LinearLayout implements RefreshHeader {

        private TextView mHeaderText;//标题文本
        private PathsView mArrowView;//下拉箭头
        private ImageView mProgressView;//加载动画视图
        // Drives the spinner image. It starts when the refresh animation begins and stops in
        // onFinish.
        private ProgressDrawable mProgressDrawable;

        // All three constructors end in initView, so the header is built the same way whether it
        // comes from code or from XML.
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

        private void initView(Context context) {
            // The children sit centred in one row: the spinner, then the arrow, then an empty 20
            // dp spacer, then the text. The spinner and the arrow share the space before the
            // spacer, and onStateChanged shows one or the other.
            setGravity(Gravity.CENTER);
            mHeaderText = new TextView(context);
            mProgressDrawable = new ProgressDrawable();
            mArrowView = new PathsView(context);
            mProgressView = new ImageView(context);
            mProgressView.setImageDrawable(mProgressDrawable);
            // The path data is parsed into the shape that mArrowView draws; onStateChanged later
            // rotates that shape.
            mArrowView.parserPaths("M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z");

            addView(mProgressView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
            addView(mArrowView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
            addView(new View(context), DensityUtil.dp2px(20), DensityUtil.dp2px(20));
            addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // Gives the header at least 60 dp of height, however short the text and icons are.
            setMinimumHeight(DensityUtil.dp2px(60));
        }

        @NonNull
        @Override
        public View getView() {
            return this;
        }
        //指定SmartRefreshLayout固定刷新Header的拖动样式
        @NonNull
        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;      //指定为平移，不能null
        }


        // The header keeps its own look, so colours from the refresh layout are ignored.
        @Override
        public void setPrimaryColors(@ColorInt int... colors) {

        }

        // The kernel is not kept, because this header never asks the layout to do anything.
        @Override
        public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

        }

        @Override
        public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
            // The spinner animates only while a refresh runs, from this call until onFinish.
            mProgressDrawable.start();
        }

        @Override
        public int onFinish(@NonNull RefreshLayout layout, boolean success) {
            mProgressDrawable.stop();
            // success picks the final message, which shows while the header waits before going
            // back up.
            if (success) {
                mHeaderText.setText("刷新完成");
            } else {
                mHeaderText.setText("刷新失败");
            }

            return 200;//延迟200毫秒之后再弹回
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            // Horizontal drag is turned off, so the empty onHorizontalDrag has nothing to handle.
            return false;
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

        }

        // Pull distance is not tracked. The look changes only through onStateChanged, not through
        // these drag callbacks.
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
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            // Example of one pull: dragging past the trigger point gives ReleaseToRefresh and the
            // arrow turns to 180°; letting go gives Refreshing and the spinner replaces the arrow;
            // after the finish, None shows the arrow again at 0° and hides the spinner. States not
            // listed here leave the views as they are.
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    mHeaderText.setText("下拉开始刷新");
                    mArrowView.setVisibility(VISIBLE);
                    mProgressView.setVisibility(GONE);
                    // Turns the arrow back from a 180° release turn, so the next pull starts from
                    // its first direction.
                    mArrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mHeaderText.setText("正在刷新");
                    // In the refreshing state only the spinner shows, and onStartAnimator and
                    // onFinish start and stop its drawable.
                    mProgressView.setVisibility(VISIBLE);
                    mArrowView.setVisibility(GONE);
                    break;
                case ReleaseToRefresh:
                    mHeaderText.setText("释放立即刷新");
                    mArrowView.animate().rotation(180);
                    break;
                default:
                     break;
            }
        }
    }

}
