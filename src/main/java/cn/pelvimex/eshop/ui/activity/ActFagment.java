/*
 * Shows an activity home screen: a list whose header, rebuilt from each server response, holds a
 * banner carousel, a grid of category buttons, a scrolling ticker and a recommendation list. On
 * start the city label is filled from the application's stored location or from a new location
 * lookup, while the city list is loaded separately and page data is requested for each entry whose
 * name matches "成都". Picking a city arrives as a GetChooseCity event on RxBusNew, which sets
 * departPlaceId and reloads. A child fragment slot switches between a city picker and an empty
 * fragment, and the shared Constants.showindex flag records which one is showing.
 */
package cn.pelvimex.eshop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.ActBannerItem;
import cn.pelvimex.eshop.beans.ActFirstBean;
import cn.pelvimex.eshop.beans.AllCitysBean;
import cn.pelvimex.eshop.beans.GetChooseCity;
import cn.pelvimex.eshop.beans.LocationAddress;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.activity.adapter.CommandAdapter;
import cn.pelvimex.eshop.ui.activity.adapter.SixBtnAdapter;
import cn.pelvimex.eshop.ui.activity.travel.TopicTravelActivity;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.common.WebActivity;
import cn.pelvimex.eshop.ui.search.EmptyFragment;
import cn.pelvimex.eshop.ui.travle.NewnearByActivity;
import cn.pelvimex.eshop.ui.travle.OtherActiesActivity;
import cn.pelvimex.eshop.ui.travle.adapter.PlaceholderAdapter;
import cn.pelvimex.eshop.utils.common.LocationUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.utils.common.NetworkUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.utils.constant.Constants;
import cn.pelvimex.eshop.view.ActNetworkImageHolderView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @describe 活动系统对应的钱那段
 */
public class ActFagment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.current_city)
    TextView currentCity;
    @BindView(R.id.city_rt)
    RelativeLayout cityRt;
    @BindView(R.id.search_rt)
    RelativeLayout searchRt;
    @BindView(R.id.top_or_down)
    ImageView topOrDown;
    @BindView(R.id.act_rec)
    RecyclerView actRec;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    Unbinder unbinder1;
    /**
     * Created on the first tap of the city row and added once; after that it is only hidden and
     * shown, never replaced.
     */
    private SearchFragCityment searchFragCityment;

    private FragmentManager fragmentManager;
    /**
     * Created the first time setTabSelection gets any index other than 0; later calls only show it
     * again.
     */
    private EmptyFragment emptyFragment;
    /**
     * Kept across header rebuilds; initData clears it before refilling, so the pictures of an
     * earlier response do not stay in the carousel.
     */
    private List<ActBannerItem> bannerItems = new ArrayList<>();
    private View notDataView;
    /**
     * The city-choice bus subscription, kept so onDestroy can unsubscribe it.
     */
    private Subscription subscribe;
    private PlaceholderAdapter placeholderAdapter;

    /**
     * Empty until the city list or a city choice supplies an id; onRefresh uses that emptiness to
     * decide whether to reload the city list or only the page data.
     */
    private String departPlaceId = "";
    Unbinder unbinder;

    /**
     * The arguments bundle is empty, so the fragment reads no start parameters.
     */
    public static ActFagment newInstance() {
        ActFagment fragment = new ActFagment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_act_fagment;
    }

    @Override
    protected void initView() {
        fragmentManager = getChildFragmentManager();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        actRec.setLayoutManager(layoutManager1);
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) actRec.getParent(), false);
        // Three dummy "1" items give three placeholder rows under the header; all real content
        // lives in the header view built by initData.
        placeholderAdapter = new PlaceholderAdapter(R.layout.dplayout, new ArrayList<>(Arrays.asList("1", "1", "1")));
        // The empty view only appears if the adapter's data list becomes empty, which the three
        // dummy items prevent here.
        placeholderAdapter.setEmptyView(notDataView);
        actRec.setAdapter(placeholderAdapter);
        // With no stored location the label stays as laid out until initLocaiton's callback sets
        // it.
        if (MApplication.getInstance().getLocationAddress() != null)
            currentCity.setText(MApplication.getInstance().getLocationAddress().city);
        else
            initLocaiton();
        // Started whether or not a location is known, so the data request always starts from the
        // "成都" match, not from the located city.
        getHotCityAndData();

        // The subscription lives until onDestroy rather than until the view is destroyed.
        subscribe = RxBusNew.getDefault().toObservable(GetChooseCity.class)
                .subscribe(new Subscriber<GetChooseCity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GetChooseCity getChooseCity) {
                        currentCity.setText(getChooseCity.getCityNama());
                        departPlaceId = getChooseCity.getDepartId();
                        initRequest(departPlaceId);
                        // Index 5 falls into the default branch of setTabSelection, so a choice
                        // closes the picker by showing the empty fragment and the arrow flips
                        // down.
                        setTabSelection(5);
                        topOrDown.setImageResource(R.mipmap.activity_city_down);
                    }
                });
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_blue);
        swipeLayout.setProgressBackgroundColorSchemeResource(R.color.color_white);
    }

    public void getHotCityAndData() {
        NetUtils<BaseListModel<AllCitysBean>> netUtils;
        netUtils = new NetUtils<>(getActivity());
        netUtils.enqueue(NetworkRequest.getInstance().getAllCities(), new ResponseCallBack<BaseListModel<AllCitysBean>>() {
            @Override
            public void onResponseCallback(BaseListModel<AllCitysBean> allCitysBeanBaseObjectModel) {
                // An api_code of "0" means success; any other code stops the spinner and shows the
                // server's message.
                if (TextUtils.equals(allCitysBeanBaseObjectModel.api_code, "0")) {
                    List<AllCitysBean> api_data = allCitysBeanBaseObjectModel.api_data;
                    Observable.from(api_data)
                            .filter(new Func1<AllCitysBean, Boolean>() {
                                @Override
                                public Boolean call(AllCitysBean allCitysBean) {
                                    // Keeps entries named exactly "成都市" or containing "成都"; for a
                                    // list of "北京市" and "成都市" only the second reaches onNext.
                                    return "成都市".equals(allCitysBean.getDepartPlaceName()) || allCitysBean.getDepartPlaceName().contains("成都");
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<AllCitysBean>() {
                                // Records whether any city passed the filter; with no match
                                // initRequest is never called, so onCompleted must stop the
                                // spinner itself.
                                private boolean matched;

                                @Override
                                public void onCompleted() {
                                    if (!matched)
                                        swipeLayout.setRefreshing(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    swipeLayout.setRefreshing(false);
                                }

                                @Override
                                public void onNext(AllCitysBean allCitysBean) {
                                    // When a match exists the spinner is left running here and is
                                    // stopped by initRequest's callbacks instead.
                                    matched = true;
                                    departPlaceId = allCitysBean.getDepartPlaceId();
                                    // Each matching entry starts its own request, and
                                    // departPlaceId ends up holding the id of the last match.
                                    initRequest(departPlaceId);
                                }
                            });
                } else {
                    swipeLayout.setRefreshing(false);
                    showToast(allCitysBeanBaseObjectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Without a network the request is skipped and the spinner stopped, since no callback
        // would stop it.
        if (NetworkUtils.isAvailable(getActivity())) {
            if (TextUtils.isEmpty(departPlaceId))
                getHotCityAndData();
            else
                initRequest(departPlaceId);
        } else {
            ToastUtils.init(getActivity()).show("无网络,请检查设置");
            if (swipeLayout.isRefreshing())
                swipeLayout.setRefreshing(false);
        }
    }

    private void initRequest(String departPlaceId) {
        // The old header is removed before the request starts, so while loading, and after a
        // failure, the list shows only the placeholder rows.
        placeholderAdapter.removeAllHeaderView();
        // This NetUtils is given the loading tip text, unlike the city-list request.
        NetUtils<BaseObjectModel<ActFirstBean>> netUtils = new NetUtils<>(getActivity(), getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getAct(departPlaceId), new ResponseCallBack<BaseObjectModel<ActFirstBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<ActFirstBean> actFirstBean) {
                if (TextUtils.equals(actFirstBean.api_code, "0")) {
                    swipeLayout.setRefreshing(false);
                    // Recreates the adapter with the same three placeholder rows if it is missing.
                    if (placeholderAdapter == null)
                        placeholderAdapter = new PlaceholderAdapter(R.layout.dplayout, new ArrayList<>(Arrays.asList("1", "1", "1")));
                    placeholderAdapter.addHeaderView(initData(actFirstBean.api_data));
                    // The adapter is set again after the new header is added.
                    actRec.setAdapter(placeholderAdapter);
                } else {
                    swipeLayout.setRefreshing(false);
                    showToast(actFirstBean.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds a new header view from one response, wiring each section's clicks to the same lists
     * its adapter shows, so a click position indexes the matching bean.
     */
    private View initData(ActFirstBean api_data) {
        bannerItems.clear();
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.act_insert_layout, null);
        ConvenientBanner convenientBanner = headerView.findViewById(R.id.act_convenientBanner1);
        final List<ActFirstBean.ActivityBannersBean> activityBanners = api_data.getActivityBanners();
        // One ActBannerItem is made per banner picture, in server order, so carousel position n
        // maps to activityBanners.get(n).
        for (int i = 0; i < activityBanners.size(); i++) {
            ActBannerItem actBannerItem = new ActBannerItem(activityBanners.get(i).getPicture());
            bannerItems.add(actBannerItem);
        }
        // Pages turn every 5000 ms, loop around, and use the two dot drawables as unselected and
        // selected indicators.
        convenientBanner.setPages(new CBViewHolderCreator<ActNetworkImageHolderView>() {
                                      @Override
                                      public ActNetworkImageHolderView createHolder() {
                                          return new ActNetworkImageHolderView();
                                      }
                                  }, bannerItems
        ).setPageIndicator(new int[]{R.drawable.dot_act_unselected, R.drawable.dot_act_selected})
                .startTurning(5000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(true);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActFirstBean.ActivityBannersBean activityBannersBean = activityBanners.get(position);
                // Type 0 does nothing, type 1 opens NewWebActivity with the content as detail URL
                // plus contact and activity id, and any other type opens WebActivity with the
                // content as URL and a blank title.
                switch (activityBannersBean.getType()) {
                    case 0:
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), NewWebActivity.class);
                        intent.putExtra("detailUrl", activityBannersBean.getContent());
                        intent.putExtra("contactPhone", activityBannersBean.getContact());
                        intent.putExtra("actId", activityBannersBean.getActivityId());
                        startActivity(intent);
                        break;
                    default:
                        Intent intent1 = new Intent(getActivity(), WebActivity.class);
                        intent1.putExtra("url", activityBannersBean.getContent());
                        intent1.putExtra("title", "");
                        startActivity(intent1);
                        break;
                }
            }
        });
        RecyclerView sixRec1 = headerView.findViewById(R.id.six_rec1);
        // Three columns, so six type buttons fill two rows; nested scrolling is off so the outer
        // list does the scrolling.
        sixRec1.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        sixRec1.setNestedScrollingEnabled(false);//禁止滑动
        final List<ActFirstBean.ActivityTypesBean> activityTypes = api_data.getActivityTypes();
        final SixBtnAdapter sixBtnAdapter = new SixBtnAdapter(R.layout.six_item_view, activityTypes);
        sixRec1.setAdapter(sixBtnAdapter);
        sixBtnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens the nearby screen with the current city name and id, positions
                // 1 and 2 open OtherActiesActivity with that type's name and id, position 5 opens
                // TopicTravelActivity when logged in and otherwise the login screen with openType
                // 1, and positions 3 and 4 do nothing.
                if (position < 3) {
                    if (position == 0) {
                        Intent intent = new Intent(getActivity(), NewnearByActivity.class);
                        intent.putExtra("currentCity", currentCity.getText().toString());
                        intent.putExtra("currentCityId", departPlaceId);
                        // The city name is read from the label at click time, so it reflects any
                        // later location or city choice.
                        intent.putExtra("typeId", activityTypes.get(position).getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), OtherActiesActivity.class);
                        intent.putExtra("title", activityTypes.get(position).getName());
                        intent.putExtra("typeId", activityTypes.get(position).getId());
                        startActivity(intent);
                    }
                } else {
                    if (position == 5) {
                        if (LoginUtils.isLogined()) {
                            startActivity(new Intent(getActivity(), TopicTravelActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class)
                                    .putExtra("openType", 1));
                        }
                    }
                }
            }
        });
        MarqueeView marqueeView1 = headerView.findViewById(R.id.marqueeView1);
        List<String> recentActivityOrders = api_data.getRecentActivityOrders();
        // The ticker cycles through the recent order strings exactly as the server sent them.
        marqueeView1.startWithList(recentActivityOrders);
        RecyclerView actsCommandRec1 = headerView.findViewById(R.id.acts_command_rec1);
        actsCommandRec1.setLayoutManager(new LinearLayoutManager(getActivity()));
        final List<ActFirstBean.RecommendationActivitiesBean> recommendationActivities = api_data.getRecommendationActivities();
        final CommandAdapter commandAdapter = new CommandAdapter(R.layout.act_command_item_layout, recommendationActivities);
        actsCommandRec1.setAdapter(commandAdapter);
        commandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every recommendation opens NewWebActivity with the same three extras that a type
                // 1 banner uses.
                ActFirstBean.RecommendationActivitiesBean recommendationActivitiesBean = recommendationActivities.get(position);
                Intent intent = new Intent(getActivity(), NewWebActivity.class);
                intent.putExtra("detailUrl", recommendationActivitiesBean.getDetailUrl());
                intent.putExtra("contactPhone", recommendationActivitiesBean.getContact());
                intent.putExtra("actId", recommendationActivitiesBean.getActivityId());
                startActivity(intent);
            }
        });
        return headerView;
    }

    /**
     * A new LocationUtils is made per call; a successful fix is stored in the application, so
     * later instances of this fragment skip the lookup, and a failure leaves the label unchanged.
     */
    private void initLocaiton() {
        final LocationUtils locationUtils = new LocationUtils(getActivity());
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationSuccess(LocationAddress locationAddress) {
                MApplication.getInstance().setLocationAddress(locationAddress);
                currentCity.setText(locationAddress.city);
            }

            @Override
            public void onLocationFailure() {

            }
        });
        locationUtils.initLocationClient();
        locationUtils.startLocation();
    }

    /**
     * Clicks on the city row and the search row both arrive here and are told apart by view id.
     */
    @OnClick({R.id.city_rt, R.id.search_rt})
    public void chooseCity(View view) {
        switch (view.getId()) {
            case R.id.city_rt:
                // A showindex of 0 means the picker is not showing, so the tap opens it with the
                // arrow up; otherwise the tap closes it by showing the empty fragment with the
                // arrow down.
                if (Constants.showindex == 0) {
                    setTabSelection(0);
                    topOrDown.setImageResource(R.mipmap.activity_city_up);
                } else {
                    setTabSelection(5);
                    topOrDown.setImageResource(R.mipmap.activity_city_down);
                }
                break;
            case R.id.search_rt:
                Intent intent = new Intent(getActivity(), SearchHistoryActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Index 0 shows the city picker and any other value shows the empty fragment; each is added to
     * the act_fragment container once and only shown afterwards, and showindex is updated to 1 or
     * 0 to match.
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The same slide animations apply both when fragments enter and when they leave, including
        // on back navigation.
        transaction.setCustomAnimations(R.anim.in_top, R.anim.out_top, R.anim.in_top, R.anim.out_top);
        // Only the picker is hidden here; the empty fragment is never hidden once added.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (searchFragCityment == null) {
                    searchFragCityment = SearchFragCityment.newInstance();
                    transaction.add(R.id.act_fragment, searchFragCityment);
                    Constants.showindex = 1;
                } else {
                    transaction.show(searchFragCityment);
                    Constants.showindex = 1;
                }
                break;
            default:
                if (emptyFragment == null) {
                    emptyFragment = new EmptyFragment();
                    Constants.showindex = 0;
                    transaction.add(R.id.act_fragment, emptyFragment);
                } else {
                    Constants.showindex = 0;
                    transaction.show(emptyFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a city event that arrives after state has been saved commit
        // without an exception, at the cost that the change may be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 将城市选择Fragment置为隐藏状态。
     *
     * @param transaction
     * 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (searchFragCityment != null) {
            transaction.hide(searchFragCityment);
        }
    }


    /**
     * The bus subscription is released here, after the base class has done its teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();
    }
}
