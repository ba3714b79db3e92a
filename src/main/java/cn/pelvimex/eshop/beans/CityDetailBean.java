/*
 * Wraps a status code and one city record: its id, local and English names, a picture and an
 * introduction text. There are only getters, so getApi_data() returns null until the payload is
 * filled, and callers should check it before reading any field.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of one travel-line city's detail.
 */
public class CityDetailBean {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String lineCityId;
        private String name;
        private String englishName;
        private String picture;
        private String introduction;

        public String getLineCityId() {
            return lineCityId;
        }

        public String getName() {
            return name;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getPicture() {
            return picture;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
