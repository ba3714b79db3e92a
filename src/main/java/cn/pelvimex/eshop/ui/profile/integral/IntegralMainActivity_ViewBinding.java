/*
 * Binds IntegralMainActivity's history list and empty notice and routes the back button's click to
 * onIntegralMainClicked, then reverses this in unbind(). Lookups are required, so a missing or
 * mistyped id throws while binding.
 */
package cn.pelvimex.eshop.ui.profile.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds IntegralMainActivity's views and sends their clicks to onIntegralMainClicked.
 */
public class IntegralMainActivity_ViewBinding<T extends IntegralMainActivity> implements Unbinder {
  protected T target;

  /**
   * The back button's view, kept only for unbind() to clear its listener.
   */
  private View view2131689722;

  @UiThread
  public IntegralMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recChangeHistory = Utils.findRequiredViewAsType(source, R.id.rec_change_history, "field 'recChangeHistory'", RecyclerView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onIntegralMainClicked'");
    view2131689722 = view;
    // Debouncing drops a click that comes too soon after another, so one double tap does not call
    // finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntegralMainClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recChangeHistory = null;
    target.emptylayout = null;

    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
