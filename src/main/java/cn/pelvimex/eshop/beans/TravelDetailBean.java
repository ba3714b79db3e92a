package cn.pelvimex.eshop.beans;

/**
 * Answer of a travel line's detail; no caller reads its body.
 */
public class TravelDetailBean {
}
