/*
 * Holds the phone top-up history as a result code and a list of entries, each with the phone
 * number, the payment date as text and the amount.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of the phone top-up history.
 */
public class TeleBillInvestHistory {

    private String api_code;
    private java.util.List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public java.util.List<ApiDataBean> getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String phone;
        private String paymentDate;
        /**
         * A double, while the date beside it stays text and needs parsing before entries can be
         * sorted by time.
         */
        private double rechargeAmount;

        public String getPhone() {
            return phone;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public double getRechargeAmount() {
            return rechargeAmount;
        }
    }
}
