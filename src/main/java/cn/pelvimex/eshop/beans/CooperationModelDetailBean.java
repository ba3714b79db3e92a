/*
 * Wraps one mode record of name, detail text and contact. Unlike most answers here it keeps no
 * api_code, so success cannot be read from it.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of the cooperation mode detail call.
 */
public class CooperationModelDetailBean {
    private ApiDataBean api_data;

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {
        private String name;
        private String detail;
        private String contact;

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }

        public String getContact() {
            return contact;
        }
    }
}
