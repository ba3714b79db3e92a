/*
 * Holds the cities of one travel line: a result code and a list of cities, each with an id, a
 * name, an English name and an icon.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of a travel line's cities.
 */
public class TravelCitiesBean {

    private String api_code;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    /**
     * One city of the line.
     */
    public static class ApiDataBean {

        /**
         * Kept as a string; compare ids with equals, since == on strings compares references, not
         * text.
         */
        private String lineCityId;
        private String name;
        private String englishName;
        private String icon;

        public String getLineCityId() {
            return lineCityId;
        }

        public String getName() {
            return name;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getIcon() {
            return icon;
        }
    }
}
