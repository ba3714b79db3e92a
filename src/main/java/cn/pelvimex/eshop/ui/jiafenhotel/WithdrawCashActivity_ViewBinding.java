/*
 * Fills WithdrawCashActivity's list, refresh, title, status-button and empty-state fields from the
 * inflated root view, and hooks btn_status and back to one handler, which must tell the two apart
 * by view id. Every lookup is required and throws on a missing id, so the constructor needs the
 * full layout. unbind() nulls the same fields, detaches both listeners and then refuses a second
 * call.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WithdrawCashActivity's views and sends their clicks to onClicked.
 */
public class WithdrawCashActivity_ViewBinding<T extends WithdrawCashActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listener; the field btnStatus holds the same view cast to
   * TextView.
   */
  private View btnStatusView;
  /**
   * Holds the back view for the same reason, since back has no field on the activity.
   */
  private View view2131689722;

  @UiThread
  public WithdrawCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleStatus = Utils.findRequiredViewAsType(source, R.id.title_status, "field 'titleStatus'", TextView.class);
    // One lookup serves both the field and the click, so the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'btnStatus' and method 'onClicked'");
    target.btnStatus = Utils.castView(view, R.id.btn_status, "field 'btnStatus'", TextView.class);
    btnStatusView = view;
    // The debouncing listener ignores a repeat click until the first one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rec = null;
    target.refreshLayout = null;
    target.titleStatus = null;
    target.btnStatus = null;
    target.emptytext = null;
    target.emptyimt = null;
    target.emptylayout = null;

    // Listeners are removed so the views no longer call into the finished activity.
    btnStatusView.setOnClickListener(null);
    btnStatusView = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
