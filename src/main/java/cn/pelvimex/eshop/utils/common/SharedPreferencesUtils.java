package cn.pelvimex.eshop.utils.common;

import android.content.Context;

/**
 * Keeps a named value in the app's shared preferences (the same store as SharePreHelper).
 */
public class SharedPreferencesUtils {

    public static void setParam(Context context, String key, String value) {
        context.getSharedPreferences("eshop", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
