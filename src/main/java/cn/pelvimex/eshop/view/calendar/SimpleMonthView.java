/*
 * Draws one month as a title, a row of week-day labels and a seven-column grid starting on Sunday,
 * and maps taps back to days. setMonth must run before drawing: it stores the month, today and the
 * shared range object, works out where day 1 falls and how many days there are, then asks for a
 * new layout. onMeasure derives the height from the row count, onDraw paints each day by its place
 * relative to the range ends and today, and onTouchEvent inverts the cell arithmetic to find the
 * tapped day. The range is read at draw time, so a redraw shows whatever the adapter last stored
 * in it.
 */
package cn.pelvimex.eshop.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import cn.pelvimex.eshop.R;

/**
 * One month of the {@link DayPickerView}: its title, the week-day labels and the days in a grid
 * of seven columns. Days before today are grey and can't be tapped; the first and last days of
 * the range are drawn in a filled circle and the days between them on a light band.
 */
public class SimpleMonthView extends View {

    public interface OnDayClickListener {
        void onDayClick(CalendarDay day);
    }

    private final float density;
    private final int titleHeight;
    private final int weekHeight;
    private final int rowHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekLabels;
    private final int colorText;
    private final int colorGray;
    private final int colorSelected;
    private final int colorRange;

    private int year;
    private int month;
    /**
     * Column of day 1: 0 for Sunday up to 6 for Saturday.
     */
    private int firstWeekDay;
    private int daysInMonth;
    private CalendarDay today;
    private SelectedDays<CalendarDay> selectedDays;
    private OnDayClickListener listener;

    public SimpleMonthView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (44 * density);
        weekHeight = (int) (28 * density);
        rowHeight = (int) (44 * density);
        weekLabels = context.getResources().getStringArray(R.array.simple_month_week_labels);
        colorText = ContextCompat.getColor(context, R.color.color_text);
        colorGray = ContextCompat.getColor(context, R.color.color_text_gray);
        colorSelected = ContextCompat.getColor(context, R.color.colorPrimary);
        colorRange = ContextCompat.getColor(context, R.color.simple_month_range);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    /** Shows the given month (zero-based) with today and the current range. */
    public void setMonth(int year, int month, CalendarDay today, SelectedDays<CalendarDay> selectedDays) {
        this.year = year;
        this.month = month;
        this.today = today;
        this.selectedDays = selectedDays;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting SUNDAY gives 0 to 6.
        // The seven labels are drawn in that same order.
        firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        requestLayout();
        invalidate();
    }

    private int rows() {
        // This is the ceiling of the cells over seven: day 1 in column 5 of a 31-day month gives
        // (5 + 31 + 6) / 7 = 6 rows, and a 28-day month starting on Sunday gives 4.
        return (firstWeekDay + daysInMonth + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec's size whatever its mode; the height is the title, the
        // week-day row and every grid row.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), titleHeight + weekHeight + rows() * rowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(colorText);
        // The title string is formatted with the year and the month counted from 1.
        canvas.drawText(getContext().getString(R.string.simple_month_title, year, month + 1),
                getWidth() / 2f, baseline(0, titleHeight), textPaint);
        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(13 * density);
        textPaint.setColor(colorGray);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekLabels[i], cellWidth * (i + 0.5f), baseline(titleHeight, weekHeight), textPaint);
        }
        CalendarDay first = selectedDays == null ? null : selectedDays.getFirst();
        CalendarDay last = selectedDays == null ? null : selectedDays.getLast();
        textPaint.setTextSize(15 * density);
        for (int day = 1; day <= daysInMonth; day++) {
            // Each day's cell index is its offset from day 1 plus firstWeekDay; the column is cell
            // % 7 and the row is cell / 7.
            int cell = firstWeekDay + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            int top = titleHeight + weekHeight + (cell / 7) * rowHeight;
            CalendarDay calendarDay = new CalendarDay(year, month, day);
            // equals returns false for null, so with no range chosen no day is an end.
            boolean isEnd = calendarDay.equals(first) || calendarDay.equals(last);
            // The band is drawn only when both ends are set, and only on the days strictly between
            // them; the ends get the circle instead.
            if (first != null && last != null && calendarDay.compareTo(first) > 0 && calendarDay.compareTo(last) < 0) {
                fillPaint.setColor(colorRange);
                canvas.drawRect(cx - cellWidth / 2, top + 2 * density, cx + cellWidth / 2, top + rowHeight - 2 * density, fillPaint);
            }
            if (isEnd) {
                fillPaint.setColor(colorSelected);
                // The circle's radius is half the smaller of the cell width and row height, less 2
                // dp, so neighbouring circles never touch.
                canvas.drawCircle(cx, top + rowHeight / 2f, Math.min(cellWidth, rowHeight) / 2f - 2 * density, fillPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                // End days are always white on the circle; other days are grey if before today,
                // otherwise normal.
                textPaint.setColor(isPast(calendarDay) ? colorGray : colorText);
            }
            canvas.drawText(String.valueOf(day), cx, baseline(top, rowHeight), textPaint);
        }
    }

    private float baseline(int top, int height) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically within the given band.
        return top + height / 2f - (fm.ascent + fm.descent) / 2f;
    }

    private boolean isPast(CalendarDay day) {
        // Without a today value, no day counts as past.
        return today != null && day.compareTo(today) < 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming the down event is what makes the matching up event reach this view.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int top = titleHeight + weekHeight;
            // Taps on the title or the week-day labels do nothing, and a zero width avoids
            // dividing by zero below.
            if (event.getY() < top || getWidth() == 0) {
                return true;
            }
            // The column is capped at 6 for a touch on the right edge. For example, with day 1 in
            // column 3, row 1 and column 2 give 7 + 2 - 3 + 1 = day 7.
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = (int) ((event.getY() - top) / rowHeight);
            int day = row * 7 + column - firstWeekDay + 1;
            // Blank cells before day 1 or after the last day fall outside 1..daysInMonth and are
            // ignored.
            if (day >= 1 && day <= daysInMonth) {
                CalendarDay calendarDay = new CalendarDay(year, month, day);
                // Past days are not reported, yet the tap is still consumed.
                if (!isPast(calendarDay) && listener != null) {
                    listener.onDayClick(calendarDay);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
