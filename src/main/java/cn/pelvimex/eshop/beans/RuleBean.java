package cn.pelvimex.eshop.beans;

/**
 * Answer of the points rule image.
 */
public class RuleBean {

    private String api_code;
    private String api_data;

    public String getApi_code() {
        return api_code;
    }

    /** The address of the rule picture. */
    public String getApi_data() {
        return api_data;
    }
}
