/*
 * Runs one Retrofit call asynchronously behind a modal loading dialog on the calling Activity,
 * then reports to a ResponseCallBack. enqueue shows the dialog first, and the callback closes it
 * on every outcome. A successful HTTP status with a body goes to onResponseCallback, and
 * everything else goes to onFailureCallback. Cancelling the dialog cancels the call, and a
 * cancelled call reports nothing.
 */
package cn.pelvimex.eshop.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a call asynchronously and shows a loading dialog while it runs.
 */
public class NetUtils<T> {
    private static final String DEFAULT_LOADING_TEXT = "加载中...";

    private final Context context;
    private final String loadingText;

    public NetUtils(Context context) {
        this(context, DEFAULT_LOADING_TEXT);
    }

    public NetUtils(Context context, String loadingText) {
        this.context = context;
        this.loadingText = loadingText;
    }

    public void enqueue(final Call<T> call, final ResponseCallBack<T> callBack) {
        // Null when no dialog can be shown; dismiss accepts that.
        final ProgressDialog dialog = showLoading(call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                dismiss(dialog);
                // isSuccessful means a 2xx status, yet a 2xx with no body, as with 204, still
                // counts as failure.
                if (response.isSuccessful() && response.body() != null) {
                    callBack.onResponseCallback(response.body());
                } else {
                    callBack.onFailureCallback();
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                dismiss(dialog);
                // A call cancelled from the loading dialog's cancel listener lands here, so in
                // that case the caller hears nothing at all.
                if (!c.isCanceled()) {
                    callBack.onFailureCallback();
                }
            }
        });
    }

    private ProgressDialog showLoading(final Call<T> call) {
        // Only an Activity that is not finishing can host the dialog window; with any other
        // Context the call runs with no dialog.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(loadingText);
        // Touching outside does not cancel, but the back key still can, and that fires the cancel
        // listener below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                call.cancel();
            }
        });
        dialog.show();
        return dialog;
    }

    private void dismiss(ProgressDialog dialog) {
        // The dialog may already be closed, for example by a back-key cancel before the answer
        // arrived.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The activity's window is already gone.
        }
    }
}
