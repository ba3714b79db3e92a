package cn.pelvimex.eshop.utils.common;

import android.content.Context;

/**
 * Screen measures.
 */
public class CommonUtils {
    /** Pixels of the given dp on this screen. */
    public static int dpTopx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
