/*
 * Renders the hotel price calendar as one RecyclerView list that mixes month headers and day
 * cells, in the order the caller built them. Each day is looked up by a "yyyy-MM-dd" key in the
 * price map built by the constructor, and is checked against the maxTime cut-off. Binding itself
 * writes state 4 into day beans that have no price or lie after the cut-off. The state, whether
 * set here or by selection code, then picks the cell's colours. Taps on day cells pass the bound
 * position to the listener.
 */
package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The price calendar's grid: month headers and day cells with each day's price. A day after
 * maxTime or without a price gets state 4 (not bookable); a day whose room is sold out shows "满".
 */
public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns TYPE_MONTH for a HotelMonthBean and TYPE_DAY for anything else, and
     * onCreateViewHolder picks the row layout from these two values.
     */
    private static final int TYPE_MONTH = 0;
    private static final int TYPE_DAY = 1;

    private Context context;
    private List<HotelDateBean> items;
    /**
     * Keyed by each condition's time string. Binding looks days up with a zero-padded "yyyy-MM-dd"
     * key, so a differently written time never matches. With duplicate times, the later entry
     * wins.
     */
    private Map<String, HotelItemConditionBean> conditions = new HashMap<>();
    /**
     * Only the first 10 characters are compared. A null maxTime, or one shorter than 10
     * characters, means there is no cut-off.
     */
    private String maxTime;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CalendarAdapter(Context context, List<HotelDateBean> items, List<HotelItemConditionBean> conditionItems, String maxTime) {
        this.context = context;
        // The list is kept by reference, so months the caller appends to it later appear after a
        // notify call.
        this.items = items;
        this.maxTime = maxTime;
        // With a null condition list the map stays empty, so every real day binds without a price
        // and turns to state 4.
        if (conditionItems != null) {
            for (HotelItemConditionBean item : conditionItems) {
                conditions.put(item.getTime(), item);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every element that is not a HotelMonthBean is later cast to HotelDayBean in
        // onBindViewHolder.
        return items.get(position) instanceof HotelMonthBean ? TYPE_MONTH : TYPE_DAY;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_MONTH) {
            return new MonthHolder(inflater.inflate(R.layout.item_hotel_calendar_month, parent, false));
        }
        return new DayHolder(inflater.inflate(R.layout.item_hotel_calendar_day, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HotelDateBean item = items.get(position);
        if (holder instanceof MonthHolder) {
            HotelMonthBean month = (HotelMonthBean) item;
            ((MonthHolder) holder).monthTv.setText(month.getYear() + "年" + month.getMonth() + "月");
            return;
        }
        DayHolder dayHolder = (DayHolder) holder;
        HotelDayBean day = (HotelDayBean) item;
        // Year 0 marks a padding cell before the month's first weekday. It shows no text but still
        // falls through to the colouring below, so a padding cell with state 1 is shaded inside a
        // stay.
        if (day.getYear() == 0) {
            dayHolder.dayTv.setText("");
            dayHolder.priceTv.setText("");
        } else {
            // Locale.US keeps the digits ASCII. Month 3, day 7 gives a key ending "-03-07", which
            // matches the condition times.
            String date = String.format(Locale.US, "%04d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay());
            HotelItemConditionBean condition = conditions.get(date);
            // Both strings are zero-padded yyyy-MM-dd, so string order equals date order. The
            // maxTime day itself is not after the cut-off and stays bookable.
            boolean afterMax = maxTime != null && maxTime.length() >= 10 && date.compareTo(maxTime.substring(0, 10)) > 0;
            // Only state 0 is turned into 4, so a day already marked as check-in, check-out or in
            // the stay keeps that mark. Once set, 4 sticks, because the selection code skips state
            // 4 days.
            if ((condition == null || afterMax) && day.getState() == 0) {
                day.setState(4);
            }
            dayHolder.dayTv.setText(String.valueOf(day.getDay()));
            // Price text: empty when there is no entry or the day is past the cut-off, "¥" plus
            // the price from doubleTransIntger when status is true, and "满" when status is false.
            if (condition == null || afterMax) {
                dayHolder.priceTv.setText("");
            } else if (condition.isStatus()) {
                dayHolder.priceTv.setText("¥" + DoubleToIntgerUtils.doubleTransIntger(condition.getPrice()));
            } else {
                dayHolder.priceTv.setText("满");
            }
        }
        int background;
        int textColor;
        // State 1 gets the in-stay background; states 2 and 3 get the chosen background with white
        // text; state 4 keeps white with the disabled text colour; state 0 and any other value use
        // white with normal text.
        switch (day.getState()) {
            case 1:
                background = R.color.hotel_calendar_in_stay;
                textColor = R.color.color_text;
                break;
            case 2:
            case 3:
                background = R.color.hotel_calendar_chosen;
                textColor = R.color.color_white;
                break;
            case 4:
                background = R.color.color_white;
                textColor = R.color.hotel_calendar_disabled;
                break;
            default:
                background = R.color.color_white;
                textColor = R.color.color_text;
                break;
        }
        dayHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, background));
        dayHolder.dayTv.setTextColor(ContextCompat.getColor(context, textColor));
        dayHolder.priceTv.setTextColor(ContextCompat.getColor(context, textColor));
        // A new listener is set on each bind and reports the position captured at that time. Month
        // headers return earlier and never get one. Clicks are ignored while no listener is set.
        dayHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        TextView monthTv;

        MonthHolder(View itemView) {
            super(itemView);
            monthTv = itemView.findViewById(R.id.month_tv);
        }
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        TextView dayTv;
        TextView priceTv;

        DayHolder(View itemView) {
            super(itemView);
            dayTv = itemView.findViewById(R.id.day_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
        }
    }
}
