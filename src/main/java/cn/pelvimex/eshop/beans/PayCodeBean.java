/*
 * Carries the current trade code answer: an api_code and a body whose one field is the trade code
 * string, null when absent.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of the current trade code.
 */
public class PayCodeBean {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String tradeCode;

        public String getTradeCode() {
            return tradeCode;
        }
    }
}
