package cn.pelvimex.eshop.beans;

/**
 * Answer of the phone top-up history.
 */
public class TeleBillInvestHistory {

    public static class ApiDataBean {

        private String phone;
        private String paymentDate;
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
