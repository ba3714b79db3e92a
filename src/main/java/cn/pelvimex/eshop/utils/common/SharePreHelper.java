/*
 * Wraps the app's private "eshop" preferences file for boolean and text values. Each getIns call
 * builds a new wrapper over the preferences taken from the application instance.
 */
package cn.pelvimex.eshop.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import cn.pelvimex.eshop.base.MApplication;

/**
 * Keeps small values (flags, the account name) in the app's shared preferences.
 */
public class SharePreHelper {
    private final SharedPreferences preferences;

    private SharePreHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharePreHelper getIns() {
        return new SharePreHelper(MApplication.getInstance().getSharedPreferences("eshop", Context.MODE_PRIVATE));
    }

    public boolean getBooleanData(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBooleanData(String key, boolean value) {
        // apply() writes to disk in the background, but the new value reads back at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getTextData(String key) {
        // A missing key reads as an empty string.
        return getTextData(key, "");
    }

    public String getTextData(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setTextData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
