package cn.pelvimex.eshop.beans;

/**
 * Answer of a points product's detail; no caller reads its body.
 */
public class OneGoodsDetailBean {
}
