package cn.pelvimex.eshop.beans;

/**
 * Answer of an order action (cancel, delete, refund): api_data tells whether the server did it.
 */
public class cancelOrderResultBean {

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
