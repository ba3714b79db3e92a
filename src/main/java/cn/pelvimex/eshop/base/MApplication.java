package cn.pelvimex.eshop.base;

import android.app.Application;

/**
 * The application: gives the app context to the helpers that need one.
 */
public class MApplication extends Application {
    private static MApplication instance;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
