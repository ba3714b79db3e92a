package cn.pelvimex.eshop.beans;

/**
 * Answer of the home page with cards; no caller reads its body.
 */
public class SearchCardBean {
}
