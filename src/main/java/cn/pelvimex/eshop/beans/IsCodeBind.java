package cn.pelvimex.eshop.beans;

/**
 * Answer of the invite-code binding check: api_data tells whether one is bound.
 */
public class IsCodeBind {

    private String api_code;
    private boolean api_data;

    public String getApi_code() {
        return api_code;
    }

    public boolean isApi_data() {
        return api_data;
    }
}
