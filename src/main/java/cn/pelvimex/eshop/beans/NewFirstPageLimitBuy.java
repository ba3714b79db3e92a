package cn.pelvimex.eshop.beans;

/**
 * Answer of the home flash sale; no caller reads its body.
 */
public class NewFirstPageLimitBuy {
}
