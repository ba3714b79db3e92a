/*
 * Drives the travel activity orders screen under Robolectric against a local backend rule.
 * orders() signs in, opens the list from the me tab and runs pending work. list() then finds the
 * tab fragment by its order state and waits for the wanted number of laid-out rows. The
 * 2000dp-tall screen matters here, because list() counts attached row views, so every row must fit
 * on screen. Tests tap rows or buttons, confirm dialogs, and check the state screens, the lists'
 * new counts and the rent balance fetched from the backend's account endpoint.
 */
package cn.pelvimex.eshop.ui.profile.order.actorder;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.shownDialog;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafentravelact.TravelActivitiesTest.afterASecond;
import static cn.pelvimex.eshop.ui.jiafentravelact.TravelActivitiesTest.row;
import static cn.pelvimex.eshop.ui.jiafentravelact.TravelActivitiesTest.text;
import static cn.pelvimex.eshop.ui.jiafentravelact.TravelActivitiesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.common.LoginActivityTest;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragment;
import cn.pelvimex.eshop.ui.jiafentravelact.ActHadCompletedActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActHadJournedActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActHadRefundActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActRefundInProgressActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActWaitJournActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActWaitPayMoneyActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ReasonOfActRefundActivity;
import cn.pelvimex.eshop.ui.profile.pay.FindPayPassWordActivity;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The activity orders from the me tab: the lists by state, each state's screen and buttons,
 * cancel, refund and delete, and paying an unpaid order with points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActOrdersTest {
    /**
     * Answers the app's requests in every test. accounts() also reads from its server directly.
     */
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /** Signed in, the me tab's travel orders, every tab loaded. */
    static ActAllOrderActivity orders(String phone, String password) {
        // Waits until the signed-in user is stored, so the home screen is built with that user
        // already set.
        LoginActivityTest.signIn(phone, password);
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.home_tabs);
        // Child 3 of the home tabs is the me tab. travel_rt in its MeCenterFragment opens
        // ActAllOrderActivity.
        click(tabs.getChildAt(3));
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeCenterFragment) {
                click(fragment.getView().findViewById(R.id.travel_rt));
            }
        }
        ActAllOrderActivity orders = next(home, ActAllOrderActivity.class);
        // Runs pending work so the tab fragments are attached before list() searches them.
        AppTestSupport.idle();
        return orders;
    }

    /** The list of the tab for this state (0, 1, 2, 3, 5), once it shows n rows. */
    static RecyclerView list(ActAllOrderActivity orders, int state, int n) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            // Matches the fragment's type field. The state argument is therefore the order state,
            // where 5 follows 3, not a pager position.
            if (fragment instanceof ActOrderFragment && ((ActOrderFragment) fragment).type == state) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
                // getChildCount counts attached row views, not adapter items, so the wait ends
                // only when n rows are laid out. With n = 0 it waits for the list to empty.
                waitUntil(() -> list.getChildCount() == n);
                return list;
            }
        }
        throw new AssertionError("no tab for state " + state);
    }

    /** The dialog on top: confirms its action. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting first makes a stale or dismissed latest dialog fail at once, instead of being
        // clicked.
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dialog_confirm));
    }

    /** The user's points accounts as the stand-in has them now. */
    String accounts() throws Exception {
        // Reads the accounts with the app's current token through a fresh OkHttpClient, so the
        // balance is checked apart from any screen.
        Request request = new Request.Builder().url(backend.server.url() + "activity/account")
                .header("token", MApplication.getInstance().getToken()).build();
        // Returns the raw JSON text. Callers search it for a substring such as
        // "rentBalance":5000.0, so the number must be written in exactly that form.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void listsByStateAndEachRowOpensItsStateScreen() {
        ActAllOrderActivity orders = orders("13800138000", "123456");
        // Each case holds: state, rows in that state's list, the activity name of the tapped row,
        // and the screen the tap opens. State 5 holds both a refunding order and a refunded one.
        Object[][] states = {
                {0, 1, "大理洱海骑行三日游", ActWaitPayMoneyActivity.class},
                {1, 2, "三亚亲子海岛五日游", ActWaitJournActivity.class},
                {2, 1, "成都熊猫基地一日游", ActHadJournedActivity.class},
                {3, 1, "三亚亲子海岛五日游", ActHadCompletedActivity.class},
                {5, 2, "成都熊猫基地一日游", ActRefundInProgressActivity.class},
                {5, 2, "大理洱海骑行三日游", ActHadRefundActivity.class},
        };
        for (Object[] state : states) {
            RecyclerView list = list(orders, (Integer) state[0], (Integer) state[1]);
            click(row(list, (String) state[2]));
            @SuppressWarnings("unchecked")
            Activity screen = next(orders, (Class<Activity>) state[3]);
            // Each screen counts as loaded once its name matches the tapped row.
            waitUntil(() -> text(screen, R.id.act_order_name).equals(state[2]));
        }
    }

    @Test
    public void whichButtonsEachStateShows() {
        ActAllOrderActivity orders = orders("13800138000", "123456");
        // In the expected strings, each visible text ends in a bar. Only the unpaid row shows
        // cancel_order, and its pay text has a leading space.
        assertEquals("待支付| 支付|取消订单|", buttons(row(list(orders, 0, 1), "大理")));
        assertEquals("待出行|申请退款|", buttons(row(list(orders, 1, 2), "三亚")));
        assertEquals("已出行|拨打客服|", buttons(row(list(orders, 2, 1), "成都")));
        assertEquals("已完成|删除订单|", buttons(row(list(orders, 3, 1), "三亚")));
        assertEquals("退款中|拨打客服|", buttons(row(list(orders, 5, 2), "成都")));
        assertEquals("已退款|删除订单|", buttons(row(list(orders, 5, 2), "大理")));
    }

    /** The state text and the visible buttons of a row. */
    private static String buttons(View row) {
        StringBuilder shown = new StringBuilder();
        // The order is fixed: status, then btn_status, then cancel_order. Hidden or gone views add
        // nothing.
        for (int id : new int[]{R.id.order_status, R.id.btn_status, R.id.cancel_order}) {
            View view = row.findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                shown.append(texts(view));
            }
        }
        return shown.toString();
    }

    @Test
    public void cancelAndDeleteChangeTheOrderAndRefreshTheList() {
        ActAllOrderActivity orders = orders("13800138000", "123456");
        // Cancelling the unpaid order empties state 0, and deleting the completed one empties
        // state 3.
        click(row(list(orders, 0, 1), "大理").findViewById(R.id.cancel_order));
        confirm();
        list(orders, 0, 0);

        click(row(list(orders, 3, 1), "三亚").findViewById(R.id.btn_status));
        confirm();
        list(orders, 3, 0);

        // Deleting from the refunded order's own screen.
        click(row(list(orders, 5, 2), "大理"));
        ActHadRefundActivity refunded = next(orders, ActHadRefundActivity.class);
        waitUntil(() -> text(refunded, R.id.act_order_name).length() > 0);
        click(refunded.findViewById(R.id.btn_to_delete_order));
        confirm();
        waitUntil(refunded::isFinishing);
        // The refunds list drops from two rows to one.
        list(orders, 5, 1);
    }

    @Test
    public void refundWithAReason() {
        ActAllOrderActivity orders = orders("13800138000", "123456");
        click(row(list(orders, 1, 2), "三亚"));
        ActWaitJournActivity waiting = next(orders, ActWaitJournActivity.class);
        waitUntil(() -> text(waiting, R.id.act_order_name).length() > 0);
        click(waiting.findViewById(R.id.app_for_refund));
        ReasonOfActRefundActivity reason = next(waiting, ReasonOfActRefundActivity.class);

        // An empty reason is refused before anything is sent.
        type(reason.findViewById(R.id.reason_edit), "  ");
        click(reason.findViewById(R.id.btn_refund_commit));
        // The toast shows that a blank reason is refused.
        assertEquals("请填写退款理由", ShadowToast.getTextOfLatestToast());

        type(reason.findViewById(R.id.reason_edit), "行程有变");
        click(reason.findViewById(R.id.btn_refund_commit));
        // A real reason is sent after the confirmation. The reason screen then closes and the
        // refund-in-progress screen opens.
        confirm();
        waitUntil(reason::isFinishing);
        next(reason, ActRefundInProgressActivity.class);
        // The order leaves state 1 (two rows to one) and joins state 5 (two rows to three),
        // showing 退款中.
        list(orders, 1, 1);
        assertTrue(texts(row(list(orders, 5, 3), "三亚")).contains("退款中"));
    }

    @Test
    public void refundRefusedByTheServerPastItsDeadline() throws Exception {
        ActAllOrderActivity orders = orders("13800138000", "123456");
        // On a to-travel row, btn_status opens the reason screen directly, skipping the order
        // screen.
        click(row(list(orders, 1, 2), "成都").findViewById(R.id.btn_status));
        ReasonOfActRefundActivity reason = next(orders, ReasonOfActRefundActivity.class);
        type(reason.findViewById(R.id.reason_edit), "临时有事");
        afterASecond();
        click(reason.findViewById(R.id.btn_refund_commit));
        confirm();
        // The server's refusal arrives as a new dialog whose text names the passed refund
        // deadline.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("超过活动规定的退款时间"));
        // The reason screen stays open, and both to-travel rows remain.
        assertFalse(reason.isFinishing());
        list(orders, 1, 2);
    }

    @Test
    public void payAnUnpaidOrderWithPoints() throws Exception {
        ActAllOrderActivity orders = orders("13800138000", "123456");
        click(row(list(orders, 0, 1), "大理").findViewById(R.id.btn_status));
        ActWaitPayMoneyActivity unpaid = next(orders, ActWaitPayMoneyActivity.class);
        // The order totals 1500, and the account holds 5000 before paying.
        waitUntil(() -> text(unpaid, R.id.tv_order_total_money_show).startsWith("1500"));
        assertTrue(accounts().contains("\"rentBalance\":5000.0"));

        afterASecond();
        click(unpaid.findViewById(R.id.btn_to_pay_money));
        // Polls until the pay tap's password dialog fragment is shown.
        waitUntil(() -> shownDialog(unpaid) != null);
        Dialog dialog = shownDialog(unpaid).getDialog();
        // A wrong password is refused in the dialog, and nothing is paid.
        type(dialog.findViewById(R.id.pswView), "111111");
        waitUntil(() -> dialog.findViewById(R.id.dialog_error_hint).getVisibility() == View.VISIBLE);
        // texts() ends each text with a bar, which is stripped here so the message alone is
        // compared.
        assertEquals("支付密码错误", texts(dialog.findViewById(R.id.dialog_error_hint)).replace("|", ""));
        assertTrue(accounts().contains("\"rentBalance\":5000.0"));
        // The forgot-password link opens FindPayPassWordActivity, and the same dialog takes the
        // next entry.
        click(dialog.findViewById(R.id.forget_pswd));
        next(unpaid, FindPayPassWordActivity.class);

        // The right password pays 1500, leaving 5000 − 1500 = 3500, and opens the to-travel
        // screen. State 0 empties, and state 1 goes from two rows to three.
        type(dialog.findViewById(R.id.pswView), "112233");
        ActWaitJournActivity paid = next(unpaid, ActWaitJournActivity.class);
        waitUntil(() -> text(paid, R.id.act_order_name).equals("大理洱海骑行三日游"));
        assertTrue(accounts().contains("\"rentBalance\":3500.0"));
        list(orders, 0, 0);
        list(orders, 1, 3);
    }

    @Test
    public void payWithoutAPayPasswordAsksToSetOne() throws Exception {
        // This second account has no pay password, so the pay tap opens
        // SettingPayPassWordsActivity.
        ActAllOrderActivity orders = orders("13900139000", "654321");
        click(row(list(orders, 0, 1), "社区亲子手工课"));
        ActWaitPayMoneyActivity unpaid = next(orders, ActWaitPayMoneyActivity.class);
        waitUntil(() -> text(unpaid, R.id.tv_order_total_money_show).startsWith("50"));
        afterASecond();
        click(unpaid.findViewById(R.id.btn_to_pay_money));
        next(unpaid, SettingPayPassWordsActivity.class);
    }
}
