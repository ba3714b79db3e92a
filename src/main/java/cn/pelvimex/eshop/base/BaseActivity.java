package cn.pelvimex.eshop.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pelvimex.eshop.utils.common.LActivityManager;
import cn.pelvimex.eshop.utils.common.RxBus;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Base of the screens: sets the layout, binds the views, registers the screen with
 * LActivityManager and hands the RxBus messages to handleMessage.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private Subscription rxSubscription;
    private ProgressDialog alertDialog;

    protected abstract int getLayoutID();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        unbinder = ButterKnife.bind(this);
        LActivityManager.addActivity(this);
        rxSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String messageType) {
                handleMessage(messageType);
            }
        });
        initView();
    }

    /** A message posted on RxBus; "refresh_logiin" (a new sign-in) calls refreshLogin. */
    protected void handleMessage(String messageType) {
        if ("refresh_logiin".equals(messageType)) {
            refreshLogin();
        }
    }

    /** Reloads what depends on the signed-in user. */
    protected void refreshLogin() {
    }

    public boolean isSupportSwipeBack() {
        return false;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** A waiting dialog with the message, until hideAlertDialog. */
    public void showAlertDialog(String message) {
        hideAlertDialog();
        alertDialog = ProgressDialog.show(this, null, message);
    }

    public void hideAlertDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /** The items joined with the separator between them. */
    public String listToString(List<String> items, char separator) {
        return TextUtils.join(String.valueOf(separator), items);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideAlertDialog();
        rxSubscription.unsubscribe();
        unbinder.unbind();
        LActivityManager.removeActivity(this);
    }
}
