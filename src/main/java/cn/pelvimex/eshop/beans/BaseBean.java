package cn.pelvimex.eshop.beans;

/**
 * Generic answer of the device check; no caller reads its body.
 */
public class BaseBean {
}
