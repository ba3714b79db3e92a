package cn.pelvimex.eshop.ui.jiafenhotel.hotelbean;

/**
 * Order data of a hotel, activity or goods order about to be paid; wechatPay is a JSON string.
 */
public class CreatOrderBean {

    public String wechatPay;
    private String orderId;
    private double price;
    private int payWay;
    private String alipay;

    public String getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getAlipay() {
        return alipay;
    }

    /**
     * WeChat pay parameters parsed from the wechatPay string.
     */
    public static class wechatPay {

        public String appid;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;
    }
}
