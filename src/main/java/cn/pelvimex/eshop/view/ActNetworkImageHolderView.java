package cn.pelvimex.eshop.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import cn.pelvimex.eshop.beans.ActBannerItem;
import cn.pelvimex.eshop.utils.common.GlideUtils;

/**
 * A page of the activities banner: the picture of an {@link ActBannerItem}, cropped to fill it.
 */
public class ActNetworkImageHolderView implements Holder<ActBannerItem> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ActBannerItem data) {
        GlideUtils.getInstance().loadImage(context, data.getPicture(), imageView, true);
    }
}
