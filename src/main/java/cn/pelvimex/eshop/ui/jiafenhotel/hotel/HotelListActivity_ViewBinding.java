/*
 * Looks up HotelListActivity's empty-state views, list and refresh layout in the root view and
 * stores them in the activity's fields. The lookups are required and throw with the field's name
 * when an id is missing. unbind() nulls the fields, detaches the listener and then refuses a
 * second call.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HotelListActivity's list, pull-to-refresh and empty views, and sends back's click to
 * onHotelListClicked; unbind() undoes it once.
 */
public class HotelListActivity_ViewBinding<T extends HotelListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind(), because back has no activity field.
   */
  private View backView;

  @UiThread
  public HotelListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    // The field hotelRec is bound to the generic rec id, so the layout must give the list that id.
    target.hotelRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'hotelRec'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onHotelListClicked'");
    backView = view;
    // Debounced: a repeat tap is ignored until the first one is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelListClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptylayout = null;
    target.hotelRec = null;
    target.refreshLayout = null;
    target.emptyimt = null;
    target.emptytext = null;

    // Detaching the listener stops the view from calling into the finished activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
