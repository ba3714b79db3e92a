/*
 * Binds each recommended activity to a row showing its cover image, name and price, leaving list
 * handling to BaseQuickAdapter. The layout given to the constructor must contain act_item_img,
 * act_item_name and act_item_price.
 */
package cn.pelvimex.eshop.ui.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.ActFirstBean;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the recommended activities: cover, name and price.
 */
public class CommandAdapter extends BaseQuickAdapter<ActFirstBean.RecommendationActivitiesBean, BaseViewHolder> {

    public CommandAdapter(@LayoutRes int layoutResId, @Nullable List<ActFirstBean.RecommendationActivitiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActFirstBean.RecommendationActivitiesBean item) {
        ImageView imageView = helper.getView(R.id.act_item_img);
        // The cover is loaded on every bind, so a recycled row never keeps an earlier item's
        // image; default_icon450_450 is passed as the fallback image.
        GlideUtils.getInstance().loadImage(mContext, item.getCover(), imageView, R.mipmap.default_icon450_450);
        helper.setText(R.id.act_item_name, item.getName());
        // The price goes through formatDoubleTwo, and the ¥ sign is added here in code rather than
        // in the layout.
        helper.setText(R.id.act_item_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()));
    }
}
