/*
 * Holds the contract-account list answer, with one ApiDataBean for each account. The fields are
 * private and have getters only, with no setters or constructors. Only reflective deserialisation,
 * such as Gson, can fill them.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the contract-account list: one entry per account with its points and cash-back state.
 */
public class AcccountDetail {

    private List<ApiDataBean> api_data;

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String projectName;
        private String roomNumberDesc;
        /**
         * The coin amounts here, like the cash-back prices below, are strings. A caller must parse
         * them before doing any arithmetic.
         */
        private String givenCoin;
        private String interestCoin;
        private String endDate;
        private String contractAccountId;
        private String cashBackPrice;
        private String unCashBackPrice;
        /**
         * cashType and expireDate are boxed Integers, so they stay null when the answer leaves
         * them out. recordNum is a primitive and defaults to 0 instead.
         */
        private Integer cashType;
        /**
         * cashStatus is a primitive boolean, so an answer without it reads as false.
         */
        private boolean cashStatus;
        private String recentCashBackDate;
        private String nextCashBackDate;
        private Integer expireDate;
        private int recordNum;

        public String getProjectName() {
            return projectName;
        }

        public String getRoomNumberDesc() {
            return roomNumberDesc;
        }

        public String getGivenCoin() {
            return givenCoin;
        }

        public String getInterestCoin() {
            return interestCoin;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getContractAccountId() {
            return contractAccountId;
        }

        public String getCashBackPrice() {
            return cashBackPrice;
        }

        public String getUnCashBackPrice() {
            return unCashBackPrice;
        }

        public Integer getCashType() {
            return cashType;
        }

        public boolean isCashStatus() {
            return cashStatus;
        }

        public String getRecentCashBackDate() {
            return recentCashBackDate;
        }

        public String getNextCashBackDate() {
            return nextCashBackDate;
        }

        public Integer getExpireDate() {
            return expireDate;
        }

        public int getRecordNum() {
            return recordNum;
        }
    }
}
