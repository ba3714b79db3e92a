/*
 * Looks up the fragment's location label and city grid by id in the inflated root and assigns them
 * to its fields, then clears them again on unbind. Each lookup throws if its view is absent or of
 * another type.
 */
package cn.pelvimex.eshop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class SearchNearbyFragCityment_ViewBinding<T extends SearchNearbyFragCityment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchNearbyFragCityment_ViewBinding(T target, View source) {
    this.target = target;

    target.locationCityTv = Utils.findRequiredViewAsType(source, R.id.location_city_tv, "field 'locationCityTv'", TextView.class);
    target.recyclerCity = Utils.findRequiredViewAsType(source, R.id.recycler_city, "field 'recyclerCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationCityTv = null;
    target.recyclerCity = null;
  }
}
