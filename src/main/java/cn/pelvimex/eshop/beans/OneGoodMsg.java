/*
 * Carries one product's detail answer: an api_code and a read-only body with name, pictures,
 * price, stock and share text.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of one product's detail.
 */
public class OneGoodMsg {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String name;
        /**
         * A list of pictures that is null, not empty, when the answer has none.
         */
        private List<String> picture;
        private double price;
        /**
         * Reads 0 both when absent and when the stock really is zero; the type can't tell the two
         * apart.
         */
        private int stock;
        private String shareText;

        public String getName() {
            return name;
        }

        public List<String> getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public String getShareText() {
            return shareText;
        }
    }
}
