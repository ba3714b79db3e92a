package cn.pelvimex.eshop.beans;

/**
 * Answer of a cash-back request; api_code "0" is success.
 */
public class CashBackResult {

    private String api_code;
    private String api_message;

    public String getApi_code() {
        return api_code;
    }

    public String getApi_message() {
        return api_message;
    }
}
