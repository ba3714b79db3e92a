package cn.pelvimex.eshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.pelvimex.eshop.R;

/**
 * A centred dialog of a title, a message and two buttons (dialog_common_confirm), the ground of
 * the app's confirm and notice dialogs.
 */
abstract class BaseConfirmDialog extends Dialog {
    protected final TextView titleTv;
    protected final TextView messageTv;
    protected final TextView cancelTv;
    protected final TextView confirmTv;

    BaseConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_confirm);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(params);
        }
        titleTv = findViewById(R.id.dialog_title);
        messageTv = findViewById(R.id.dialog_message);
        cancelTv = findViewById(R.id.dialog_cancel);
        confirmTv = findViewById(R.id.dialog_confirm);
    }

    /** Shows the text, or hides the view when there is none. */
    protected static void setTextOrHide(TextView view, String text) {
        boolean empty = text == null || text.trim().length() == 0;
        view.setText(empty ? "" : text);
        view.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** A click that closes the dialog and then calls the listener, if any. */
    protected View.OnClickListener dismissThen(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
    }
}
