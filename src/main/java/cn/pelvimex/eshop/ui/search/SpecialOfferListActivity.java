/*
 * Shows special-price rooms in a two-column grid. initView attaches an adapter with an empty list
 * before loadData runs, so the grid exists while the request is pending. loadData calls
 * searchIndexNew and uses only the special-price room list from the response. Tapping a cell opens
 * HotelDetailActivity with that room's hotelId as the "id" extra.
 */
package cn.pelvimex.eshop.ui.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.SerachFgmtSpecialRmAdapter;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.SearchIndexNewBean;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms on special offer, as the search index serves them; a row opens its hotel.
 */
public class SpecialOfferListActivity extends BaseActivity {
    /**
     * Created once in initView and filled only by loadData, so the click handler and the response
     * work on the same list.
     */
    private SerachFgmtSpecialRmAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_special_offer_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.search_special_offer);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.special_offer_list_rec);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts with a fresh, growable ArrayList, so that addData can append to it and taps can
        // index it.
        adapter = new SerachFgmtSpecialRmAdapter(R.layout.special_offer_rec_item, new ArrayList<SearchIndexNewBean.SpecialPriceRoomBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                startActivity(new Intent(SpecialOfferListActivity.this, HotelDetailActivity.class)
                        .putExtra("id", adapter.getData().get(position).hotelId));
            }
        });
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        NetUtils<BaseObjectModel<SearchIndexNewBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().searchIndexNew(), new ResponseCallBack<BaseObjectModel<SearchIndexNewBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<SearchIndexNewBean> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    // A missing data object or a missing room list leaves the grid empty; an error
                    // code shows its message instead.
                    List<SearchIndexNewBean.SpecialPriceRoomBean> rooms = objectModel.getData() == null ? null : objectModel.getData().getSpecialPriceRoom();
                    if (rooms != null) {
                        // Appends instead of replacing. loadData runs once per initView, so the
                        // grid holds the rooms of one response.
                        adapter.addData(rooms);
                    }
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }
}
