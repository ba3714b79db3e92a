package cn.pelvimex.eshop.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import cn.pelvimex.eshop.utils.common.GlideUtils;

/**
 * A banner page showing the picture of a {@link BannerItemBean}, cropped to fill the page.
 */
public class NetworkImageHolderView implements Holder<BannerItemBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerItemBean data) {
        GlideUtils.getInstance().loadImage(context, data.getImageUrl(), imageView, true);
    }
}
