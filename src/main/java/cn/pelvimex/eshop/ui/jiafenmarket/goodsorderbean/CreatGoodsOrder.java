/*
 * Holds the outcome of a goods-order request: a code string, a message string and an ApiDataBean
 * payload carrying the payment details. Every field is reached through plain getters and setters
 * with no checks or conversion, so whatever was stored, null included, is returned as is. The
 * nested wechatPay class groups six string fields and prints them through its toString.
 */
package cn.pelvimex.eshop.ui.jiafenmarket.goodsorderbean;

public class CreatGoodsOrder {

    private String api_code;
    private ApiDataBean api_data;
    private String api_message;

    public String getApi_code() {
        return api_code;
    }

    public void setApi_code(String api_code) {
        this.api_code = api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public void setApi_data(ApiDataBean api_data) {
        this.api_data = api_data;
    }

    public String getApi_message() {
        return api_message;
    }

    public void setApi_message(String api_message) {
        this.api_message = api_message;
    }

    /**
     * Static nested, so it can be created on its own without a CreatGoodsOrder instance. Its int
     * and double fields read 0 and its strings read null until they are set.
     */
    public static class ApiDataBean {

        /**
         * wechatPay and alipay are public and also have accessors, so callers may read or write
         * them either way with the same effect.
         */
        public String wechatPay;
        public String alipay;
        private int payWay;
        private String orderId;
        private String contractAccountId;
        private double price;
        private String jiaFenAccountType;

        public String getWechatPay() {
            return wechatPay;
        }

        public void setWechatPay(String wechatPay) {
            this.wechatPay = wechatPay;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getContractAccountId() {
            return contractAccountId;
        }

        public void setContractAccountId(String contractAccountId) {
            this.contractAccountId = contractAccountId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getJiaFenAccountType() {
            return jiaFenAccountType;
        }

        public void setJiaFenAccountType(String jiaFenAccountType) {
            this.jiaFenAccountType = jiaFenAccountType;
        }

        /**
         * An inner (non-static) class, so each instance needs an enclosing ApiDataBean. It shares
         * its name with the String field above, which Java keeps apart because types and fields
         * live in separate namespaces.
         */
        public class wechatPay {
            @Override
            public String toString() {
                // Each value is wrapped in single quotes, so a field left null prints as 'null'.
                return "wechatPay{" +
                        "appid='" + appid + '\'' +
                        ", noncestr='" + noncestr + '\'' +
                        ", partnerid='" + partnerid + '\'' +
                        ", prepayid='" + prepayid + '\'' +
                        ", sign='" + sign + '\'' +
                        ", timestamp='" + timestamp + '\'' +
                        '}';
            }

            public String appid;
            public String noncestr;
            public String partnerid;
            public String prepayid;
            public String sign;
            public String timestamp;
        }
    }
}
