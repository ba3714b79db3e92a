/*
 * Binds flash-sale goods into cards that show the sale price, a struck-through original price, the
 * remaining stock and a sold-percentage bar with a moving marker. The status passed at
 * construction applies to every row: 1 draws a card for a sale that has not started and 2 a card
 * for a running sale. Sale figures come from the item's optional showTag. Without a showTag, both
 * sales and stock count as 0.
 */
package cn.pelvimex.eshop.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SeckillActivityVoBean;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LimitBuyGoodsAdapter extends BaseQuickAdapter<SeckillActivityVoBean.GoodsLsitBean, BaseViewHolder> {
    /**
     * Sale phase shared by all rows: 1 upcoming, 2 started. Any other value leaves the progress,
     * percent, marker and status views untouched.
     */
    private int status;

    public LimitBuyGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<SeckillActivityVoBean.GoodsLsitBean> data, int status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillActivityVoBean.GoodsLsitBean item) {
        TextView tvHide = helper.getView(R.id.first_hide);
        // first_hide is hidden only on the row at adapter position 0.
        if (helper.getAdapterPosition() == 0) {
            tvHide.setVisibility(View.GONE);
        } else {
            tvHide.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_goods_name, item.getName());


        // The sale price uses showTag's price when present and otherwise the item's own price,
        // which is also shown struck through as the original.
        helper.setText(R.id.limited_buy_price, (item.getShowTag() == null ? DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()) : DoubleToIntgerUtils.formatDoubleTwo(item.getShowTag().getPrice())) + "  ");
        helper.setText(R.id.limited_buy_original_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()));

        TextView orignTv = helper.getView(R.id.limited_buy_original_price);
        orignTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间划线
        orignTv.getPaint().setAntiAlias(true);

        ImageView imageView = helper.getView(R.id.img_goods);
        List<String> list = item.getPicture();
        String picUrl = "";
        // Without pictures, an empty URL is passed together with the first_default_hotel
        // placeholder.
        if (list != null && list.size() > 0) {
            picUrl = list.get(0);
        }
        GlideUtils.getInstance().loadCornerImage(mContext, imageView, picUrl, R.mipmap.first_default_hotel, RoundedCornersTransformation.CornerType.ALL);
        //已抢购
        int sales = item.getShowTag() == null ? 0 : item.getShowTag().getShowSaleNum();//计算百分比
        //剩余
        int stock = item.getShowTag() == null ? 0 : item.getShowTag().getAllNum() - sales;
        // Example: allNum 10 with showSaleNum 3 gives 剩余7件.
        helper.setText(R.id.tv_stock, "剩余" + stock + "件");


        ImageView imgPosition = helper.getView(R.id.img_precent_position);
        ProgressBar progressBar = helper.getView(R.id.progressBar);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgPosition.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_BASELINE);

        switch (status) {

            case 1:
                //即将开启
                progressBar.setProgress(0);
                params.setMargins(0, 0, 0, 0);
                imgPosition.setLayoutParams(params);

                helper.setText(R.id.limited_goods_sale_precent, "0%");

                helper.setImageResource(R.id.msg_bg_img, R.mipmap.limit_goods_msg_will_start_bg_img);
                helper.setText(R.id.goods_status, "即将开启");
                break;
            case 2:
                //已开始
                int total = stock + sales;
                double soldRatio;
                if (total > 0) {
                    // Example: 7 of 9 sold gives 0.777…, which rounds to 0.78. The bar is set to
                    // 78 and the marker's left margin becomes 0.78 of 69dp in pixels.
                    soldRatio = deciMal(sales, total);
                    progressBar.setProgress((int) (soldRatio * 100));
                    //获取百分百
                    String soldPercent = DoubleToIntgerUtils.formatFourFive(soldRatio * 100);
                    helper.setText(R.id.limited_goods_sale_precent, soldPercent + "%");
                    // soldRatio is rounded to two places, so it equals 1 whenever the ratio rounds to
                    // 1.00. A full bar puts the marker at 61dp instead of on the 69dp scale.
                    if (soldRatio == 1) {
                        params.setMargins(CommonUtils.dpTopx(mContext, 61), 0, 0, 0);
                        imgPosition.setLayoutParams(params);

                    } else {
                        double markerOffsetPx = CommonUtils.dpTopx(mContext, 69) * soldRatio;
                        params.setMargins((int) (markerOffsetPx), 0, 0, 0);
                        imgPosition.setLayoutParams(params);
                    }
                } else {
                    progressBar.setProgress(0);
                    params.setMargins(0, 0, 0, 0);
                    imgPosition.setLayoutParams(params);

                    helper.setText(R.id.limited_goods_sale_precent, "0%");
                }

                // Stock at or below zero marks the item as sold out, whatever the percentage.
                if (stock <= 0) {
                    helper.setText(R.id.goods_status, "已抢完");
                    helper.setImageResource(R.id.msg_bg_img, R.mipmap.limit_goods_msg_had_no_bg_img);
                } else {
                    helper.setImageResource(R.id.msg_bg_img, R.mipmap.limit_goods_msg_buy_bg_img);
                    helper.setText(R.id.goods_status, "立即抢购");
                }
                break;
        }


    }

    /**
     * Divides as floats and rounds to two decimals with rounding mode 4 (ROUND_HALF_UP), so 1 of 8
     * (0.125) becomes 0.13. below must be non-zero, because a float division by zero gives a
     * non-finite value that the BigDecimal constructor rejects; convert calls this only when total
     * > 0.
     */
    private double deciMal(int top, int below) {
        BigDecimal bigDecimal =  new BigDecimal((float) top / (float) below);
        return bigDecimal.setScale(2,4).doubleValue();

    }
}
