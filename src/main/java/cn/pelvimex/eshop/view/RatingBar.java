/*
 * Draws a row of stars for a rating and, when the view is clickable, lets a touch set that rating.
 * onMeasure picks the drawn star size and rebuilds the shared star path only when that size
 * changes. onDraw and onTouchEvent both read that size, so both rely on a measure pass having run
 * first. Stars come from drawables when both the fill and empty ones exist; otherwise the path is
 * drawn grey and then clipped and drawn again in the fill colour. A touch maps its x position to a
 * rating, rounded up to the current step, and the listener hears only real changes.
 */
package cn.pelvimex.eshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.pelvimex.eshop.R;

/**
 * A row of stars showing a rating set with {@link #setStar(float)}. When the view is clickable a
 * touch picks the rating, in half or whole stars ({@link #setStepSize(StepSize)}), and tells the
 * {@link OnRatingChangeListener}. The stars are the starEmpty / starFill / starHalf drawables
 * when the layout gives them, otherwise drawn star shapes.
 */
public class RatingBar extends View {

    /**
     * The step is the amount a touch rating is rounded up to: 0.5 for Half, 1 for Full.
     */
    public enum StepSize {
        Half(0.5f), Full(1f);

        final float step;

        StepSize(float step) {
            this.step = step;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private final int starCount;
    private final int starSize;
    private final int starPadding;
    private final Drawable starEmpty;
    private final Drawable starFill;
    private final Drawable starHalf;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /** The side of the stars as drawn: starImageSize, less when the view is given a smaller height. */
    private int drawSize;
    private final int fillColor;
    private final int emptyColor;
    private float rating;
    private StepSize stepSize;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // Clamped to at least 1 so the measured width term (starCount - 1) * starPadding is never
        // negative; the default is 5.
        starCount = Math.max(1, a.getInt(R.styleable.RatingBar_starCount, 5));
        starSize = a.getDimensionPixelSize(R.styleable.RatingBar_starImageSize, Math.round(16 * density));
        starPadding = a.getDimensionPixelSize(R.styleable.RatingBar_starPadding, Math.round(4 * density));
        starEmpty = a.getDrawable(R.styleable.RatingBar_starEmpty);
        starFill = a.getDrawable(R.styleable.RatingBar_starFill);
        starHalf = a.getDrawable(R.styleable.RatingBar_starHalf);
        rating = a.getFloat(R.styleable.RatingBar_starRating, 0f);
        // An attribute value of 1 means Full; 0, a missing attribute or any other number gives
        // Half.
        stepSize = a.getInt(R.styleable.RatingBar_stepSize, 0) == 1 ? StepSize.Full : StepSize.Half;
        a.recycle();
        fillColor = ContextCompat.getColor(context, R.color.rating_bar_fill);
        emptyColor = ContextCompat.getColor(context, R.color.rating_bar_empty);
    }

    public void setStar(float starCount) {
        // The value is clamped to 0..starCount, so setStar(7) on five stars shows 5. The listener
        // is not called from here, only from touches.
        rating = Math.max(0f, Math.min(this.starCount, starCount));
        invalidate();
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * The path has ten points, alternating between the outer radius and 0.382 of it, spaced PI/5
     * apart and starting straight up at -PI/2. It is centred at (outer, outer) so it fills a
     * drawSize square whose top-left corner is the origin.
     */
    private void buildStarPath() {
        starPath.reset();
        float outer = drawSize / 2f;
        float inner = outer * 0.382f;
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? outer : inner;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = outer + (float) (r * Math.cos(angle));
            float y = outer + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the star keeps starSize. With one, it shrinks to fit the height
        // inside the padding, with a minimum of 1 px. For example, starSize 48 with an exact
        // height of 40 and padding 4 + 4 gives 32.
        int size = starSize;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            size = Math.max(1, Math.min(starSize, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()));
        }
        // The path is rebuilt only when the size changes, so repeated measure passes at the same
        // size cost nothing.
        if (size != drawSize) {
            drawSize = size;
            buildStarPath();
        }
        // For example, five 32 px stars with a 12 px gap give 5 * 32 + 4 * 12 = 208 px, plus the
        // left and right padding.
        int width = getPaddingLeft() + getPaddingRight() + starCount * drawSize + (starCount - 1) * starPadding;
        int height = getPaddingTop() + getPaddingBottom() + drawSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            int left = getPaddingLeft() + i * (drawSize + starPadding);
            // Centres the stars vertically when the view is taller than one star.
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - drawSize) / 2;
            // This is the covered fraction of star i: rating 3.5 gives 1 for stars 0 to 2, 0.5 for
            // star 3 and 0 for star 4.
            float part = Math.max(0f, Math.min(1f, rating - i));
            if (starFill != null && starEmpty != null) {
                // A partly covered star uses starHalf whatever its fraction, and falls back to
                // starEmpty when there is no half drawable.
                Drawable d = part >= 1f ? starFill : (part > 0f && starHalf != null ? starHalf : starEmpty);
                d.setBounds(left, top, left + drawSize, top + drawSize);
                d.draw(canvas);
                continue;
            }
            // Translating moves the path's origin to this star's corner; restore undoes both the
            // translation and the clip before the next star.
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(emptyColor);
            canvas.drawPath(starPath, paint);
            if (part > 0f) {
                // A part of a star is its left part.
                canvas.clipRect(0, 0, drawSize * part, drawSize);
                paint.setColor(fillColor);
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass to the views underneath when the bar is display-only.
        if (!isClickable()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            float value = x / (drawSize + starPadding);
            // For example, x = 100 with 32 px stars and a 12 px gap gives value 100 / 44 = 2.27.
            // Half rounds ceil(2.27 / 0.5) * 0.5 up to 2.5, and Full rounds it up to 3.
            float step = stepSize.step;
            // The touched star counts up to the next step; at least one step stays chosen.
            float picked = Math.max(step, Math.min(starCount, (float) Math.ceil(value / step) * step));
            // Checking for a change means a move that stays within the same step neither redraws
            // nor calls the listener again.
            if (picked != rating) {
                rating = picked;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                // performClick runs only on lift, so click listeners fire once per gesture.
                performClick();
            }
            return true;
        }
        // Other actions, such as cancel, fall through to the default View handling.
        return super.onTouchEvent(event);
    }
}
