/*
 * Butter Knife binding for the date picker fragment. The constructor looks up each required view
 * in the inflated layout and stores it in the fragment's fields. For the top area, close icon,
 * delete text and bottom bar it also installs debouncing click listeners that all forward to
 * onViewClicked. Those four views are kept here as well, so unbind can null the fragment fields
 * and still detach their listeners.
 */
package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class HotelPriceCalendarFragment_ViewBinding<T extends HotelPriceCalendarFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View viewHotelDateTop;

  private View viewHotelDateClose;

  private View viewHotelDateDelete;

  private View viewHotelDateBottom;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is missing from source and
   * castView throws if the view has the wrong type; the string argument names the field and method
   * in that error.
   */
  @UiThread
  public HotelPriceCalendarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hotel_select_date_top, "field 'mHotelDateTop' and method 'onViewClicked'");
    // The top area is stored as a plain View, so no type cast is needed.
    target.mHotelDateTop = view;
    viewHotelDateTop = view;
    // Each debouncing listener forwards to the single onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_date_close, "field 'mHotelDateClose' and method 'onViewClicked'");
    target.mHotelDateClose = Utils.castView(view, R.id.hotel_date_close, "field 'mHotelDateClose'", ImageView.class);
    viewHotelDateClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_date_delete, "field 'mHotelDateDetele' and method 'onViewClicked'");
    target.mHotelDateDetele = Utils.castView(view, R.id.hotel_date_delete, "field 'mHotelDateDetele'", TextView.class);
    viewHotelDateDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotelStartDate = Utils.findRequiredViewAsType(source, R.id.hotel_start_date, "field 'mHotelStartDate'", TextView.class);
    target.mHotelEndDate = Utils.findRequiredViewAsType(source, R.id.hotel_end_date, "field 'mHotelEndDate'", TextView.class);
    target.mHotelTotalDay = Utils.findRequiredViewAsType(source, R.id.hotel_total_day, "field 'mHotelTotalDay'", TextView.class);
    target.mHotelDatePriceCalendar = Utils.findRequiredViewAsType(source, R.id.hotel_date_price_calendar, "field 'mHotelDatePriceCalendar'", RecyclerView.class);
    target.mHotelSelectTotalPrice = Utils.findRequiredViewAsType(source, R.id.hotel_select_total_price, "field 'mHotelSelectTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_select_date_bottom, "field 'mHotelDateBottom' and method 'onViewClicked'");
    target.mHotelDateBottom = Utils.castView(view, R.id.hotel_select_date_bottom, "field 'mHotelDateBottom'", LinearLayout.class);
    viewHotelDateBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      // The no-room layout is bound without a click listener.
      target.noRoomLn=Utils.findRequiredViewAsType(source, R.id.no_room_ln, "field 'noRoomLn'", LinearLayout.class);
  }

  /**
   * Clears every bound field and detaches the four listeners; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mHotelDateTop = null;
    target.mHotelDateClose = null;
    target.mHotelDateDetele = null;
    target.mHotelStartDate = null;
    target.mHotelEndDate = null;
    target.mHotelTotalDay = null;
    target.mHotelDatePriceCalendar = null;
    target.mHotelSelectTotalPrice = null;
    target.mHotelDateBottom = null;
      target.noRoomLn=null;

    // Listeners are removed through the stored views because the fragment's own fields were nulled
    // above.
    viewHotelDateTop.setOnClickListener(null);
    viewHotelDateTop = null;
    viewHotelDateClose.setOnClickListener(null);
    viewHotelDateClose = null;
    viewHotelDateDelete.setOnClickListener(null);
    viewHotelDateDelete = null;
    viewHotelDateBottom.setOnClickListener(null);
    viewHotelDateBottom = null;

    this.target = null;
  }
}
