/*
 * Checks the launch path and the main screen's tabs under Robolectric. GuideActivity reads the
 * isFirstOpen preference. On the default first run it clears the flag and shows a three-page pager
 * that hands over to HomeActivity only when dragged past the last page. With the flag false it
 * starts HomeActivity and finishes at once. drag feeds synthetic touch events to the pager and
 * then drives its scroll to rest by hand. The tab test clicks each child of home_tabs and finds
 * the single visible fragment in home_content.
 */
package cn.pelvimex.eshop.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.MotionEvent;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.cooperation.CooperationSingleFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.NewFirstFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.TravelSelectNotesFragment;
import cn.pelvimex.eshop.utils.common.SharePreHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the launcher's guide on a first run, and straight to the main screen later; the main
 * screen's four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void firstRunShowsThreeGuidePagesThenDraggingPastTheLastOpensHome() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.vp_activity);
        assertEquals(3, pager.getAdapter().getCount());
        // The flag already reads false right after setup, with a default of true, so the guide
        // writes it when first shown, not when it is left.
        assertFalse(SharePreHelper.getIns().getBooleanData("isFirstOpen", true));

        // A leftward drag of 60% of the width moves exactly one page, as the assertions after it
        // require.
        drag(pager, -0.6f);
        assertEquals(1, pager.getCurrentItem());
        drag(pager, -0.6f);
        assertEquals(2, pager.getCurrentItem());
        // Reaching the last page by a swipe does not leave the guide.
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A third drag from the last page has no page to move to; the guide instead starts
        // HomeActivity and finishes.
        drag(pager, -0.6f);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunOpensHomeStraightAway() {
        // Written before the activity is built, so that its setup sees a later run.
        SharePreHelper.getIns().setBooleanData("isFirstOpen", false);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragment() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.home_tabs);
        // Expected fragment class per tab, indexed in the order of home_tabs' children.
        Class<?>[] expected = {NewFirstFragment.class, TravelSelectNotesFragment.class,
                CooperationSingleFragment.class, MeCenterFragment.class};
        for (int i = 0; i < expected.length; i++) {
            tabs.getChildAt(i).performClick();
            // Fragment transactions after a click run on the main looper; idling lets them commit
            // before the manager is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            // Several fragments may be added to home_content; only one that is not hidden counts,
            // and if several qualify the last one wins.
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.home_content && !fragment.isHidden()) {
                    shown = fragment;
                }
            }
            assertEquals(expected[i], shown.getClass());
            // The clicked tab must also take the selected state.
            assertTrue(tabs.getChildAt(i).isSelected());
        }
    }

    /** A finger drag across the pager by the given share of its width (negative: to the left). */
    static void drag(ViewPager pager, float share) {
        float y = pager.getHeight() / 2f;
        // Starts at 80% of the width for a leftward drag and 20% for a rightward one, so the whole
        // share stays inside the pager; for example, share -0.6 on a 1000 px pager runs from 800
        // to 200.
        float startX = share < 0 ? pager.getWidth() * 0.8f : pager.getWidth() * 0.2f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, startX, y, 0));
        // Ten ACTION_MOVE events 20 ms apart, each covering a tenth of the distance, make a
        // gradual drag rather than a jump.
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            float x = startX + pager.getWidth() * share * i / steps;
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        float endX = startX + pager.getWidth() * share;
        // The up event comes 20 ms after the last move, at the full distance.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + steps * 20 + 20, MotionEvent.ACTION_UP, endX, y, 0));
        // The pager settles on its frames' computeScroll, which Robolectric draws none of.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        // A last idle runs whatever the settled scroll posted, such as starting HomeActivity past
        // the last page, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
