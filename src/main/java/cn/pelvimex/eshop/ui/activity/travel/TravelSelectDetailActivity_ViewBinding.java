/*
 * Wires a TravelSelectDetailActivity to its layout. The constructor looks up the web view and
 * assigns it to the target. It also attaches a debouncing click listener to the back view that
 * forwards to onTravelSelectDetailClicked. unbind undoes both steps and clears the target, so each
 * binding can be unbound only once.
 */
package cn.pelvimex.eshop.ui.activity.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class TravelSelectDetailActivity_ViewBinding<T extends TravelSelectDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131689722;

  @UiThread
  public TravelSelectDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_select_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onTravelSelectDetailClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelSelectDetailClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
