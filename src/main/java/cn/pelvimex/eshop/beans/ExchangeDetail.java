/*
 * Carries a status code, page totals and one page of records, each with a numeric type, content
 * text, a creation date and a price. All members are read-only, and the list is returned as held.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of one account's exchange records, one page at a time.
 */
public class ExchangeDetail {

    private String api_code;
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

    public static class ApiDataBean {

        /**
         * An int, so an absent type reads as 0.
         */
        private int type;
        private String content;
        private String createDate;
        /**
         * Price is a String here, unlike the double in the other record beans, so any arithmetic
         * needs a parse first.
         */
        private String price;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPrice() {
            return price;
        }
    }
}
