/*
 * Drives the goods orders screen under Robolectric with two rules, the backend and MarketSteps
 * screens. orders() signs in, opens the list from the me tab's score_rt and waits for the refunds
 * tab to load. The tabs are reached by their position in the fragment manager, in the order:
 * unpaid, awaiting delivery, shipped, completed, refunds. Tests tap rows or state buttons through
 * gatedClick, confirm dialogs, then poll the tabs' adapter counts. They also read the order
 * records kept by the backend to see what each change stored.
 */
package cn.pelvimex.eshop.ui.profile.order.goodsorder;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.gatedClick;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.meTab;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.row;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps;
import cn.pelvimex.eshop.server.MarketRecords;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsHadCompletedActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsHadDeliverActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsRefundCompletedActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsRefundInProgressActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsWaitDeliverActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsWaitPayActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.LogisticsFragment;
import cn.pelvimex.eshop.ui.jiafenmarket.ReasonOfRefundActivity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods orders from the me tab: the state tabs, each state's screen and the changes. */
@RunWith(RobolectricTestRunner.class)
public class JiaFenGoodsAllOrdersActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MarketSteps.Screens screens = new MarketSteps.Screens();

    /** The goods orders screen, from the me tab's score_rt, with each tab's first page in. */
    public static JiaFenGoodsAllOrdersActivity orders() {
        signIn("13800138000", "123456");
        HomeActivity home = meTab();
        click(home.findViewById(R.id.score_rt));
        JiaFenGoodsAllOrdersActivity orders = next(home, JiaFenGoodsAllOrdersActivity.class);
        // Loading is judged by tab 4, the refunds, reaching its two rows.
        waitUntil(() -> count(orders, 4) == 2);
        return orders;
    }

    public static JiaFenAllGoodsOrderFragment tab(JiaFenGoodsAllOrdersActivity orders, int index) {
        List<?> fragments = orders.getSupportFragmentManager().getFragments();
        // Picks the fragment by position, so it relies on the manager holding the five tab
        // fragments in tab order 0 to 4. The cast fails for any other fragment at that index.
        return (JiaFenAllGoodsOrderFragment) fragments.get(index);
    }

    /** The rows of a tab's list. */
    public static int count(JiaFenGoodsAllOrdersActivity orders, int tab) {
        // Counts adapter items, so rows not yet laid out are still counted.
        return tab(orders, tab).recyclerView.getAdapter().getItemCount();
    }

    public static View rowOf(JiaFenGoodsAllOrdersActivity orders, int tab, int position) {
        return row(tab(orders, tab).recyclerView, position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        T opened = next(from, screen);
        TextView number = opened.findViewById(R.id.order_num);
        // Waits until order_num shows, meaning the detail request has filled the screen, before
        // returning it.
        waitUntil(() -> number.getText().length() > 0);
        return opened;
    }

    @Test
    public void eachTabListsItsStateAndARowOpensItsStateScreen() {
        JiaFenGoodsAllOrdersActivity orders = orders();
        // Expected rows per tab, from unpaid to refunds: six orders in all.
        int[] counts = {1, 1, 1, 1, 2};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], count(orders, i));
        }
        assertEquals("香薰蜡烛礼盒", text(rowOf(orders, 0, 0), R.id.goods_order_name));
        // The good's picture, served by the stand-in, fades in over the placeholder.
        ImageView picture = rowOf(orders, 0, 0).findViewById(R.id.item_goods_order_img);
        // Glide's crossfade puts a TransitionDrawable on the view, and its second layer becomes
        // the loaded GlideDrawable.
        waitUntil(() -> picture.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) picture.getDrawable()).getDrawable(1) instanceof GlideDrawable);
        Class<?>[] screens = {GoodsWaitPayActivity.class, GoodsWaitDeliverActivity.class, GoodsHadDeliverActivity.class,
                GoodsHadCompletedActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(rowOf(orders, i, 0));
            Activity screen = opened(orders, screens[i].asSubclass(Activity.class));
            // Each order number shares one prefix followed by the tab index plus one, so the
            // numbers differ only in that digit.
            assertEquals("G2026120" + (i + 1) + "0001", text(screen.getWindow().getDecorView(), R.id.order_num));
        }
        // In the refunds tab, row 0 is a completed refund and row 1 is one in progress.
        click(rowOf(orders, 4, 0));
        opened(orders, GoodsRefundCompletedActivity.class);
        click(rowOf(orders, 4, 1));
        opened(orders, GoodsRefundInProgressActivity.class);
    }

    @Test
    public void cancelRefundConfirmAndDeleteMoveOrdersAcrossTabs() {
        JiaFenGoodsAllOrdersActivity orders = orders();
        // Cancel the unpaid order.
        gatedClick(rowOf(orders, 0, 0).findViewById(R.id.cancel_order));
        confirmDialog();
        waitUntil(() -> count(orders, 0) == 0);
        // Refund the order awaiting delivery: it goes to the refunds.
        gatedClick(rowOf(orders, 1, 0).findViewById(R.id.btn_status));
        confirmDialog();
        waitUntil(() -> count(orders, 4) == 3 && count(orders, 1) == 0);
        // The refund also opens the in-progress screen.
        next(orders, GoodsRefundInProgressActivity.class);
        // Confirm receipt of the shipped order: it is completed.
        gatedClick(rowOf(orders, 2, 0).findViewById(R.id.btn_status));
        // No dialog here: receipt is confirmed on the tap itself. The order moves from shipped to
        // completed, which grows from one row to two.
        waitUntil(() -> count(orders, 3) == 2 && count(orders, 2) == 0);
        // Delete a completed one.
        gatedClick(rowOf(orders, 3, 0).findViewById(R.id.btn_status));
        confirmDialog();
        waitUntil(() -> count(orders, 3) == 1);
        // The server then holds four orders for the account.
        assertEquals(4, MarketRecords.orderCount(backend.server, "13800138000"));
    }

    @Test
    public void shippedOrderShowsItsTrackingAndIsRefundedWithAReason() {
        JiaFenGoodsAllOrdersActivity orders = orders();
        click(rowOf(orders, 2, 0));
        GoodsHadDeliverActivity shipped = opened(orders, GoodsHadDeliverActivity.class);
        // copy_delivery_num puts the tracking number on the system clipboard as the first item of
        // the primary clip.
        assertEquals("SF1234567890", text(shipped.getWindow().getDecorView(), R.id.delivery_num));
        click(shipped.findViewById(R.id.copy_delivery_num));
        ClipboardManager clipboard = (ClipboardManager) shipped.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // order_rt brings up LogisticsFragment, whose adapter holds the two tracking entries.
        click(shipped.findViewById(R.id.order_rt));
        LogisticsFragment logistics = (LogisticsFragment) shipped.getSupportFragmentManager().findFragmentById(R.id.logistics_select_fragment);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView) logistics.getView().findViewById(R.id.logist_rec)).getAdapter()).getData().size());

        click(shipped.findViewById(R.id.app_for_refund));
        ReasonOfRefundActivity reason = next(shipped, ReasonOfRefundActivity.class);
        // An empty reason is refused by the screen.
        click(reason.findViewById(R.id.btn_refund_commit));
        assertEquals("请填写退货理由", ShadowToast.getTextOfLatestToast());
        AppTestSupport.type(reason.findViewById(R.id.reason_edit), "尺寸不合适");
        // The reason is sent after the confirmation. Order go3 is then stored with status 5 and
        // that reason, and the refunds tab grows to three.
        gatedClick(reason.findViewById(R.id.btn_refund_commit));
        confirmDialog();
        waitUntil(reason::isFinishing);
        next(reason, GoodsRefundInProgressActivity.class);
        assertEquals(5, MarketRecords.order(backend.server, "13800138000", "go3").get("status").getAsInt());
        assertEquals("尺寸不合适", MarketRecords.order(backend.server, "13800138000", "go3").get("refundReason").getAsString());
        waitUntil(() -> count(orders, 4) == 3);
    }

    @Test
    public void rulesButtonsByStateAndAChangeTheServerRefuses() {
        JiaFenGoodsAllOrdersActivity orders = orders();
        // Each entry holds, for tabs 0 to 3, the btn_status text and the cancel_order text, or
        // null when that button is gone. trim() ignores spaces around the button text.
        String[][] buttons = {{"支付", "取消订单"}, {"申请退款", null}, {"确认收货", "申请退货"}, {"删除订单", null}};
        for (int i = 0; i < buttons.length; i++) {
            View row = rowOf(orders, i, 0);
            assertEquals(buttons[i][0], text(row, R.id.btn_status).trim());
            assertEquals(buttons[i][1] == null ? View.GONE : View.VISIBLE, row.findViewById(R.id.cancel_order).getVisibility());
        }
        // The refunds tab's in-progress row offers a call, and its completed row offers a delete.
        assertEquals("拨打客服", text(rowOf(orders, 4, 1), R.id.btn_status));
        assertEquals("删除订单", text(rowOf(orders, 4, 0), R.id.btn_status));

        // The shipped order was confirmed elsewhere meanwhile: the server refuses a second confirm.
        MarketRecords.order(backend.server, "13800138000", "go3").addProperty("status", 3);
        gatedClick(rowOf(orders, 2, 0).findViewById(R.id.btn_status));
        // The refusal comes back as a toast, and the shipped tab keeps its row.
        waitUntil(() -> "订单状态已变更，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(orders, 2));
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dialog_confirm));
        // The confirm must also close the dialog; if it stays open, the test fails here.
        assertFalse(dialog.isShowing());
    }
}
