package cn.pelvimex.eshop.ui.search.adapter;

/**
 * An adapter of an older version; only an unused field of HotelOrderWithJiaFenActivity names it.
 */
public class ConsumerListAdapter {
}
