/*
 * Builds a scrolling home page from one network response, filling a picture banner, a hot-city
 * strip, a flash-sale strip, a points-goods strip, a partner-hotel list and a travel-line strip.
 * initView sets up the refresh layout and the lists, then calls initData. A pull-to-refresh or the
 * "TS0001" and "refresh_myinfo" messages call initData again. Each successful load builds a new
 * adapter for every section, and taps open detail activities with ids from the response. The
 * fields integralProductList, hotGoodsAdapter, actAddressHtml and startDate are shared across the
 * load, refresh and click code, and countDownTotal turns startDate into the flash-sale start
 * label.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ParseException;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.NewFirstLimitbuyAdapter;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.FirstPageBean;
import cn.pelvimex.eshop.beans.FirstWithGoodsBean;
import cn.pelvimex.eshop.beans.GoodsItemListBean;
import cn.pelvimex.eshop.beans.LocationAddress;
import cn.pelvimex.eshop.beans.RetrunMainSkipMarket;
import cn.pelvimex.eshop.beans.SeckillActivityVoBean;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsActitiesActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsWebDetailActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.SecondMarketActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.TravelActiesListActivity;
import cn.pelvimex.eshop.ui.limitbuy.LimitBuyActivity;
import cn.pelvimex.eshop.ui.limitbuy.LimitBuyWebActivity;
import cn.pelvimex.eshop.ui.search.HotelDetailActivity;
import cn.pelvimex.eshop.ui.search.TravelLinesActivity;
import cn.pelvimex.eshop.ui.search.TravleBannerCardDetailActivity;
import cn.pelvimex.eshop.ui.search.TravleLineDetailActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LocationUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.TimeFormatUtils;
import cn.pelvimex.eshop.view.BannerItemBean;
import cn.pelvimex.eshop.view.MyDividerItemDecoration;
import cn.pelvimex.eshop.view.NetworkImageHolderView;
import cn.pelvimex.eshop.view.RatingBar;
import cn.pelvimex.eshop.view.calendar.CalendarDay;
import cn.pelvimex.eshop.view.calendar.SelectedDays;
import cn.pelvimex.eshop.view.customrefresh.MaterialHeader;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewFirstFragment extends BaseFragment {
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.big_banner)
    ConvenientBanner bigBanner;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.gift_rt)
    TextView giftRt;
    @BindView(R.id.explain_)
    ImageView explain;
    @BindView(R.id.explain_rt)
    TextView explainRt;
    @BindView(R.id.caidan)
    ImageView caidan;
    @BindView(R.id.city_hot_rec)
    RecyclerView cityHotRec;
    @BindView(R.id.hot_city_tv)
    TextView hotCityTv;
    @BindView(R.id.hot_city_bottomline)
    TextView hotCityBottomline;
    @BindView(R.id.limit_buy_tv_top)
    TextView limitBuyTvTop;
    @BindView(R.id.limit_buy_tv_bottom)
    TextView limitBuyTvBottom;
    @BindView(R.id.img_limit_buy_more)
    ImageView imgLimitBuyMore;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.limit_buy_more)
    TextView limitBuyMore;
    @BindView(R.id.limit_buy_more_rt)
    RelativeLayout limitBuyMoreRt;
    @BindView(R.id.limit_buy_rt)
    RelativeLayout limitBuyRt;
    @BindView(R.id.limit_buy_more_desc)
    TextView limitBuyMoreDesc;
    @BindView(R.id.limit_buy_rec)
    RecyclerView limitBuyRec;
    @BindView(R.id.travel_rt)
    TextView travelRt;
    @BindView(R.id.travel_goods_more)
    TextView travelGoodsMore;
    @BindView(R.id.travel_goods_rt)
    RelativeLayout travelGoodsRt;
    @BindView(R.id.limit_buy_bottomline)
    TextView limitBuyBottomline;
    @BindView(R.id.rt_rec_limit)
    RelativeLayout rtRecLimit;
    @BindView(R.id.rt_goodsbigimg_and_goodshorrec)
    RelativeLayout rtGoodsbigimgAndGoodshorrec;
    @BindView(R.id.goods_rec)
    RecyclerView goodsRec;
    @BindView(R.id.goods_big_img)
    ImageView goodsBigImg;
    @BindView(R.id.hotel_rt)
    TextView hotelRt;
    @BindView(R.id.hotel_more)
    RelativeLayout hotelMore;
    @BindView(R.id.hotel_tv)
    TextView hotelTv;
    @BindView(R.id.hotel_tv_rt)
    RelativeLayout hotelTvRt;
    @BindView(R.id.hotel_rec)
    RecyclerView hotelRec;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.travel_line_tv)
    TextView travelLineTv;
    @BindView(R.id.line_more)
    RelativeLayout lineMore;
    @BindView(R.id.travel_line_tv_rt)
    RelativeLayout travelLineTvRt;
    @BindView(R.id.travel_line_rec)
    RecyclerView travelLineRec;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    private LayoutInflater inflater;
    private HotelAdapter hotelAdapter;
    private GridLayoutManager layoutManager3;
    /**
     * Data from the most recent response whose api_code was "0"; each such load replaces it.
     */
    private FirstWithGoodsBean.ApiDataBean api_data;
    private List<String> bannerItems1 = new ArrayList<>();
    /**
     * Set from the account response in getAccountInfo.
     */
    private boolean approveStatus = false;
    private ImmersionBar mImmersionBar;
    private HotGoodsAdapter hotGoodsAdapter;
    /**
     * Link address from the points-goods banner, sent to GoodsActitiesActivity when the big image
     * is tapped; it stays null until a response carries a banner, and a later response without a
     * banner leaves the old value.
     */
    private String actAddressHtml;
    /**
     * Flash-sale start time as sent by the server; countDownTotal parses it as "yyyy-MM-dd
     * HH:mm:ss" and status 2 reads characters 11 to 16 of it.
     */
    private String startDate;
    /**
     * Starts empty, then becomes the response's own list with an extra "查看更多" entry appended;
     * pull-to-refresh clears it before reloading.
     */
    private List<FirstWithGoodsBean.ApiDataBean.IntegralProductListBean> integralProductList = new ArrayList<>();
    private List<FirstWithGoodsBean.ApiDataBean.MallBusinessHotelsBean> mallBusinessHotels;
    private List<FirstWithGoodsBean.ApiDataBean.HotCitiesBean> hotCities;
    List<FirstWithGoodsBean.ApiDataBean.BannerBean> banner;
    /**
     * One list reused across loads: it is cleared and refilled from the response before being
     * handed to the banner.
     */
    private List<BannerItemBean> bannerItems = new ArrayList<>();
    private MaterialHeader mMaterialHeader;
    public static int FIRST_STATUS = 0;
    private List<FirstPageBean.ApiDataBean.TravelLinesBean> travelLines;
    /**
     * Rebuilt on every hotel-image tap with today as first day and tomorrow as last, then sent to
     * the hotel detail screen.
     */
    private SelectedDays<CalendarDay> mSelectedDays;
    private ImageView[] mImageView;
    private int curIndex = 0;

    /**
     * Factory that returns a fresh fragment with no arguments attached.
     */
    public static NewFirstFragment myInstance() {
        return new NewFirstFragment();
    }

    /**
     * ButterKnife routes clicks on every listed id here. Some ids share a target: hotel_rt and
     * hotel_more both open the hotel list with title_name "hotel", limit_buy_more_rt and
     * img_limit_buy_more both open LimitBuyActivity, and gift_rt and travel_goods_rt both post the
     * same bus event.
     */
    @OnClick({R.id.hotel_rt, R.id.travel_rt, R.id.gift_rt, R.id.explain_rt, R.id.limit_buy_more_rt, R.id.travel_goods_rt, R.id.hotel_more, R.id.line_more, R.id.img_limit_buy_more, R.id.goods_big_img})
    protected void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.hotel_rt:
                startActivity(new Intent(getActivity(), HotelListActivity.class).putExtra("title_name", "hotel"));
                break;

            case R.id.travel_rt:
                startActivity(new Intent(getActivity(), TravelActiesListActivity.class).putExtra("title_name", "travel"));
                break;

            case R.id.gift_rt:
                // Posts RetrunMainSkipMarket(true) on RxBusNew instead of starting an activity, so
                // the visible change depends on whatever subscribes to that event.
                RxBusNew.getDefault().post(new RetrunMainSkipMarket(true));

                break;

            case R.id.explain_rt:
                Intent intent1 = new Intent(getActivity(), JiafenInstructionActivity.class);
                startActivity(intent1);

                break;

            case R.id.limit_buy_more_rt:
                Intent intent4 = new Intent(getActivity(), LimitBuyActivity.class);
                startActivity(intent4);
                break;
            case R.id.img_limit_buy_more:
                Intent intent3 = new Intent(getActivity(), LimitBuyActivity.class);
                startActivity(intent3);
                break;
            case R.id.travel_goods_rt:
                RxBusNew.getDefault().post(new RetrunMainSkipMarket(true));
                break;
            case R.id.goods_big_img:

                // actAddressHtml is sent as it stands, so it is null if no points-goods banner has
                // arrived yet.
                Intent intent2 = new Intent(getActivity(), GoodsActitiesActivity.class);
                //传递活动图片，地址
                intent2.putExtra("actAddressHtml", actAddressHtml);
                //跳转活中心界面
                startActivity(intent2);
                break;
            case R.id.hotel_more:
                startActivity(new Intent(getActivity(), HotelListActivity.class).putExtra("title_name", "hotel"));

                break;
            case R.id.line_more:
                Intent intent = new Intent(getActivity(), TravelLinesActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.new_first_layout;
    }


    @Override
    protected void initView() {
        // Must run before initViewParams, which calls setShowBezierWave on this header.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        initViewParams();
        // Status-bar colour is applied before the first load, so it is in place while data is
        // fetched.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.color_tm).init();
        initData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list the current goods adapter shows and notifies it, so the old
                // rows, including the "查看更多" entry, vanish before initData installs a new list and
                // adapter.
                if(integralProductList!=null && integralProductList.size()>0){
                    integralProductList.clear();
                    if(hotGoodsAdapter!=null){
                        hotGoodsAdapter.notifyDataSetChanged();
                    }
                }
                initData();
            }
        });

    }

    /**
     * Fetches the account only when LoginUtils reports a login; otherwise it does nothing.
     */
    public void getUser() {
        if (LoginUtils.isLogined()) {
            getAccountInfo();
        }
    }


    /**
     * Configures refresh behaviour and the five RecyclerViews. The header trigger rate of 1.5 is
     * the ratio of pull distance to header height needed to fire a refresh, and over-scroll bounce
     * and drag are both turned off.
     */
    private void initViewParams() {
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setHeaderTriggerRate(1.5f);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager1.setSmoothScrollbarEnabled(true);
        layoutManager1.setAutoMeasureEnabled(true);
        // Each horizontal strip gets fixed size, nested scrolling and the recycle_divider
        // decoration. The goods strip below is the one horizontal list without a divider.
        cityHotRec.setHasFixedSize(true);
        cityHotRec.setNestedScrollingEnabled(true);
        cityHotRec.setLayoutManager(layoutManager1);
        cityHotRec.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.recycle_divider));

        //手指抢购
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        limitBuyRec.setHasFixedSize(true);
        limitBuyRec.setNestedScrollingEnabled(true);
        limitBuyRec.setLayoutManager(layoutManager2);
        limitBuyRec.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.recycle_divider));

        //积分优惠好物
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager3.setSmoothScrollbarEnabled(true);
        layoutManager3.setAutoMeasureEnabled(true);
        goodsRec.setHasFixedSize(true);
        goodsRec.setNestedScrollingEnabled(true);
        goodsRec.setLayoutManager(layoutManager3);
        inflater = LayoutInflater.from(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // The hotel list is the only vertical one and the only one with nested scrolling turned
        // off.
        hotelRec.setHasFixedSize(true);
        hotelRec.setLayoutManager(layoutManager);
        hotelRec.setNestedScrollingEnabled(false);

        //线路
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager4.setSmoothScrollbarEnabled(true);
        layoutManager4.setAutoMeasureEnabled(true);

        travelLineRec.setHasFixedSize(true);
        travelLineRec.setNestedScrollingEnabled(true);
        travelLineRec.setLayoutManager(layoutManager4);
        travelLineRec.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.recycle_divider));



        //根据item的大小来设置goodsbigimg的轮播图的大小就改这里就可以了

        int screenWidth = CommonUtils.getScreenWidth(getActivity());
        // Keeps the big goods image at a 2:1 ratio of the screen width; for example, 1080 px wide
        // gives 540 px high.
        int sereenHeight = (screenWidth) / 2;

        ViewGroup.LayoutParams layoutParams = goodsBigImg.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = sereenHeight;
        goodsBigImg.setLayoutParams(layoutParams);

    }

    @Override
    public void handleRxMsg(String messageType) {
        // Either message type triggers a full reload; any other type is ignored.
        if (TextUtils.equals(messageType, "TS0001")) {
            initData();
        } else if (TextUtils.equals(messageType, "refresh_myinfo")) {
            initData();
        }
    }


    /**
     * Requests the home-page data and rebuilds every section on success. Each successful call
     * creates new adapters rather than updating old ones, so repeated refreshes replace click
     * listeners and header and footer views as well.
     */
    private void initData() {
        RetrofitService.getNewFtPage()
                .subscribe(new RxSubscribe<FirstWithGoodsBean>(getActivity()) {
                    @Override
                    protected boolean showDialog() {
                        // Returning false to RxSubscribe's showDialog hook keeps any loading
                        // dialog from showing during the fetch.
                        return false;
                    }

                    @Override
                    protected void _onNext(FirstWithGoodsBean firstPageBean) {
                        // Ends the refresh spinner before checking api_code, so it also stops when
                        // the server reports an error code.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Only api_code "0" changes the page; any other code leaves the content
                        // from the last good load on screen.
                        if (TextUtils.equals(firstPageBean.getApi_code(), "0")) {
                            if(hotGoodsAdapter!=null){
                                hotGoodsAdapter.notifyDataSetChanged();
                            }

                            if (bannerItems.size() > 0) {
                                bannerItems.clear();
                            }
                            // The static bannerImg is hidden once a good response arrives; the
                            // carousel takes its place.
                            bannerImg.setVisibility(View.GONE);
                            api_data = firstPageBean.getApi_data();
                            banner = api_data.getBanner();
                            // Each banner picture becomes one BannerItemBean. Pages loop, show
                            // centred dots drawn with the unselected and selected drawables, and
                            // turn on their own. The chain calls startTurning first with 6000 and
                            // then with 5000 ms.
                            if (banner != null) {
                                for (FirstWithGoodsBean.ApiDataBean.BannerBean item : banner) {
                                    BannerItemBean itemBean = new BannerItemBean(item.getPicture());
                                    bannerItems.add(itemBean);
                                }
                                bigBanner.setPages(
                                        new CBViewHolderCreator<NetworkImageHolderView>() {
                                            @Override
                                            public NetworkImageHolderView createHolder() {
                                                return new NetworkImageHolderView();
                                            }
                                        }, bannerItems)
                                        .setPointViewVisible(true)
                                        .startTurning(6000)
                                        .setPageIndicator(new int[]{R.drawable.unselected, R.drawable.selected})
                                        .startTurning(5000)
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setCanLoop(true);
                            }
                            hotCities = api_data.getHotCities();
                            // The hot-city strip is rebuilt only for a non-empty list; a null or
                            // empty list leaves the previous adapter in place.
                            if (hotCities != null) {
                                int size = hotCities.size();
                                if (size != 0) {
                                    FtHotCityAdapter ftHotCityAdapter = new FtHotCityAdapter(R.layout.item_hotcity_layout, hotCities);
                                    ftHotCityAdapter.openLoadAnimation(3);
                                    ftHotCityAdapter.isFirstOnly(false);
                                    // Header and footer are inflated against the list's parent
                                    // without attaching, so their layout params resolve, and are
                                    // then added to the horizontal header and footer layouts.
                                    View top = getActivity().getLayoutInflater().inflate(R.layout.search_three_header, (ViewGroup) cityHotRec.getParent(), false);
                                    ftHotCityAdapter.addHeaderView(top, 0, LinearLayout.HORIZONTAL);
                                    View foot = getActivity().getLayoutInflater().inflate(R.layout.search_three_footer, (ViewGroup) cityHotRec.getParent(), false);
                                    ftHotCityAdapter.addFooterView(foot, size, LinearLayout.HORIZONTAL);
                                    cityHotRec.setAdapter(ftHotCityAdapter);
                                    // Taps go to the shared hotcityListener field, which reads the
                                    // city from the tapped adapter's data.
                                    ftHotCityAdapter.setOnItemClickListener(hotcityListener);
                                }
                            }

                            //手指抢购
                            SeckillActivityVoBean seckillActivityVo = api_data.getSeckillActivityVo();
                            // Final so the item-click listener below can capture it.
                            final String seckillActivityId;
                            if (seckillActivityVo != null) {
                                // A present flash-sale activity shows its header, list and bottom
                                // line; a null one hides all three.
                                limitBuyRt.setVisibility(View.VISIBLE);
                                rtRecLimit.setVisibility(View.VISIBLE);
                                limitBuyBottomline.setVisibility(View.VISIBLE);
                                seckillActivityId = seckillActivityVo.getId();
                                limitBuyMore.setText(seckillActivityVo.getName());
                                limitBuyMoreDesc.setText(seckillActivityVo.getDescribes());
                                int status = seckillActivityVo.getStatus();
                                startDate = seckillActivityVo.getStartDate();
                                // Status 1 shows "即将开抢" with a start label from countDownTotal.
                                // Status 2 shows the HH:mm part of startDate plus "场"; for
                                // example, "yyyy-MM-dd 10:30:00" gives "10:30场". That text is set
                                // only when startDate is longer than 16 characters. Any other
                                // status leaves both labels as the last load set them.
                                switch (status) {
                                    case 1:
                                        limitBuyTvBottom.setText("即将开抢");
                                        if (startDate != null) {
                                            countDownTotal(startDate);
                                        }
                                        break;
                                    case 2:
                                        if (startDate != null && startDate.length() > 16) {
                                            String startDate1 = startDate.substring(11, 16);
                                            limitBuyTvTop.setText(startDate1 + "场");
                                            limitBuyTvBottom.setText("疯抢中");
                                        }
                                        break;
                                }

                                // The footer, whose layout is item_new_first_limit_buy_foot, is
                                // added after the goods items and opens the same LimitBuyActivity
                                // as the "more" buttons.
                                final List<SeckillActivityVoBean.GoodsLsitBean> goodsLsit = seckillActivityVo.getGoodsLsit();
                                NewFirstLimitbuyAdapter newFirstLimitbuyAdapter = new NewFirstLimitbuyAdapter(R.layout.item_new_first_limit_buy, goodsLsit);
                                View top = getActivity().getLayoutInflater().inflate(R.layout.search_three_header, (ViewGroup) limitBuyRec.getParent(), false);
                                newFirstLimitbuyAdapter.addHeaderView(top, 0, LinearLayout.HORIZONTAL);
                                limitBuyRec.setAdapter(newFirstLimitbuyAdapter);
                                View foot = getActivity().getLayoutInflater().inflate(R.layout.item_new_first_limit_buy_foot, (ViewGroup) limitBuyRec.getParent(), false);
                                newFirstLimitbuyAdapter.addFooterView(foot, goodsLsit.size(), LinearLayout.HORIZONTAL);
                                limitBuyRec.setAdapter(newFirstLimitbuyAdapter);
                                foot.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), LimitBuyActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                newFirstLimitbuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The position indexes goodsLsit directly. The goods id,
                                        // the activity id, the detail url and the bean itself are
                                        // sent. Intent.putExtra accepts the bean only as a
                                        // Serializable or Parcelable.
                                        SeckillActivityVoBean.GoodsLsitBean goodsLsitBean = goodsLsit.get(position);
                                        //商品的id
                                        String productId = goodsLsitBean.getId();
                                        String detailUrl = goodsLsitBean.getDetailUrl();
                                        //跳转商品的详情界面
                                        Intent intent = new Intent(getActivity(), LimitBuyWebActivity.class);
                                        intent.putExtra("productId", productId);
                                        intent.putExtra("seckillActivityId",seckillActivityId);
                                        intent.putExtra("detailUrl", detailUrl);
                                        intent.putExtra("limitGoodsMsg",goodsLsitBean);
                                        startActivity(intent);

                                    }
                                });
                            }else{
                                limitBuyRt.setVisibility(View.GONE);
                                rtRecLimit.setVisibility(View.GONE);
                                limitBuyBottomline.setVisibility(View.GONE);
                            }


                            //积分好物活动主题
                            FirstWithGoodsBean.ApiDataBean.IntegralProductBannerBean integralProductBanner = api_data.getIntegralProductBanner();
                            // The big image is visible only when the banner has an image URL, but
                            // the load call always runs with first_default_goodsbig as
                            // placeholder. The banner's address is stored for the big-image click.
                            if (integralProductBanner != null) {
                                String integralProductBackgroundImg = integralProductBanner.getImg();
                                if (integralProductBackgroundImg != null)
                                    goodsBigImg.setVisibility(View.VISIBLE);
                                else
                                    goodsBigImg.setVisibility(View.GONE);
                                GlideUtils.getInstance().loadImage(getActivity(), integralProductBackgroundImg, goodsBigImg, R.mipmap.first_default_goodsbig);
                                actAddressHtml = integralProductBanner.getAddress();
                            } else {
                                goodsBigImg.setVisibility(View.GONE);
                            }

                            //积分好物列表
                            integralProductList = api_data.getIntegralProductList();
                            // A non-empty list shows the section and gets a placeholder entry
                            // named "查看更多" appended. For example, 5 products become 6 items, with
                            // the placeholder last and the footer added at index 6. The adapter's
                            // convert and the click listener both spot the placeholder by name
                            // only. An empty or null list hides the section.
                            if (integralProductList != null  && integralProductList.size()>0) {
                                travelGoodsRt.setVisibility(View.VISIBLE);
                                rtGoodsbigimgAndGoodshorrec.setVisibility(View.VISIBLE);
                                int size = integralProductList.size();
                                FirstWithGoodsBean.ApiDataBean.IntegralProductListBean integralProductListBean = new FirstWithGoodsBean.ApiDataBean.IntegralProductListBean();
                                integralProductListBean.setName("查看更多");
                                integralProductList.add(size, integralProductListBean);
                                hotGoodsAdapter = new HotGoodsAdapter(R.layout.item_first_goods_two, integralProductList);
                                View top = getActivity().getLayoutInflater().inflate(R.layout.first_goods_header, (ViewGroup) goodsRec.getParent(), false);
                                hotGoodsAdapter.addHeaderView(top, 0, LinearLayout.HORIZONTAL);
                                View foot = getActivity().getLayoutInflater().inflate(R.layout.first_goods_footer, (ViewGroup) goodsRec.getParent(), false);
                                hotGoodsAdapter.addFooterView(foot, integralProductList.size(), LinearLayout.HORIZONTAL);
                                goodsRec.setAdapter(hotGoodsAdapter);
                                hotGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        //查看更多
                                        String name = integralProductList.get(position).getName();
                                        if ("查看更多".equals(name)) {
                                            getActivity().startActivity(new Intent(getActivity(), SecondMarketActivity.class));
                                        } else {
                                            GoodsItemListBean goodsItemListBean = new GoodsItemListBean();

                                            FirstWithGoodsBean.ApiDataBean.IntegralProductListBean integralListBean = integralProductList.get(position);

                                            String productId = integralListBean.getId();

                                            goodsItemListBean.setId(productId);
                                            goodsItemListBean.setName(integralListBean.getName());
                                            goodsItemListBean.setPrice(integralListBean.getPrice());
                                            goodsItemListBean.setStock(integralListBean.getStock());
                                            goodsItemListBean.setSales(integralListBean.getSales());
                                            goodsItemListBean.setPicture(integralListBean.getPicture());

                                            Intent intent = new Intent(getActivity(), GoodsWebDetailActivity.class);
                                            intent.putExtra("productId", productId);
                                            intent.putExtra("goodsItemBean", goodsItemListBean);
                                            intent.putExtra("detailUrl", integralListBean.getDetailUrl());
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                rtGoodsbigimgAndGoodshorrec.setVisibility(View.GONE);
                                travelGoodsRt.setVisibility(View.GONE);
                            }

                            //合作酒店
                            mallBusinessHotels = api_data.getMallBusinessHotels();
                            hotelAdapter = new HotelAdapter(R.layout.item_first_constraint, mallBusinessHotels);
                            View footer = getActivity().getLayoutInflater().inflate(R.layout.first_fragment_foot_layout, (ViewGroup) hotelRec.getParent(), false);
                            hotelAdapter.addFooterView(footer);
                            footer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), HotelListActivity.class).putExtra("title_name", "hotel"));
                                }
                            });
                            hotelRec.setAdapter(hotelAdapter);

                            //具体的线路浏览
                            final List<FirstWithGoodsBean.ApiDataBean.TravelLinesBean> travelLines = api_data.getTravelLines();
                            TravelAdapter travelAdapter = new TravelAdapter(R.layout.item_first_line, travelLines);
                            View topTravel = getActivity().getLayoutInflater().inflate(R.layout.search_three_header, (ViewGroup) travelLineRec.getParent(), false);
                            travelAdapter.addHeaderView(topTravel, 0, LinearLayout.HORIZONTAL);
                            View foot1 = getActivity().getLayoutInflater().inflate(R.layout.search_three_footer, (ViewGroup) travelLineRec.getParent(), false);
                            travelAdapter.addFooterView(foot1, travelLines.size(), LinearLayout.HORIZONTAL);
                            travelLineRec.setAdapter(travelAdapter);
                            travelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    String travelLineId = travelLines.get(position).getTravelLineId();
                                    Intent intent = new Intent(getActivity(), TravleLineDetailActivity.class);
                                    intent.putExtra("travelLineId", travelLineId);
                                    startActivity(intent);

                                }

                            });

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                });

    }

    /**
     * 热门城市的跳转
     */
    BaseQuickAdapter.OnItemClickListener hotcityListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the item from the clicked adapter, so the click follows the list that is shown.
            String lineCityId = ((FirstWithGoodsBean.ApiDataBean.HotCitiesBean) adapter.getData().get(position)).getLineCityId();
            Intent intent = new Intent(getActivity(), TravleBannerCardDetailActivity.class);
            intent.putExtra("lineCityId", lineCityId);
            startActivity(intent);

        }
    };

    /**
     * On api_code "0", stores approveStatus and saves the returned user in MApplication after
     * setting the app's current token on it, so the stored user keeps the session token. Any other
     * code shows api_message as a toast, and a failed request does nothing.
     */
    private void getAccountInfo() {
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(getActivity());
        netUtils.enqueue(NetworkRequest.getInstance().account(),
                new ResponseCallBack<BaseObjectModel<User>>() {
                    @Override
                    public void onResponseCallback(BaseObjectModel<User> objectModel) {
                        if (TextUtils.equals(objectModel.api_code, "0")) {
                            approveStatus = objectModel.getData().approveStatus;
                            double score = objectModel.getData().score;
                            String token = MApplication.getInstance().getToken();
                            User user = objectModel.getData();
                            user.token = token;
                            MApplication.getInstance().setUser(user);
                        } else {
                            showToast(objectModel.api_message);
                        }
                    }

                    @Override
                    public void onFailureCallback() {
                    }
                });
    }


    /**
     * 两个时间相差多少小时
     *
     * @param dateStr
     */
    private void countDownTotal(final String dateStr) {

        SimpleDateFormat df;
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date curDate = new Date(System.currentTimeMillis());
            String curDateStr = df.format(curDate);
            Date dCur = df.parse(curDateStr);
            Date dStart = df.parse(dateStr);
            long defferenttime = dStart.getTime() - dCur.getTime();
            // Splits the difference into whole days, then the hours left over, then the minutes
            // left over, using integer division on milliseconds.
            long days = defferenttime / (1000 * 60 * 60 * 24);
            long hours = (defferenttime - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minute = (defferenttime - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            // Milliseconds left after whole minutes, rounded to seconds below; for example, 125500
            // ms leaves 5500 ms, which rounds to 6.
            long seconds = (defferenttime % (1000 * 60));
            //获取秒
            String second = Math.round((float) seconds / 1000) + "";
            //开始时间
            String startSubstring = dateStr.substring(0, 11);
            String cursubstring = curDateStr.substring(0, 11);
            if (cursubstring.equals(startSubstring)) {
                String hourStr;
                String minuteStr;
                String secondStr;
                // Folds any whole days back into the hour count so the label shows total hours.
                hours += 24 * days;
                if (hours < 10) {
                    hourStr = "0" + hours;
                } else {
                    hourStr = hours + "";
                }
                if (minute < 10) {
                    minuteStr = "0" + minute;
                } else {
                    minuteStr = minute + "";
                }
                if (Integer.parseInt(second) < 10) {
                    secondStr = "0" + second;
                } else {
                    secondStr = second + "";
                }
                limitBuyTvTop.setText(hourStr + ":" + minuteStr + "后");
            } else {
                // Reparses only the date parts so the day difference ignores time of day; the
                // label then depends on getDayDiff minus one.
                df = new SimpleDateFormat("yyyy-MM-dd");
                dCur = df.parse(cursubstring);
                dStart = df.parse(startSubstring);
                //第几天
                int selectDay = TimeFormatUtils.getDayDiff(dCur, dStart) - 1;

                if (selectDay == 1) {
                    // Characters 11 to 13 of dateStr are the hour and characters 8 to 10 are the
                    // day of month.
                    String startDateHour = dateStr.substring(11, 13);
                    limitBuyTvTop.setText("明日" + startDateHour + "点");
                } else if (selectDay == 2) {
                    String startDateHour = dateStr.substring(11, 13);
                    limitBuyTvTop.setText("后日" + startDateHour + "点");
                } else {
                    String startDateDay = dateStr.substring(8, 10);
                    String startDateHour = dateStr.substring(11, 13);
                    limitBuyTvTop.setText(startDateDay + "日" + startDateHour + "点");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Stores a successful location fix in MApplication and ignores failures. The listener is set
     * before the client is initialised and started.
     */
    private void initLocaiton() {
        LocationUtils locationUtils = new LocationUtils(getActivity());
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationSuccess(LocationAddress locationAddress) {
                MApplication.getInstance().setLocationAddress(locationAddress);
            }

            @Override
            public void onLocationFailure() {
            }

        });
        locationUtils.initLocationClient();
        locationUtils.startLocation();
    }

    /**
     * Shows each hot city's name, "/ " plus its English name, and its icon with rounded corners
     * and a placeholder.
     */
    private class FtHotCityAdapter extends BaseQuickAdapter<FirstWithGoodsBean.ApiDataBean.HotCitiesBean, BaseViewHolder> {

        public FtHotCityAdapter(@LayoutRes int layoutResId, @Nullable List<FirstWithGoodsBean.ApiDataBean.HotCitiesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FirstWithGoodsBean.ApiDataBean.HotCitiesBean item) {

            helper.setText(R.id.city_tv, item.getName());
            helper.setText(R.id.city_pinyin_tv, "/ " + item.getEnglishName());
            ImageView imageView = helper.getView(R.id.hot_city_img);
            GlideUtils.getInstance().loadCornerImage(getActivity(), imageView, item.getIcon(), R.mipmap.first_default_hotcity, RoundedCornersTransformation.CornerType.ALL);

        }

    }

    /**
     * Draws the "查看更多" placeholder with a fixed image, that text, the larger dimen and the tab
     * colour. Real goods get the first picture, if any, and the price with two decimals after "¥".
     * Both branches set text size and colour because row views are reused between the two kinds.
     */
    private class HotGoodsAdapter extends BaseQuickAdapter<FirstWithGoodsBean.ApiDataBean.IntegralProductListBean, BaseViewHolder> {

        public HotGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<FirstWithGoodsBean.ApiDataBean.IntegralProductListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FirstWithGoodsBean.ApiDataBean.IntegralProductListBean item) {
            ImageView goodsImg = helper.getView(R.id.item_goos_img);
            TextView jiafenText = helper.getView(R.id.goods_jiafen);
            if ("查看更多".equals(item.getName())) {
                goodsImg.setImageResource(R.mipmap.first_goods_foot);
                helper.setText(R.id.goods_jiafen, "查看更多");
                //设置字体的大小
                int dimen = getResources().getDimensionPixelSize(R.dimen.jiafen_size_more);
                jiafenText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen);
                helper.setTextColor(R.id.goods_jiafen, getResources().getColor(R.color.color_jiafenttab));
            } else {
                //设置字体的大小
                int dimen = getResources().getDimensionPixelSize(R.dimen.jiafen_size);
                jiafenText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen);
                helper.setTextColor(R.id.goods_jiafen, getResources().getColor(R.color.ord_btn_status));
                List<String> picture = item.getPicture();
                if (picture != null && picture.size() > 0)
                    GlideUtils.getInstance().loadImage(mContext, picture.get(0), goodsImg, R.mipmap.first_default_goodssmall);
                String s = DoubleToIntgerUtils.formatDoubleTwo(item.getPrice());
                helper.setText(R.id.goods_jiafen, "¥" + s);
            }
        }
    }

    /**
     * Binds one hotel row: address, price, name, area, a star label and up to two categories. With
     * no discount price the plain rating bar shows; with one, the VIP rating bar, the VIP block
     * and the discount price show instead.
     */
    private class HotelAdapter extends BaseQuickAdapter<FirstWithGoodsBean.ApiDataBean.MallBusinessHotelsBean, BaseViewHolder> {

        public HotelAdapter(@LayoutRes int layoutResId, @Nullable List<FirstWithGoodsBean.ApiDataBean.MallBusinessHotelsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FirstWithGoodsBean.ApiDataBean.MallBusinessHotelsBean item) {
            helper.setText(R.id.location_tv, item.getAddress());
            LinearLayout vip_ln = helper.getView(R.id.vip_ln);
            int commentGrade = item.getCommentGrade();
            RatingBar ratingBar = helper.getView(R.id.comment_RatingBar);
            RatingBar vipRatingBar = helper.getView(R.id.vip_comment_RatingBar);
            final double price = item.getPrice();
            String priceStr = DoubleToIntgerUtils.formatDoubleTwo(price);
            helper.setText(R.id.hotel_jiafen_tv, "¥" + priceStr);
            Double discountPrice =  item.getDiscountPrice();
            if(discountPrice == null){
                ratingBar.setVisibility(View.VISIBLE);
                vipRatingBar.setVisibility(View.GONE);
                vip_ln.setVisibility(View.GONE);
                ratingBar.setClickable(false);
                ratingBar.setStar(commentGrade);
            }else{
                ratingBar.setVisibility(View.GONE);
                vipRatingBar.setVisibility(View.VISIBLE);
                vip_ln.setVisibility(View.VISIBLE);
                vipRatingBar.setClickable(false);
                vipRatingBar.setStar(commentGrade);
                helper.setText(R.id.vip_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(discountPrice));
            }
            helper.setText(R.id.hotel_adr, item.getAttributionAddress());
            String name = item.getName();
            helper.setText(R.id.hotel_name, name);
            final TextView hotelType_1 = helper.getView(R.id.hotel_type_1);
            View lnTv = helper.getView(R.id.v_line);
            TextView hotelType_2 = helper.getView(R.id.hotel_type_2);
            final View lnTv_1 = helper.getView(R.id.v_line_1);
            TextView hotelType_3 = helper.getView(R.id.hotel_type_3);
            int star = item.getStar();
            // Star values 0 to 4 set a label and colour; any other value leaves whatever a reused
            // row showed before.
            switch (star) {
                case 0:
                    hotelType_1.setText("客栈公寓");
                    hotelType_1.setTextColor(getResources().getColor(R.color.room_0));
                    break;
                case 1:
                    hotelType_1.setText("经济型");
                    hotelType_1.setTextColor(getResources().getColor(R.color.room_1));
                    break;
                case 2:
                    hotelType_1.setText("舒适型");
                    hotelType_1.setTextColor(getResources().getColor(R.color.room_2));
                    break;
                case 3:
                    hotelType_1.setText("高档型");
                    hotelType_1.setTextColor(getResources().getColor(R.color.room_3));
                    break;
                case 4:
                    hotelType_1.setText("豪华型");
                    hotelType_1.setTextColor(getResources().getColor(R.color.room_4));
                    break;
            }

            List<String> catepory = item.getCatepory();
            // One category shows only the second type label; two or more show the first two, with
            // the divider between them. A null or empty list changes nothing.
            if (catepory != null) {
                int size = catepory.size();
                if (size > 0) {
                    if (size == 1) {
                        hotelType_2.setVisibility(View.VISIBLE);
                        hotelType_2.setText(catepory.get(0));
                        lnTv_1.setVisibility(View.GONE);
                        hotelType_3.setVisibility(View.GONE);
                    } else {
                        hotelType_2.setVisibility(View.VISIBLE);
                        hotelType_2.setText(catepory.get(0));
                        lnTv_1.setVisibility(View.VISIBLE);
                        hotelType_3.setVisibility(View.VISIBLE);
                        hotelType_3.setText(catepory.get(1));
                    }
                }
            }
            ImageView imageView = helper.getView(R.id.hotel_img);

            GlideUtils.getInstance().loadCornerImage(getActivity(), imageView, item.getPicture(), R.mipmap.first_default_hotel, RoundedCornersTransformation.CornerType.ALL);

            // Logs the "hotel_details" event, then opens the hotel detail with the hotel id and a
            // one-night stay from today to tomorrow. Adding a day to the Calendar after building
            // the first CalendarDay rolls over month ends correctly.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "hotel_details");
                    Calendar now = Calendar.getInstance();
                    CalendarDay startCalendarDay = new CalendarDay(now);
                    now.add(Calendar.DAY_OF_MONTH, 1);
                    CalendarDay endCalendarDay = new CalendarDay(now);
                    mSelectedDays = new SelectedDays<>();
                    mSelectedDays.setFirst(startCalendarDay);
                    mSelectedDays.setLast(endCalendarDay);
                    startActivity(new Intent(getActivity(), HotelDetailActivity.class).putExtra("id", item.getId()).putExtra("date", mSelectedDays));
                }
            });
        }
    }

    /**
     * Travel-line rows only show the cover image, with rounded corners and first_default_line as
     * placeholder.
     */
    private class TravelAdapter extends BaseQuickAdapter<FirstWithGoodsBean.ApiDataBean.TravelLinesBean, BaseViewHolder> {

        public TravelAdapter(@LayoutRes int layoutResId, @Nullable List<FirstWithGoodsBean.ApiDataBean.TravelLinesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FirstWithGoodsBean.ApiDataBean.TravelLinesBean item) {
            ImageView imageView = helper.getView(R.id.travel_line_img);
            GlideUtils.getInstance().loadCornerImage(getActivity(), imageView, item.getCover(), R.mipmap.first_default_line, RoundedCornersTransformation.CornerType.ALL);
        }
    }

    /**
     * Gives every item the same 4 dp margin, converted to pixels by CommonUtils.dpTopx, on all
     * four sides, so neighbouring items end up 8 dp apart.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context) {

            margin = CommonUtils.dpTopx(context,4);

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(margin, margin, margin, margin);
        }
    }
}
