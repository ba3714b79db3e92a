/*
 * Models a paged list response: a status code, page totals and the records of the current page,
 * each a merchant name, an amount and a creation date. There are only getters, so every field
 * keeps its Java default (null, 0 or 0.0) until something fills it.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the trade-record list, one page at a time.
 */
public class AllTradeHistoryBean {

    private String api_code;
    /**
     * Stays null unless filled, so check it before reading the totals.
     */
    private ApiPageBean api_page;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiPageBean getApi_page() {
        return api_page;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    public static class ApiPageBean {

        private int totalPages;
        private int totalRows;

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }
    }

    /**
     * One trade record; AllTradeAdapter shows it.
     */
    public static class ApiDataBean {

        private String merchantName;
        /**
         * A primitive double, so a missing price reads as 0.0, not as absent.
         */
        private double price;
        private String createDate;

        public String getMerchantName() {
            return merchantName;
        }

        public double getPrice() {
            return price;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
