/*
 * Carries the flash-sale sessions answer: an api_code and a list of sessions. Each session has an
 * id, an int status, and start and end dates kept as raw Strings.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the flash-sale sessions.
 */
public class LimitBuyTimeList {

    private String api_code;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String id;
        /**
         * Reads 0 when absent; its codes are not defined in this class.
         */
        private int status;
        private String startDate;
        private String endDate;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
