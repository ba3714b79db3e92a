/*
 * Shows a hotel's facility groups, with each row giving a group name above that group's facilities
 * joined into one line. newInstance hands the list to the fragment and initView gives it to the
 * adapter. Closing is left to whatever listens on the bus for the close event.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.HotelDetailDjBean;
import cn.pelvimex.eshop.beans.NotifFacFragmentClose;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel over the hotel detail listing all the hotel's facilities by group; its close button
 * posts NotifFacFragmentClose, on which the detail screen hides it.
 */
public class FacilitiesFragment extends BaseFragment {
    @BindView(R.id.facilities_rec)
    RecyclerView facilitiesRec;

    /**
     * Starts empty, so a null argument still gives a working, empty list.
     */
    private List<HotelDetailDjBean.ApiDataBean.FacilitiesDetailBean> facilitiesDetail = new ArrayList<>();

    public static FacilitiesFragment newInstance(List<HotelDetailDjBean.ApiDataBean.FacilitiesDetailBean> facilitiesDetail) {
        FacilitiesFragment fragment = new FacilitiesFragment();
        if (facilitiesDetail != null) {
            // The fragment keeps the caller's list itself, not a copy.
            fragment.facilitiesDetail = facilitiesDetail;
        }
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_facilities;
    }

    @Override
    protected void initView() {
        facilitiesRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Needs facilitiesDetail to be set before the view is built, which newInstance does.
        facilitiesRec.setAdapter(new FacilitiesAdapter(R.layout.item_facilities_group, facilitiesDetail));
    }

    @OnClick(R.id.facilities_close)
    protected void onFacilitiesClicked(View view) {
        // The fragment does not remove itself; it only posts the event.
        RxBusNew.getDefault().post(new NotifFacFragmentClose());
    }

    /**
     * One facility group: its name over its facilities.
     */
    private class FacilitiesAdapter extends BaseQuickAdapter<HotelDetailDjBean.ApiDataBean.FacilitiesDetailBean, BaseViewHolder> {

        public FacilitiesAdapter(@LayoutRes int layoutResId, @Nullable List<HotelDetailDjBean.ApiDataBean.FacilitiesDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelDetailDjBean.ApiDataBean.FacilitiesDetailBean item) {
            helper.setText(R.id.facilities_group_name, item.getName());
            List<String> facilities = item.getFacilities();
            helper.setText(R.id.facilities_group_items, facilities == null ? "" : TextUtils.join("　", facilities));
        }
    }
}
