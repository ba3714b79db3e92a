/*
 * Fills the title and web view fields of CooperationModelCommonActivity and wires two click-only
 * views, back and consult, each to its own handler. The constructor does the wiring at once on the
 * UI thread. unbind() reverses it once, nulling the fields before removing the listeners.
 */
package cn.pelvimex.eshop.ui.cooperation;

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
 * Binds the mode detail's title and web view; back goes to onCooperationModelClicked, consult to onButtonClicked.
 */
public class CooperationModelCommonActivity_ViewBinding<T extends CooperationModelCommonActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept only here, so unbind() can clear their listeners.
   */
  private View backView;

  private View cooperationConsultingView;

  @UiThread
  public CooperationModelCommonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // These are required lookups: a missing id or a view that is not a WebView throws at once
    // instead of leaving mWebView null.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.cooperation_model_wv, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onCooperationModelClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCooperationModelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cooperation_consulting, "method 'onButtonClicked'");
    cooperationConsultingView = view;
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
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;
    cooperationConsultingView.setOnClickListener(null);
    cooperationConsultingView = null;

    // Cleared last so the guard sees any later call.
    this.target = null;
  }
}
