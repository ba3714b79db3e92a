/*
 * Binds the city chooser's located-city text, list and header fields. The located-city view is
 * both a field and a click target, and unbind clears the fields and that one listener.
 */
package cn.pelvimex.eshop.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.HeaderView;

/**
 * Binds the city chooser's views; a tap on the located city goes to onViewClicked.
 */
public class ChooseCityActivity_ViewBinding<T extends ChooseCityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the located-city view's listener.
   */
  private View locationCityTvView;

  @UiThread
  public ChooseCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, so the same reference serves the cast field, the saved view and
    // the click wiring.
    view = Utils.findRequiredView(source, R.id.location_city_tv, "field 'locationCityTv' and method 'onViewClicked'");
    // castView checks the type and fails with the field name if the view is not a TextView.
    target.locationCityTv = Utils.castView(view, R.id.location_city_tv, "field 'locationCityTv'", TextView.class);
    locationCityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and header are fields only; no clicks are wired for them here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationCityTv = null;
    target.recyclerView = null;
    target.headerView = null;

    // Only this view received a listener, so it is the only one that needs clearing.
    locationCityTvView.setOnClickListener(null);
    locationCityTvView = null;

    this.target = null;
  }
}
