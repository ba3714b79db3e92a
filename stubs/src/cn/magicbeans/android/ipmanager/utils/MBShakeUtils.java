// Stand-in for the server switcher library (cn.magicbeans ipmanager): it keeps the server address
// that the network layer builds on. The shake gesture that opens the real library's chooser is a
// device sensor and is not rebuilt: init and unRegister do nothing.
package cn.magicbeans.android.ipmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MBShakeUtils {
    private final SharedPreferences preferences;

    private MBShakeUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("mb_ip_manager", Context.MODE_PRIVATE);
    }

    public static MBShakeUtils getInstance(Context context) {
        return new MBShakeUtils(context);
    }

    public void init() {
    }

    public void unRegister() {
    }

    /** The chosen server address, ending in a slash. */
    public String getHost() {
        return preferences.getString("host", MBIPContant.DEFAULT_HOST);
    }

    public void setHost(String host) {
        preferences.edit().putString("host", host.endsWith("/") ? host : host + "/").commit();
    }
}
