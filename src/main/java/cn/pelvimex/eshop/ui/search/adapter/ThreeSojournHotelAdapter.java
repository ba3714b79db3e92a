/*
 * Binds each hotel of the sojourn page to one row. BaseQuickAdapter calls convert for each hotel
 * it shows. The row gets the picture URL, name and address straight from the bean. The price is
 * passed through DoubleToIntgerUtils.formatDoubleTwo and then prefixed with "¥".
 */
package cn.pelvimex.eshop.ui.search.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SojournExpBean;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The sojourn page's hotels: picture, name, address and price.
 */
public class ThreeSojournHotelAdapter extends BaseQuickAdapter<SojournExpBean.ApiDataBean.MallBusinessHotelsBean, BaseViewHolder> {

    public ThreeSojournHotelAdapter(@LayoutRes int layoutResId, @Nullable List<SojournExpBean.ApiDataBean.MallBusinessHotelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SojournExpBean.ApiDataBean.MallBusinessHotelsBean item) {
        ImageView imageView = helper.getView(R.id.three_hotel_img);
        GlideUtils.getInstance().loadImage(mContext, item.getPicture(), imageView, R.mipmap.first_default_hotel);
        helper.setText(R.id.three_hotel_name, item.getName());
        helper.setText(R.id.three_hotel_address, item.getAddress());
        // The "¥" sign is added here, not by formatDoubleTwo, so the row's price text always
        // starts with it whatever the helper returns.
        helper.setText(R.id.three_hotel_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()));
    }
}
