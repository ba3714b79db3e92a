package cn.pelvimex.eshop.ui.jiafenhotel;

import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelvimex.eshop.ui.common.GuideActivity;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.utils.common.SharePreHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** What the home and travel-notes tab tests share: the app's start, the texts on screen, rows and pulls. */
public class HomeTabs {

    /** The app started as on a later run (GuideActivity straight to HomeActivity), its home tab loaded. */
    public static HomeActivity openHome() {
        SharePreHelper.getIns().setBooleanData("isFirstOpen", false);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        HomeActivity home = next(guide, HomeActivity.class);
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("热门城市")
                && texts(home.getWindow().getDecorView()).contains("三亚"));
        return home;
    }

    /** The texts of the visible text views under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Waits for the view to show the text, and says what it shows if it doesn't. */
    public static void waitForText(View view, String expected) {
        try {
            waitUntil(() -> expected.equals(((TextView) view).getText().toString()));
        } catch (AssertionError e) {
            throw new AssertionError("expected " + expected + ", shows " + ((TextView) view).getText());
        }
    }

    /** Lets the frames run (layout, scrolling) for a while. */
    public static void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The row at the adapter position (headers count), scrolled into view. */
    public static View row(RecyclerView rec, int adapterPosition) {
        rec.scrollToPosition(adapterPosition);
        frames(100);
        RecyclerView.ViewHolder holder = rec.findViewHolderForAdapterPosition(adapterPosition);
        if (holder == null) {
            throw new AssertionError("no row " + adapterPosition + " of " + rec.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** A finger pulling down the view from its top by the given distance, then letting go. */
    public static void pull(View view, float distance) {
        float x = view.getWidth() / 2f;
        float y = 10;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y + distance * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, x, y + distance, 0));
        frames(1000);
    }
}
