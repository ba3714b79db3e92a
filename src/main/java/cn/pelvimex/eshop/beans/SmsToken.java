package cn.pelvimex.eshop.beans;

/**
 * Answer of the SMS token request: api_data is the token.
 */
public class SmsToken {

    private String api_code;
    private String api_data;

    public String getApi_code() {
        return api_code;
    }

    public String getApi_data() {
        return api_data;
    }
}
