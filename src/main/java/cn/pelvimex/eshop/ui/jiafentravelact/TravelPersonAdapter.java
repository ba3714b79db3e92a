package cn.pelvimex.eshop.ui.jiafentravelact;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.ActDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The full list of an activity order's travellers, shown in the bottom sheet: one name a row.
 */
public class TravelPersonAdapter extends BaseQuickAdapter<ActDetail.ApiDataBean.TouristsBean, BaseViewHolder> {

    public TravelPersonAdapter(@LayoutRes int layoutResId, @Nullable List<ActDetail.ApiDataBean.TouristsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActDetail.ApiDataBean.TouristsBean item) {
        helper.setText(R.id.name, item.getUserName());
    }
}
