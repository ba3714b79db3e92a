/*
 * Holds the version check's answer: a result code, a message, and data saying whether to upgrade,
 * with the new version's name and its lines of description.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the version check.
 */
public class UpdateMsgBean {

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

        private boolean upgradeStatus;
        private String versionName;
        /**
         * One string per line of the description; null if never set, so check it before joining
         * the lines.
         */
        private List<String> versionDesc;

        public boolean isUpgradeStatus() {
            return upgradeStatus;
        }

        public String getVersionName() {
            return versionName;
        }

        public List<String> getVersionDesc() {
            return versionDesc;
        }
    }
}
