/*
 * Binds HotelLookImagesActivity's room-detail views from its layout and sends taps on the close
 * and to_order views to the activity's onViewClicked through ButterKnife's debouncing listener.
 * The to_order view is looked up only to attach a listener and gets no field in the activity, so
 * its only reference is kept here. unbind nulls the eleven bound fields, then detaches both
 * listeners through the retained views. A second unbind throws.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class HotelLookImagesActivity_ViewBinding<T extends HotelLookImagesActivity> implements Unbinder {
  protected T target;

  private View view2131689940;

  private View view2131690107;

  /**
   * A missing id, or a view whose class does not match the field type, makes the Utils call throw
   * during binding, so the layout must contain every id used here.
   */
  @UiThread
  public HotelLookImagesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.roomPrice = Utils.findRequiredViewAsType(source, R.id.room_price, "field 'roomPrice'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", FrameLayout.class);
    view2131689940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBedSize = Utils.findRequiredViewAsType(source, R.id.tv_bed_size, "field 'tvBedSize'", TextView.class);
    target.tvFloorNum = Utils.findRequiredViewAsType(source, R.id.tv_floor_num, "field 'tvFloorNum'", TextView.class);
    target.tvHappropriatePersonNum = Utils.findRequiredViewAsType(source, R.id.tv_happropriate_person_num, "field 'tvHappropriatePersonNum'", TextView.class);
    target.tvIsHaveBreakfast = Utils.findRequiredViewAsType(source, R.id.tv_isHaveBreakfast, "field 'tvIsHaveBreakfast'", TextView.class);
    target.tvRoomArea = Utils.findRequiredViewAsType(source, R.id.tv_room_area, "field 'tvRoomArea'", TextView.class);
    target.tvIsHaveWindow = Utils.findRequiredViewAsType(source, R.id.tv_isHaveWindow, "field 'tvIsHaveWindow'", TextView.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'convenientBanner'", ConvenientBanner.class);
    // This lookup skips castView, and its description names only the method, because no activity
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.to_order, "method 'onViewClicked'");
    view2131690107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind reach the exception above.
    this.target = null;

    target.roomPrice = null;
    target.roomName = null;
    target.close = null;
    target.tvBedSize = null;
    target.tvFloorNum = null;
    target.tvHappropriatePersonNum = null;
    target.tvIsHaveBreakfast = null;
    target.tvRoomArea = null;
    target.tvIsHaveWindow = null;
    target.tvCurrentPage = null;
    target.convenientBanner = null;


    // Listeners are detached through the stored views because to_order has no activity field to
    // reach it by. This also drops the listeners' captured reference to the activity.
    view2131689940.setOnClickListener(null);
    view2131689940 = null;
    view2131690107.setOnClickListener(null);
    view2131690107 = null;
  }
}
