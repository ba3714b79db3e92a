/*
 * Empty event type the date picker posts on the bus on close, top or bottom taps.
 */
package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

public class NoteHotelOrder {
}
