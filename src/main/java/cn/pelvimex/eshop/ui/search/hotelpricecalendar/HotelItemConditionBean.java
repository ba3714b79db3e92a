package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

import java.io.Serializable;

/**
 * One day of a room's calendar ("yyyy-MM-dd"): its price and whether it can be booked.
 */
public class HotelItemConditionBean implements Serializable {
    private String time;
    private double price;
    private boolean status;

    public String getTime() {
        return time;
    }

    public double getPrice() {
        return price;
    }

    public boolean isStatus() {
        return status;
    }
}
