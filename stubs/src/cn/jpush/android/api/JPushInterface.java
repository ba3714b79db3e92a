// Stand-in for JPush (cn.jpush.android.api), the push service: not rebuilt. The device has no
// push registration here, so its id is empty, as JPush gives before it has registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
