/*
 * Looks up CouponListActivity's four views by id and assigns them to its fields, then wires the
 * back view to onCouponListClicked through a debouncing listener. unbind undoes all of this and
 * may run only once.
 */
package cn.pelvimex.eshop.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds CouponListActivity's views and sends their clicks to onCouponListClicked.
 */
public class CouponListActivity_ViewBinding<T extends CouponListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from the back view.
   */
  private View backView;

  @UiThread
  public CouponListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.couponRec = Utils.findRequiredViewAsType(source, R.id.coupon_rec, "field 'couponRec'", RecyclerView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    // The description string appears in the error Utils raises when the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onCouponListClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponListClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the binding as already released, so a second unbind fails here instead
    // of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.couponRec = null;
    target.emptylayout = null;
    target.emptytext = null;

    // Removing the listener drops its reference to target, so the back view no longer holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
