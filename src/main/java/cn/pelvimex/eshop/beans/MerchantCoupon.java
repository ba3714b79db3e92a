package cn.pelvimex.eshop.beans;

/**
 * A coupon or ticket bought in a merchant order. Dates are "yyyy-MM-dd HH:mm:ss".
 */
public class MerchantCoupon {
    public String title;
    public String desc;
    public double price;
    public String startDate;
    public String endDate;
    public String useTime;
    public int buyNum;
}
