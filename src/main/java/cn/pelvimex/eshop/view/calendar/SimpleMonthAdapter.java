package cn.pelvimex.eshop.view.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.text.ParseException;
import java.util.Calendar;

/**
 * The months of a {@link DayPickerView}, one row each, from the current month to the December of
 * the controller's last year. The first tap picks the first day of the range, the next later tap
 * its last day; a tap on an earlier day, or after the range is complete, starts a new range.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder>
        implements SimpleMonthView.OnDayClickListener {
    private final Context mContext;
    private final DatePickerController mController;
    private final CalendarDay mToday;
    private final SelectedDays<CalendarDay> mSelectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        mContext = context;
        mController = controller;
        mToday = new CalendarDay(Calendar.getInstance());
    }

    @Override
    public int getItemCount() {
        int months = (mController.getMaxYear() - mToday.getYear()) * 12 + (12 - mToday.getMonth());
        return Math.max(0, months);
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleMonthView monthView = new SimpleMonthView(mContext);
        monthView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView.setOnDayClickListener(this);
        return new MonthHolder(monthView);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        int month = mToday.getMonth() + position;
        holder.monthView.setMonth(mToday.getYear() + month / 12, month % 12, mToday, mSelectedDays);
    }

    @Override
    public void onDayClick(CalendarDay day) {
        mController.onDayOfMonthSelected(day.getYear(), day.getMonth(), day.getDay());
        CalendarDay first = mSelectedDays.getFirst();
        if (first == null || mSelectedDays.getLast() != null || day.compareTo(first) <= 0) {
            mSelectedDays.setFirst(day);
            mSelectedDays.setLast(null);
        } else {
            mSelectedDays.setLast(day);
        }
        notifyDataSetChanged();
        try {
            mController.onDateRangeSelected(mSelectedDays);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final SimpleMonthView monthView;

        MonthHolder(SimpleMonthView monthView) {
            super(monthView);
            this.monthView = monthView;
        }
    }
}
