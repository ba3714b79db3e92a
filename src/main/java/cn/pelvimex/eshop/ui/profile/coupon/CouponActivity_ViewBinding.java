/*
 * Wires CouponActivity's RadioGroup and ViewPager fields and routes its back button's click to
 * onCouponClicked, then undoes all three in unbind(). The lookups are required and throw on a
 * missing or wrongly typed view.
 */
package cn.pelvimex.eshop.ui.profile.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds CouponActivity's views and sends their clicks to onCouponClicked.
 */
public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  /**
   * Stored so unbind() can clear back's listener; the activity has no field for this view.
   */
  private View backView;

  @UiThread
  public CouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.couponRg = Utils.findRequiredViewAsType(source, R.id.coupon_rg, "field 'couponRg'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onCouponClicked'");
    backView = view;
    // Debounced clicks keep a quick double tap from reaching onCouponClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponRg = null;
    target.viewPager = null;

    // Removing the listener breaks the link from the view back to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
