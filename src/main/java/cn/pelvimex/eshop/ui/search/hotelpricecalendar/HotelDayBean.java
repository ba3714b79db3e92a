package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

/**
 * A day cell of the price calendar (month 1-12). Year 0 is a blank cell that pads the first week.
 * State: 0 normal, 1 inside the chosen stay, 2 check-out day, 3 check-in day, 4 not bookable.
 */
public class HotelDayBean extends HotelDateBean {
    private int year;
    private int month;
    private int day;
    private int state;

    public void setData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
