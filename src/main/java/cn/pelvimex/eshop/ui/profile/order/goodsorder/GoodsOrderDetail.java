/*
 * Holds the parsed answer of the goods order detail request. api_code sits at the top, and
 * api_data groups the ordered product with its prices, the delivery address, the points account,
 * the shipment summary and the list of tracking steps. Each class exposes getters only, and
 * nothing in this file assigns a field.
 */
package cn.pelvimex.eshop.ui.profile.order.goodsorder;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the goods order detail: order, address, account and delivery.
 */
public class GoodsOrderDetail {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    /**
     * Each nested bean covers one concern, so a screen can read only the block it shows, for
     * example getAddress for the address panel.
     */
    public static class ApiDataBean {

        private OrderDetailBean orderDetail;
        private AddressBean address;
        private AccountBean account;
        private ExpressInfoBean expressInfo;
        private List<ExpressDetailBean> expressDetail;

        /**
         * Every getter returns the held reference as it is. A block the answer did not fill comes
         * back as whatever the field holds, so callers should check for null.
         */
        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public AddressBean getAddress() {
            return address;
        }

        public AccountBean getAccount() {
            return account;
        }

        public ExpressInfoBean getExpressInfo() {
            return expressInfo;
        }

        /**
         * The same list object is returned on every call, not a copy.
         */
        public List<ExpressDetailBean> getExpressDetail() {
            return expressDetail;
        }

        /**
         * Product, price, quantity and payment fields for the single ordered product.
         */
        public static class OrderDetailBean {

            private String orderNumber;
            private String createDate;
            private String comment;
            private String productName;
            private String productPicture;
            /**
             * All money fields are doubles, so arithmetic on them can carry binary rounding: 0.1 +
             * 0.2 gives 0.30000000000000004. Format the values before showing them.
             */
            private double productPrice;
            private int number;
            private double postage;
            /**
             * totalPrice, couponPrice and paymentPrice are separate fields, and nothing here
             * derives one from another.
             */
            private double totalPrice;
            private double couponPrice;
            private double paymentPrice;
            /**
             * payWay is an int code whose values this class does not define.
             */
            private int payWay;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getComment() {
                return comment;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPicture() {
                return productPicture;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public int getNumber() {
                return number;
            }

            public double getPostage() {
                return postage;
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

            public int getPayWay() {
                return payWay;
            }
        }

        public static class AddressBean {

            private String name;
            private String phone;
            private String address;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * All three account fields are strings, including jiaFenAccountType.
         */
        public static class AccountBean {

            private String contractAccountId;
            private String jiaFenAccountName;
            private String jiaFenAccountType;

            public String getContractAccountId() {
                return contractAccountId;
            }

            public String getJiaFenAccountName() {
                return jiaFenAccountName;
            }

            public String getJiaFenAccountType() {
                return jiaFenAccountType;
            }
        }

        /**
         * A summary of the shipment, kept apart from expressDetail, which lists its individual
         * steps.
         */
        public static class ExpressInfoBean {

            private String logistics;
            private String logisticsNumber;
            private String sendDate;
            private String info;

            public String getLogistics() {
                return logistics;
            }

            public String getLogisticsNumber() {
                return logisticsNumber;
            }

            public String getSendDate() {
                return sendDate;
            }

            public String getInfo() {
                return info;
            }
        }

        /**
         * One tracking step; the list goes to LogisticsFragment as a Serializable argument.
         */
        public static class ExpressDetailBean implements Serializable {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
