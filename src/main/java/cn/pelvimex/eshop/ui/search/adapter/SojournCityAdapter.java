/*
 * Binds each hot city of the sojourn page to one row. BaseQuickAdapter inflates the row layout and
 * calls convert once for every item it shows. Each row gets the city's icon URL loaded into
 * sojourn_city_img and its name set in sojourn_city_name.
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
 * The sojourn page's hot cities: picture and name.
 */
public class SojournCityAdapter extends BaseQuickAdapter<SojournExpBean.ApiDataBean.HotCitiesBean, BaseViewHolder> {

    public SojournCityAdapter(@LayoutRes int layoutResId, @Nullable List<SojournExpBean.ApiDataBean.HotCitiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SojournExpBean.ApiDataBean.HotCitiesBean item) {
        ImageView imageView = helper.getView(R.id.sojourn_city_img);
        // The URL is loaded through the shared GlideUtils instance, with mContext (the context
        // that BaseQuickAdapter keeps) and the mipmap resource passed along with it.
        GlideUtils.getInstance().loadImage(mContext, item.getIcon(), imageView, R.mipmap.first_default_hotcity);
        helper.setText(R.id.sojourn_city_name, item.getName());
    }
}
