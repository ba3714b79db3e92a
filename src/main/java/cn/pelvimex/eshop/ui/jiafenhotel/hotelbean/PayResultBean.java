/*
 * Holds a points-payment reply: api_code and api_message, plus api_data with the order id, price
 * and status. The fields have getters only, and each getter returns its field as it is, so a value
 * never set reads as null or 0.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotelbean;

/**
 * Answer of a points payment: status 0 is paid.
 */
public class PayResultBean {

    private String api_code;
    private String api_message;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public String getApi_message() {
        return api_message;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private int status;
        private String orderId;
        private double price;

        public int getStatus() {
            return status;
        }

        public String getOrderId() {
            return orderId;
        }

        public double getPrice() {
            return price;
        }
    }
}
