package cn.pelvimex.eshop.utils.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Image loading through Glide.
 */
public class GlideUtils {
    private static final GlideUtils instance = new GlideUtils();
    /** Corner radius in dp when the caller gives none. */
    private static final int DEFAULT_RADIUS_DP = 4;

    public static GlideUtils getInstance() {
        return instance;
    }

    /** Loads the url; without cache the image is fetched anew each time (e.g. a picture code). */
    public void loadImage(Context context, String url, ImageView imageView, boolean cache) {
        Glide.with(context).load(url)
                .skipMemoryCache(!cache)
                .diskCacheStrategy(cache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /** Loads the url, showing the placeholder while it loads and when it fails. */
    public void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /** Loads a picture (a url or a resource id) cropped to fill, with the given corners rounded. */
    public void loadCornerImage(Context context, ImageView imageView, Object model, int placeholder,
                                RoundedCornersTransformation.CornerType cornerType) {
        loadCornerImage(context, imageView, model, placeholder, cornerType,
                CommonUtils.dpTopx(context, DEFAULT_RADIUS_DP));
    }

    /** As above, with the corner radius in pixels. */
    public void loadCornerImage(Context context, ImageView imageView, Object model, int placeholder,
                                RoundedCornersTransformation.CornerType cornerType, int radius) {
        Glide.with(context).load(model)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, radius, 0, cornerType))
                .into(imageView);
    }

    /** Loads the url cut to a circle (avatars), the placeholder in its place until then. */
    public void loadCircleImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(imageView);
    }
}
