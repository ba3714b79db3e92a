/*
 * Binds each flash-sale goods item to one list row, filling the first picture with rounded
 * corners, the sale price from the item's show tag, a struck-through original price, the name, and
 * a progress bar with a "sold percent, remaining stock" label. BaseQuickAdapter calls convert once
 * per bound row. convert reads the sold and total counts from the show tag and passes them to
 * deciMal. deciMal returns the sold share rounded to two decimals, and both the progress bar and
 * the label use that one value.
 */
package cn.pelvimex.eshop.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SeckillActivityVoBean;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewFirstLimitbuyAdapter extends BaseQuickAdapter<SeckillActivityVoBean.GoodsLsitBean, BaseViewHolder> {

    public NewFirstLimitbuyAdapter(@LayoutRes int layoutResId, @Nullable List<SeckillActivityVoBean.GoodsLsitBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillActivityVoBean.GoodsLsitBean item) {
        ImageView imageView = helper.getView(R.id.limited_goods_img);
        String image;
        // A null or empty picture list yields an empty path instead of an out-of-range get(0); the
        // default hotel image is still passed to the loader.
        if (item.getPicture() != null && item.getPicture().size() > 0) {
            image = item.getPicture().get(0);
        } else {
            image = "";
        }
        GlideUtils.getInstance().loadCornerImage(mContext,imageView,image,R.mipmap.first_default_hotel, RoundedCornersTransformation.CornerType.ALL);
        SeckillActivityVoBean.GoodsLsitBean.ShowTagBean showTag = item.getShowTag();
        if(showTag != null){
            // Without a show tag, the price text is not set here, and the sold and total counts
            // below fall back to 0.
            helper.setText(R.id.limited_goods_price, "¥" + showTag.getPrice());
        }
        TextView orignTv = helper.getView(R.id.limited_goods_orgin_price);
        // setFlags replaces every paint flag with strike-through alone, which clears
        // anti-aliasing; the next line turns anti-aliasing back on.
        orignTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        orignTv.getPaint().setAntiAlias(true);
        helper.setText(R.id.limited_goods_orgin_price,  "¥" + item.getPrice());
        helper.setText(R.id.limited_goods_name, item.getName());

        ProgressBar progressBar = helper.getView(R.id.pro);
        int showSales = showTag != null ? showTag.getShowSaleNum() : 0;    //已抢数量
        int showTotal = showTag != null ? showTag.getAllNum() : 0;    //总数量
        // For example, total 50 and sold 12 leave a stock of 38; with no show tag both counts are
        // 0 and the stock is 0.
        int showStock = showTotal - showSales;    //剩余库存
        double soldRatio = 0.0;
        // This guard keeps deciMal from dividing by zero. For example, 12 of 50 gives 0.24 and
        // progress 24, while 1 of 3 gives 0.33 and progress 33.
        if (showTotal > 0) {
            soldRatio = deciMal(showSales, showTotal);
            progressBar.setProgress((int) ( 100 * soldRatio));
        } else {
            progressBar.setProgress(0);
        }

        // The label uses the same rounded ratio, and soldRatio stays 0.0 when the total is 0.
        String soldPercent = DoubleToIntgerUtils.formatFourFive(100 * soldRatio);
        helper.setText(R.id.limited_goods_sale_num, "已售" + soldPercent + "%  余" + showStock + "件");
    }

    private double deciMal(int top,int below){
        // The float cast avoids integer division, which would give 0 for any partial sale; the
        // caller guarantees below is positive. HALF_UP at scale 2 turns 2/3 (0.6666…) into 0.67
        // and 1/3 into 0.33.
        BigDecimal bigDecimal = new BigDecimal((float)top/below);
        double result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return result;
    }
}
