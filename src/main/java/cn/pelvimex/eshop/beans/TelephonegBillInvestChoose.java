/*
 * Holds the top-up plans offered for a phone bill: a result code and a list of plans, each with an
 * id, a price and the pay ways it allows.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the phone bill top-up plans.
 */
public class TelephonegBillInvestChoose {

    private String api_code;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String id;
        private double price;
        /**
         * A single string, not a list, so a caller splits or compares it as text.
         */
        private String supportPayWay;

        public String getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getSupportPayWay() {
            return supportPayWay;
        }
    }
}
