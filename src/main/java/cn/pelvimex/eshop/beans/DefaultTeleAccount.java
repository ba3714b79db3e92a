/*
 * Holds a status code and the default-account payload for a top-up: a useJiaFen flag and the
 * JiaFen account with its name, type, contract id and balance. It has the same shape as
 * DefaultHotelAccount minus myProject and discount, but the nested types are separate classes. All
 * members are read-only.
 */
package cn.pelvimex.eshop.beans;

/**
 * Answer of the default pay account for a phone bill top-up.
 */
public class DefaultTeleAccount {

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
         * Primitive boolean, so it reads as false when absent.
         */
        private boolean useJiaFen;
        /**
         * Null unless filled, so check it before reading the account fields.
         */
        private JiaFenAccountBean jiaFenAccount;

        public boolean isUseJiaFen() {
            return useJiaFen;
        }

        public JiaFenAccountBean getJiaFenAccount() {
            return jiaFenAccount;
        }

        public static class JiaFenAccountBean {

            private String jiaFenAccountName;
            private String jiaFenAccountType;
            private String contractAccountId;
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

            /**
             * Returns 0.0 when no balance was given, the same as an empty account.
             */
            public double getBalance() {
                return balance;
            }
        }
    }
}
