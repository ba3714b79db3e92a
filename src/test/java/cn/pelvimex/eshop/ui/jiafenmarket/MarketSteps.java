package cn.pelvimex.eshop.ui.jiafenmarket;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.idle;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.test.platform.app.InstrumentationRegistry;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.common.LoginActivityTest;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.LActivityManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;

/** Steps the market tests share: signing in, the main screen and its tabs, rows of lists. */
public class MarketSteps {

    /** Signs in as a person would, from the login screen. */
    public static void signIn(String phone, String password) {
        LoginActivity login = LoginActivityTest.signIn(phone, password);
        waitUntil(() -> MApplication.getInstance().getUser_2() != null && shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
    }

    public static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The main screen on the me tab. */
    public static HomeActivity meTab() {
        HomeActivity home = home();
        click(((android.view.ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(3));
        return home;
    }

    /**
     * The market front page, opened by the home tab's gift button. Its app bar listener (the
     * header's fading) asks for a new layout on every layout: a device draws that once a frame, but
     * an idling test main thread would lay out forever, so the test starts the screen without it.
     */
    public static MarketMainActivity market(HomeActivity home) {
        click(home.findViewById(R.id.gift_rt));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Every main screen built in the test answers the gift button: one market is enough.
        while (shadowOf(home).peekNextStartedActivity() != null
                && shadowOf(home).peekNextStartedActivity().getComponent().getClassName().equals(MarketMainActivity.class.getName())) {
            shadowOf(home).getNextStartedActivity();
        }
        if (intent == null || !intent.getComponent().getClassName().equals(MarketMainActivity.class.getName())) {
            throw new AssertionError("expected MarketMainActivity to start, got " + intent);
        }
        ActivityController<MarketMainActivity> controller = Robolectric.buildActivity(MarketMainActivity.class, intent).create();
        try {
            Field listeners = AppBarLayout.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(controller.get().findViewById(R.id.app_bar))).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Waits until the list holds at least this many rows, laid out. */
    public static RecyclerView rows(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Laid out last: a pass of the window would give the list its height on screen again.
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row at the adapter position (laid out by rows()). */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rows(list, position + 1);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** From the market's grid, the goods detail of the cell and then its order page (signed in). */
    public static GoodsOrderActivity orderPage(int cell) {
        MarketMainActivity market = market(home());
        click(row(rows(market.findViewById(R.id.change_goods_rec), cell + 1), cell));
        GoodsWebDetailActivity detail = next(market, GoodsWebDetailActivity.class);
        // The exchange button acts once the good's stock has come.
        waitUntil(() -> {
            click(detail.findViewById(R.id.btn_change_state));
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Object user = MApplication.getInstance().getUser_2();
        GoodsOrderActivity order = next(detail, GoodsOrderActivity.class);
        TextView account = order.findViewById(R.id.tv_pay_account);
        // The default account, and the user (whether a pay password is set), have come.
        waitUntil(() -> account.getText().length() > 0 && MApplication.getInstance().getUser_2() != user);
        return order;
    }

    /** Starts the screen the activity started for a result, and hands its result back. */
    public static <T extends Activity> T startedForResult(Activity from, Class<T> expected) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        if (request == null || !request.intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " for a result, got " + request);
        }
        lastRequest = request;
        // The same start is also among the activities started; it is followed here.
        Intent started = shadowOf(from).peekNextStartedActivity();
        if (started != null && started.getComponent().getClassName().equals(expected.getName())) {
            shadowOf(from).getNextStartedActivity();
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, request.intent);
        shadowOf(controller.get()).setCallingActivity(from.getComponentName());
        return controller.setup().get();
    }

    private static ShadowActivity.IntentForResult lastRequest;

    /** Hands the finished screen's result back to the one that started it. */
    public static void returnResult(Activity from, Activity chooser) {
        waitUntil(chooser::isFinishing);
        shadowOf(from).receiveResult(lastRequest.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }

    /**
     * A tap on a button that CommonUtils.isFastClick guards (one accepted tap a second): the test's
     * clock stands still, so the tap comes as a second after the last.
     */
    public static void gatedClick(View view) {
        try {
            Field last = CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(view);
    }

    /**
     * Closes the screens a test opened, as the system would at its end, so that none of them still
     * answers the app's messages (a new sign-in, a refresh) in the tests that follow.
     */
    public static class Screens extends ExternalResource {
        @Override
        protected void after() {
            try {
                Field field = LActivityManager.class.getDeclaredField("activities");
                field.setAccessible(true);
                List<?> open = new ArrayList<>((List<?>) field.get(null));
                for (int i = open.size() - 1; i >= 0; i--) {
                    try {
                        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy((Activity) open.get(i));
                    } catch (RuntimeException e) {
                        // Already gone.
                    }
                }
                ((List<?>) field.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
