/*
 * Builds a pull-to-refresh home screen from one search-index request. The request fills a header
 * with an auto-turning banner, a horizontal hotel strip and a special-offer strip. It also fills a
 * footer with an activities strip and a second hotel strip, and both hang on a placeholder adapter
 * in the main list. initView starts location when none is cached and calls onRefresh, which calls
 * searchHomeData only when the network is up; its success callback runs initHeaderViewData and
 * then initFooterViewData. Clicks on banners, strip items and labels open detail, list or web
 * screens, and travel items first fetch a story detail. The placeholder adapter and the banner
 * item list are fields reused across refreshes, and a "refresh_logiin" message reloads the data.
 */
package cn.pelvimex.eshop.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.SerachFgmtSpecialRmAdapter;
import cn.pelvimex.eshop.adapter.StroyAdapter;
import cn.pelvimex.eshop.adapter.ThreeThousandAdapter;
import cn.pelvimex.eshop.adapter.TravelAdapter;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.LocationAddress;
import cn.pelvimex.eshop.beans.SearchIndexNewBean;
import cn.pelvimex.eshop.beans.TravleStoryDetailBean;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.activity.NewWebActivity;
import cn.pelvimex.eshop.ui.activity.TravleListActivity;
import cn.pelvimex.eshop.ui.common.WebActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivity;
import cn.pelvimex.eshop.ui.travle.adapter.PlaceholderAdapter;
import cn.pelvimex.eshop.utils.common.LocationUtils;
import cn.pelvimex.eshop.utils.common.NetworkUtils;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.view.BannerItemBean;
import cn.pelvimex.eshop.view.MyDividerItemDecoration;
import cn.pelvimex.eshop.view.SearchNetworkImageHolderView;
import cn.pelvimex.eshop.view.calendar.CalendarDay;
import cn.pelvimex.eshop.view.calendar.SelectedDays;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the click listener for the search bar and two header labels, and as the refresh listener
 * of the swipe layout; both are registered in initView and initHeaderViewData.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    /**
     * These three views are assigned by SearchFragment_ViewBinding from the layout's ids and set
     * back to null by its unbind, so they are usable only while that binding is live.
     */
    @BindView(R.id.search_rt)
    RelativeLayout searchRt;
    @BindView(R.id.search_rec)
    RecyclerView searchRec;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Read from the application-wide address when one exists; otherwise it stays null until the
     * location callback in initLocaiton succeeds.
     */
    private String city;
    /**
     * Backing list handed to the banner; it is a field, so initHeaderViewData must clear it before
     * refilling or banners from earlier refreshes would pile up.
     */
    private List<BannerItemBean> searchBannerItems = new ArrayList<>();
    /**
     * Replaced on every hotel click with a today-to-tomorrow range and sent as the "date" extra.
     */
    private SelectedDays<CalendarDay> mSelectedDays;
    /**
     * Created lazily on the first successful response and then kept, so later refreshes swap only
     * its header and footer.
     */
    private PlaceholderAdapter placeholderAdapter;
    private View notDataView;


    /**
     * Arguments are an empty Bundle; nothing is read from them in this class.
     */
    public static SearchFragment newInstance() {

        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        // A cached address gives the city at once; without one, location runs asynchronously and
        // the data load below does not wait for it.
        if (MApplication.getInstance().getLocationAddress() != null) {
            city = MApplication.getInstance().getLocationAddress().city;

        } else {

            initLocaiton();
        }
        searchRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeLayout.setOnRefreshListener(this);
        searchRt.setOnClickListener(this);
        // The first load goes through the same path as a pull gesture, so it also gets the
        // connectivity check.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // With no network no request is sent, and a spinner started by a pull is stopped so it
        // does not keep spinning.
        if (NetworkUtils.isAvailable(getActivity())) {

            searchHomeData();
        } else {

            ToastUtils.init(getActivity()).show("\u65e0\u7f51\u7edc,\u8bf7\u68c0\u67e5\u8bbe\u7f6e");

            if (swipeLayout.isRefreshing())
                swipeLayout.setRefreshing(false);
        }

    }

    /**
     * Headers and footers are removed when a successful response arrives, before the new ones are
     * added. Without this, every refresh would stack another copy under the previous ones.
     */
    private void searchHomeData() {

        NetUtils<BaseObjectModel<SearchIndexNewBean>> netUtils = new NetUtils<>(getActivity(),
                getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().searchIndexNew(), new ResponseCallBack<BaseObjectModel<SearchIndexNewBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<SearchIndexNewBean> objectModel) {
                // An api_code of "0" means success; any other code shows api_message as a toast.
                // The spinner is stopped on success, on an error code and on failure alike.
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    swipeLayout.setRefreshing(false);
                    if (placeholderAdapter == null) {
                        // The three constant "1" items give the list a body between header and
                        // footer; none of them comes from the response.
                        placeholderAdapter = new PlaceholderAdapter(R.layout.dplayout, new ArrayList<String>(Arrays.asList("1", "1", "1")));
                    }

                    placeholderAdapter.removeAllHeaderView();
                    placeholderAdapter.removeAllFooterView();
                    // Header and footer are rebuilt in full from the same response on every
                    // success, so each refresh inflates fresh views.
                    placeholderAdapter.addHeaderView(initHeaderViewData(objectModel.getData()));
                    placeholderAdapter.addFooterView(initFooterViewData(objectModel.getData()));
                    // The adapter is set again even when it is the same instance as before, which
                    // makes the list take the new header and footer.
                    searchRec.setAdapter(placeholderAdapter);

                } else {

                    showToast(objectModel.api_message);
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailureCallback() {
                // A failed request only stops the spinner and shows no message from this callback.
                swipeLayout.setRefreshing(false);

            }
        });
    }

    /**
     * Inflates the header and fills three parts from the response: banner pages, the hotel strip,
     * and the special-offer strip, which is set up only inside the hotel-list null check.
     */
    private View initHeaderViewData(SearchIndexNewBean data) {
        // Without this clear, a second response with 3 banners would leave 6 items in the list.
        searchBannerItems.clear();
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_layout, null);
        //find view
        headerView.findViewById(R.id.hotel_more_tv).setOnClickListener(this);
        // Both labels are routed to this fragment's onClick, which picks the target screen by view
        // id.
        headerView.findViewById(R.id.special_offer_label_tv).setOnClickListener(this);
        final ConvenientBanner searchConvenientBanner = headerView.findViewById(R.id.search_convenientBanner);


        //banner
        final List<SearchIndexNewBean.BannerBean> searchbanner = data.banner;
        int size = searchbanner.size();
        // One BannerItemBean per banner, in the same order, so a banner page at position i maps
        // back to searchbanner.get(i) in the click listener.
        for (int i = 0; i < size; i++) {
            BannerItemBean searchItemBean = new BannerItemBean(
                    searchbanner.get(i).getPicture()
            );
            searchBannerItems.add(searchItemBean);
        }
        // Pages turn every 5000 ms, loop, and show a centered two-state dot indicator.
        searchConvenientBanner.setPages(new CBViewHolderCreator<SearchNetworkImageHolderView>() {
            @Override
            public SearchNetworkImageHolderView createHolder() {
                return new SearchNetworkImageHolderView();
            }
        }, searchBannerItems)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.dot_act_unselected, R.drawable.dot_act_selected})
                .startTurning(5000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(true);
        searchConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SearchIndexNewBean.BannerBean banners = searchbanner.get(position);
                int hrefType = banners.hrefType;
                // hrefType 0 opens the hotel detail for hrefId, 1 and 2 do nothing, 3 opens
                // NewWebActivity with the activity's URL, contact and id, and -1 opens WebActivity
                // with hrefUrl and title; any other value falls through with no action.
                if (hrefType == 0) {
                    // todayCalendarDay is built before calendar.add moves the same Calendar by one
                    // day; add carries into month and year, so the last day of a month becomes the
                    // first of the next.
                    Calendar calendar = Calendar.getInstance();
                    final CalendarDay todayCalendarDay = new CalendarDay(calendar);
                    calendar.add(Calendar.DATE, 1);
                    final CalendarDay tomorrowCalendarDay = new CalendarDay(calendar);

                    mSelectedDays = new SelectedDays<>();
                    mSelectedDays.setFirst(todayCalendarDay);
                    mSelectedDays.setLast(tomorrowCalendarDay);

                    // The hotel id goes in the "id" extra and the stay range in "date", the same
                    // extras the hotel strip sends.
                    startActivity(new Intent(getActivity(), HotelDetailActivity.class)
                            .putExtra("id", banners.hrefId)
                            .putExtra("date", mSelectedDays));

                } else if (1 == hrefType || 2 == hrefType) {

                    return;
                } else if (3 == hrefType) {

                    Intent intent = new Intent(getActivity(), NewWebActivity.class);
                    intent.putExtra("detailUrl", banners.activityDetailUrl);
                    intent.putExtra("contactPhone", banners.contact);
                    intent.putExtra("actId", banners.activityId);

                    startActivity(intent);

                } else if (-1 == hrefType) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", banners.hrefUrl);
                    intent.putExtra("title", banners.title);
                    startActivity(intent);
                }

            }
        });
        //city  recycler
        RecyclerView cityLayout = headerView.findViewById(R.id.city_recycler_view);
        // Horizontal so the hotel items scroll sideways inside the vertical main list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cityLayout.setLayoutManager(layoutManager);
        //设置分割线
        cityLayout.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.recycle_divider));
        //添加数据
        if (data.mallBusinessHotelDtos != null) {
            // The special-offer section is nested in this check as well, so a null hotel list
            // leaves both strips unset.
            final List<SearchIndexNewBean.MallBusinessHotelDtosBean> mallBusinessHotelDtos = data.mallBusinessHotelDtos;


            ThreeThousandAdapter threeThousandAdapter = new ThreeThousandAdapter(R.layout.recommend_city_item_layout, mallBusinessHotelDtos);


            // Inflated against the strip's parent for layout parameters but not attached; the
            // adapter places it as the strip's leading view.
            View top = getActivity().getLayoutInflater().inflate(R.layout.search_three_header, (ViewGroup) cityLayout.getParent(), false);
            // Header at index 0 and footer at index list size, both laid out horizontally along
            // the strip; with 4 hotels the footer index is 4.
            threeThousandAdapter.addHeaderView(top, 0, LinearLayout.HORIZONTAL);
            View foot = getActivity().getLayoutInflater().inflate(R.layout.search_three_footer, (ViewGroup) cityLayout.getParent(), false);
            threeThousandAdapter.addFooterView(foot, mallBusinessHotelDtos.size(), LinearLayout.HORIZONTAL);

            // BaseQuickAdapter reports position with its header count taken off, so position
            // indexes mallBusinessHotelDtos directly even with the added header.
            threeThousandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                    // Same today-to-tomorrow range as banner type 0, rebuilt at click time so it
                    // follows the current day.
                    Calendar calendar = Calendar.getInstance();
                    final CalendarDay todayCalendarDay = new CalendarDay(calendar);
                    calendar.add(Calendar.DATE, 1);
                    final CalendarDay tomorrowCalendarDay = new CalendarDay(calendar);

                    mSelectedDays = new SelectedDays<>();
                    mSelectedDays.setFirst(todayCalendarDay);
                    mSelectedDays.setLast(tomorrowCalendarDay);

                    startActivity(new Intent(getActivity(), HotelDetailActivity.class)
                            .putExtra("id", mallBusinessHotelDtos.get(position).id)
                            .putExtra("date", mSelectedDays)
                    );

                }
            });

            cityLayout.setAdapter(threeThousandAdapter);


            LinearLayout cityRecLayout = headerView.findViewById(R.id.city_recycler_view_layout);
            LinearLayout specialOfferLayout = headerView.findViewById(R.id.special_offer_lt);
            RecyclerView specialOfferRecycler = headerView.findViewById(R.id.special_offer_recycler_view);

            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
            //设置布局管理器
            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            specialOfferRecycler.setLayoutManager(layoutManager1);

            //设置分割线
            specialOfferRecycler.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.recycle_divider));

            // Null or empty special offers hide only the recycler, and the label above it stays
            // visible.
            if (data.specialPriceRoom == null || data.specialPriceRoom.size() == 0) {

                specialOfferRecycler.setVisibility(View.GONE);
            } else {

                final List<SearchIndexNewBean.SpecialPriceRoomBean> specialPriceRoom = data.getSpecialPriceRoom();
                SerachFgmtSpecialRmAdapter serachFgmtSpecialRmAdapter = new SerachFgmtSpecialRmAdapter(R.layout.special_offer_rec_item, specialPriceRoom);

                View top1 = getActivity().getLayoutInflater().inflate(R.layout.search_three_header, (ViewGroup) specialOfferRecycler.getParent(), false);
                serachFgmtSpecialRmAdapter.addHeaderView(top1, 0, LinearLayout.HORIZONTAL);
                View foot1 = getActivity().getLayoutInflater().inflate(R.layout.search_three_footer, (ViewGroup) specialOfferRecycler.getParent(), false);
                serachFgmtSpecialRmAdapter.addFooterView(foot1, mallBusinessHotelDtos.size(), LinearLayout.HORIZONTAL);

                serachFgmtSpecialRmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {


                    }
                });

                specialOfferRecycler.setAdapter(serachFgmtSpecialRmAdapter);

            }
        }


        return headerView;
    }

    /**
     * Inflates the footer: two labels open TravleListActivity with type 0 or 1, activities fill a
     * strip in storyLayout, and the hotel list fills a second strip in travleLayout.
     */
    private View initFooterViewData(SearchIndexNewBean data) {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_footer_layout, null);

        footerView.findViewById(R.id.story_label_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TravleListActivity.class).putExtra("type",0));
            }
        });
        footerView.findViewById(R.id.travle_label_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TravleListActivity.class).putExtra("type",1));
            }
        });

        if (data.mallHotelFeatures != null && data.mallHotelFeatures.size() == 0) {

        }

        LinearLayout storyLayout = footerView.findViewById(R.id.story_content_lt);
        LinearLayout travleLayout = footerView.findViewById(R.id.travle_content_lt);

        // The activities strip is added only when the list is non-null; an empty list still adds
        // an empty strip.
        if (data.getActivities() != null) {

            View store_travle = LayoutInflater.from(getActivity()).inflate(R.layout.story_recycle_layout, null);

            RecyclerView story_rec = store_travle.findViewById(R.id.story_travel_rec);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            //设置布局管理器
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            story_rec.setLayoutManager(layoutManager);

            // The strip is attached to storyLayout before its adapter is set, so the parent
            // lookups below find the strip's own container.
            storyLayout.addView(store_travle);

            story_rec.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.recycle_divider));

            final List<SearchIndexNewBean.ActivitiesBean> storys = data.getActivities();
            StroyAdapter stroyAdapter = new StroyAdapter(R.layout.story_and_travle_rec_item,storys);

            View top = getActivity().getLayoutInflater().inflate(R.layout.search_three_header, (ViewGroup) story_rec.getParent(), false);
            stroyAdapter.addHeaderView(top, 0, LinearLayout.HORIZONTAL);
            View foot = getActivity().getLayoutInflater().inflate(R.layout.search_three_footer, (ViewGroup) story_rec.getParent(), false);
            stroyAdapter.addFooterView(foot, storys.size(), LinearLayout.HORIZONTAL);

            stroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                    // The position indexes storys directly, for the same header-offset reason as
                    // the hotel strip.
                    SearchIndexNewBean.ActivitiesBean storyBean = storys.get(position);
                    Intent intent = new Intent(getActivity(), NewWebActivity.class);
                    intent.putExtra("detailUrl", storyBean.getDetailUrl());
                    intent.putExtra("contactPhone", storyBean.getContact());
                    intent.putExtra("actId", storyBean.getActivityId());

                    startActivity(intent);




                }
            });





            story_rec.setAdapter(stroyAdapter);

        }


        // The same hotel list that feeds the header strip is shown here again through
        // TravelAdapter.
        if (data.getMallBusinessHotelDtos() != null) {

            View store_travle = LayoutInflater.from(getActivity()).inflate(R.layout.story_recycle_layout, null);



            RecyclerView tra_rec = store_travle.findViewById(R.id.story_travel_rec);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            //设置布局管理器
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tra_rec.setLayoutManager(layoutManager);

            tra_rec.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.recycle_divider));

            travleLayout.addView(store_travle);

            final List<SearchIndexNewBean.MallBusinessHotelDtosBean> travelNotes = data.getMallBusinessHotelDtos();
            TravelAdapter travelAdapter = new TravelAdapter(R.layout.story_and_travle_rec_item , travelNotes);

            // store_travle was added to travleLayout above, so its parent here is travleLayout.
            View top = getActivity().getLayoutInflater().inflate(R.layout.search_three_header, (ViewGroup) store_travle.getParent(), false);
            travelAdapter.addHeaderView(top, 0, LinearLayout.HORIZONTAL);
            View foot = getActivity().getLayoutInflater().inflate(R.layout.search_three_footer, (ViewGroup) store_travle.getParent(), false);
            travelAdapter.addFooterView(foot, travelNotes.size(), LinearLayout.HORIZONTAL);

            travelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                    // A click does not open a screen directly; it first requests the story detail
                    // for that hotel entry's id, using requestType 1.
                    getTravleH5Date1(travelNotes.get(position).id,1);



                }
            });



            tra_rec.setAdapter(travelAdapter);

        }


        return footerView;
    }

    /**
     * Requests the story detail for id and, on success, opens WebActivity with a title chosen by
     * requestType, the returned detailUrl, the id and the returned favour value; an error code
     * shows a toast and a failure does nothing.
     */
    private void getTravleH5Date1(final String id , final int requestType) {
        NetUtils<BaseObjectModel<TravleStoryDetailBean>> netUtils = new NetUtils<>(getActivity(),
                getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().travelStory(id), new ResponseCallBack<BaseObjectModel<TravleStoryDetailBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<TravleStoryDetailBean> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {

                    String title = "";
                    // A requestType other than 0 or 1 leaves the title empty; the only caller in
                    // this class passes 1.
                    switch (requestType) {
                        case 0:
                            title = "\u6d3b\u52a8\u8be6\u60c5";
                            break;
                        case 1:
                            title = "\u6e38\u8bb0\u8be6\u60c5";
                            break;
                    }

                    WebActivity.startActivity(getActivity(),  title, objectModel.getData().detailUrl, 2, id , objectModel.getData().favour  ,1);

                } else {

                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The search bar and the "more" label both open HotelListActivity, the special-offer label
        // opens SpecialOfferListActivity, and any other id is ignored.
        switch (view.getId()) {
            case R.id.search_rt:
                startActivity(HotelListActivity.class);
                break;
            case R.id.hotel_more_tv:
                startActivity(HotelListActivity.class);
                break;
            case R.id.special_offer_label_tv:
                startActivity(SpecialOfferListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 定位
     */
    private void initLocaiton() {
        // On success the address is stored application-wide, so a later initView reads it without
        // locating again; on failure city stays null.
        LocationUtils locationUtils = new LocationUtils(getActivity());
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationSuccess(LocationAddress locationAddress) {
                MApplication.getInstance().setLocationAddress(locationAddress); //城市名
                city = MApplication.getInstance().getLocationAddress().city;
            }

            @Override
            public void onLocationFailure() {
            }
        });
        // The client is initialised before location is started, in that order.
        locationUtils.initLocationClient();
        locationUtils.startLocation();
    }

    /**
     * 监听
     */
    @Override
    protected void handleMessage(String messageType) {
        super.handleMessage(messageType);
        // This message reloads through searchHomeData directly, so unlike onRefresh it skips the
        // connectivity check.
        if ("refresh_logiin".equals(messageType)) {
            searchHomeData();
        }
    }

}
