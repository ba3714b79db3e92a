package cn.pelvimex.eshop.utils.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen measures, the app's version, and small checks shared by the screens.
 */
public class CommonUtils {
    /** Shortest time between two accepted clicks of isFastClick. */
    private static final long CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /** Pixels of the given dp on this screen. */
    public static int dpTopx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The same as dpTopx, under the spelling most screens use. */
    public static int dpToPx(Context context, float dp) {
        return dpTopx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True when the click may go ahead: at least a second has passed since the last click it let
     * through. A second tap within that second gives false, so an order is not sent twice.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /** The app's versionName from the manifest, or null if the package can't be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    /** The app's versionCode from the manifest, or 0 if the package can't be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Whole days from the first date to the second, the times of day left out (nights of a stay). */
    public static int daysBetween(Date start, Date end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long from = format.parse(format.format(start)).getTime();
        long to = format.parse(format.format(end)).getTime();
        return (int) Math.round((to - from) / (1000d * 3600 * 24));
    }

    /** The amount with two decimals, rounded half up, e.g. 12.5 as "12.50". */
    public static String To2Decimal(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
