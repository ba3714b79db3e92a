/*
 * Lists the stations of a coupon. Each row shows its place in the list, the total passed in by the
 * caller, and the station's name, with the address on a second line.
 */
package cn.pelvimex.eshop.ui.coupon;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.pelvimex.eshop.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The stations where a coupon with a code can be used, each numbered out of the station count.
 */
public class YizhanAdapter extends BaseQuickAdapter<CouponList.ApiDataBean.StationsBean, BaseViewHolder> {
    /**
     * Supplied by the caller rather than taken from the data size, so the total in each label can
     * differ from the number of rows.
     */
    private int stationCount;

    public YizhanAdapter(@LayoutRes int layoutResId, @Nullable List<CouponList.ApiDataBean.StationsBean> data, int stationCount) {
        super(layoutResId, data);
        this.stationCount = stationCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponList.ApiDataBean.StationsBean item) {
        // The layout position is zero-based, hence the +1: the first of 3 stations, named "A",
        // reads "1/3 A".
        helper.setText(R.id.yizhan_name, (helper.getLayoutPosition() + 1) + "/" + stationCount + " " + item.getName());
        helper.setText(R.id.yizhan_address, item.getAddress());
    }
}
