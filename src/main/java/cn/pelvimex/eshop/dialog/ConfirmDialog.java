package cn.pelvimex.eshop.dialog;

import android.content.Context;
import android.view.View;

/**
 * A yes-or-no question with a cancel and a confirm button. Either button closes it, then calls
 * its listener: setOnClickCancelListener for cancel, setOnClickListener for confirm.
 */
public class ConfirmDialog extends BaseConfirmDialog {

    public ConfirmDialog(Context context) {
        super(context);
        cancelTv.setOnClickListener(dismissThen(null));
        confirmTv.setOnClickListener(dismissThen(null));
    }

    /** Shows the question alone. */
    public void show(String message) {
        show(null, message);
    }

    /** Shows a title and the question. */
    public void show(String title, String message) {
        setTextOrHide(titleTv, title);
        setTextOrHide(messageTv, message);
        show();
    }

    /** The confirm button's text colour, a colour resource. */
    public void setConfirmColor(int colorRes) {
        confirmTv.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setCancelAndConfirmText(String cancelText, String confirmText) {
        cancelTv.setText(cancelText);
        confirmTv.setText(confirmText);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        confirmTv.setOnClickListener(dismissThen(listener));
    }

    public void setOnClickCancelListener(View.OnClickListener listener) {
        cancelTv.setOnClickListener(dismissThen(listener));
    }
}
