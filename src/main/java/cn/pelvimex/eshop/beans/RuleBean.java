package cn.pelvimex.eshop.beans;

/**
 * Answer of the points rule image; no caller reads its body.
 */
public class RuleBean {
}
