package cn.pelvimex.eshop.utils.common;

import cn.pelvimex.eshop.base.MApplication;

/**
 * Whether a user is signed in.
 */
public class LoginUtils {
    public static boolean isLogined() {
        return MApplication.getInstance().getUser_2() != null;
    }
}
