package cn.pelvimex.eshop.beans;

/**
 * Answer of an address or exchange change.
 */
public class ChangeOk {

    private String api_code;
    private String api_message;

    public String getApi_code() {
        return api_code;
    }

    public String getApi_message() {
        return api_message;
    }
}
