/*
 * Binds GoodsWebDetailActivity's web view and state-change button. Both the button and back send
 * taps to onButtonClicked. btnChangeState is stored on the activity, while back exists only inside
 * this binding. unbind clears the two fields, removes both listeners, and throws if repeated.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.tencent.smtt.sdk.WebView;

/**
 * Binds GoodsWebDetailActivity's views and sends their clicks to onButtonClicked.
 */
public class GoodsWebDetailActivity_ViewBinding<T extends GoodsWebDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Same object as target.btnChangeState. It is kept so the listener can be removed after the
   * field is cleared.
   */
  private View btnChangeStateView;

  /**
   * Back is click-only and has no activity field, so the binding holds the only reference to it.
   */
  private View backView;

  @UiThread
  public GoodsWebDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses the com.tencent.smtt.sdk WebView type. The layout's web_goods id must use that class or
    // the cast throws.
    target.webGoods = Utils.findRequiredViewAsType(source, R.id.web_goods, "field 'webGoods'", WebView.class);
    // One lookup gives both the field value and the view that gets a listener.
    view = Utils.findRequiredView(source, R.id.btn_change_state, "field 'btnChangeState' and method 'onButtonClicked'");
    target.btnChangeState = Utils.castView(view, R.id.btn_change_state, "field 'btnChangeState'", TextView.class);
    btnChangeStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Back calls the same handler as the state button, so the handler must branch on the view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onButtonClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webGoods = null;
    target.btnChangeState = null;

    // Removes the listener that captured the activity, so the view no longer refers to it.
    btnChangeStateView.setOnClickListener(null);
    btnChangeStateView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
