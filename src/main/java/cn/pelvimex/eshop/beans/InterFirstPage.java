/*
 * Carries the points goods list answer: an api_code and a list of products. Each product has an
 * id, name, pictures, price, stock, sales, a top flag and a detail page url. The outer class is
 * not Serializable but the static nested product class is, so a single product can be serialized
 * alone without pulling in the whole answer.
 */
package cn.pelvimex.eshop.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the points goods list.
 */
public class InterFirstPage {

    private String api_code;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    /**
     * One product; passed to the detail screen as a Serializable extra.
     */
    public static class ApiDataBean implements Serializable {

        private String id;
        private String name;
        /**
         * A List field inside a Serializable class: serialization succeeds only when the list
         * object held here is serializable or null.
         */
        private List<String> picture;
        private double price;
        private int stock;
        private int sales;
        private boolean topStatus;
        private String detailUrl;

        public String getId() {
            return id;
        }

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

        public int getSales() {
            return sales;
        }

        public boolean isTopStatus() {
            return topStatus;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
