/*
 * Binds each travel entry of the search index answer to a card. convert loads the entry's picture
 * with the shared GlideUtils instance, passing a default icon resource, and sets the entry's name.
 * It uses the same bean type as the recommended-hotel list but reads only the picture and name
 * fields.
 */
package cn.pelvimex.eshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SearchIndexNewBean;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The search page's travel row: each card's name and picture.
 */
public class TravelAdapter extends BaseQuickAdapter<SearchIndexNewBean.MallBusinessHotelDtosBean, BaseViewHolder> {

    public TravelAdapter(@LayoutRes int layoutResId, @Nullable List<SearchIndexNewBean.MallBusinessHotelDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchIndexNewBean.MallBusinessHotelDtosBean item) {
        ImageView imageView = helper.getView(R.id.avatar_iv);
        GlideUtils.getInstance().loadImage(mContext, item.picture, imageView, R.mipmap.default_icon450_450);
        helper.setText(R.id.travle_name_tv, item.name);
    }
}
