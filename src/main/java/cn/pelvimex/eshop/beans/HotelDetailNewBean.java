package cn.pelvimex.eshop.beans;

/**
 * The older hotel detail; HotelDetailActivity keeps an unused field of this type.
 */
public class HotelDetailNewBean {
}
