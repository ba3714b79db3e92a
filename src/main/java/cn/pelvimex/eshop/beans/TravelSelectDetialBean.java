/*
 * Holds a single url, read through its getter; nothing else is kept.
 */
package cn.pelvimex.eshop.beans;

public class TravelSelectDetialBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
