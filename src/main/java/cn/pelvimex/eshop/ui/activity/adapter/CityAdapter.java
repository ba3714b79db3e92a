/*
 * Grid adapter that shows each departure place's name in one text view per cell, leaving list
 * mechanics and clicks to BaseQuickAdapter.
 */
package cn.pelvimex.eshop.ui.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.AllCitysBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The departure places as a grid of names.
 */
public class CityAdapter extends BaseQuickAdapter<AllCitysBean, BaseViewHolder> {

    public CityAdapter(@LayoutRes int layoutResId, @Nullable List<AllCitysBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCitysBean item) {
        // Only the name is bound, so the layout given to the constructor must contain act_city_tv.
        helper.setText(R.id.act_city_tv, item.getDepartPlaceName());
    }
}
