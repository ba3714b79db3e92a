package cn.pelvimex.eshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.magicbeans.android.ipmanager.utils.MBShakeUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.server.BackendServer;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the screen tests share: the backend stand-in with the app pointed at it, clicks, typing and
 * waiting for answers.
 */
public class AppTestSupport {

    /** The backend stand-in for each test of a class, with the app pointed at it. */
    public static class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws IOException {
            server = startBackend();
        }

        @Override
        protected void after() {
            server.stop();
            forgetAppState();
        }
    }

    /**
     * Forgets the app-wide state a test leaves: the last accepted click of CommonUtils.isFastClick
     * (kept in real time, so a quick next test's first tap would be refused) and the sticky bus
     * events.
     */
    static void forgetAppState() {
        ReflectionHelpers.setStaticField(CommonUtils.class, "lastClickTime", 0L);
        Map<?, ?> sticky = ReflectionHelpers.getField(RxBusNew.getDefault(), "stickyEvents");
        sticky.clear();
    }

    /** Starts the backend stand-in and points the app's server setting at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = new BackendServer().start();
        MBShakeUtils.getInstance(RuntimeEnvironment.getApplication()).setHost(server.url());
        NetworkRequest.reset(RuntimeEnvironment.getApplication());
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (answers come from the server's thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap; the debounced click listeners take the next tap only once the main thread ran. */
    public static void click(View view) {
        // CommonUtils.isFastClick keeps its last accepted tap in real time, which a test outruns.
        ReflectionHelpers.setStaticField(CommonUtils.class, "lastClickTime", 0L);
        view.performClick();
        idle();
    }

    public static void type(View view, String text) {
        findEditText(view).setText(text);
        idle();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog on show in the activity (the last opened), or null. */
    public static DialogFragment shownDialog(AppCompatActivity activity) {
        DialogFragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = (DialogFragment) fragment;
            }
        }
        return shown;
    }

    /**
     * Starts the activity of the expected class that this one starts next (once the answer it waits
     * for has come), as the system would; screens it started before that one (a chooser a test has
     * already answered) are passed over.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] found = new Intent[1];
        try {
            waitUntil(() -> {
                for (Intent started; found[0] == null && (started = shadowOf(from).getNextStartedActivity()) != null; ) {
                    if (started.getComponent().getClassName().equals(expected.getName())) {
                        found[0] = started;
                    }
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start");
        }
        Intent intent = found[0];
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
