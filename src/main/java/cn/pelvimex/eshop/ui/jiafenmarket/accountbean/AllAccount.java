package cn.pelvimex.eshop.ui.jiafenmarket.accountbean;

/**
 * Answer of the points accounts usable for a payment; no caller reads its body.
 */
public class AllAccount {
}
