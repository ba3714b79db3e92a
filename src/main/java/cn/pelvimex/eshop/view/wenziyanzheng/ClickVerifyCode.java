/*
 * Builds a tap-the-characters check. The constructor picks four distinct positions of the
 * character pool, gives each a random colour, and picks three of them in a random order, which
 * becomes the text to tap. placeChars spreads them apart on each size change or reset, and onDraw
 * draws them rotated, with numbered marks at the taps. Each finger lift goes to tap, which records
 * the character hit (or −1) and the point; once three are in, it compares them with verifyOrder
 * and either locks the view as verified or resets and reports failure.
 */
package cn.pelvimex.eshop.view.wenziyanzheng;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Click-the-characters check: a few characters are drawn at random places over the background;
 * the user taps those of {@link #getVerifyText()} in that order. Each tap leaves a numbered mark;
 * after the last one the listener hears success or failure (on failure the taps start over).
 */
public class ClickVerifyCode extends View {
    private static final String CHARS = "天地春夏秋冬山水风云花草日月星河江海松竹梅兰东南西北金木火土";
    /**
     * VERIFY_COUNT must not exceed SHOW_COUNT, because the answer is taken from the first
     * VERIFY_COUNT entries of a shuffled 0..SHOW_COUNT−1.
     */
    private static final int SHOW_COUNT = 4;
    private static final int VERIFY_COUNT = 3;
    private static final int[] COLORS = {0xFF1E5AA8, 0xFFB8322A, 0xFF2E7D32, 0xFF6A1B9A, 0xFF333333};

    private final Random random = new Random();
    private final char[] shown = new char[SHOW_COUNT];
    private final int[] colors = new int[SHOW_COUNT];
    private final float[] centerX = new float[SHOW_COUNT];
    private final float[] centerY = new float[SHOW_COUNT];
    private final float[] angles = new float[SHOW_COUNT];
    /**
     * Indexes into shown, in the order they must be tapped.
     */
    private final int[] verifyOrder = new int[VERIFY_COUNT];
    /**
     * tapped holds the index of the character each tap hit, or −1 for a miss; marks holds the tap
     * points in the same order, and both are cleared together.
     */
    private final List<Integer> tapped = new ArrayList<>();
    private final List<float[]> marks = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String verifyText;
    private float charSize;
    /**
     * Once true, further taps are ignored until reSet.
     */
    private boolean verified;
    private VerifyListener verifyListener;

    public ClickVerifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Character> pool = new ArrayList<>();
        for (int i = 0; i < CHARS.length(); i++) {
            pool.add(CHARS.charAt(i));
        }
        // Taking the first four after a shuffle gives four different positions of the pool.
        Collections.shuffle(pool, random);
        for (int i = 0; i < SHOW_COUNT; i++) {
            shown[i] = pool.get(i);
            colors[i] = COLORS[random.nextInt(COLORS.length)];
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < SHOW_COUNT; i++) {
            order.add(i);
        }
        // For example, order [2,0,3,1] gives verifyOrder [2,0,3] and a text of shown[2], shown[0],
        // shown[3].
        Collections.shuffle(order, random);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < VERIFY_COUNT; i++) {
            verifyOrder[i] = order.get(i);
            text.append(shown[verifyOrder[i]]);
        }
        verifyText = text.toString();
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(0xFFFF6A3C);
    }

    /** The characters to tap, in order. */
    public String getVerifyText() {
        return verifyText;
    }

    public void setOnVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    /** Clears the taps and puts the same characters at new places. */
    public void reSet() {
        tapped.clear();
        marks.clear();
        verified = false;
        // Before layout the size is 0, and placeChars then returns without moving anything.
        placeChars(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 280×160dp, and resolveSize lets an exact or smaller spec from the parent win.
        setMeasuredDimension(resolveSize((int) (280 * density), widthMeasureSpec),
                resolveSize((int) (160 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeChars(w, h);
    }

    private void placeChars(int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }
        // A quarter of the shorter side, but at least 12px; for example, 560×320 gives 80.
        charSize = Math.max(12, Math.min(w, h) / 4f);
        // Centres are kept 0.6×charSize from every edge: with size 80 that is 48, so x falls in
        // 48..512.
        float half = charSize * 0.6f;
        for (int i = 0; i < SHOW_COUNT; i++) {
            float x = w / 2f;
            float y = h / 2f;
            // Up to 100 random tries; if none is free, the last try is kept, so in a crowded view
            // characters can overlap.
            for (int attempt = 0; attempt < 100; attempt++) {
                x = half + random.nextFloat() * Math.max(0, w - 2 * half);
                y = half + random.nextFloat() * Math.max(0, h - 2 * half);
                // Passing i checks only against the characters already placed in this pass.
                if (isFree(i, x, y)) {
                    break;
                }
            }
            centerX[i] = x;
            centerY[i] = y;
            // A whole-number tilt from −30 to 30 degrees.
            angles[i] = random.nextInt(61) - 30;
        }
    }

    private boolean isFree(int count, float x, float y) {
        for (int j = 0; j < count; j++) {
            // Centres closer than 1.3×charSize count as taken; size 80 needs 104px.
            if (Math.hypot(centerX[j] - x, centerY[j] - y) < charSize * 1.3f) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(charSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so this shift moves the baseline until the glyph's middle sits on
        // centerY.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < SHOW_COUNT; i++) {
            canvas.save();
            // The rotation is about the character's own centre, and save/restore keeps it from
            // carrying over to the next one.
            canvas.rotate(angles[i], centerX[i], centerY[i]);
            // A white stroke is drawn first and the coloured fill over it, so each character has
            // an outline.
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(charSize / 10);
            textPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(shown[i]), centerX[i], centerY[i] + baselineShift, textPaint);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(colors[i]);
            canvas.drawText(String.valueOf(shown[i]), centerX[i], centerY[i] + baselineShift, textPaint);
            canvas.restore();
        }
        // The mark radius is 0.3×charSize, and its number text is 1.2 times that.
        float radius = charSize * 0.3f;
        textPaint.setTextSize(radius * 1.2f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        fm = textPaint.getFontMetrics();
        baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < marks.size(); i++) {
            float[] mark = marks.get(i);
            canvas.drawCircle(mark[0], mark[1], radius, markPaint);
            // The number shows the tap's place in the order.
            canvas.drawText(String.valueOf(i + 1), mark[0], mark[1] + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Only the finger lift counts; returning true for every event keeps the gesture coming so
        // that the lift arrives.
        if (event.getAction() == MotionEvent.ACTION_UP && !verified && tapped.size() < VERIFY_COUNT) {
            tap(event.getX(), event.getY());
        }
        return true;
    }

    private void tap(float x, float y) {
        int hit = -1;
        for (int i = 0; i < SHOW_COUNT; i++) {
            // A hit is within 0.7×charSize of the unrotated centre; if two overlap, the lower
            // index wins.
            if (Math.hypot(centerX[i] - x, centerY[i] - y) <= charSize * 0.7f) {
                hit = i;
                break;
            }
        }
        // A miss is stored as −1 and still uses one of the three taps, so it makes the check fail.
        tapped.add(hit);
        marks.add(new float[]{x, y});
        invalidate();
        if (tapped.size() < VERIFY_COUNT) {
            return;
        }
        boolean right = true;
        for (int i = 0; i < VERIFY_COUNT; i++) {
            if (tapped.get(i) != verifyOrder[i]) {
                right = false;
                break;
            }
        }
        if (right) {
            verified = true;
            if (verifyListener != null) {
                verifyListener.success();
            }
        } else {
            // The taps are cleared and the characters moved before the listener hears fail;
            // verifyText stays the same, so the same sequence is asked again.
            reSet();
            if (verifyListener != null) {
                verifyListener.fail();
            }
        }
    }

    public interface VerifyListener {
        void success();

        void fail();
    }
}
