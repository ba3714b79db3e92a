/*
 * Binds a special-price room item to a row. It loads the picture with a default image, sets the
 * hotel name, shows the preferential price per night, and shows the counter price per night with a
 * strike-through. BaseQuickAdapter calls convert once per bound row.
 */
package cn.pelvimex.eshop.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SearchIndexNewBean;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SerachFgmtSpecialRmAdapter extends BaseQuickAdapter<SearchIndexNewBean.SpecialPriceRoomBean,BaseViewHolder> {

    public SerachFgmtSpecialRmAdapter(@LayoutRes int layoutResId, @Nullable List<SearchIndexNewBean.SpecialPriceRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchIndexNewBean.SpecialPriceRoomBean specialPriceRoomBean) {
        ImageView imageViewSpImg = helper.getView(R.id.special_offer_img);
        GlideUtils.getInstance().loadImage(mContext,specialPriceRoomBean.getPicture(),imageViewSpImg,R.mipmap.default_icon960_600);
        TextView special_offer_name = helper.getView(R.id.special_offer_name);
        special_offer_name.setText(specialPriceRoomBean.getHotelName());
        TextView special_price_tv = helper.getView(R.id.special_price_item);
        // The two prices are read straight from public fields and concatenated without rounding,
        // unlike the rooms adapter, which formats through To2Decimal.
        special_price_tv.setText("¥ " + specialPriceRoomBean.preferentialPrice + "/晚");
        TextView origin_price_tv = helper.getView(R.id.origin_price_item);
        // setFlags replaces all paint flags on this view, so anti-aliasing and any other flags are
        // cleared and only strike-through remains.
        origin_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        origin_price_tv.setText("¥ " + specialPriceRoomBean.counterPrice + "/晚");
    }
}
