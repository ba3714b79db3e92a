/*
 * Holds the parsed answer of the activity list: status code, message and the activities.
 * TravelActiesListActivity treats a code other than "0" as failure and a null list as empty, and
 * passes a chosen activity whole to ActWebActivity along with its detail URL.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import java.io.Serializable;

/**
 * Answer of the activity list.
 */
public class ActListBean {

    private String api_code;
    private String api_message;
    private java.util.List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public String getApi_message() {
        return api_message;
    }

    public java.util.List<ApiDataBean> getApi_data() {
        return api_data;
    }

    /**
     * One activity; passed between screens as a Serializable extra.
     */
    public static class ApiDataBean implements Serializable {

        /**
         * Address of the activity's page, sent to ActWebActivity as "actUrl" next to the whole
         * bean.
         */
        private String detailUrl;

        public String getDetailUrl() {
            return detailUrl;
        }

        private String activityId;
        private String name;
        private String cover;
        /**
         * Only price is shown in the list, after a ¥ sign with two decimals; childPrice and abroad
         * are not read there.
         */
        private double price;
        private double childPrice;
        private boolean abroad;
        private String startDate;
        private String endDate;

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

        public double getChildPrice() {
            return childPrice;
        }

        public boolean isAbroad() {
            return abroad;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
