package cn.pelvimex.eshop.base;

import android.app.Application;
import android.text.TextUtils;

import cn.pelvimex.eshop.beans.LocationAddress;
import cn.pelvimex.eshop.beans.MerchantPayParams;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.utils.common.SharePreHelper;

import com.google.gson.Gson;

/**
 * The application: gives the app context to the helpers that need one, and keeps the signed-in
 * user (also in SharePreHelper, so that a sign-in outlives the process).
 */
public class MApplication extends Application {
    private static MApplication instance;
    private User user;
    private MerchantPayParams merchantPayParams;
    private LocationAddress locationAddress;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setUser(User user) {
        this.user = user;
        SharePreHelper.getIns().setTextData("user", new Gson().toJson(user));
    }

    /** The signed-in user, or null. */
    public User getUser_2() {
        if (user == null) {
            String json = SharePreHelper.getIns().getTextData("user");
            if (!TextUtils.isEmpty(json)) {
                user = new Gson().fromJson(json, User.class);
            }
        }
        return user;
    }

    /** The signed-in user's token, or "" when no one is signed in. */
    public String getToken() {
        User current = getUser_2();
        return current == null || current.token == null ? "" : current.token;
    }

    public void clearUserInfo() {
        user = null;
        SharePreHelper.getIns().setTextData("user", "");
    }

    /** The order just paid, for the pay-result screen. */
    public MerchantPayParams getMerchantPayParams() {
        return merchantPayParams;
    }

    public void setMerchantPayParams(MerchantPayParams merchantPayParams) {
        this.merchantPayParams = merchantPayParams;
    }

    /** Where the device was last found, or null if it hasn't been. */
    public LocationAddress getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(LocationAddress locationAddress) {
        this.locationAddress = locationAddress;
    }
}
