/*
 * Holds the parsed answer listing the points accounts a payment may draw on: a status code, a
 * message, then one ApiDataBean per project account. Every field is private and only read through
 * getters, so the values come from parsing the response.
 */
package cn.pelvimex.eshop.ui.jiafenmarket.accountbean;

import java.util.List;

/**
 * Answer of the points accounts usable for a payment: one entry per project account, with its
 * rent balance and present points.
 */
public class AllAccount {

    private String api_code;
    private String api_message;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public String getApi_message() {
        return api_message;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String projectName;
        private String roomNumberDesc;
        private String contractAccountId;
        /**
         * Whether this order may be paid from the account; ChildAccount and the AccountSection
         * header rows carry the same flag on.
         */
        private boolean useJiaFen;
        private double discount;
        /**
         * Both balances are kept as numbers here, while ChildAccount holds a balance as text.
         */
        private double rentBalance;
        private double givenBalance;

        public String getProjectName() {
            return projectName;
        }

        public String getRoomNumberDesc() {
            return roomNumberDesc;
        }

        public String getContractAccountId() {
            return contractAccountId;
        }

        public boolean isUseJiaFen() {
            return useJiaFen;
        }

        public double getDiscount() {
            return discount;
        }

        public double getRentBalance() {
            return rentBalance;
        }

        public double getGivenBalance() {
            return givenBalance;
        }
    }
}
