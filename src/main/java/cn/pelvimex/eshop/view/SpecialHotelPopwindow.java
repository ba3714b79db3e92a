/*
 * Shows a date-range filter for hotel stays as a popup window. It inflates a layout, hands the
 * reset and save buttons to a click listener supplied by the caller, and closes itself when a
 * touch ends outside the panel whose id is pop. As a DatePickerController, it receives each
 * selected range, keeps it, and rewrites the start and end labels and the night count to match.
 * The calendar's upper year limit is the current year plus twenty.
 */
package cn.pelvimex.eshop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.view.calendar.CalendarDay;
import cn.pelvimex.eshop.view.calendar.DatePickerController;
import cn.pelvimex.eshop.view.calendar.DayPickerView;
import cn.pelvimex.eshop.view.calendar.SelectedDays;
import cn.pelvimex.eshop.view.calendar.SimpleMonthAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpecialHotelPopwindow extends PopupWindow implements DatePickerController {
    private View filterDayView;
    private CustomTimePickerView pvTime;
    private int mTimeType;
    private List<CalendarDay> calendarDayList = new ArrayList<>();
    LinearLayout startTimeLinear;
    LinearLayout endTimeLinear;
    DayPickerView daypickerview;
    TextView startMonthDay;
    TextView endMonthDay;
    TextView startYear;
    TextView daysCouunt;
    TextView endYear;
    TextView reset;
    TextView save;
    private SimpleMonthAdapter mAdapter;
    /**
     * Starts empty and is replaced by the object passed to each range callback, so it always holds
     * the latest selection.
     */
    private SelectedDays<CalendarDay> selectedDays = new SelectedDays<CalendarDay>();
    /**日期格式*/
    @SuppressLint("SimpleDateFormat")
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is built on each call, giving a four-digit year, then a two-digit month
        // and day, joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
@SuppressLint("InflateParams")
public SpecialHotelPopwindow(Context context, View.OnClickListener itemsOnClick) {
    super(context);
    LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    filterDayView = inflater.inflate(R.layout.fragment_daysfilter, null);
    startYear = filterDayView.findViewById(R.id.start_year);
    startMonthDay = filterDayView.findViewById(R.id.start_month_day);
    startTimeLinear = filterDayView.findViewById(R.id.start_time_linear);
    endTimeLinear = filterDayView.findViewById(R.id.end_time_linear);
    daypickerview = filterDayView.findViewById(R.id.daypickerview);
    endMonthDay = filterDayView.findViewById(R.id.end_month_day);
    daysCouunt = filterDayView.findViewById(R.id.days_couunt);
    endYear = filterDayView.findViewById(R.id.end_year);
    reset = filterDayView.findViewById(R.id.reset);
    save = filterDayView.findViewById(R.id.save);
    // Both buttons share the caller's listener, so the caller must tell them apart by view id.
    reset.setOnClickListener(itemsOnClick);
    save.setOnClickListener(itemsOnClick);

    // 设置弹出窗体的View
    this.setContentView(filterDayView);
    // 设置弹出窗体的宽
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    // 设置弹出窗体的高
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // 设置弹出窗体可点击
    this.setFocusable(true);

    // 实例化一个ColorDrawable颜色为半透明
    ColorDrawable dw = new ColorDrawable(0x90000000);
    // 设置弹出窗体的背景
    this.setBackgroundDrawable(dw);

    // filterDayView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
    filterDayView.setOnTouchListener(new View.OnTouchListener() {
        // The listener is attached to the root view, so its coordinates and those of the pop child
        // are both relative to that root.
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            int top =  filterDayView.findViewById(R.id.pop).getTop();
            int bottom =  filterDayView.findViewById(R.id.pop).getBottom();
            int y=(int) event.getY();
            // Only the finger lifting is tested, so a touch that ends inside the panel keeps it
            // open; e.g. with top 300 and bottom 900, lifting at y 150 dismisses the window.
            if(event.getAction()==MotionEvent.ACTION_UP){
                if(y<top || y>bottom){
                    dismiss();
                }
            }
            // Returning true consumes every touch on the root, including those that do not
            // dismiss.
            return true;
        }
    });

}

    @Override
    public int getMaxYear() {
        return Calendar.getInstance().get(Calendar.YEAR)+20;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {

    }

    @Override
    public void onDateRangeSelected(SelectedDays<CalendarDay> selectedDays)
            throws ParseException {
        // Keeps the caller's object itself rather than a copy.
        this.selectedDays = selectedDays;
        if (selectedDays.getFirst() != null) {
            CalendarDay firstCalendarDay = selectedDays.getFirst();
            startYear.setVisibility(View.VISIBLE);
            startYear.setText(firstCalendarDay.getYear()+"年");
            // The month is shown one higher than stored, so the stored value is zero-based; month
            // 0 and day 5 display as "1月5日".
            startMonthDay.setText((firstCalendarDay.getMonth()+1)+"月"+firstCalendarDay.getDay()+"日");
        } else {
            // The year view is made INVISIBLE rather than GONE, so it keeps its space and the
            // layout does not shift when a date is cleared.
            startYear.setVisibility(View.INVISIBLE);
            startMonthDay.setText("入住日期");
        }
        if (selectedDays.getLast() != null) {
            CalendarDay lastCalendarDay = selectedDays.getLast();
            endYear.setVisibility(View.VISIBLE);
            endYear.setText(lastCalendarDay.getYear()+"年");
            endMonthDay.setText((lastCalendarDay.getMonth()+1) + "月"+lastCalendarDay.getDay()+"日");
        } else {
            endYear.setVisibility(View.INVISIBLE);
            endMonthDay.setText("离店日期");
        }
        if(selectedDays.getFirst() != null){
            if(selectedDays.getLast()!= null){
                // The count comes from CommonUtils.daysBetween on the two dates and is only
                // computed once both ends are chosen.
                int daysNum = CommonUtils.daysBetween(selectedDays.getFirst().getDate(),selectedDays.getLast().getDate());
                daysCouunt.setText(daysNum+"晚");
            }else{
                // A start date without an end date shows "0", the same as having no selection at
                // all.
                daysCouunt.setText("0");
            }
        }else{
            daysCouunt.setText("0");
        }
    }

}
