/*
 * Carries one page of the activity search: page totals in ApiPageBean and this page's activities
 * in api_data. Unlike most answers beside it, it has no api_code field. All fields are read-only
 * and stay null or 0 when the answer omits them.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the activity search, one page at a time.
 */
public class NearByActBean {

    private ApiPageBean api_page;
    private List<ApiDataBean> api_data;

    public ApiPageBean getApi_page() {
        return api_page;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    public static class ApiPageBean {

        /**
         * Both read 0 when the page block is absent, which looks the same as a search with no
         * results.
         */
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
     * One activity; NewNearbyActAdapter shows it.
     */
    public static class ApiDataBean {

        private String activityId;
        private String name;
        private String cover;
        /**
         * A primitive double, so a missing price shows as 0.0.
         */
        private double price;
        private String startDate;
        private String detailUrl;
        private String contact;

        public String getActivityId() {
            return activityId;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public double getPrice() {
            return price;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getContact() {
            return contact;
        }
    }
}
