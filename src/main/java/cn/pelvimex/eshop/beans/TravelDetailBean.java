/*
 * Holds one travel line's detail: a result code and the line's id, name, cover picture and
 * description. The detail sits in a single ApiDataBean rather than a list, so getApi_data()
 * returns one line, or null if never set.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of a travel line's detail.
 */
public class TravelDetailBean {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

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
