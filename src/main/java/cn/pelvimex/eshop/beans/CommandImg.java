package cn.pelvimex.eshop.beans;

/**
 * Answer of a banner image lookup: api_data is the image address.
 */
public class CommandImg {

    private String api_code;
    private String api_data;

    public String getApi_code() {
        return api_code;
    }

    public String getApi_data() {
        return api_data;
    }
}
