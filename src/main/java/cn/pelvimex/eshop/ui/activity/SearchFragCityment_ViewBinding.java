/*
 * Copies the departure-place picker's two views from the inflated layout into the fragment's
 * fields, and sets them back to null on unbind.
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

/**
 * Binds the departure-place picker's located city and grid.
 */
public class SearchFragCityment_ViewBinding<T extends SearchFragCityment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFragCityment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with an error naming the quoted
    // field.
    target.locationCityTv = Utils.findRequiredViewAsType(source, R.id.location_city_tv, "field 'locationCityTv'", TextView.class);
    target.recyclerCity = Utils.findRequiredViewAsType(source, R.id.recycler_city, "field 'recyclerCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationCityTv = null;
    target.recyclerCity = null;

    // Dropping target marks this binding as cleared.
    this.target = null;
  }
}
