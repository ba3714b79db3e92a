package cn.pelvimex.eshop.utils.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/**
 * What a feedback tells about the device: its kind, the app version, the system and the model.
 */
public class PhoneInfoUtils {

    /** "pad" on a large screen, "phone" otherwise. */
    public static String getTerminal(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
    }

    /** The app's version name. */
    public static String getVersionName(Context context) {
        return CommonUtils.getVersionName(context);
    }

    public static String getSystem() {
        return "Android";
    }

    /** The system version, e.g. "9". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Maker and model, e.g. "HUAWEI P20". */
    public static String getPhoneName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
