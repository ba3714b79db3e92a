/*
 * Tests HomeActivity's cooperation tab against the Backend rule and supplies helpers that
 * CooperationMapTest reuses. cooperationTab opens home, clicks the third tab and waits until both
 * lists have laid out children. loadedUrl reads the last URL loaded into the framework WebView
 * under the SDK WebView. settle pumps the main looper for a second of real time, for answers that
 * must change nothing. The tests cover the banner and list contents, a mode's titled page whose
 * consult dialog dials its number, and a place's page with consult, a share dialog, and share text
 * taken from its page or left empty.
 */
package cn.pelvimex.eshop.ui.cooperation;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.idle;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.shownDialog;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.HomeActivity;

import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cooperation tab (HomeActivity's third tab) against the backend stand-in: the banner, the
 * modes strip and the places grid, a mode's page, a place's page with consult and forward.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperationTabTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /** The app's main screen on its cooperation tab, once the modes and the places have come. */
    static HomeActivity cooperationTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Child 2 of home_tabs is the third, cooperation, tab.
        click(((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(2));
        RecyclerView modes = home.findViewById(R.id.cooperation_model_rv);
        RecyclerView places = home.findViewById(R.id.cooperation_change_live_rv);
        // Both lists fill from server answers; children appear only once the RecyclerViews have
        // laid out items.
        waitUntil(() -> modes.getChildCount() > 0 && places.getChildCount() > 0);
        return home;
    }

    static String loadedUrl(WebView webView) {
        // The SDK WebView holds a framework WebView in getView, and Robolectric's shadow of that
        // records loaded URLs.
        return shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl();
    }

    /** Runs the main thread for a while: for answers that should change nothing. */
    static void settle() {
        // Runs on wall-clock time rather than looper time: each pass idles the main looper and
        // sleeps 20 ms, about fifty passes in all.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of cutting the wait short.
                throw new AssertionError(e);
            }
        }
    }

    private static ChangeLiveWebActivity openPlace(HomeActivity home, int position) {
        RecyclerView places = home.findViewById(R.id.cooperation_change_live_rv);
        click(places.getChildAt(position));
        // The start does not happen on the click itself, so the intent is awaited; peek leaves it
        // in place for next to take.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, ChangeLiveWebActivity.class);
    }

    @Test
    public void tabShowsBannerModesAndPlaces() {
        HomeActivity home = cooperationTab();
        ImageView banner = home.findViewById(R.id.cooperation_im);
        // A loaded picture arrives as a TransitionDrawable, so its type marks the banner as
        // loaded.
        waitUntil(() -> banner.getDrawable() instanceof TransitionDrawable);
        RecyclerView modes = home.findViewById(R.id.cooperation_model_rv);
        // Three modes and four places are served; the place names are checked in list order.
        assertEquals(3, modes.getAdapter().getItemCount());
        RecyclerView places = home.findViewById(R.id.cooperation_change_live_rv);
        assertEquals(4, places.getAdapter().getItemCount());
        String[] names = {"三亚湾度假公寓", "大理洱海民宿", "阳朔山居小院", "版纳雨林客栈"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) places.getChildAt(i).findViewById(R.id.cooperation_change_live_item_tv)).getText().toString());
        }
        ImageView picture = places.getChildAt(0).findViewById(R.id.cooperation_change_live_item_im);
        waitUntil(() -> picture.getDrawable() instanceof TransitionDrawable);
    }

    @Test
    public void modeOpensItsPageAndConsultDials() {
        HomeActivity home = cooperationTab();
        click(((RecyclerView) home.findViewById(R.id.cooperation_model_rv)).getChildAt(1));
        CooperationModelCommonActivity mode = next(home, CooperationModelCommonActivity.class);
        TextView title = mode.findViewById(R.id.title);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("签约合作", title.getText().toString());
        // The page URL is the server base plus the mode's page path.
        assertEquals(backend.server.url() + "cooperation/pages/mode-sign.html", loadedUrl(mode.findViewById(R.id.cooperation_model_wv)));

        click(mode.findViewById(R.id.cooperation_consulting));
        Dialog dialog = shownDialog(mode).getDialog();
        assertEquals("电话号码：4008001002", ((TextView) dialog.findViewById(R.id.phone_show)).getText().toString());
        // call starts a dial intent, not a direct call, with the number shown in the dialog, and
        // closes the dialog.
        click(dialog.findViewById(R.id.call));
        Intent dial = shadowOf(mode).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001002", dial.getDataString());
        assertNull(shownDialog(mode));
    }

    @Test
    public void placeOpensItsPageConsultAndForward() {
        HomeActivity home = cooperationTab();
        ChangeLiveWebActivity place = openPlace(home, 0);
        assertEquals("三亚湾度假公寓", ((TextView) place.findViewById(R.id.title)).getText().toString());
        assertEquals(backend.server.url() + "cooperation/pages/place-sanya.html", loadedUrl(place.findViewById(R.id.web_view)));

        click(place.findViewById(R.id.cooperation_consulting));
        Dialog dialog = shownDialog(place).getDialog();
        assertEquals("电话号码：089888001234", ((TextView) dialog.findViewById(R.id.phone_show)).getText().toString());
        click(dialog.findViewById(R.id.call));
        Intent dial = shadowOf(place).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:089888001234", dial.getDataString());
        // Closes the consult dialog before forwarding, so that the share dialog is the latest one.
        click(dialog.findViewById(R.id.close));

        // Forward shares the place (its page's third paragraph as the text) through WeChat, which
        // the test host hasn't got.
        click(place.findViewById(R.id.cooperation_forwarding));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The share text is put on the place's intent as TEXT_CH before it starts.
        assertEquals("冬季阳光充足，是避寒换住的首选。", place.getIntent().getStringExtra(ChangeLiveWebActivity.TEXT_CH));
        click(share.findViewById(R.id.share_wechat));
        // Picking the share target closes the dialog; the not-installed toast follows
        // asynchronously.
        assertFalse(share.isShowing());
        waitUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void placePagesThatCantBeFetchedOrHaveNoIntroduction() {
        HomeActivity home = cooperationTab();
        // No page behind the place: the tap still opens it, with no share text.
        ChangeLiveWebActivity banna = openPlace(home, 3);
        // With no page behind the place, TEXT_CH is still set, to an empty string rather than
        // null.
        assertEquals("", banna.getIntent().getStringExtra(ChangeLiveWebActivity.TEXT_CH));
        // A page with fewer than three paragraphs opens with no share text.
        ChangeLiveWebActivity place = openPlace(home, 2);
        assertEquals("阳朔山居小院", ((TextView) place.findViewById(R.id.title)).getText().toString());
        assertEquals("", place.getIntent().getStringExtra(ChangeLiveWebActivity.TEXT_CH));
    }
}
