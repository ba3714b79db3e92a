package cn.pelvimex.eshop.beans;

/**
 * Answer of a travel line's cities; no caller reads its body.
 */
public class TravelCitiesBean {
}
