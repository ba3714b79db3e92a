/*
 * Sets the location label from the application's stored location, then requests every departure
 * place, passing the loading text to NetUtils. The grid's adapter is built only when the response
 * arrives, and its click handler reads the same list the adapter shows, so each tapped position
 * maps to one place whose name and id are posted.
 */
package cn.pelvimex.eshop.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.AllCitysBean;
import cn.pelvimex.eshop.beans.GetChooseCity;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.activity.adapter.CityAdapter;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The departure places of the activity page in a 4-column grid, under the located city. A chosen
 * place is posted on RxBusNew as GetChooseCity; ActFagment applies it.
 */
public class SearchFragCityment extends BaseFragment {
    @BindView(R.id.location_city_tv)
    TextView locationCityTv;
    @BindView(R.id.recycler_city)
    RecyclerView recyclerCity;

    public static SearchFragCityment newInstance() {
        SearchFragCityment fragment = new SearchFragCityment();
        // An empty Bundle is attached so getArguments() returns a bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_search2;
    }

    @Override
    protected void initView() {
        // Four columns fill row by row: with ten places, items 1 to 4, 5 to 8 and 9 to 10 make
        // three rows.
        recyclerCity.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Without a location yet, the label keeps the text from the layout.
        if (MApplication.getInstance().getLocationAddress() != null) {
            locationCityTv.setText(MApplication.getInstance().getLocationAddress().city);
        }
        NetUtils<BaseListModel<AllCitysBean>> netUtils = new NetUtils<>(getActivity(), getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getAllCities(), new ResponseCallBack<BaseListModel<AllCitysBean>>() {
            @Override
            public void onResponseCallback(BaseListModel<AllCitysBean> baseListModel) {
                // The list is final so the click listener below can index it; the RecyclerView has
                // no adapter until this response arrives.
                final List<AllCitysBean> cities = baseListModel.api_data;
                CityAdapter cityAdapter = new CityAdapter(R.layout.act_choose_item, cities);
                cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position comes from the adapter built on this same list, so
                        // cities.get(position) is the tapped place.
                        AllCitysBean city = cities.get(position);
                        RxBusNew.getDefault().post(new GetChooseCity(city.getDepartPlaceName(), city.getDepartPlaceId()));
                    }
                });
                recyclerCity.setAdapter(cityAdapter);
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }
}
