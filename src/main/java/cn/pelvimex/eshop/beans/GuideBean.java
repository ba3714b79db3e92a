package cn.pelvimex.eshop.beans;

/**
 * Answer of the guide pages; no caller reads its body.
 */
public class GuideBean {
}
