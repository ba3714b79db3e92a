package cn.pelvimex.eshop.beans;

/**
 * Answer of the points detail list; no caller reads its body.
 */
public class InterDetailBean {
}
