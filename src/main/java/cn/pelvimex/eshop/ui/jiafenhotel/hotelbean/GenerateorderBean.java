package cn.pelvimex.eshop.ui.jiafenhotel.hotelbean;

/**
 * Answer of the hotel order creation; no caller reads its body.
 */
public class GenerateorderBean {
}
