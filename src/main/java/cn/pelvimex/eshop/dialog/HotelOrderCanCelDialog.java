package cn.pelvimex.eshop.dialog;

import android.content.Context;
import android.view.View;

/**
 * Asks before an order is cancelled, refunded or deleted: a question, an optional note, the
 * action button and a button to think again. Either button closes it; the action button then
 * calls the listener of setOnClickCancelListener.
 */
public class HotelOrderCanCelDialog extends BaseConfirmDialog {

    public HotelOrderCanCelDialog(Context context) {
        super(context);
        setOnClickCancelListener(null);
        cancelTv.setOnClickListener(dismissThen(null));
    }

    /**
     * Sets the texts and shows the dialog: the question, the note (shown only when showMessage),
     * the action button's and the back button's texts.
     */
    public void show(String title, String message, String actionText, String backText, boolean showMessage) {
        setTextOrHide(titleTv, title);
        setTextOrHide(messageTv, showMessage ? message : null);
        confirmTv.setText(actionText);
        cancelTv.setText(backText);
        show();
    }

    /** The action (cancel the order, refund, delete) to run when its button is tapped. */
    public void setOnClickCancelListener(View.OnClickListener listener) {
        confirmTv.setOnClickListener(dismissThen(listener));
    }
}
