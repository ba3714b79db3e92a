/*
 * Checks the points accounts screen opened from the signed-in me tab: each account's amounts,
 * cashing out a whole or a monthly account through dialogs, the withdrawable and pending period
 * lists, and the points records with paging and a type filter. Each test signs in through
 * MeCenterFragmentTest.signedInMeTab and opens the accounts with accounts(), which clicks the
 * score entry and waits for the list's adapter. row() forces a measure and layout so off-screen
 * holders exist, and dialog() reads the view of whatever DialogFragment shownDialog finds. After a
 * cash-out, the tests wait for the list or the tab to show the new amounts.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.idle;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.shownDialog;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.signedInMeTab;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.text;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The points accounts (JiafenDetailNewActivity), their cash-outs and records, from the me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class JiafenDetailNewActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    /**
     * signedInMeTab registers each main screen it builds so this rule can close it after the test.
     */
    @Rule
    public final MeCenterFragmentTest.MeTabs tabs = new MeCenterFragmentTest.MeTabs();

    /** The row at the adapter position, scrolled to and laid out. */
    public static View row(View recycler, int position) {
        // Callers pass the result of findViewById for a list id, and the cast turns it back into
        // the RecyclerView.
        RecyclerView list = (RecyclerView) recycler;
        list.scrollToPosition(position);
        // idle() runs the main-thread work the scroll request queued before the forced layout
        // starts.
        idle();
        // Scrolling and idling alone may leave the holder unbound. The list is therefore measured
        // 1080 wide and at most 1920 tall, then laid out at its measured height, which binds
        // holders for the rows in that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position is outside the adapter or was never laid out. The
        // message includes the item count so these two cases can be told apart.
        if (holder == null) {
            throw new AssertionError("no row at " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view of the dialog (a DialogFragment) on show. */
    static View dialog(AppCompatActivity activity) {
        // shownDialog(activity) must not be null here. Callers use dialog() only right after
        // opening one, and they test for no dialog through shownDialog itself.
        return shownDialog(activity).getView();
    }

    private static JiafenDetailNewActivity accounts(HomeActivity home) {
        click(view(home, R.id.score_show_rt));
        JiafenDetailNewActivity accounts = next(home, JiafenDetailNewActivity.class);
        // The test waits until the accounts list has an adapter and treats that as the accounts
        // having loaded.
        waitUntil(() -> ((RecyclerView) accounts.findViewById(R.id.account_detail_rec)).getAdapter() != null);
        return accounts;
    }

    @Test
    public void wholeAndMonthlyCashOut() {
        // The controller is kept, not just the activity, so the main screen can be paused and
        // resumed at the end.
        ActivityController<HomeActivity> tab = signedInMeTab("13800138000", "123456");
        HomeActivity home = tab.get();
        JiafenDetailNewActivity accounts = accounts(home);
        View list = accounts.findViewById(R.id.account_detail_rec);
        // MeCenterFragmentTest.text falls back to the activity's own views for any screen other
        // than HomeActivity.
        assertEquals("1200.00", MeCenterFragmentTest.text(accounts, R.id.owner_total_score));
        View whole = row(list, 0);
        assertEquals("三亚湾度假公寓", text(whole, R.id.house_name));
        assertEquals("20.00", text(whole, R.id.tv_can_withdraw_score));
        assertEquals("25.00", text(whole, R.id.tv_will_withdraw_score));
        assertEquals("15天后到期", text(whole, R.id.tv_withdraw_hint_day_num));

        // A whole account: confirm, then the amount is asked for.
        click(whole.findViewById(R.id.btn_with_draw));
        // The whole account's dialog totals its full withdrawable amount, the same 20.00 shown on
        // the row.
        assertEquals("合计：¥20.00", text(dialog(accounts), R.id.money_show));
        click(dialog(accounts).findViewById(R.id.with_draw));
        // Waiting for the dialog to close lets the submit finish before the toast is read.
        waitUntil(() -> shownDialog(accounts) == null);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // row() is called again inside the wait, because the refreshed list may bind a new view
        // for position 0 and leave the old whole reference stale.
        waitUntil(() -> text(row(list, 0), R.id.btn_with_draw).equals("已提现完"));
        // Nothing left to cash out: the button does nothing.
        click(row(list, 0).findViewById(R.id.btn_with_draw));
        assertNull(shownDialog(accounts));

        // A monthly account: its months by year; a month already paid can't be picked.
        View monthly = row(list, 1);
        assertEquals("15.50", text(monthly, R.id.tv_can_withdraw_score));
        click(monthly.findViewById(R.id.btn_with_draw));
        View months = dialog(accounts);
        assertEquals("2026-10-31可提现", text(months, R.id.tv_withdraw_hint));
        waitUntil(() -> ((RecyclerView) months.findViewById(R.id.rec_with_draw)).getAdapter() != null);
        View year = row(months.findViewById(R.id.rec_with_draw), 0);
        // Each year row holds its own RecyclerView of months, so the same row() helper reaches a
        // month within a year.
        View september = row(year.findViewById(R.id.rec_year_withdraw), 0);
        assertEquals("9月", text(september, R.id.tv_month));
        click(september.findViewById(R.id.tv_withdraw_btn));
        // Picking a month already paid leaves the same months dialog showing and does not open the
        // confirm dialog.
        assertEquals(months, dialog(accounts));
        View october = row(year.findViewById(R.id.rec_year_withdraw), 1);
        assertEquals("10.50", text(october, R.id.tv_withdraw_score));
        click(october.findViewById(R.id.tv_withdraw_btn));
        assertEquals("合计：¥10.50", text(dialog(accounts), R.id.money_show));
        click(dialog(accounts).findViewById(R.id.with_draw));
        // Cashing out October's 10.50 from the account's 15.50 leaves 5.00, which row 1 must come
        // to show.
        waitUntil(() -> text(row(list, 1), R.id.tv_can_withdraw_score).equals("5.00"));

        // The tab shows what is left to cash out.
        accounts.finish();
        // Pausing and resuming the main screen makes the me tab fetch the account again. It shows
        // the amount with one decimal, so 5.00 appears as "5.0".
        tab.pause().resume();
        waitUntil(() -> MeCenterFragmentTest.text(home, R.id.tv_can_withdraw_score).equals("5.0"));
    }

    @Test
    public void withdrawableAndPendingListsAndTheirCashOut() {
        HomeActivity home = signedInMeTab("13800138000", "123456").get();
        JiafenDetailNewActivity accounts = accounts(home);
        View list = accounts.findViewById(R.id.account_detail_rec);
        // Row 0's pending figure opens WithdrawCashActivity, which hides btn_status in this
        // listing.
        click(row(list, 0).findViewById(R.id.ln_will_withdraw_jiafen));
        WithdrawCashActivity pending = next(accounts, WithdrawCashActivity.class);
        assertEquals("即将提现加分", MeCenterFragmentTest.text(pending, R.id.title_status));
        assertEquals(View.GONE, pending.findViewById(R.id.btn_status).getVisibility());
        waitUntil(() -> ((RecyclerView) pending.findViewById(R.id.rec)).getAdapter() != null);
        assertEquals("25.00", text(row(pending.findViewById(R.id.rec), 0), R.id.with_draw_money));
        assertEquals("2027-01-01", text(row(pending.findViewById(R.id.rec), 0), R.id.effective_date));

        // The withdrawable figure opens the same screen class. Here btn_status is shown for
        // cashing out.
        click(row(list, 0).findViewById(R.id.ln_can_withdraw_jiafen));
        WithdrawCashActivity due = next(accounts, WithdrawCashActivity.class);
        assertEquals("可提现加分", MeCenterFragmentTest.text(due, R.id.title_status));
        View periods = due.findViewById(R.id.rec);
        waitUntil(() -> ((RecyclerView) periods).getAdapter() != null);
        assertEquals("15.00", text(row(periods, 0), R.id.with_draw_money));
        assertEquals("20.00", text(row(periods, 1), R.id.with_draw_money));
        // The adapter is remembered so a later wait can tell when the list has been rebuilt after
        // the cash-out.
        RecyclerView.Adapter before = ((RecyclerView) periods).getAdapter();
        click(due.findViewById(R.id.btn_status));
        // This dialog formats its total with one decimal, unlike the two-decimal form on the
        // accounts screen.
        assertEquals("合计：¥20.0", text(dialog(due), R.id.money_show));
        click(dialog(due).findViewById(R.id.with_draw));
        waitUntil(() -> shownDialog(due) == null);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The accounts screen hears of it and shows the account cashed out.
        waitUntil(() -> text(row(list, 0), R.id.btn_with_draw).equals("已提现完"));
        // Nothing due any more: the button does nothing.
        waitUntil(() -> ((RecyclerView) periods).getAdapter() != before);
        click(due.findViewById(R.id.btn_status));
        assertNull(shownDialog(due));
    }

    @Test
    public void pointsRecordsForAllAccountsAndForOne() {
        HomeActivity home = signedInMeTab("13800138000", "123456").get();
        JiafenDetailNewActivity accounts = accounts(home);
        click(accounts.findViewById(R.id.tv_to_history));
        ExchangeDetailActivity all = next(accounts, ExchangeDetailActivity.class);
        RecyclerView records = all.findViewById(R.id.exchange_history_rec);
        waitUntil(() -> records.getAdapter() != null);
        // A header row, then the first page of ten, newest first; the end of the list asks for the next page.
        // The page is counted before row() lays the whole list out, as that reaches the end and asks.
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter) records.getAdapter()).getData().size());
        assertEquals("其他", text(row(records, 1), R.id.exchange_history_use_tv));
        assertEquals("2026-10-03", text(row(records, 1), R.id.exchange_history_time));
        // Position 11 lies past the header and the ten loaded records, so laying it out reaches
        // the list's end. The wait then expects three more records, thirteen in all.
        row(records, 11);
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) records.getAdapter()).getData().size() == 13);
        // With the header at position 0, adapter position 13 is the thirteenth record, the last of
        // the appended page.
        assertEquals("+3000.00", text(row(records, 13), R.id.exchange_history_score));

        // By type: rent.
        click(all.findViewById(R.id.tv_choose_type));
        // The type picker has no header, so index 9 is its tenth type, which must be the rent
        // type.
        View rent = row(dialog(all).findViewById(R.id.rec_exchange_type), 9);
        assertEquals("房租", text(rent, R.id.type_name));
        click(rent);
        // Picking a type reloads the records with only the two records of that type.
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) records.getAdapter()).getData().size() == 2);
        assertEquals("大理洱海民宿房租", text(row(records, 1), R.id.exchange_history_adr));

        // One account's records, from its row.
        View monthly = row(accounts.findViewById(R.id.account_detail_rec), 1);
        // The count on the row must match the three records that the account's own records screen
        // then loads.
        assertEquals("3笔", text(monthly, R.id.tv_exchange_num));
        click(monthly.findViewById(R.id.tv_exchange_num));
        ExchangeDetailActivity one = next(accounts, ExchangeDetailActivity.class);
        RecyclerView oneRecords = one.findViewById(R.id.exchange_history_rec);
        waitUntil(() -> oneRecords.getAdapter() != null);
        assertEquals(3, ((com.chad.library.adapter.base.BaseQuickAdapter) oneRecords.getAdapter()).getData().size());
        assertEquals("其他", text(row(oneRecords, 1), R.id.exchange_history_use_tv));
    }
}
