package cn.pelvimex.eshop.ui.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the coupons usable for one order.
 */
public class CouponList {

    private String api_code;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    /**
     * One coupon; passed between screens as a Serializable extra.
     */
    public static class ApiDataBean implements Serializable {

        private String name;
        private String couponCode;
        private String couponDesc;
        private int couponRule;
        private int useType;
        private double cutPrice;
        private double fullPrice;
        private double fullCutPrice;
        private double discount;
        private String userCouponId;
        private String expireDate;
        private boolean currency;
        private boolean available;
        private int scopeNum;
        private List<StationsBean> stations;

        public String getName() {
            return name;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public int getCouponRule() {
            return couponRule;
        }

        public int getUseType() {
            return useType;
        }

        public double getCutPrice() {
            return cutPrice;
        }

        public double getFullPrice() {
            return fullPrice;
        }

        public double getFullCutPrice() {
            return fullCutPrice;
        }

        public double getDiscount() {
            return discount;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public boolean isCurrency() {
            return currency;
        }

        public boolean isAvailable() {
            return available;
        }

        public int getScopeNum() {
            return scopeNum;
        }

        public List<StationsBean> getStations() {
            return stations;
        }

        public static class StationsBean implements Serializable {
        }
    }
}
