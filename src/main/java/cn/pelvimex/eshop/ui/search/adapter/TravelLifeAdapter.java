/*
 * Binds each activity of the sojourn page to one row. BaseQuickAdapter calls convert for each item
 * it shows. The row gets the activity's cover URL loaded into travel_special_cover and its name
 * set in travel_special_name.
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
 * The sojourn page's activities: cover and name.
 */
public class TravelLifeAdapter extends BaseQuickAdapter<SojournExpBean.ApiDataBean.ActivitiesBean, BaseViewHolder> {

    public TravelLifeAdapter(@LayoutRes int layoutResId, @Nullable List<SojournExpBean.ApiDataBean.ActivitiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SojournExpBean.ApiDataBean.ActivitiesBean item) {
        ImageView imageView = helper.getView(R.id.travel_special_cover);
        // The cover is loaded through the GlideUtils singleton with mContext. The sixteen_nine
        // mipmap is the resource passed with it for this row.
        GlideUtils.getInstance().loadImage(mContext, item.getCover(), imageView, R.mipmap.sixteen_nine);
        helper.setText(R.id.travel_special_name, item.getName());
    }
}
