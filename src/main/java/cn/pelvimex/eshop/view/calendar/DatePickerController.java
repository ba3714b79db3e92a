package cn.pelvimex.eshop.view.calendar;

import java.text.ParseException;

/**
 * What a {@link DayPickerView} asks of its owner: how far ahead days can be picked, and what to do
 * when a day is tapped and when the range changes.
 */
public interface DatePickerController {

    /** The last year shown; the calendar runs from the current month to the December of it. */
    int getMaxYear();

    /** A day was tapped; month is zero-based. */
    void onDayOfMonthSelected(int year, int month, int day);

    /** The range changed: its first day, and its last day once a second day was tapped. */
    void onDateRangeSelected(SelectedDays<CalendarDay> selectedDays) throws ParseException;
}
