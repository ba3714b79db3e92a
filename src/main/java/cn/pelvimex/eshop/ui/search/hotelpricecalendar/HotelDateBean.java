package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

/**
 * One entry of the price calendar's grid: a month header (HotelMonthBean) or a day cell
 * (HotelDayBean).
 */
public abstract class HotelDateBean {
}
