/*
 * Binds WealthActivity's two text fields and routes taps on both the back button and the detail
 * row to onWealthClicked, which tells them apart by view id. unbind clears the fields and both
 * listeners, and a second call throws because target is already null.
 */
package cn.pelvimex.eshop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds WealthActivity's views and sends their clicks to onWealthClicked.
 */
public class WealthActivity_ViewBinding<T extends WealthActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view2131689722;
  /**
   * Plays the same role for the detail row.
   */
  private View wealthDetailRtView;

  @UiThread
  public WealthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wealthScore = Utils.findRequiredViewAsType(source, R.id.wealth_score, "field 'wealthScore'", TextView.class);
    target.wealthWithdraw = Utils.findRequiredViewAsType(source, R.id.wealth_withdraw, "field 'wealthWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onWealthClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWealthClicked(p0);
      }
    });
    // The local view variable is reused for the second lookup; the first view is already saved in
    // view2131689722.
    view = Utils.findRequiredView(source, R.id.wealth_detail_rt, "method 'onWealthClicked'");
    wealthDetailRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWealthClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wealthScore = null;
    target.wealthWithdraw = null;

    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    wealthDetailRtView.setOnClickListener(null);
    wealthDetailRtView = null;

    this.target = null;
  }
}
