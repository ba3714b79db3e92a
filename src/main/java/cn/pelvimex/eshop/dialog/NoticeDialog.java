package cn.pelvimex.eshop.dialog;

import android.content.Context;
import android.view.View;

/**
 * A notice with a cancel and a confirm button; the buttons call the listeners given, which close
 * the dialog themselves.
 */
public class NoticeDialog extends BaseConfirmDialog {

    public NoticeDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        super(context);
        setTextOrHide(titleTv, null);
        cancelTv.setOnClickListener(cancelListener);
        confirmTv.setOnClickListener(confirmListener);
    }

    public NoticeDialog setMessage(String message) {
        setTextOrHide(messageTv, message);
        return this;
    }

    public NoticeDialog setDialogTitle(String title) {
        setTextOrHide(titleTv, title);
        return this;
    }
}
