package cn.pelvimex.eshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.pelvimex.eshop.R;

/**
 * "Get code" button: after {@link #startCountdown()} it is disabled and shows the seconds left
 * (60 unless the layout sets countdown_seconds), then asks to get the code again and can be
 * clicked once more.
 */
public class CountdownView extends TextView {
    private static final int DEFAULT_SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int seconds;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                setText(getCountingText(remaining));
                handler.postDelayed(this, 1000);
            } else {
                finishCountdown();
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownView);
        seconds = Math.max(1, a.getInt(R.styleable.CountdownView_countdown_seconds, DEFAULT_SECONDS));
        a.recycle();
    }

    /** Starts counting down; does nothing while a countdown is running. */
    public void startCountdown() {
        if (remaining > 0) {
            return;
        }
        remaining = seconds;
        setEnabled(false);
        setText(getCountingText(remaining));
        handler.postDelayed(tick, 1000);
    }

    protected CharSequence getCountingText(int secondsLeft) {
        return getContext().getString(R.string.countdown_view_counting, secondsLeft);
    }

    protected CharSequence getFinishedText() {
        return getContext().getString(R.string.countdown_view_again);
    }

    private void finishCountdown() {
        handler.removeCallbacks(tick);
        remaining = 0;
        setText(getFinishedText());
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (remaining > 0) {
            finishCountdown();
        }
    }
}
