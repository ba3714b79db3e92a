package cn.pelvimex.eshop.utils.common;

import java.math.BigDecimal;

/**
 * Number texts for prices, points and discounts. Rounding is half up, taken from the decimal
 * text of the double, so 1.005 gives "1.01".
 */
public class DoubleToIntgerUtils {

    /** A whole value without decimals ("128"), any other value as it is ("128.5"). */
    public static String doubleTransIntger(double value) {
        return decimal(value).stripTrailingZeros().toPlainString();
    }

    /** Two decimals, for money: 12.5 as "12.50". */
    public static String formatDoubleTwo(double value) {
        return scale(value, 2);
    }

    /** One decimal, e.g. a discount of 8.5 for "8.5折". */
    public static String formatDoubleOne(double value) {
        return scale(value, 1);
    }

    /** Rounded half up to a whole number, e.g. a sold share of 12.5 percent as "13". */
    public static String formatFourFive(double value) {
        return scale(value, 0);
    }

    /** One decimal, e.g. a member discount of 8.5 for "8.5折". */
    public static String getOne(double value) {
        return scale(value, 1);
    }

    /** Two decimals, e.g. a points balance of 100 as "100.00". */
    public static String getTwo(double value) {
        return scale(value, 2);
    }

    private static String scale(double value, int digits) {
        return decimal(value).setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal decimal(double value) {
        return new BigDecimal(String.valueOf(value));
    }
}
