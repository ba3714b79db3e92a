package cn.pelvimex.eshop.ui.jiafentravelact;

import java.io.Serializable;

/**
 * Answer of the activity list.
 */
public class ActListBean {

    /**
     * One activity; passed between screens as a Serializable extra.
     */
    public static class ApiDataBean implements Serializable {

        private String activityId;
        private String name;
        private String cover;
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
