/*
 * Carries the travel lines answer as read-only data: an api_code and a list of lines. Each line
 * has an id, name, cover and description, all Strings that stay null when absent.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the travel lines.
 */
public class LineBean {

    private String api_code;
    /**
     * Returned by reference, and null rather than empty when the answer has no list.
     */
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    /**
     * One travel line.
     */
    public static class ApiDataBean {

        private String travelLineId;
        private String name;
        private String cover;
        private String description;

        public String getTravelLineId() {
            return travelLineId;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }
    }
}
