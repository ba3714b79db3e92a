/*
 * Pays a goods order that is still unpaid, entered from the first tab of the goods order list that
 * JiaFenGoodsAllOrdersActivityTest builds. The waitPay helper opens the payment screen from the
 * list's first row and waits until both the order and a reloaded user have arrived. passwordDialog
 * then presses pay past the fast-click guard and waits for the dialog. Tests type passwords into
 * that dialog and check order go1's status and the rent balance in the backend's records.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.gatedClick;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.shownDialog;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.profile.order.goodsorder.JiaFenGoodsAllOrdersActivityTest.count;
import static cn.pelvimex.eshop.ui.profile.order.goodsorder.JiaFenGoodsAllOrdersActivityTest.orders;
import static cn.pelvimex.eshop.ui.profile.order.goodsorder.JiaFenGoodsAllOrdersActivityTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.server.MarketRecords;
import cn.pelvimex.eshop.ui.profile.order.goodsorder.JiaFenGoodsAllOrdersActivity;
import cn.pelvimex.eshop.ui.profile.pay.FindPayPassWordActivity;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying an unpaid goods order with points, from the order list's unpaid tab. */
@RunWith(RobolectricTestRunner.class)
public class GoodsWaitPayActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MarketSteps.Screens screens = new MarketSteps.Screens();

    /**
     * Takes the current user object first, so the wait below can see the screen replace it with a
     * freshly loaded one.
     */
    private static GoodsWaitPayActivity waitPay(JiaFenGoodsAllOrdersActivity orders) {
        Object user = MApplication.getInstance().getUser_2();
        // The status button of tab 0's first row opens the payment screen for that order.
        click(rowOf(orders, 0, 0).findViewById(R.id.btn_status));
        GoodsWaitPayActivity waitPay = next(orders, GoodsWaitPayActivity.class);
        TextView account = waitPay.findViewById(R.id.tv_pay_account);
        // The order, and the user (whether a pay password is set), have come.
        waitUntil(() -> "三亚湾度假公寓".equals(account.getText().toString()) && MApplication.getInstance().getUser_2() != user);
        return waitPay;
    }

    private static Dialog passwordDialog(GoodsWaitPayActivity waitPay) {
        // The pay button sits behind the fast-click guard, so gatedClick clears its last-tap time
        // first.
        gatedClick(waitPay.findViewById(R.id.btn_to_pay_money));
        waitUntil(() -> shownDialog(waitPay) != null);
        return shownDialog(waitPay).getDialog();
    }

    @Test
    public void aWrongPasswordIsRefusedTheRightOnePaysAndMovesTheOrder() {
        JiaFenGoodsAllOrdersActivity orders = orders();
        GoodsWaitPayActivity waitPay = waitPay(orders);
        Dialog password = passwordDialog(waitPay);
        // The amount to pay, after the order's coupon.
        assertEquals("48.00", ((TextView) password.findViewById(R.id.jiafen_show_dialog)).getText().toString());

        // A wrong password shows the dialog's error hint and leaves go1 at status 0.
        type(password.findViewById(R.id.pswView), "654321");
        TextView hint = password.findViewById(R.id.dialog_error_hint);
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("支付密码错误", hint.getText().toString());
        assertEquals(0, MarketRecords.order(backend.server, "13800138000", "go1").get("status").getAsInt());

        // The right password pays 48 from ca1's 5000 and moves go1 to status 1; the list then
        // shows no unpaid orders and two in tab 1.
        type(password.findViewById(R.id.pswView), "112233");
        waitUntil(() -> shadowOf(waitPay).peekNextStartedActivity() != null);
        GoodsWaitDeliverActivity paid = next(waitPay, GoodsWaitDeliverActivity.class);
        assertEquals("go1", paid.getIntent().getStringExtra("orderid"));
        assertEquals(5000 - 48, MarketRecords.rentBalance(backend.server, "13800138000", "ca1"), 0.001);
        assertEquals(1, MarketRecords.order(backend.server, "13800138000", "go1").get("status").getAsInt());
        waitUntil(() -> count(orders, 0) == 0 && count(orders, 1) == 2);
    }

    @Test
    public void forgottenPasswordAndNoPayPasswordSet() {
        JiaFenGoodsAllOrdersActivity orders = orders();
        GoodsWaitPayActivity waitPay = waitPay(orders);
        // The dialog's forgotten-password link opens the password recovery screen.
        click(passwordDialog(waitPay).findViewById(R.id.forget_pswd));
        next(waitPay, FindPayPassWordActivity.class);

        // With the pay password cleared, reopening from the same list reloads a user without one,
        // so paying opens the setting screen instead of the dialog.
        MarketRecords.clearPayPassword(backend.server, "13800138000");
        GoodsWaitPayActivity again = waitPay(orders);
        gatedClick(again.findViewById(R.id.btn_to_pay_money));
        next(again, SettingPayPassWordsActivity.class);
        assertNull(shownDialog(again));
        assertTrue(MarketRecords.order(backend.server, "13800138000", "go1").get("status").getAsInt() == 0);
    }
}
