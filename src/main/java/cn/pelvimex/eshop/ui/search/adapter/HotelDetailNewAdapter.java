package cn.pelvimex.eshop.ui.search.adapter;

/**
 * An adapter of an older version; only an unused field of HotelDetailActivity names it.
 */
public class HotelDetailNewAdapter {
}
