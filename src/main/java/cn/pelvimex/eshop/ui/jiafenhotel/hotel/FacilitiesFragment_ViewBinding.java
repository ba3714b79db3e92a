/*
 * Fills FacilitiesFragment's facilitiesRec from the fragment's root view and makes the close view
 * call the fragment's click handler. The lookups are required and throw with the quoted name if
 * the layout lacks an id.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds FacilitiesFragment's list and sends the close button's click to onFacilitiesClicked;
 * unbind() undoes it once.
 */
public class FacilitiesFragment_ViewBinding<T extends FacilitiesFragment> implements Unbinder {
  protected T target;

  /**
   * The close view is kept only so unbind() can detach its listener.
   */
  private View facilitiesCloseView;

  @UiThread
  public FacilitiesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.facilitiesRec = Utils.findRequiredViewAsType(source, R.id.facilities_rec, "field 'facilitiesRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.facilities_close, "method 'onFacilitiesClicked'");
    facilitiesCloseView = view;
    // Repeat clicks are ignored until the first one is dispatched, so a double tap posts one close
    // event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacilitiesClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.facilitiesRec = null;

    facilitiesCloseView.setOnClickListener(null);
    facilitiesCloseView = null;

    // Nulled last, so the check above rejects a second call.
    this.target = null;
  }
}
