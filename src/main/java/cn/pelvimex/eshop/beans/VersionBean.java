/*
 * Holds a version code and a url as strings, read through getters.
 */
package cn.pelvimex.eshop.beans;

public class VersionBean {
    private String code;
    private String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
