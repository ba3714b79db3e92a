/*
 * Holds one page of the goods a coupon applies to: a code, paging totals and the goods themselves.
 * No setter or constructor sets the fields, so only reflection, such as a JSON parser, can fill
 * them. Any field left unset stays null, 0 or false.
 */
package cn.pelvimex.eshop.ui.coupon;

import java.util.List;

/**
 * Answer of the goods a coupon can be used on, one page at a time.
 */
public class CanUseCouponGoods {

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

        private String id;
        private String name;
        /**
         * Stays null when the answer omits it, so check it before taking an entry.
         */
        private List<String> picture;
        /**
         * price is a double, so sums of prices can carry binary rounding.
         */
        private double price;
        private int stock;
        private int sales;
        private boolean topStatus;
        private String detailUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public int getSales() {
            return sales;
        }

        public boolean isTopStatus() {
            return topStatus;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
