/*
 * Writes the three rows into ProfilePayHomeActivity's fields and routes clicks on them, and on the
 * back view, to onPayHomeClicked through debouncing listeners. It keeps its own reference to each
 * clicked view so unbind can detach the listeners. This includes back, which has no field on the
 * activity. unbind then nulls everything and throws if it is called twice.
 */
package cn.pelvimex.eshop.ui.profile.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds ProfilePayHomeActivity's views and sends their clicks to onPayHomeClicked.
 */
public class ProfilePayHomeActivity_ViewBinding<T extends ProfilePayHomeActivity> implements Unbinder {
  protected T target;

  /**
   * These four references exist only so unbind can remove the listeners. The names are kept as
   * they are.
   */
  private View setPayPwdRtView;
  private View changePayPwdRtView;
  private View findPayPwdRtView;
  private View view2131689722;

  @UiThread
  public ProfilePayHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the plain
    // View for the listener as well as the cast field.
    view = Utils.findRequiredView(source, R.id.set_pay_pwd_rt, "field 'setPayPwdRt' and method 'onPayHomeClicked'");
    target.setPayPwdRt = Utils.castView(view, R.id.set_pay_pwd_rt, "field 'setPayPwdRt'", RelativeLayout.class);
    setPayPwdRtView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap does not open the
    // target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayHomeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pay_pwd_rt, "field 'changePayPwdRt' and method 'onPayHomeClicked'");
    target.changePayPwdRt = Utils.castView(view, R.id.change_pay_pwd_rt, "field 'changePayPwdRt'", RelativeLayout.class);
    changePayPwdRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayHomeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_pay_pwd_rt, "field 'findPayPwdRt' and method 'onPayHomeClicked'");
    target.findPayPwdRt = Utils.castView(view, R.id.find_pay_pwd_rt, "field 'findPayPwdRt'", RelativeLayout.class);
    findPayPwdRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayHomeClicked(p0);
      }
    });
    // back is click-only, so only view2131689722 holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onPayHomeClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayHomeClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setPayPwdRt = null;
    target.changePayPwdRt = null;
    target.findPayPwdRt = null;

    // Each listener is removed before its reference is dropped. Otherwise the views would keep the
    // activity reachable through the listener's target.
    setPayPwdRtView.setOnClickListener(null);
    setPayPwdRtView = null;
    changePayPwdRtView.setOnClickListener(null);
    changePayPwdRtView = null;
    findPayPwdRtView.setOnClickListener(null);
    findPayPwdRtView = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    // Clearing target marks the binding as used, so a later unbind hits the check above.
    this.target = null;
  }
}
