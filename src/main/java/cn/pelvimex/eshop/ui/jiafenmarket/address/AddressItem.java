/*
 * Holds the parsed answer of the delivery-address list: status code, message and the addresses,
 * each an ApiDataBean. The list screen fills its adapter from getApi_data, treating a null list as
 * empty, and the edit screen copies the fields of one address back into its form.
 */
package cn.pelvimex.eshop.ui.jiafenmarket.address;

import java.io.Serializable;

/**
 * Answer of the delivery addresses.
 */
public class AddressItem {

    private String api_code;
    private String api_message;
    private java.util.List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public String getApi_message() {
        return api_message;
    }

    public java.util.List<ApiDataBean> getApi_data() {
        return api_data;
    }

    /**
     * One delivery address; passed back from the address list as a Serializable extra.
     */
    public static class ApiDataBean implements Serializable {

        /**
         * Sent as the "addressId" part when the address is edited, and passed alone to the delete
         * call.
         */
        private String id;
        private String receiver;
        private String receiverTel;
        private String province;
        private String city;
        /**
         * County is not required by the edit form, so it may be empty; the list shows province,
         * city, county and address joined with no separator.
         */
        private String county;
        private String address;
        private double postage;

        public String getId() {
            return id;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getReceiverTel() {
            return receiverTel;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }

        public double getPostage() {
            return postage;
        }
    }
}
