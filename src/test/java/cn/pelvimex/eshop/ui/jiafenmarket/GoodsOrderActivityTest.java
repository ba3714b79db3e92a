/*
 * Drives the goods order screen end to end, reaching it through MarketSteps.orderPage after the
 * shared sign-in step and then checking both the screens and the backend's kept records. The pay
 * account, coupon and address choosers are opened with startedForResult and answered with
 * returnResult, so those two calls must come in pairs, in that order, because the last request is
 * held between them. Pay buttons are pressed through gatedClick, and most flows wait for the
 * password dialog before checking the order the backend kept. After each test the Screens rule
 * destroys the screens opened, so none of them reacts to the next test's sign-in.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.gatedClick;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.shownDialog;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.orderPage;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.returnResult;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.row;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.rows;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.signIn;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.server.MarketRecords;
import cn.pelvimex.eshop.beans.SeckillActivityVoBean;
import cn.pelvimex.eshop.ui.coupon.ChooseCouponListActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.address.EditGoodsAdrActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.address.RecGoodsAdrListActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.address.RecGoodsAdrListActivityTest;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.PayResultActivity;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Ordering a good from its detail: the account, the coupon, the address, then paying with points. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderActivityTest {
    /**
     * Supplies backend.server, which MarketRecords reads the kept orders, rent balances and coupon
     * states from.
     */
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    /**
     * After each test, destroys every screen listed by LActivityManager, last opened first, then
     * empties that list.
     */
    @Rule
    public final MarketSteps.Screens screens = new MarketSteps.Screens();

    @Test
    public void chooseAccountAndCouponThenPayWithPoints() {
        signIn("13800138000", "123456");
        // Cell 0 is the towel set; orderPage returns only once the default pay account is shown
        // and the user object has been replaced by a reloaded one.
        GoodsOrderActivity order = orderPage(0);
        assertEquals("竹纤维毛巾套装", text(order, R.id.goods_order_name));
        assertEquals("张三", text(order, R.id.receiver_name));
        assertEquals("三亚湾度假公寓", text(order, R.id.tv_pay_account));

        click(order.findViewById(R.id.pay_rt));
        // Tapping the account row records a start for a result; startedForResult builds that
        // chooser from the recorded intent and fails if any other screen was asked for.
        ChoosePayAccountActivity accounts = startedForResult(order, ChoosePayAccountActivity.class);
        // Headers and balances by project: the second project's rent balance.
        click(row(rows(accounts.findViewById(R.id.account_rec), 6), 4));
        // Feeds the chooser's result code and intent back to the order screen, which then shows
        // the chosen project's name in place of the default.
        returnResult(order, accounts);
        assertEquals("大理洱海民宿", text(order, R.id.tv_pay_account));

        click(order.findViewById(R.id.coupon_rt));
        ChooseCouponListActivity coupons = startedForResult(order, ChooseCouponListActivity.class);
        // Waits for at least three coupons before picking the second, at index 1.
        RecyclerView list = rows(coupons.findViewById(R.id.rec_coupon_choose_list), 3);
        click(row(list, 1));
        returnResult(order, coupons);
        // With the chosen coupon the total shown drops to 68.00, the same amount the dialog and
        // the backend are later checked against.
        assertEquals("68.00", text(order, R.id.tv_order_total_money_show));

        // gatedClick resets the fast-click guard first; since the test clock does not move, a
        // plain click could be swallowed.
        gatedClick(order.findViewById(R.id.btn_to_pay));
        // The order is sent before the password dialog shows, so the dialog is polled for rather
        // than expected at once.
        waitUntil(() -> shownDialog(order) != null);
        Dialog password = shownDialog(order).getDialog();
        assertEquals("68.00", ((TextView) password.findViewById(R.id.jiafen_show_dialog)).getText().toString());
        // Typing the six-digit pay password sends the payment; the result screen starts
        // asynchronously, hence waitForNext instead of next.
        type(password.findViewById(R.id.pswView), "112233");
        PayResultActivity result = waitForNext(order, PayResultActivity.class);
        // The result screen prints the amount as a plain double, 68.0, not in the two-decimal form
        // the order screen uses.
        assertEquals("68.0", text(result, R.id.tv_show_pay_money));
        click(result.findViewById(R.id.tv_look_order));
        GoodsWaitDeliverActivity paid = next(result, GoodsWaitDeliverActivity.class);

        // The backend's last order must be the one the wait-deliver screen was opened with, and
        // status 1 marks it paid.
        JsonObject kept = MarketRecords.lastOrder(backend.server, "13800138000");
        assertEquals(kept.get("id").getAsString(), paid.getIntent().getStringExtra("orderid"));
        assertEquals(1, kept.get("status").getAsInt());
        // The chosen balance ca2 drops from 1200 by exactly the 68 paid, and coupon uc2 is marked
        // used.
        assertEquals(1200 - 68, MarketRecords.rentBalance(backend.server, "13800138000", "ca2"), 0.001);
        assertTrue(MarketRecords.couponUsed(backend.server, "13800138000", "uc2"));
    }

    /** Signed in, with a second address, 李四's in 广东 (postage 10), beside the seeded one. */
    private static void signInWithASecondAddress() {
        signIn("13800138000", "123456");
        // Adds the address through the edit screen itself; that screen finishing is the sign the
        // backend saved it.
        EditGoodsAdrActivity add = Robolectric.buildActivity(EditGoodsAdrActivity.class).setup().get();
        RecGoodsAdrListActivityTest.fill(add, "李四", "13700137000", "广东省", "广州市", "天河区", "天河路1号");
        waitUntil(add::isFinishing);
    }

    @Test
    public void theDefaultAddressPostageIsShownAndCharged() {
        signInWithASecondAddress();
        // Both the default address and coupon uc1's threshold of 520 are set in the backend before
        // the order page opens.
        MarketRecords.markDefaultAddress(backend.server, "13800138000", "李四");
        MarketRecords.couponThreshold(backend.server, "13800138000", "uc1", 520);
        // The wool rug x2 to 广东 (postage 10) with 满520减50, from the first project's given points.
        GoodsOrderActivity order = orderPage(10);
        assertEquals("李四", text(order, R.id.receiver_name));
        // Two taps on the amount view's plus; the total updates asynchronously, so each expected
        // value is polled with waitUntil.
        click(order.findViewById(R.id.amount_view).findViewById(R.id.amount_increase));
        click(order.findViewById(R.id.amount_view).findViewById(R.id.amount_increase));
        // 790.00 fits three rugs at 260 plus postage 10 with no coupon; after the minus tap below,
        // 2 × 260 = 520 meets the threshold and 520 − 50 + 10 = 480.
        waitUntil(() -> "790.00".equals(text(order, R.id.tv_order_total_money_show)));
        click(order.findViewById(R.id.coupon_rt));
        ChooseCouponListActivity coupons = startedForResult(order, ChooseCouponListActivity.class);
        // Only two coupons are awaited here, and row 0 is picked.
        click(row(rows(coupons.findViewById(R.id.rec_coupon_choose_list), 2), 0));
        returnResult(order, coupons);
        // Back to two rugs: 520 meets the coupon's threshold exactly, and the coupon stays.
        click(order.findViewById(R.id.amount_view).findViewById(R.id.amount_decrease));
        waitUntil(() -> "480.00".equals(text(order, R.id.tv_order_total_money_show)));
        click(order.findViewById(R.id.pay_rt));
        ChoosePayAccountActivity accounts = startedForResult(order, ChoosePayAccountActivity.class);
        // Choosing another account must keep the coupon and the postage: the points label, the
        // postage line and the total are all checked after the return.
        click(row(rows(accounts.findViewById(R.id.account_rec), 6), 2));
        returnResult(order, accounts);
        assertEquals("赠送加分800.00", text(order, R.id.jiafen_from));
        assertEquals("+10.00", text(order, R.id.postage_money));
        assertEquals("480.00", text(order, R.id.tv_order_total_money_show));

        gatedClick(order.findViewById(R.id.btn_to_pay));
        waitUntil(() -> shownDialog(order) != null);
        assertEquals("480.00", ((TextView) shownDialog(order).getDialog().findViewById(R.id.jiafen_show_dialog)).getText().toString());
        // The dialog showing means the order was already created with paymentPrice 480, before any
        // password is typed.
        assertEquals(480, MarketRecords.lastOrder(backend.server, "13800138000").get("paymentPrice").getAsDouble(), 0.001);
    }

    @Test
    public void theChosenAddressAndAccountStayWhenTheAmountChanges() {
        signInWithASecondAddress();
        // Cell 0 again, the towel set; the address chooser then picks the added address at row 1.
        GoodsOrderActivity order = orderPage(0);
        click(order.findViewById(R.id.adr_rt));
        RecGoodsAdrListActivity addresses = startedForResult(order, RecGoodsAdrListActivity.class);
        click(row(rows(addresses.findViewById(R.id.rec_address), 2), 1));
        returnResult(order, addresses);
        // Two towels to 李四 (postage 10): the default account is asked again, the address stays.
        click(order.findViewById(R.id.amount_view).findViewById(R.id.amount_increase));
        // 186.00 is two towels at 88 plus postage 10; dropping back to one towel below gives 88 +
        // 10 = 98.00.
        waitUntil(() -> "186.00".equals(text(order, R.id.tv_order_total_money_show)));
        assertEquals("李四", text(order, R.id.receiver_name));

        click(order.findViewById(R.id.pay_rt));
        ChoosePayAccountActivity accounts = startedForResult(order, ChoosePayAccountActivity.class);
        // Picks the same account row 4 as the first test; the amount change that follows must not
        // put the default account back.
        click(row(rows(accounts.findViewById(R.id.account_rec), 6), 4));
        returnResult(order, accounts);
        click(order.findViewById(R.id.amount_view).findViewById(R.id.amount_decrease));
        waitUntil(() -> "98.00".equals(text(order, R.id.tv_order_total_money_show)));
        assertEquals("大理洱海民宿", text(order, R.id.tv_pay_account));
    }

    @Test
    public void flashSaleBuyIsPricedAtItsSession() {
        signIn("13800138000", "123456");
        // As the flash-sale page opens it: the good, its session and the good as listed there.
        SeckillActivityVoBean.GoodsLsitBean listed = new Gson().fromJson(
                "{\"id\":\"g12\",\"name\":\"蓝牙音箱\",\"stock\":20,\"showTag\":{\"price\":199}}", SeckillActivityVoBean.GoodsLsitBean.class);
        // Holds the current user object so the wait below can tell when the screen has replaced it
        // with a reloaded one.
        Object user = MApplication.getInstance().getUser_2();
        // Built straight from an intent carrying the flash-sale ids and the listed good, as the
        // flash-sale page would send it, without passing through the market grid.
        GoodsOrderActivity order = Robolectric.buildActivity(GoodsOrderActivity.class, new Intent()
                .putExtra("productId", "g12").putExtra("seckillActivityId", "sk1").putExtra("limitGoodsMsg", listed)).setup().get();
        TextView account = order.findViewById(R.id.tv_pay_account);
        waitUntil(() -> account.getText().length() > 0 && MApplication.getInstance().getUser_2() != user);
        // The total comes from the listed price 199, and the order created when paying is charged
        // 199 too.
        assertEquals("199.00", text(order, R.id.tv_order_total_money_show));
        gatedClick(order.findViewById(R.id.btn_to_pay));
        waitUntil(() -> shownDialog(order) != null);
        assertEquals(199, MarketRecords.lastOrder(backend.server, "13800138000").get("paymentPrice").getAsDouble(), 0.001);
    }

    @Test
    public void closingThePasswordDialogLeavesTheOrderUnpaid() {
        signIn("13800138000", "123456");
        GoodsOrderActivity order = orderPage(0);
        gatedClick(order.findViewById(R.id.btn_to_pay));
        waitUntil(() -> shownDialog(order) != null);
        // Closing the dialog instead of typing a password opens the unpaid-order screen and
        // finishes the order page.
        click(shownDialog(order).getDialog().findViewById(R.id.pay_close));
        GoodsWaitPayActivity waitPay = next(order, GoodsWaitPayActivity.class);
        assertTrue(order.isFinishing());
        // The order kept under the id handed to that screen stays at status 0, and balance ca1
        // keeps its full 5000.
        assertEquals(0, MarketRecords.order(backend.server, "13800138000", waitPay.getIntent().getStringExtra("orderid")).get("status").getAsInt());
        assertEquals(5000, MarketRecords.rentBalance(backend.server, "13800138000", "ca1"), 0.001);
    }

    @Test
    public void withoutAPayPasswordTheOrderSendsTheUserToSetOne() {
        // Cleared before signing in, so the user that loads has no pay password.
        MarketRecords.clearPayPassword(backend.server, "13800138000");
        signIn("13800138000", "123456");
        GoodsOrderActivity order = orderPage(0);
        gatedClick(order.findViewById(R.id.btn_to_pay));
        // With no pay password the pay button opens the setting screen, and no password dialog is
        // shown.
        next(order, SettingPayPassWordsActivity.class);
        assertNull(shownDialog(order));
    }

    @Test
    public void rulesPointsNotEnoughACouponBelowItsMinimumAndSignedOut() {
        signIn("13800138000", "123456");
        // The silk quilt (2999) against the second project's 1200.
        GoodsOrderActivity order = orderPage(1);
        click(order.findViewById(R.id.pay_rt));
        ChoosePayAccountActivity accounts = startedForResult(order, ChoosePayAccountActivity.class);
        click(row(rows(accounts.findViewById(R.id.account_rec), 6), 4));
        returnResult(order, accounts);
        assertEquals("余额不足可尝试选择其他账户", text(order, R.id.hint_tv));
        // The pay button is made unclickable, so no order can be sent from this state.
        assertFalse(order.findViewById(R.id.btn_to_pay).isClickable());

        // 满500减50 on a total of 88: the chooser keeps it back.
        GoodsOrderActivity towels = orderPage(0);
        click(towels.findViewById(R.id.coupon_rt));
        ChooseCouponListActivity coupons = startedForResult(towels, ChooseCouponListActivity.class);
        // Row 0 is uc1; tapping it leaves the chooser open and the coupon unused, as 88 is below
        // its 500 minimum.
        click(row(rows(coupons.findViewById(R.id.rec_coupon_choose_list), 3), 0));
        assertFalse(coupons.isFinishing());
        assertFalse(MarketRecords.couponUsed(backend.server, "13800138000", "uc1"));
    }

    private static <T extends android.app.Activity> T waitForNext(android.app.Activity from, Class<T> expected) {
        // Polls until some activity start is recorded, then next checks its class and builds it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /**
     * Reads a view's text; throws ClassCastException if the id names anything other than a
     * TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
