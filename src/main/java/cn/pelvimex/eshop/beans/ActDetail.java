/*
 * Holds the answer with one activity order's detail. api_code gives the call's outcome. api_data
 * holds the order itself: cover, name and dates, the pay way, the paying points account, the
 * tourists, the counts and the prices. All fields are private with getters only, so only
 * reflective parsing can set them.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of an activity order's detail.
 */
public class ActDetail {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String cover;
        private String activityName;
        private String startDate;
        private String endDate;
        /**
         * payWay is a primitive int, so it reads 0 when the answer leaves it out.
         */
        private int payWay;
        /**
         * accountInfo and tourists are objects and stay null unless the answer supplies them.
         * Callers must check them before use.
         */
        private AccountInfoBean accountInfo;
        private List<TouristsBean> tourists;
        private String contact;
        private String activityOrderNo;
        private String createDate;
        /**
         * The adult and child counts sit beside their per-person prices, activityPrice and
         * activityChildPrice.
         */
        private int adultNum;
        private int childNum;
        private double activityPrice;
        private double activityChildPrice;
        /**
         * totalPrice, couponPrice and paymentPrice are stored as received. Nothing here computes
         * them from the counts, the per-person prices or each other, so code that shows them must
         * not expect them to change when the counts do.
         */
        private double totalPrice;
        private double couponPrice;
        private double paymentPrice;

        public String getCover() {
            return cover;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getPayWay() {
            return payWay;
        }

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public List<TouristsBean> getTourists() {
            return tourists;
        }

        public String getContact() {
            return contact;
        }

        public String getActivityOrderNo() {
            return activityOrderNo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getAdultNum() {
            return adultNum;
        }

        public int getChildNum() {
            return childNum;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public double getActivityChildPrice() {
            return activityChildPrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public double getPaymentPrice() {
            return paymentPrice;
        }

        /**
         * Identifies the points account that paid, by name, type and contract-account id, with no
         * balance.
         */
        public static class AccountInfoBean {

            private String jiaFenAccountName;
            private String jiaFenAccountType;
            private String contractAccountId;

            public String getJiaFenAccountName() {
                return jiaFenAccountName;
            }

            public String getJiaFenAccountType() {
                return jiaFenAccountType;
            }

            public String getContractAccountId() {
                return contractAccountId;
            }
        }

        /**
         * Only the tourist's name is kept for each tourist.
         */
        public static class TouristsBean {

            private String userName;

            public String getUserName() {
                return userName;
            }
        }
    }
}
