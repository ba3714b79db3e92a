// Stand-in for the server switcher library (cn.magicbeans ipmanager): its constants.
package cn.magicbeans.android.ipmanager.utils;

public class MBIPContant {
    /** Result code the switcher returns to the screen that opened it once the server has changed. */
    public static final int RESULT_CODE = 0x1b1;
    /** The app's own host, the address used until another is chosen. */
    public static final String DEFAULT_HOST = "http://api.pelvimex.cn/";
}
