package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pelvimex.eshop.utils.common.RxBusNew;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the months of the price calendar and keeps the day cells' selection states (see
 * HotelDayBean).
 */
public class DateBeanHelper {

    /** True when both ends are chosen and the start is not after the end. */
    public boolean isInTimePeriod(HotelDayBean start, HotelDayBean end) {
        if (start.getYear() == 0 || end.getYear() == 0) {
            return false;
        }
        return setCalendar(start).getTimeInMillis() <= setCalendar(end).getTimeInMillis();
    }

    /**
     * One month from the calendar's day to the month's end: the header, blank cells up to the
     * first day's weekday (Sunday first), then the days.
     */
    public List<HotelDateBean> getHotelDateBeans(Calendar calendar) {
        List<HotelDateBean> beans = new ArrayList<>();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int firstDay = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        beans.add(new HotelMonthBean(year, month));
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            beans.add(new HotelDayBean());
        }
        for (int day = firstDay; day <= lastDay; day++) {
            HotelDayBean bean = new HotelDayBean();
            bean.setData(year, month, day);
            beans.add(bean);
        }
        return beans;
    }

    /** A blank cell takes the "inside the stay" state when the day after it is inside the stay. */
    public void solveBlankItem(List<HotelDateBean> items, HotelDayBean bean, int index) {
        bean.setState(0);
        if (index + 1 < items.size() && items.get(index + 1) instanceof HotelDayBean) {
            int next = ((HotelDayBean) items.get(index + 1)).getState();
            if (next == 1 || next == 2) {
                bean.setState(1);
            }
        }
    }

    /** Sets the day's state from the chosen stay: 3 check-in, 2 check-out, 1 between, else 0. */
    public void getPeriod(HotelDayBean bean, HotelDayBean start, HotelDayBean end) {
        if (bean.getState() == 4) {
            return;
        }
        bean.setState(0);
        if (start.getYear() == 0) {
            return;
        }
        long time = setCalendar(bean).getTimeInMillis();
        long startTime = setCalendar(start).getTimeInMillis();
        if (time == startTime) {
            bean.setState(3);
            return;
        }
        if (end.getYear() == 0) {
            return;
        }
        long endTime = setCalendar(end).getTimeInMillis();
        if (time == endTime) {
            bean.setState(2);
        } else if (time > startTime && time < endTime) {
            bean.setState(1);
        }
    }

    /** The day at midnight. */
    public Calendar setCalendar(HotelDayBean bean) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(bean.getYear(), bean.getMonth() - 1, bean.getDay());
        return calendar;
    }

    /** Clears the selection: every chosen day goes back to normal; unbookable days stay so. */
    public void setAllNormal(List<HotelDateBean> items) {
        for (HotelDateBean item : items) {
            if (item instanceof HotelDayBean && ((HotelDayBean) item).getState() != 4) {
                ((HotelDayBean) item).setState(0);
            }
        }
    }

    /** Marks the chosen stay on every cell and posts its check-in and check-out days. */
    public void onEndClick(List<HotelDateBean> items, HotelDayBean start, HotelDayBean end) {
        for (int i = 0; i < items.size(); i++) {
            HotelDateBean item = items.get(i);
            if (item instanceof HotelDayBean && ((HotelDayBean) item).getYear() != 0) {
                getPeriod((HotelDayBean) item, start, end);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            HotelDateBean item = items.get(i);
            if (item instanceof HotelDayBean && ((HotelDayBean) item).getYear() == 0) {
                solveBlankItem(items, (HotelDayBean) item, i);
            }
        }
        RxBusNew.getDefault().post(new NoteHotelStartDate(start.getYear(), start.getMonth(), start.getDay()));
        RxBusNew.getDefault().post(new NoteHotelEndDate(end.getYear(), end.getMonth(), end.getDay()));
    }

    /** True when the list's last item is on screen. */
    public boolean isLastItemVisible(RecyclerView recyclerView, int itemCount) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || itemCount == 0) {
            return false;
        }
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= itemCount - 1;
    }

    /** Appends the month that lies monthIndex months after this one, from its 1st. */
    public void loadMoreItems(List<HotelDateBean> items, int monthIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthIndex);
        calendar.set(Calendar.DATE, 1);
        items.addAll(getHotelDateBeans(calendar));
    }
}
