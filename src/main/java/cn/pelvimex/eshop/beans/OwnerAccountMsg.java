/*
 * Carries the owner account answer: a body with bank number and score. Both are Strings, so score
 * must be parsed before any arithmetic.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of the owner's account info.
 */
public class OwnerAccountMsg {

    private ApiDataBean api_data;

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String bankNo;
        private String score;

        public String getBankNo() {
            return bankNo;
        }

        public String getScore() {
            return score;
        }
    }
}
