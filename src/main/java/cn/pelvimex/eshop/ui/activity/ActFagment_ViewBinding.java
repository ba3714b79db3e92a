/*
 * Looks up ActFagment's view fields by id in the given root view and routes clicks on the city and
 * search rows to chooseCity. Calling unbind nulls those fields and removes both click listeners,
 * and a second call throws IllegalStateException.
 */
package cn.pelvimex.eshop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class ActFagment_ViewBinding<T extends ActFagment> implements Unbinder {
  protected T target;

  /**
   * Holds the city_rt view so unbind can remove its click listener.
   */
  private View view2131690352;

  /**
   * Holds the search_rt view so unbind can remove its click listener.
   */
  private View view2131690355;

  @UiThread
  public ActFagment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // another type.
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'currentCity'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.city_rt, "field 'cityRt' and method 'chooseCity'");
    target.cityRt = Utils.castView(view, R.id.city_rt, "field 'cityRt'", RelativeLayout.class);
    view2131690352 = view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseCity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rt, "field 'searchRt' and method 'chooseCity'");
    target.searchRt = Utils.castView(view, R.id.search_rt, "field 'searchRt'", RelativeLayout.class);
    view2131690355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseCity(clickedView);
      }
    });
    target.topOrDown = Utils.findRequiredViewAsType(source, R.id.top_or_down, "field 'topOrDown'", ImageView.class);
    target.actRec = Utils.findRequiredViewAsType(source, R.id.act_rec, "field 'actRec'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentCity = null;
    target.cityRt = null;
    target.searchRt = null;
    target.topOrDown = null;
    target.actRec = null;
    target.swipeLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // fragment.
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131690355.setOnClickListener(null);
    view2131690355 = null;

    this.target = null;
  }
}
