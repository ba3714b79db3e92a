package cn.pelvimex.eshop.beans;

/**
 * Answer of the filtered points goods list; no caller reads its body.
 */
public class MarketBean {
}
