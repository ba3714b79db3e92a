/*
 * Robolectric tests that open the home screen against a per-test backend, switch to its second tab
 * and check the travel notes grouped by month, pull-to-refresh, the tab bar hiding and showing
 * with the scrolling, and a note's page with its share dialog and back navigation. openNotesTab
 * finds the notes fragment among the activity's fragments and waits for a seeded title before
 * returning its view. back sends a full back-key press to the note's page. The first test edits
 * the backend's seed JSON between pulls, so each refresh shows what the server now answers.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.frames;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.openHome;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.pull;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.row;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.dialog.ChangeLiveShareDialog;
import cn.pelvimex.eshop.ui.common.HomeActivity;

import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The travel-notes tab (TravelSelectNotesFragment) from the app's start: notes by month, pull to
 * refresh, the tab bar following the scrolling, and a note's page in TravelWebActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelSelectNotesFragmentTest {
    /**
     * A fresh backend for each test; the tests edit its seed so that later requests get different
     * answers.
     */
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /**
     * Child 1 of the tab bar is the notes tab; if several notes fragments are attached, the last
     * one's view is used.
     */
    private static View openNotesTab(HomeActivity home) {
        click(((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(1));
        View tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TravelSelectNotesFragment) {
                tab = fragment.getView();
            }
        }
        // Copied into a new local because a lambda may only capture effectively final variables,
        // and tab is reassigned in the loop.
        View notes = tab;
        waitUntil(() -> texts(notes).contains("三亚湾的日落"));
        frames(100);
        return notes;
    }

    private static void back(TravelWebActivity note) {
        // A whole press, down then up, as hardware would send it; the idle afterwards lets the
        // key's effects be checked.
        note.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        note.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppTestSupport.idle();
    }

    @Test
    public void notesByMonthRefreshAndTheTabBarFollowsTheScrolling() {
        HomeActivity home = openHome();
        View tab = openNotesTab(home);
        RecyclerView months = tab.findViewById(R.id.travel_select_rec);
        // Header, November (two notes), October (one), footer.
        assertEquals(4, months.getAdapter().getItemCount());
        View november = row(months, 1);
        assertTrue(texts(november).contains("11月"));
        assertTrue(texts(november).contains("2026年"));
        assertEquals(2, ((RecyclerView) november.findViewById(R.id.rec_travel_note)).getAdapter().getItemCount());
        assertTrue(texts(november).contains("洱海骑行一日"));
        assertTrue(texts(november).contains("11月精选"));
        assertTrue(texts(november).contains("320"));
        assertTrue(texts(row(months, 2)).contains("丽江古城的清晨"));

        backend.server.seed().getAsJsonObject("home").getAsJsonArray("travelNotes").get(0).getAsJsonObject()
                .addProperty("name", "三亚湾的晚霞");
        // The pull is made from the top of the list, where the header is shown.
        months.scrollToPosition(0);
        frames(100);
        pull(tab.findViewById(R.id.refreshLayout), 600);
        waitUntil(() -> texts(months).contains("三亚湾的晚霞"));
        // An empty answer keeps the notes on screen.
        RecyclerView.Adapter shown = months.getAdapter();
        // The next refresh gets an empty notes array.
        backend.server.seed().getAsJsonObject("home").add("travelNotes", new com.google.gson.JsonArray());
        pull(tab.findViewById(R.id.refreshLayout), 600);
        frames(500);
        // Compared by identity: the empty answer must not replace the adapter.
        assertTrue(shown == months.getAdapter());
        assertTrue(texts(months).contains("三亚湾的晚霞"));

        View tabBar = home.findViewById(R.id.home_tabs);
        // Scrolling down 400 hides the tab bar; scrolling back up 200 shows it again.
        months.smoothScrollBy(0, 400);
        frames(1000);
        assertEquals(View.GONE, tabBar.getVisibility());
        months.smoothScrollBy(0, -200);
        frames(1000);
        assertEquals(View.VISIBLE, tabBar.getVisibility());

        // Hidden again (a scroll's start posts the last scroll's way), then the app left and started
        // again: the new main screen shows its tab bar.
        months.smoothScrollBy(0, 100);
        frames(1000);
        months.smoothScrollBy(0, 100);
        frames(1000);
        assertEquals(View.GONE, tabBar.getVisibility());
        // The hidden state must not carry over: a freshly opened home screen starts with its tab
        // bar visible.
        home.finish();
        assertEquals(View.VISIBLE, openHome().findViewById(R.id.home_tabs).getVisibility());
    }

    @Test
    public void aNoteOpensItsPageSharesAndWalksBackThroughIt() {
        HomeActivity home = openHome();
        View tab = openNotesTab(home);
        View november = row((RecyclerView) tab.findViewById(R.id.travel_select_rec), 1);
        // The first note of the November row, whose page is note n1 on the backend.
        click(row((RecyclerView) november.findViewById(R.id.rec_travel_note), 0));
        TravelWebActivity note = next(home, TravelWebActivity.class);
        WebView web = note.findViewById(R.id.web_travel);
        String page = backend.server.url() + "page/note/n1";
        // The WebView's getView gives the platform WebView it wraps; its shadow records the last
        // loaded URL.
        waitUntil(() -> page.equals(shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl()));

        click(note.findViewById(R.id.share_travel_note));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ChangeLiveShareDialog);
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.share_cancel));
        assertFalse(share.isShowing());

        // The page, then its link to the photos (as the browser keeps them); back walks the
        // pages, then leaves the screen.
        ShadowWebView history = shadowOf((android.webkit.WebView) web.getView());
        // Two history entries, the page and then its photos link, so the first back returns to the
        // page and the second finishes the screen.
        history.pushEntryToHistory(page);
        history.pushEntryToHistory(page + "/photos");
        back(note);
        assertEquals(page, web.getUrl());
        assertFalse(note.isFinishing());
        back(note);
        assertTrue(note.isFinishing());
    }
}
