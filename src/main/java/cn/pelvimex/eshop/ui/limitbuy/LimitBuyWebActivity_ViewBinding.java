/*
 * Binds LimitBuyWebActivity's views. The constructor looks up the required WebView and back view
 * and sends back clicks to onLimitBuyWebClicked through a debouncing listener; unbind undoes all
 * of this.
 */
package cn.pelvimex.eshop.ui.limitbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.tencent.smtt.sdk.WebView;

public class LimitBuyWebActivity_ViewBinding<T extends LimitBuyWebActivity> implements Unbinder {
  protected T target;

  /**
   * Back view, kept so unbind can detach its click listener.
   */
  private View view2131689722;

  @UiThread
  public LimitBuyWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webGoods = Utils.findRequiredViewAsType(source, R.id.web_goods, "field 'webGoods'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onLimitBuyWebClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLimitBuyWebClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webGoods = null;

    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
