/*
 * Holds rent return records grouped by year: each group names its year and lists months, each with
 * a source id, a month name, the coin given as text and a status code. It carries the same
 * givenCoin and status fields as WithDrawMoneyMsgBean, but per month instead of per date range.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of an account's rent return records grouped by year.
 */
public class WithDrawMoneyMsgMonthListBean {

    private String api_code;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String yearName;
        private List<ListBean> list;

        public String getYearName() {
            return yearName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String contractAccountSourceId;
            private String monthName;
            /**
             * Text as in WithDrawMoneyMsgBean; parse it before any sum, as a value that is not a
             * number throws NumberFormatException.
             */
            private String givenCoin;
            private int status;

            public String getContractAccountSourceId() {
                return contractAccountSourceId;
            }

            public String getMonthName() {
                return monthName;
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
