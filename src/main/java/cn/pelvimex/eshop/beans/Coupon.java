package cn.pelvimex.eshop.beans;

/**
 * A coupon of the user's coupon list. Dates are times in milliseconds.
 */
public class Coupon {
    public String name;
    public String couponDesc;
    public double price;
    public long startDate;
    public long endDate;
}
