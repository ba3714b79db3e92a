package cn.pelvimex.eshop.beans;

/**
 * Answer of a request for an SMS code: api_data tells whether it was sent.
 */
public class GetCodeResult {

    private String api_code;
    private String api_message;
    private boolean api_data;

    public String getApi_code() {
        return api_code;
    }

    public String getApi_message() {
        return api_message;
    }

    public boolean isApi_data() {
        return api_data;
    }
}
