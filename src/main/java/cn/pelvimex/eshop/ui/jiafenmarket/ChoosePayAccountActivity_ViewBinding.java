/*
 * Finds six views in the pay-account layout, stores them in the activity's fields, and sends taps
 * on three more views to the activity's single onChoosePayAccountClicked. That method gets the
 * tapped view and must branch on its id. The constructor needs the inflated layout and must run
 * before the activity reads those fields. unbind undoes every field assignment and listener, and
 * may run only once.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds ChoosePayAccountActivity's views and sends their clicks to onChoosePayAccountClicked.
 */
public class ChoosePayAccountActivity_ViewBinding<T extends ChoosePayAccountActivity> implements Unbinder {
  /**
   * Set for the life of the binding. unbind sets it to null, and a null here means the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Back, ali_pay_rt and wechat_pay_rt are clickable but have no field on the activity. They are
   * held here only so unbind can reach them to detach their listeners.
   */
  private View backView;

  private View aliPayRtView;

  private View wechatPayRtView;

  @UiThread
  public ChoosePayAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run in order. If an id is missing, the lookup throws, so fields assigned earlier
    // stay set and later ones stay null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.payMoneyShow = Utils.findRequiredViewAsType(source, R.id.pay_money_show, "field 'payMoneyShow'", TextView.class);
    target.accountRec = Utils.findRequiredViewAsType(source, R.id.account_rec, "field 'accountRec'", RecyclerView.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.aliPayChoose = Utils.findRequiredViewAsType(source, R.id.ali_pay_choose, "field 'aliPayChoose'", ImageView.class);
    target.wechatPayChoose = Utils.findRequiredViewAsType(source, R.id.wechat_pay_choose, "field 'wechatPayChoose'", ImageView.class);
    // The description string only names the binding in the exception message when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onChoosePayAccountClicked'");
    backView = view;
    // The anonymous listener captures the constructor's final target parameter. The debouncing
    // base class ignores a tap that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePayAccountClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay_rt, "method 'onChoosePayAccountClicked'");
    aliPayRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePayAccountClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_rt, "method 'onChoosePayAccountClicked'");
    wechatPayRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePayAccountClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads the field once. A second call throws here rather than hitting a null view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.payMoneyShow = null;
    target.accountRec = null;
    target.emptytext = null;
    target.aliPayChoose = null;
    target.wechatPayChoose = null;

    // Removing the listener drops the view's reference to it, and so to the activity it captured.
    backView.setOnClickListener(null);
    backView = null;
    aliPayRtView.setOnClickListener(null);
    aliPayRtView = null;
    wechatPayRtView.setOnClickListener(null);
    wechatPayRtView = null;

    this.target = null;
  }
}
