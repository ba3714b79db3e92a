package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

/**
 * The header row of a month in the price calendar (month 1-12).
 */
public class HotelMonthBean extends HotelDateBean {
    private int year;
    private int month;

    public HotelMonthBean(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
