/*
 * Shows the city of the current location above a four-column grid of cities loaded from the
 * server, and broadcasts the chosen city's name and id on RxBusNew when a grid cell is tapped.
 * initView sets up the grid and starts the city request. It then fills the location label from the
 * address cached in MApplication, or, when none is cached, runs a one-off location lookup that
 * stores its result there. The network callback builds a fresh CityAdapter over the returned list.
 * Its click listener reads from that same list.
 */
package cn.pelvimex.eshop.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.AllCitysBean;
import cn.pelvimex.eshop.beans.GetChooseNearlyCity;
import cn.pelvimex.eshop.beans.LocationAddress;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.activity.adapter.CityAdapter;
import cn.pelvimex.eshop.utils.common.LocationUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchNearbyFragCityment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.location_city_tv)
    TextView locationCityTv;
    @BindView(R.id.recycler_city)
    RecyclerView recyclerCity;

    /**
     * The argument bundle is empty; the fragment reads no arguments.
     */
    public static SearchNearbyFragCityment newInstance() {
        SearchNearbyFragCityment fragment = new SearchNearbyFragCityment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_search2;
    }

    @Override
    protected void initView() {
        // Span count 4 lays cities out in rows of four: for example, 10 cities fill rows of 4, 4
        // and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerCity.setLayoutManager(layoutManager);
        // The city request is asynchronous, so the location label below is set without waiting for
        // it.
        getHotCity();

        // A cached address from an earlier lookup is reused, so the location client only runs
        // while MApplication holds no address.
        if (MApplication.getInstance().getLocationAddress() != null)
            locationCityTv.setText(MApplication.getInstance().getLocationAddress().city);
        else
            initLocaiton();
    }

    /**
     * The client must be initialised before startLocation is called. On success the address is
     * cached in MApplication so later initView calls skip the lookup. On failure the label keeps
     * its current text.
     */
    private void initLocaiton() {
        LocationUtils locationUtils = new LocationUtils(getActivity());
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationSuccess(LocationAddress locationAddress) {
                // Caching first means the address is stored even though the label update follows
                // it.
                MApplication.getInstance().setLocationAddress(locationAddress);
                locationCityTv.setText(locationAddress.city);
            }

            @Override
            public void onLocationFailure() {
            }
        });
        locationUtils.initLocationClient();
        locationUtils.startLocation();
    }

    public void getHotCity() {
        // NetUtils is given the loading-tip text to show while the request is in flight.
        NetUtils<BaseListModel<AllCitysBean>> netUtils = new NetUtils<>(getActivity(), getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getAllCities(), new ResponseCallBack<BaseListModel<AllCitysBean>>() {
            @Override
            public void onResponseCallback(BaseListModel<AllCitysBean> baseListModel) {

                // Held final so the click listener can index the exact list the adapter displays;
                // a tapped position maps directly to its entry.
                final List<AllCitysBean> api_data = baseListModel.api_data;
                CityAdapter cityAdapter = new CityAdapter(R.layout.act_choose_item, api_data);
                recyclerCity.setAdapter(cityAdapter);

                //城市的监听
                cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String departPlaceName = api_data.get(position).getDepartPlaceName();
                        String departPlaceId = api_data.get(position).getDepartPlaceId();
                        // Only the name and id travel in the event; whoever subscribes to
                        // GetChooseNearlyCity on RxBusNew reacts to the choice.
                        RxBusNew.getDefault().post(new GetChooseNearlyCity(departPlaceName, departPlaceId));
                    }
                });
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }
}
