package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

/**
 * Event posted on RxBusNew when the end day of a stay is chosen in the price calendar (month 1-12).
 */
public class NoteHotelEndDate {
    private int year;
    private int month;
    private int day;

    public NoteHotelEndDate(int year, int month, int day) {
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
}
