/*
 * Holds the answer with an order's checkout defaults. api_code gives the call's outcome. api_data
 * carries the postage, whether points may be used, the points account and the delivery address,
 * each address part as a separate string.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of the default pay account and delivery address for an order.
 */
public class AccountAndAddress {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        /**
         * useJiaFen is a primitive boolean, so it reads false when the answer leaves it out.
         */
        private boolean useJiaFen;
        /**
         * postage is a primitive double, so a missing value reads as 0 rather than null.
         */
        private double postage;
        /**
         * jiaFenAccount and address are object fields, so they stay null unless the answer
         * supplies them. Callers must check them before reading their members.
         */
        private JiaFenAccountBean jiaFenAccount;
        private AddressBean address;

        public boolean isUseJiaFen() {
            return useJiaFen;
        }

        public double getPostage() {
            return postage;
        }

        public JiaFenAccountBean getJiaFenAccount() {
            return jiaFenAccount;
        }

        public AddressBean getAddress() {
            return address;
        }

        public static class JiaFenAccountBean {

            private String jiaFenAccountName;
            private String jiaFenAccountType;
            private String contractAccountId;
            /**
             * balance is a double that defaults to 0 when absent. No rounding happens here, so any
             * display must format it.
             */
            private double balance;

            public String getJiaFenAccountName() {
                return jiaFenAccountName;
            }

            public String getJiaFenAccountType() {
                return jiaFenAccountType;
            }

            public String getContractAccountId() {
                return contractAccountId;
            }

            public double getBalance() {
                return balance;
            }
        }

        public static class AddressBean {

            /**
             * The address is kept as separate province, city, county and street strings. A caller
             * that wants one line has to join them itself.
             */
            private String id;
            private String receiver;
            private String receiverTel;
            private String province;
            private String city;
            private String county;
            private String address;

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
        }
    }
}
