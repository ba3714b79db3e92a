package cn.pelvimex.eshop.utils.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jungly.gridpasswordview.GridPasswordView;

/**
 * Focuses the pay-password boxes of a just-opened dialog and brings up the soft keyboard, so the
 * digits can be typed at once.
 */
public class UserPrivateMothodUtils {

    public static void setObjectFunction(GridPasswordView passwordView) throws Exception {
        passwordView.requestFocus();
        View focused = passwordView.findFocus();
        View target = focused != null ? focused : passwordView;
        InputMethodManager manager = (InputMethodManager) passwordView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
