package cn.pelvimex.eshop.beans;

/**
 * Answer of the invite-code check: api_data tells whether the code is valid.
 */
public class IsCodeRight {

    private boolean api_data;

    public boolean isApi_data() {
        return api_data;
    }
}
