/*
 * Lets the user pick a city and returns it to the caller as the "city" extra with RESULT_OK. On
 * start it requests the hot-city list from the server and, on success, shows the names in a
 * four-column grid where tapping an item returns its name. It also shows the current city, read
 * from the application-wide location cache or, when nothing is cached, from a new location lookup
 * that fills that cache. Tapping the location text returns whatever city it currently shows.
 */
package cn.pelvimex.eshop.ui.common;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseHeaderActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.HotCityBean;
import cn.pelvimex.eshop.beans.LocationAddress;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.common.LocationUtils;
import cn.pelvimex.eshop.view.HeaderView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseHeaderActivity {


    @BindView(R.id.location_city_tv)
    TextView locationCityTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.header_view)
    HeaderView headerView;


    /**
     * Sets the title on the bound header view before handing the view to the base class.
     */
    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("城市选择");
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initView() {
        getHotCity();
        // Reuses a cached location from an earlier lookup, and starts a new location request only
        // when none exists.
        if (MApplication.getInstance().getLocationAddress() != null) {
            locationCityTv.setText(MApplication.getInstance().getLocationAddress().city);
        }else {
            initLocaiton();
        }
    }

    @OnClick(R.id.location_city_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_city_tv:
                // Reuses the launching intent as the result data, so the caller gets back its own
                // extras plus city. If no location has arrived yet, the result holds whatever text
                // the view has at that moment.
                Intent intent = getIntent();
                intent.putExtra("city", locationCityTv.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getHotCity() {
        NetUtils<BaseListModel<HotCityBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().hotCity(), new ResponseCallBack<BaseListModel<HotCityBean>>() {
            @Override
            public void onResponseCallback(final BaseListModel<HotCityBean> objectModel) {
                // An api_code of "0" means success. Any other code shows the server's message and
                // leaves the grid without an adapter.
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    GridLayoutManager glm = new GridLayoutManager(ChooseCityActivity.this, 4);
                    recyclerView.setLayoutManager(glm);
                    // Copies the names into their own list so a click position maps straight to a
                    // city name. The list is final so the click listener can use it.
                    final List<String> addresses = new ArrayList<>();
                    for ( HotCityBean hotCitys : objectModel.api_data){
                        addresses.add(hotCitys.getName());
                    }

                    CommonAdapter<String> adapter = new CommonAdapter<String>(ChooseCityActivity.this, R.layout.hotel_city_item_layout, addresses) {

                        @Override
                        protected void convert(ViewHolder holder, String data, int position) {

                            TextView cityView = holder.getView(R.id.city_tv);
                            cityView.setText(data);
                        }
                    };
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = getIntent();
                            // position indexes addresses, so tapping the third cell returns
                            // addresses.get(2).
                            intent.putExtra("city", addresses.get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    recyclerView.setAdapter(adapter);
                } else {
                    showToast(objectModel.api_message);
                }
            }


            @Override
            public void onFailureCallback() {

            }
        });
    }
    private void initLocaiton() {
        LocationUtils locationUtils = new LocationUtils(this);
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationSuccess(LocationAddress locationAddress) {
                // Stores the result application-wide so later opens of this screen skip the
                // lookup.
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
}
