/*
 * Binds each travel line of the sojourn page to one row. BaseQuickAdapter calls convert for every
 * line it shows. The row gets the line's cover URL loaded into travel_line_cover and its name in
 * travel_line_name.
 */
package cn.pelvimex.eshop.ui.search.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SojournExpBean;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The sojourn page's travel lines: cover and name.
 */
public class TravelLineAdapter extends BaseQuickAdapter<SojournExpBean.ApiDataBean.TravelLinesBean, BaseViewHolder> {

    public TravelLineAdapter(@LayoutRes int layoutResId, @Nullable List<SojournExpBean.ApiDataBean.TravelLinesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SojournExpBean.ApiDataBean.TravelLinesBean item) {
        ImageView imageView = helper.getView(R.id.travel_line_cover);
        // The cover URL goes through the GlideUtils singleton with mContext and the
        // first_default_line mipmap resource.
        GlideUtils.getInstance().loadImage(mContext, item.getCover(), imageView, R.mipmap.first_default_line);
        helper.setText(R.id.travel_line_name, item.getName());
    }
}
