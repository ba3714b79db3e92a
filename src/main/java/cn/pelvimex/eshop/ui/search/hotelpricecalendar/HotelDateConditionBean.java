package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

import java.util.List;

/**
 * Bookable dates of a room: the months that can be booked, the last bookable day and the price of
 * each day.
 */
public class HotelDateConditionBean {
    private int amount;
    private String maxTime;
    private List<HotelItemConditionBean> dateAndPrices;

    public int getAmount() {
        return amount;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public List<HotelItemConditionBean> getDateAndPrices() {
        return dateAndPrices;
    }
}
