/*
 * Shows one travel line with two independent requests, both started from initView. loadDetail
 * fills the cover, name and description, and loadCities fills the city list. Both read
 * travelLineId. Either may finish first, because they touch different views. Tapping a city opens
 * TravleBannerCardDetailActivity with that city's lineCityId, and CityAdapter draws each city's
 * icon and two names.
 */
package cn.pelvimex.eshop.ui.search;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.TravelCitiesBean;
import cn.pelvimex.eshop.beans.TravelDetailBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One travel line (extra "travelLineId"): its cover, name and description, and the cities on it;
 * a city opens the city's page.
 */
public class TravleLineDetailActivity extends BaseActivity {
    /**
     * Set from the "travelLineId" extra in initView and read by both loaders; it is null if the
     * extra is absent.
     */
    private String travelLineId;
    private TextView titleView;
    private ImageView coverView;
    private TextView nameView;
    private TextView descView;
    private RecyclerView citiesRec;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_travel_line_detail;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title);
        // A placeholder title, replaced by the line's name when the detail arrives.
        titleView.setText(R.string.line_detail_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        coverView = findViewById(R.id.line_detail_cover);
        nameView = findViewById(R.id.line_detail_name);
        descView = findViewById(R.id.line_detail_desc);
        citiesRec = findViewById(R.id.line_detail_cities);
        citiesRec.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling, which matters when it sits inside a scrolling
        // parent.
        citiesRec.setNestedScrollingEnabled(false);
        // Must be read before the two loads below, since both use it.
        travelLineId = getIntent().getStringExtra("travelLineId");
        loadDetail();
        loadCities();
    }

    private void loadDetail() {
        RetrofitService.getTravelDetail(travelLineId).subscribe(new RxSubscribe<TravelDetailBean>(this) {
            @Override
            protected void _onNext(TravelDetailBean travelDetailBean) {
                TravelDetailBean.ApiDataBean line = travelDetailBean.getApi_data();
                // A failed code or missing data leaves the placeholder title and the empty views
                // in place.
                if (TextUtils.equals(travelDetailBean.getApi_code(), "0") && line != null) {
                    titleView.setText(line.getName());
                    nameView.setText(line.getName());
                    descView.setText(line.getDescription());
                    GlideUtils.getInstance().loadImage(TravleLineDetailActivity.this, line.getCover(), coverView, R.mipmap.first_default_line);
                }
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
            }
        });
    }

    private void loadCities() {
        RetrofitService.getAllTravelCities(travelLineId).subscribe(new RxSubscribe<TravelCitiesBean>(this) {
            @Override
            protected boolean showDialog() {
                // Returns false for this request only; the detail request does not override
                // showDialog.
                return false;
            }

            @Override
            protected void _onNext(TravelCitiesBean travelCitiesBean) {
                // Final so the click listener can index the same list that backs the adapter.
                final List<TravelCitiesBean.ApiDataBean> cities = travelCitiesBean.getApi_data();
                if (TextUtils.equals(travelCitiesBean.getApi_code(), "0") && cities != null) {
                    CityAdapter cityAdapter = new CityAdapter(R.layout.item_line_city, cities);
                    cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(TravleLineDetailActivity.this, TravleBannerCardDetailActivity.class);
                            // position indexes cities, the same list handed to the adapter, so a
                            // tap resolves to the row shown.
                            intent.putExtra("lineCityId", cities.get(position).getLineCityId());
                            startActivity(intent);
                        }
                    });
                    citiesRec.setAdapter(cityAdapter);
                }
            }

            // A failed city request is silent: there is no toast, and the list stays without an
            // adapter.
            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * Static; it gets its Context from the adapter's mContext, not from the activity.
     */
    private static class CityAdapter extends BaseQuickAdapter<TravelCitiesBean.ApiDataBean, BaseViewHolder> {

        CityAdapter(@LayoutRes int layoutResId, @Nullable List<TravelCitiesBean.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TravelCitiesBean.ApiDataBean item) {
            ImageView imageView = helper.getView(R.id.line_city_img);
            GlideUtils.getInstance().loadImage(mContext, item.getIcon(), imageView, R.mipmap.first_default_hotcity);
            helper.setText(R.id.line_city_name, item.getName());
            helper.setText(R.id.line_city_en, item.getEnglishName());
        }
    }
}
