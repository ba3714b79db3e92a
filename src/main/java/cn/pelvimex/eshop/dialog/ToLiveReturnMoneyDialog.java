package cn.pelvimex.eshop.dialog;

import android.content.Context;
import android.view.View;

import cn.pelvimex.eshop.R;

/**
 * Tells the outcome of a refund request (e.g. why it failed), with one button that closes it.
 */
public class ToLiveReturnMoneyDialog extends BaseConfirmDialog {

    public ToLiveReturnMoneyDialog(Context context) {
        super(context);
        cancelTv.setVisibility(View.GONE);
        confirmTv.setText(R.string.common_dialog_know);
        confirmTv.setOnClickListener(dismissThen(null));
    }

    /** Sets the title and the message; show() then shows them. */
    public void showMsg(String title, String message) {
        setTextOrHide(titleTv, title);
        setTextOrHide(messageTv, message);
    }
}
