/*
 * Feeds a list of InterFirstPage.ApiDataBean records to BaseQuickAdapter, which calls convert once
 * per row to fill the views of the layout passed to the constructor.
 */
package cn.pelvimex.eshop.ui.profile.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.InterFirstPage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Each row shows the item's name and its remaining stock.
 */
public class GoodsListAdapter extends BaseQuickAdapter<InterFirstPage.ApiDataBean, BaseViewHolder> {
    public GoodsListAdapter(@LayoutRes int layoutResId, @Nullable List<InterFirstPage.ApiDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterFirstPage.ApiDataBean item) {
        helper.setText(R.id.goods_name, item.getName());
        // Concatenating the stock onto the fixed prefix yields text, so it reaches setText as a
        // CharSequence.
        helper.setText(R.id.inventory, "剩余" + item.getStock());
    }
}
