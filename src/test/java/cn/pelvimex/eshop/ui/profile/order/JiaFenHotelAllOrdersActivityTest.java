/*
 * Drives the hotel orders screen under Robolectric against a local backend rule. Each test signs
 * in, opens the orders from the home screen's fourth tab, switches the ViewPager to a state tab,
 * finds that tab's HotelAllOrderFragment and acts on rows of its RecyclerView. Guarded buttons are
 * tapped only after sleeping past the quick-tap guard. The test then confirms the dialog and polls
 * until list counts, toasts or balances read straight from the backend change. The assertions rely
 * on the seeded lists holding one unpaid order, two to live, one to comment, one completed and two
 * refunds.
 */
package cn.pelvimex.eshop.ui.profile.order;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivityTest.row;
import static cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWithJiaFenActivityTest.balance;
import static cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWithJiaFenActivityTest.call;
import static cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWithJiaFenActivityTest.passwordDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivityTest;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderCompleteActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderHadOverdueActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderReturnedMoneyActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWaitCommentActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWaitConFirmActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWaitToLiveActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.WriteLiveCommentActivity;
import cn.pelvimex.eshop.ui.profile.pay.FindPayPassWordActivity;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The me tab's hotel orders: JiaFenHotelAllOrdersActivity's state tabs (GET orderHotel/list), the
 * state screens their rows open, cancel, refund and delete (POST orderHotel/{orderId}), comments
 * (POST orderHotel/{id}/comment) and paying an unpaid order with points.
 */
@RunWith(RobolectricTestRunner.class)
public class JiaFenHotelAllOrdersActivityTest {
    /**
     * ViewPager page indexes of the state tabs, not the fragments' own type values; tab() converts
     * one to the other.
     */
    private static final int UNPAID = 0, TO_LIVE = 1, TO_COMMENT = 2, COMPLETED = 3, REFUNDS = 4;

    /**
     * Answers the app's requests in every test. Tests also read balances and saved comments from
     * its server directly, to check what the screens sent.
     */
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /** The hotel orders opened from the me tab. */
    static JiaFenHotelAllOrdersActivity openOrders(HomeActivity home) {
        // Child 3 of home_tabs is the me tab. The hotel_rt entry in its MeCenterFragment starts
        // the orders activity, which next() then hands back.
        click(((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(3));
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeCenterFragment) {
                click(fragment.getView().findViewById(R.id.hotel_rt));
            }
        }
        return next(home, JiaFenHotelAllOrdersActivity.class);
    }

    /** The list fragment of the tab, shown. */
    static HotelAllOrderFragment tab(JiaFenHotelAllOrdersActivity orders, int tab) {
        ((ViewPager) orders.findViewById(R.id.order_pager)).setCurrentItem(tab, false);
        // The page switch is immediate because smooth scrolling is off. Running pending work lets
        // the pager attach that page's fragment before the fragment manager is searched.
        AppTestSupport.idle();
        // Maps a tab index to the fragment's "type" argument, skipping 2. For example, TO_COMMENT
        // (2) looks for type 3 and REFUNDS (4) looks for type 5.
        int type = new int[]{0, 1, 3, 4, 5}[tab];
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HotelAllOrderFragment && fragment.getArguments().getInt("type") == type) {
                return (HotelAllOrderFragment) fragment;
            }
        }
        // Reached when no attached fragment carries the wanted type.
        throw new AssertionError("no tab " + tab);
    }

    static RecyclerView list(HotelAllOrderFragment tab) {
        return tab.getView().findViewById(R.id.recycler_view);
    }

    /**
     * The id must name a TextView inside the view, or the cast or the lookup throws.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's whole decor view, so an id anywhere in its window is found.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps the confirming button of the dialog on show. */
    static void confirm() {
        // Uses the most recently shown dialog, so it must come right after the tap that opened the
        // confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
    }

    /** Waits out the screens' guard against quick repeated taps. */
    static void afterQuickTapGuard() {
        try {
            // Sleeps 1100 ms, just over one second, so the next guarded tap counts as a new tap
            // rather than a quick repeat.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachStateTabListsItsOrdersWithItsButtonsAndARowOpensItsStateScreen() {
        // Each case holds: pager tab, row position, status text, button text (the unpaid one has a
        // leading space), cancel_order visibility, and the screen a tap opens. The refunds tab
        // holds both a refunded and a refunding order, told apart by status and screen.
        JiaFenHotelAllOrdersActivity orders = openOrders(HotelListActivityTest.signedIn("13800138000", "123456"));
        Object[][] expected = {
                {UNPAID, 0, "待支付", " 支付", View.VISIBLE, HotelOrderWaitConFirmActivity.class},
                {TO_LIVE, 1, "待入住", "申请退款", View.GONE, HotelOrderWaitToLiveActivity.class},
                {TO_COMMENT, 0, "待评价", "去评价", View.GONE, HotelOrderWaitCommentActivity.class},
                {COMPLETED, 0, "已完成", "删除订单", View.GONE, HotelOrderCompleteActivity.class},
                {REFUNDS, 1, "已退款", "删除订单", View.GONE, HotelOrderHadOverdueActivity.class},
                {REFUNDS, 0, "退款中", "拨打客服", View.GONE, HotelOrderReturnedMoneyActivity.class},
        };
        for (Object[] state : expected) {
            View order = row(list(tab(orders, (Integer) state[0])), (Integer) state[1]);
            assertEquals(state[2], text(order, R.id.order_status));
            assertEquals(state[3], text(order, R.id.btn_status));
            assertEquals(state[4], order.findViewById(R.id.cancel_order).getVisibility());
            click(order);
            @SuppressWarnings("unchecked")
            Activity screen = next(orders, (Class<Activity>) state[5]);
            // Waits for the order detail to fill the room type before going on to the next case.
            waitUntil(() -> text(screen, R.id.hotel_order_type).length() > 0);
        }
        // The to-live tab lists two stays. The refund tests below act on these same two.
        assertEquals(2, list(tab(orders, TO_LIVE)).getAdapter().getItemCount());
    }

    @Test
    public void cancelRefundAndDeleteChangeTheOrderAndMoveIt() throws IOException {
        JiaFenHotelAllOrdersActivity orders = openOrders(HotelListActivityTest.signedIn("13800138000", "123456"));
        // Only the unpaid row shows cancel_order. After the confirm succeeds, the list reloads
        // empty.
        RecyclerView unpaid = list(tab(orders, UNPAID));
        afterQuickTapGuard();
        click(row(unpaid, 0).findViewById(R.id.cancel_order));
        confirm();
        waitUntil(() -> unpaid.getAdapter().getItemCount() == 0);

        // The later stay (2 nights at 260, 8 tenths) goes back to the rent balance and to refunds.
        afterQuickTapGuard();
        RecyclerView toLive = list(tab(orders, TO_LIVE));
        // Row 1 is the later stay, so its refund is accepted, unlike row 0's below.
        click(row(toLive, 1).findViewById(R.id.btn_status));
        confirm();
        waitUntil(() -> toLive.getAdapter().getItemCount() == 1);
        next(orders, HotelOrderHadOverdueActivity.class);
        // 2 × 260 = 520, and 520 × 0.8 = 416 goes back to account ca1, so 5000 becomes 5416.
        assertEquals(5000 + 416, balance(backend.server, "ca1", "rentBalance"), 0.001);
        HotelAllOrderFragment refunds = tab(orders, REFUNDS);
        // The refunds fragment is refreshed by hand, so its list grows from two rows to three with
        // the new refund.
        refunds.onRefresh();
        waitUntil(() -> list(refunds).getAdapter().getItemCount() == 3);

        afterQuickTapGuard();
        RecyclerView completed = list(tab(orders, COMPLETED));
        // Row 0 of the completed tab shows 删除订单 on btn_status, so this tap deletes the order.
        click(row(completed, 0).findViewById(R.id.btn_status));
        confirm();
        waitUntil(() -> completed.getAdapter().getItemCount() == 0);
        // The success toast is read last, because a later toast would replace it.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefundOnTheDayOfStayIsRefusedByTheServer() throws IOException {
        JiaFenHotelAllOrdersActivity orders = openOrders(HotelListActivityTest.signedIn("13800138000", "123456"));
        RecyclerView toLive = list(tab(orders, TO_LIVE));
        afterQuickTapGuard();
        // Row 0 is the stay whose check-in date has come. The server refuses it, and the screen
        // shows the error in a new dialog.
        click(row(toLive, 0).findViewById(R.id.btn_status));
        confirm();
        // Until the response arrives, the latest dialog is still the confirmation, so the message
        // view may be missing or hold other text.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null
                && "已到入住日期，不能退款".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message)));
        assertEquals("退款失败", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_title));
        // The refusal changed nothing: both rows stay, and account ca2 keeps its 1200.
        assertEquals(2, toLive.getAdapter().getItemCount());
        assertEquals(1200, balance(backend.server, "ca2", "rentBalance"), 0.001);
    }

    /** A tap on the rating bar at that many stars. */
    static void rate(View bar, float stars) {
        // Places x inside the padded track at (stars − 0.1) / 5 of its width. For 3.5 stars that
        // is 0.68, just short of the 3.5 boundary, so the touch falls inside the wanted value
        // rather than on its edge.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.1f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point form a single tap. y = 1
        // keeps the tap inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1, 0));
        AppTestSupport.idle();
    }

    @Test
    public void aStayToCommentIsCommentedWithStarsAndTextAndMovesToCompleted() throws IOException {
        JiaFenHotelAllOrdersActivity orders = openOrders(HotelListActivityTest.signedIn("13800138000", "123456"));
        click(row(list(tab(orders, TO_COMMENT)), 0));
        HotelOrderWaitCommentActivity order = next(orders, HotelOrderWaitCommentActivity.class);
        waitUntil(() -> "湖景大床房".equals(text(order, R.id.hotel_order_type)));
        click(order.findViewById(R.id.btn_to_comment));
        WriteLiveCommentActivity comment = next(order, WriteLiveCommentActivity.class);
        assertEquals("湖景大床房", text(comment, R.id.hotel_order_room_type));
        // The room price is shown as a double's string: 220.0.
        assertEquals("220.0", text(comment, R.id.hotel_order_room_money));

        click(comment.findViewById(R.id.publish_comment));
        // With no text, publishing is refused by a toast before anything is sent.
        assertEquals("请输入您的评价内容", ShadowToast.getTextOfLatestToast());
        rate(comment.findViewById(R.id.environmentalRatingBar), 3.5f);
        // The label mirrors the rating the tap set.
        assertEquals("3.5", text(comment, R.id.environmentalNum));
        type(comment.findViewById(R.id.comment_edit), "推窗就是洱海");
        click(comment.findViewById(R.id.publish_comment));
        waitUntil(() -> "订单评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful publish closes both the comment screen and the order screen that opened it.
        assertTrue(comment.isFinishing());
        assertTrue(order.isFinishing());

        // The new comment is the last one the backend lists for hotel h2. The service bar was
        // never touched, yet it is saved as 5.
        JsonArray comments = call(backend.server, "GET", "mallBusinessHotel/h2/comments").getAsJsonArray("api_data");
        JsonObject saved = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("推窗就是洱海", saved.get("comment").getAsString());
        assertEquals(3.5, saved.get("environmental").getAsDouble(), 0);
        assertEquals(5, saved.get("service").getAsInt());
        HotelAllOrderFragment toComment = tab(orders, TO_COMMENT);
        waitUntil(() -> list(toComment).getAdapter().getItemCount() == 0);
        // The commented stay moves over, and the completed tab grows from one row to two.
        waitUntil(() -> list(tab(orders, COMPLETED)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void anUnpaidOrderIsPaidWithPointsAfterAWrongPasswordIsRefused() throws IOException {
        JiaFenHotelAllOrdersActivity orders = openOrders(HotelListActivityTest.signedIn("13800138000", "123456"));
        click(row(list(tab(orders, UNPAID)), 0));
        HotelOrderWaitConFirmActivity order = next(orders, HotelOrderWaitConFirmActivity.class);
        // The total loaded here, 240.0, is the amount taken from the balance once paid.
        waitUntil(() -> "240.0".equals(text(order, R.id.tv_order_total_money_show)));
        afterQuickTapGuard();
        click(order.findViewById(R.id.btn_to_pay_money));
        DialogFragment dialog = passwordDialog(order);
        Dialog shown = dialog.getDialog();
        // The forgot-password link opens FindPayPassWordActivity, and the same dialog is still
        // used for the entries below.
        click(shown.findViewById(R.id.forget_pswd));
        next(order, FindPayPassWordActivity.class);

        // A wrong six-digit password shows an error hint in the dialog, and account ca1 keeps its
        // 5000.
        type(shown.findViewById(R.id.pswView), "000000");
        waitUntil(() -> "支付密码错误".equals(text(shown.getWindow().getDecorView(), R.id.dialog_error_hint)));
        assertEquals(5000, balance(backend.server, "ca1", "rentBalance"), 0.001);
        // The right password pays. The order screen finishes, the to-live screen opens, 5000 − 240
        // = 4760 remains, the unpaid tab empties, and to-live goes from two rows to three.
        type(shown.findViewById(R.id.pswView), "112233");
        waitUntil(() -> order.isFinishing());
        HotelOrderWaitToLiveActivity paid = next(order, HotelOrderWaitToLiveActivity.class);
        waitUntil(() -> "海景大床房".equals(text(paid, R.id.hotel_order_type)));
        assertEquals(5000 - 240, balance(backend.server, "ca1", "rentBalance"), 0.001);
        HotelAllOrderFragment unpaid = tab(orders, UNPAID);
        waitUntil(() -> list(unpaid).getAdapter().getItemCount() == 0);
        waitUntil(() -> list(tab(orders, TO_LIVE)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void payingWithoutAPayPasswordSendsToSetOne() {
        // This second account has no pay password, so the pay tap leads to
        // SettingPayPassWordsActivity.
        JiaFenHotelAllOrdersActivity orders = openOrders(HotelListActivityTest.signedIn("13900139000", "654321"));
        click(row(list(tab(orders, UNPAID)), 0));
        HotelOrderWaitConFirmActivity order = next(orders, HotelOrderWaitConFirmActivity.class);
        waitUntil(() -> "多人间床位".equals(text(order, R.id.hotel_order_type)));
        afterQuickTapGuard();
        click(order.findViewById(R.id.btn_to_pay_money));
        next(order, SettingPayPassWordsActivity.class);
    }
}
