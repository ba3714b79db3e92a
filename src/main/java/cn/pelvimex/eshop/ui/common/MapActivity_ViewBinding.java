/*
 * Attaches the map view and the two hotel text views to MapActivity's fields, and routes the back
 * view's click to onMapClicked, which finishes the screen.
 */
package cn.pelvimex.eshop.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.amap.api.maps.MapView;

/**
 * Binds MapActivity's map and the hotel's name and address, and sends back's click to
 * onMapClicked; unbind() undoes it once.
 */
public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  /**
   * This field is kept only so unbind() can take back's listener off; back has no field on the
   * activity.
   */
  private View backView;

  @UiThread
  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another class throws here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mapHotelName = Utils.findRequiredViewAsType(source, R.id.map_hotel_name, "field 'mapHotelName'", TextView.class);
    target.mapHotelAddress = Utils.findRequiredViewAsType(source, R.id.map_hotel_address, "field 'mapHotelAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onMapClicked'");
    backView = view;
    // Debounced, so a fast double tap calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.mapHotelName = null;
    target.mapHotelAddress = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
