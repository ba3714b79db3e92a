package cn.pelvimex.eshop.utils.common;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * String checks and formats.
 */
public class StringUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland mobile number: eleven digits starting 13 to 19. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** A price with the yuan sign and no trailing zeros, e.g. 50.0 as "¥50", 9.5 as "¥9.5". */
    public static String getPrice(double price) {
        return "¥" + new DecimalFormat("0.##").format(price);
    }

    /** An amount with two decimals, e.g. 12.5 as "12.50". */
    public static String decimalFormat(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
