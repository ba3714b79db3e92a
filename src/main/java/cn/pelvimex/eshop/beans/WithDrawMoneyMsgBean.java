/*
 * Holds one state's rent return records: a result code, then a cash-back flag for the account and
 * a list of periods, each with start and end dates, the coin given and a status code. Dates and
 * amounts stay text, so any sum or sort over the list needs them parsed.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of an account's rent return records for one state.
 */
public class WithDrawMoneyMsgBean {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private boolean cashBackStatus;
        private List<ListBean> list;

        public boolean isCashBackStatus() {
            return cashBackStatus;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String startDate;
            private String endDate;
            /**
             * Text, not a number, so adding amounts needs parsing first, and Double.parseDouble
             * throws NumberFormatException on a value that is not a number.
             */
            private String givenCoin;
            private int status;

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getGivenCoin() {
                return givenCoin;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
