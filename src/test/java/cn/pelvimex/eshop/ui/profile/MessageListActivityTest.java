/*
 * Drives the message list opened from the signed-in me tab. It waits for three messages, checks
 * row and header text, then works the clear-all confirmation dialog twice: first cancelled, then
 * confirmed. The two JUnit rules supply the backend and the me-tab setup that signedInMeTab relies
 * on.
 */
package cn.pelvimex.eshop.ui.profile;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.JiafenDetailNewActivityTest.row;
import static cn.pelvimex.eshop.ui.jiafenhotel.JiafenDetailNewActivityTest.text;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.signedInMeTab;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.view;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The messages and their clearing, from the me tab, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MeCenterFragmentTest.MeTabs tabs = new MeCenterFragmentTest.MeTabs();

    @Test
    public void listThenClearAll() {
        HomeActivity home = signedInMeTab("13800138000", "123456").get();
        click(view(home, R.id.msg_img));
        MessageListActivity messages = next(home, MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so its count is polled rather than read as soon as the
        // activity starts. The test expects three messages for this user.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("加分即将到期", text(row(list, 0), R.id.message_title));
        assertEquals("2026-12-01 09:00:00", text(row(list, 2), R.id.message_date));
        assertEquals("清除", text(messages.getWindow().getDecorView(), R.id.clean_all));

        // Asked first: cancelled, nothing goes.
        click(messages.findViewById(R.id.clean_all));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        // Cancelling must leave every row in place, so the count is checked at once without
        // waiting.
        assertEquals(3, list.getAdapter().getItemCount());
        click(messages.findViewById(R.id.clean_all));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        // Clearing only happens after confirmation and completes asynchronously. The empty layout,
        // its text and the now blank clear-all label are checked only once the count reaches zero.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.emptylayout).getVisibility());
        assertEquals("什么都没找到", text(messages.getWindow().getDecorView(), R.id.emptytext));
        assertEquals("", text(messages.getWindow().getDecorView(), R.id.clean_all));
    }
}
