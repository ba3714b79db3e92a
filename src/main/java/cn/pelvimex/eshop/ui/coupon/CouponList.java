package cn.pelvimex.eshop.ui.coupon;

import com.chad.library.adapter.base.entity.MultiItemEntity;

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
     * One coupon; passed between screens as a Serializable extra. Its item type (for
     * CouponExchangeAdapter) is 0 for a coupon with a code to exchange, 1 for a general coupon.
     */
    public static class ApiDataBean implements Serializable, MultiItemEntity {

        private String couponId;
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

        @Override
        public int getItemType() {
            return couponCode == null || couponCode.isEmpty() ? 1 : 0;
        }

        /** The coupon's id, by which the goods, hotels or activities it fits are listed. */
        public String getCouponId() {
            return couponId;
        }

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

        /** A station where a coupon with a code can be used. */
        public static class StationsBean implements Serializable {

            private String name;
            private String address;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
