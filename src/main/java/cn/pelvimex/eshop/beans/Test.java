package cn.pelvimex.eshop.beans;

/**
 * Answer of the home goods list; no caller reads its body.
 */
public class Test {
}
