/*
 * Carries an account's rent return answer: a cashBackStatus flag and four lists of periods,
 * grouped as current, not granted, not activated and granted. The four nested period classes share
 * the same three String fields but are distinct types. A list of one can't be assigned to another,
 * so shared display code has to handle each type through its own getters. Each list is null, not
 * empty, when the answer lacks it.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of an account's rent return, grouped by state.
 */
public class RentMoneyTotalBean {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        /**
         * Reads false both when the answer says false and when the field is missing.
         */
        private boolean cashBackStatus;
        private List<CurrentBean> current;
        private List<NoGrantBean> noGrant;
        private List<NoActivateBean> noActivate;
        private List<GrantBean> grant;

        public boolean isCashBackStatus() {
            return cashBackStatus;
        }

        public List<CurrentBean> getCurrent() {
            return current;
        }

        public List<NoGrantBean> getNoGrant() {
            return noGrant;
        }

        public List<NoActivateBean> getNoActivate() {
            return noActivate;
        }

        public List<GrantBean> getGrant() {
            return grant;
        }

        /**
         * Each of the four period classes repeats this shape; changing one leaves the other three
         * as they were.
         */
        public static class CurrentBean {

            private String startDate;
            private String endDate;
            /**
             * givenCoin is a String, so a sum over periods needs parsing first; the dates are raw
             * Strings too.
             */
            private String givenCoin;

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getGivenCoin() {
                return givenCoin;
            }
        }

        public static class NoGrantBean {

            private String startDate;
            private String endDate;
            private String givenCoin;

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getGivenCoin() {
                return givenCoin;
            }
        }

        public static class NoActivateBean {

            private String startDate;
            private String endDate;
            private String givenCoin;

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getGivenCoin() {
                return givenCoin;
            }
        }

        public static class GrantBean {

            private String startDate;
            private String endDate;
            private String givenCoin;

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getGivenCoin() {
                return givenCoin;
            }
        }
    }
}
