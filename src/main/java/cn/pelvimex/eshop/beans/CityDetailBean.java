package cn.pelvimex.eshop.beans;

/**
 * Answer of one travel-line city's detail; no caller reads its body.
 */
public class CityDetailBean {
}
