package cn.pelvimex.eshop.beans;

/**
 * Answer of the travel lines; no caller reads its body.
 */
public class LineBean {
}
