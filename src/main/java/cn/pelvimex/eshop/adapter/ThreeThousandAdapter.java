/*
 * Binds each recommended hotel of the search index answer to a row. convert loads the hotel's
 * picture through the shared GlideUtils instance, passing a default hotel image resource, and then
 * writes the name and price. It reads the bean's fields directly rather than through getters.
 */
package cn.pelvimex.eshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SearchIndexNewBean;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The search page's recommended hotels: picture, name and price.
 */
public class ThreeThousandAdapter extends BaseQuickAdapter<SearchIndexNewBean.MallBusinessHotelDtosBean, BaseViewHolder> {

    public ThreeThousandAdapter(@LayoutRes int layoutResId, @Nullable List<SearchIndexNewBean.MallBusinessHotelDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchIndexNewBean.MallBusinessHotelDtosBean item) {
        ImageView imageView = helper.getView(R.id.recommend_hotel_img);
        GlideUtils.getInstance().loadImage(mContext, item.picture, imageView, R.mipmap.first_default_hotel);
        helper.setText(R.id.recommend_hotel_name, item.name);
        // The price is formatted by DoubleToIntgerUtils.formatDoubleTwo and shown after a yuan
        // sign.
        helper.setText(R.id.recommend_hotel_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(item.price));
    }
}
