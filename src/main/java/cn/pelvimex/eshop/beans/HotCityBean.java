/*
 * Holds one city name, read-only and null unless filled.
 */
package cn.pelvimex.eshop.beans;

public class HotCityBean {
    private String name;

    public String getName() {
        return name;
    }
}
