/*
 * Fills one grid cell for each goods item on which a coupon can be used, from the item's name,
 * pictures, stock, price, sales count and top flag. The first picture loads through GlideUtils
 * with a placeholder. The item's numbers switch a sold-out marker, a sales label and a hot badge
 * on or off.
 */
package cn.pelvimex.eshop.ui.coupon;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CanUseCouponAdapter extends BaseQuickAdapter<CanUseCouponGoods.ApiDataBean, BaseViewHolder> {


    public CanUseCouponAdapter(@LayoutRes int layoutResId, @Nullable List<CanUseCouponGoods.ApiDataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, CanUseCouponGoods.ApiDataBean goodsItemListBean) {

        holder.setText(R.id.goods_name, goodsItemListBean.getName());

        ImageView goodsImg = holder.getView(R.id.goods_img);

        List<String> picture = goodsItemListBean.getPicture();

        // A null or empty picture list shows the same placeholder that Glide is given while
        // loading, so the cell shows an image either way.
        if (picture != null && picture.size() > 0) {
            String picUrl = goodsItemListBean.getPicture().get(0);
            GlideUtils.getInstance().loadImage(mContext, picUrl, goodsImg, R.mipmap.three_four);
        } else {
            goodsImg.setImageResource(R.mipmap.three_four);
        }

        ImageView imageViewZuhe = holder.getView(R.id.sale_empty);

        // A stock of zero or below shows the sold-out marker.
        if (goodsItemListBean.getStock() > 0) {
            imageViewZuhe.setVisibility(View.GONE);
        } else {
            imageViewZuhe.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.goods_jiafen, "¥" + DoubleToIntgerUtils.formatDoubleTwo(goodsItemListBean.getPrice()));

        int sales = goodsItemListBean.getSales();

        // Sales are capped for display: 999 shows "999", while 1000 or more shows "1k+".
        if (sales >= 1000) {
            holder.setText(R.id.had_sale_num, "1k+");
        } else {
            holder.setText(R.id.had_sale_num, sales + "");
        }

        boolean topStatus = goodsItemListBean.isTopStatus();

        if (topStatus) {
            holder.setVisible(R.id.goods_hot_img, true);
        } else {
            holder.setVisible(R.id.goods_hot_img, false);
        }


    }
}
