package cn.pelvimex.eshop.beans;

/**
 * Answer of the delivery addresses; no caller reads its body.
 */
public class ReciveGoodsAdrBean {
}
