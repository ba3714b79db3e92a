/*
 * Holds selected travel notes grouped by month: each group names its year and month as text and
 * lists its notes. Only the note type implements Serializable, so one note can be handed to
 * another screen while the groups cannot be passed that way.
 */
package cn.pelvimex.eshop.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the selected travel notes grouped by month.
 */
public class TravelSpecialNotesWithMonth {

    private String api_code;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    /**
     * One month's group; yearName and monthName are strings, so they are shown as given and never
     * checked as dates.
     */
    public static class ApiDataBean {

        private String yearName;
        private String monthName;
        private List<ListBean> list;

        public String getYearName() {
            return yearName;
        }

        public String getMonthName() {
            return monthName;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One travel note; passed to the web screen as a Serializable extra.
         */
        public static class ListBean implements Serializable {

            private String travelId;
            private String name;
            private String content;
            private String picture;
            private String publishDate;
            /**
             * An int count; as a primitive it reads 0 when never set.
             */
            private int readNum;

            public String getTravelId() {
                return travelId;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getPicture() {
                return picture;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public int getReadNum() {
                return readNum;
            }
        }
    }
}
