/*
 * Carries a status code and a list of exchanged items, each with a product name, a picture, a
 * score, logistics and tracking fields, a remark and a date. All members are read-only. The list
 * is returned as held, so a caller that changes it changes this object's state.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of the points exchange records.
 */
public class ChangeHistoryBean {

    private String api_code;
    /**
     * Written as the fully qualified java.util.List because the file has no import.
     */
    private java.util.List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public java.util.List<ApiDataBean> getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String productName;
        private String picture;
        /**
         * Primitive double, so an absent score reads as 0.0.
         */
        private double score;
        private String logistics;
        private String logisticsNumber;
        private String remark;
        private String createDate;

        public String getProductName() {
            return productName;
        }

        public String getPicture() {
            return picture;
        }

        public double getScore() {
            return score;
        }

        public String getLogistics() {
            return logistics;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
