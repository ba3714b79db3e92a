/*
 * Looks up ExchangeRentBalanceAndPresentJFActivity's two radio buttons, their group and the
 * fragment container, and assigns them to its fields. It also sends back taps to onViewClicked
 * through a debouncing listener. unbind clears the fields and the listener and must run exactly
 * once.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds ExchangeRentBalanceAndPresentJFActivity's views and sends their clicks to onViewClicked.
 */
public class ExchangeRentBalanceAndPresentJFActivity_ViewBinding<T extends ExchangeRentBalanceAndPresentJFActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view only so that unbind can remove its click listener.
   */
  private View view2131689722;

  @UiThread
  public ExchangeRentBalanceAndPresentJFActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing or the view has a different
    // type.
    target.rentBalanceRb = Utils.findRequiredViewAsType(source, R.id.rent_balance_rb, "field 'rentBalanceRb'", RadioButton.class);
    target.presentJfRb = Utils.findRequiredViewAsType(source, R.id.present_jf_rb, "field 'presentJfRb'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rentBalanceRb = null;
    target.presentJfRb = null;
    target.radioGroup = null;
    target.containerFragment = null;

    // Removing the listener releases its hold on target before the reference to the view is
    // dropped.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
