/*
 * Serves banner pages for travel lines. createView builds one center-cropped ImageView that the
 * holder keeps, and UpdateUI loads the line's cover into it through GlideUtils. UpdateUI depends
 * on createView having run first, since imageView is only set there.
 */
package cn.pelvimex.eshop.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import cn.pelvimex.eshop.beans.FirstPageBean;
import cn.pelvimex.eshop.utils.common.GlideUtils;

/**
 * A page of the first page's travel-line banner: the cover picture of the line.
 */
public class FirstPageNetworkImageHolderView implements Holder<FirstPageBean.ApiDataBean.TravelLinesBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, FirstPageBean.ApiDataBean.TravelLinesBean data) {
        GlideUtils.getInstance().loadImage(context, data.getCover(), imageView, true);
    }
}
