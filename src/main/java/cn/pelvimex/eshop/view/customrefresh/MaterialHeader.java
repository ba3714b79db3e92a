/*
 * Draws a pull-to-refresh header for the refresh layout. The layout's pull and release callbacks
 * store the pull fraction and the pixel offset, and onDraw reads them to fill the revealed bottom
 * strip with a curved wave and to draw a disc whose arc grows with the pull. onStartAnimator
 * starts an endless 0–360 animator whose frames write rotation and redraw. onFinish and the change
 * to the None state cancel that animator and reset the shared fields percent, offset and rotation.
 */
package cn.pelvimex.eshop.view.customrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import cn.pelvimex.eshop.R;

/**
 * A material pull-to-refresh header: a round disc with an arc that grows as the list is pulled
 * and spins while the refresh runs. With {@link #setShowBezierWave(boolean)} a wave of the
 * primary colour fills the pulled area behind the disc.
 */
public class MaterialHeader extends View implements RefreshHeader {
    /**
     * Pixels per dp, used to turn the dp sizes below into pixels; for example, at density 2 the
     * 20dp disc radius becomes 40px.
     */
    private final float density;
    private final int discRadius;
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint discBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final RectF arcBounds = new RectF();
    private final ValueAnimator spinAnimator = ValueAnimator.ofFloat(0f, 360f);
    private boolean showBezierWave = true;
    /**
     * Pull fraction from the layout; at 0 or below only the wave can draw, and values above 1 are
     * capped when the sweep is worked out.
     */
    private float percent;
    /**
     * Pixels the header has been pulled into view; onDraw uses it to find how much of the header's
     * bottom shows.
     */
    private int offset;
    /**
     * Start angle of the arc in degrees, moved by the spin animator and returned to 0 whenever it
     * stops.
     */
    private float rotation;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        discRadius = Math.round(20 * density);
        // Leaves room for the disc, which sits 2×20dp tall plus an 8dp gap above the bottom (48dp
        // of the 70dp).
        setMinimumHeight(Math.round(70 * density));
        discPaint.setColor(Color.WHITE);
        discBorderPaint.setColor(0xFFDDDDDD);
        discBorderPaint.setStyle(Paint.Style.STROKE);
        discBorderPaint.setStrokeWidth(density);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // One full turn per second, repeated with no end and at a constant speed, so only cancel()
        // stops it.
        spinAnimator.setDuration(1000);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the angle and redraws, because onDraw reads rotation rather
                // than the animator.
                rotation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /** Whether the pulled area shows the wave of the primary colour. */
    public void setShowBezierWave(boolean show) {
        showBezierWave = show;
        invalidate();
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // An empty call leaves the colour as it is, and only the first colour is used, and only
        // for the wave; the arc keeps the primary colour.
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Forces the disc to draw even if the pull fraction fell during release; while the
        // animator runs, the sweep is a fixed 270 degrees anyway.
        percent = 1f;
        spinAnimator.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The rotation is reset so that a later pull starts the arc at the top again.
        spinAnimator.cancel();
        rotation = 0;
        invalidate();
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
        // Stored unclamped; onReleasing sends the same values, so the arc shrinks again as the
        // header springs back.
        this.percent = percent;
        this.offset = offset;
        invalidate();
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
        onPulling(percent, offset, height, extendHeight);
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Back to idle: everything is zeroed so nothing draws until the next pull.
        if (newState == RefreshState.None) {
            spinAnimator.cancel();
            percent = 0;
            offset = 0;
            rotation = 0;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the endless animator would keep invalidating a view that is no longer on
        // screen.
        spinAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The header slides down from above the list, so the pulled part is its bottom.
        int visibleTop = Math.max(0, height - offset);
        if (showBezierWave && offset > 0) {
            // The wave depth is 30% of the pulled distance, capped at the height; offset 90 gives
            // 27.
            float waveDepth = Math.min(offset, height) * 0.3f;
            wavePath.reset();
            wavePath.moveTo(0, visibleTop);
            wavePath.lineTo(width, visibleTop);
            wavePath.lineTo(width, height - waveDepth);
            // With both ends at height−depth and the control point at height+depth, the curve's
            // midpoint lands exactly on the bottom edge: with depth 27 and height 210, the ends
            // are at 183 and the middle is at 210.
            wavePath.quadTo(width / 2f, height + waveDepth, 0, height - waveDepth);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
        }
        // With no pull, only the wave can show.
        if (percent <= 0f) {
            return;
        }
        float cx = width / 2f;
        // For example, at density 2: cy = height − 40 − 16.
        float cy = height - discRadius - 8 * density;
        canvas.drawCircle(cx, cy, discRadius, discPaint);
        canvas.drawCircle(cx, cy, discRadius, discBorderPaint);
        float arcRadius = discRadius * 0.55f;
        arcBounds.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        // While spinning, the sweep stays at 270; otherwise it scales with the pull, so percent
        // 0.5 gives 135 and an over-pull stays at 270.
        float sweep = spinAnimator.isRunning() ? 270f : 270f * Math.min(1f, percent);
        // Canvas angles start at three o'clock and turn clockwise, so −90 puts a zero rotation at
        // twelve o'clock; useCenter false draws an open stroke with no wedge.
        canvas.drawArc(arcBounds, rotation - 90f, sweep, false, arcPaint);
    }
}
