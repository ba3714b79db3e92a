package cn.pelvimex.eshop.net.Rxjavanet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;


import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber for the Rx requests: shows a loading dialog while the request runs (when
 * {@link #showDialog()} allows it and the context is a live Activity), hands the result to
 * {@link #_onNext} and turns any failure into a message for {@link #_onError}.
 */
public abstract class RxSubscribe<T> extends Subscriber<T> {
    private static final String DEFAULT_MESSAGE = "加载中...";

    private Context dialogContext;
    private String dialogMessage;
    private ProgressDialog loadingDialog;

    public RxSubscribe() {
        this(null, null);
    }

    public RxSubscribe(Context context) {
        this(context, null);
    }

    public RxSubscribe(Context context, String msg) {
        this.dialogContext = context;
        this.dialogMessage = TextUtils.isEmpty(msg) ? DEFAULT_MESSAGE : msg;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    /** Whether the loading dialog shows while the request runs. */
    protected boolean showDialog() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog() && dialogContext instanceof Activity && !((Activity) dialogContext).isFinishing()) {
            loadingDialog = new ProgressDialog(dialogContext);
            loadingDialog.setMessage(dialogMessage);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        _onError(errorMessage(e));
    }

    private void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing() && !((Activity) dialogContext).isFinishing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    private static String errorMessage(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof IOException) {
            return "网络异常，请检查网络";
        }
        return TextUtils.isEmpty(e.getMessage()) ? "请求失败，请稍后重试" : e.getMessage();
    }
}
