/*
 * Wraps a context so short toasts can be shown from it. Each init call builds a new wrapper, and
 * show displays the text for the short duration.
 */
package cn.pelvimex.eshop.utils.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts: ToastUtils.init(context).show(text).
 */
public class ToastUtils {
    private final Context context;

    private ToastUtils(Context context) {
        this.context = context;
    }

    public static ToastUtils init(Context context) {
        return new ToastUtils(context);
    }

    public void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
