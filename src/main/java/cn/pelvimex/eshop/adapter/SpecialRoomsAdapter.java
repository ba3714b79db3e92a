/*
 * Binds a special room item to a row. It loads the picture with a default image and sets the
 * resource name. Both prices pass through CommonUtils.To2Decimal and get a ¥ prefix and a
 * per-night suffix, and the counter price is drawn with a strike-through.
 */
package cn.pelvimex.eshop.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SpecialRoomsBean;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpecialRoomsAdapter extends BaseQuickAdapter<SpecialRoomsBean,BaseViewHolder> {

    public SpecialRoomsAdapter(@LayoutRes int layoutResId, @Nullable List<SpecialRoomsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRoomsBean item) {
        ImageView special_offer_img = helper.getView(R.id.special_offer_img);
        GlideUtils.getInstance().loadImage(mContext,item.getPicture(),special_offer_img,R.mipmap.default_icon960_600);
        TextView special_offer_name = helper.getView(R.id.special_offer_name);
        // The counter-price view is looked up twice, once for its text and once for its paint.
        // setFlags leaves strike-through as the only paint flag on that view.
        special_offer_name.setText(item.getHresourceName());
        ((TextView)helper.getView(R.id.origin_price)).setText("¥ " +
                CommonUtils.To2Decimal( item.getCounterPrice()) + "/晚");
                ((TextView)helper.getView(R.id.origin_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView)helper.getView(R.id.special_price)).setText("¥ " + CommonUtils.To2Decimal(item.getPreferentialPrice()) + "/晚");
    }
}
