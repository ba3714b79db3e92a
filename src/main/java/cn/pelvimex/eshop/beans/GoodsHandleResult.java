/*
 * Carries a status code, a message and a payload that holds only a price. api_data is null unless
 * filled, so check it before reading the price, which as a primitive double is 0.0 when absent.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of a pay or confirm action on an order.
 */
public class GoodsHandleResult {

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

        private double price;

        public double getPrice() {
            return price;
        }
    }
}
