package cn.pelvimex.eshop.beans;

/**
 * What the pay-result screen shows of the order just paid; kept on MApplication between the two.
 */
public class MerchantPayParams {
    public String orderId;
    /** The amount paid. */
    public double price;
    /** The kind of order: 0 hotel, 1 goods, 2 activity, 3 phone top-up. */
    public int payHotleOrGoodsOrAct;
    /** True when the order was made on the screen just left, false when an open order was paid. */
    public boolean creatOrder;
    /** True when paid with points, false with Alipay or WeChat. */
    public boolean jiafen;
}
