/*
 * One goods order as a list row shows it: id, date, product, two prices, quantity, and int codes
 * for pay way and status. The fields are readable only through getters.
 */
package cn.pelvimex.eshop.ui.profile.order.goodsorder;

/**
 * A row of the goods order list.
 */
public class GoodsOrdersBean {
    private String id;
    private String createDate;
    private String productName;
    private String productPicture;
    private double productPrice;
    /**
     * paymentPrice is stored independently, not computed from productPrice and number.
     */
    private double paymentPrice;
    private int number;
    private int payWay;
    /**
     * status is a raw int code; this class gives its values no meaning.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }

    public int getNumber() {
        return number;
    }

    public int getPayWay() {
        return payWay;
    }

    public int getStatus() {
        return status;
    }
}
