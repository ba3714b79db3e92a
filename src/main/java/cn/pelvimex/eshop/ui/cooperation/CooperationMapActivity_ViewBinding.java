/*
 * Connects CooperationMapActivity to its layout: the constructor looks up the map view into
 * mMapView and routes clicks on the back view through a debouncing listener to
 * CooperationMapClicked. unbind reverses both and drops the target reference.
 */
package cn.pelvimex.eshop.ui.cooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.amap.api.maps.MapView;

public class CooperationMapActivity_ViewBinding<T extends CooperationMapActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131689722;

  @UiThread
  public CooperationMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.cooperation_map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'CooperationMapClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CooperationMapClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
