/*
 * Two public fields with no getters: a detail page url and a favour flag.
 */
package cn.pelvimex.eshop.beans;

public class TravleStoryDetailBean {
    public String detailUrl;
    public boolean favour;
}
