package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * A merchant (food or play) order with its coupons.
 */
public class MerchantOrder {
    public String id;
    public OrderFun orderFun;
    public List<MerchantCoupon> orderFunCoupon;

    public static class OrderFun {
        public String orderNumber;
        public String createDate;
        public String name;
        public String phone;
        public int merchantType;
        public int status;
    }
}
