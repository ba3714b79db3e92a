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
    }
}
