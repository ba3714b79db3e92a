/*
 * Binds the logistics list and close row of the fragment to its fields and forwards taps on the
 * close row to onViewClicked. Both views are required by id; unbind nulls the fields, detaches the
 * listener and throws if called a second time.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class LogisticsFragment_ViewBinding<T extends LogisticsFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener, which keeps a reference to the fragment.
   */
  private View closeLnView;

  @UiThread
  public LogisticsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.logistRec = Utils.findRequiredViewAsType(source, R.id.logist_rec, "field 'logistRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_ln, "field 'closeLn' and method 'onViewClicked'");
    target.closeLn = Utils.castView(view, R.id.close_ln, "field 'closeLn'", LinearLayout.class);
    closeLnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logistRec = null;
    target.closeLn = null;

    // Detaching the listener drops the captured fragment from a view that may outlive the binding.
    closeLnView.setOnClickListener(null);
    closeLnView = null;

    this.target = null;
  }
}
