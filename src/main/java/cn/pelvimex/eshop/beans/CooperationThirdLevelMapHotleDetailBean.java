/*
 * Wraps one site's name, introduction text and hotline. There is no api_code field, so this object
 * alone cannot tell success from failure.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of the cooperation site detail call.
 */
public class CooperationThirdLevelMapHotleDetailBean {
    private ApiDataBean api_data;

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {
        private String name;
        private String introduction;
        private String hotline;

        public String getName() {
            return name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getHotline() {
            return hotline;
        }
    }
}
