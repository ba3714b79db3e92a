/*
 * Connects the activity to its layout in one constructor call and disconnects it in unbind(),
 * which may run once. Only webView and title become fields. The three clickable views are kept
 * here alone, so this object is the one place their listeners can be removed from.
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
 * Binds the place page's web view and title; back goes to onChangeLiveWebClicked, consult and forward to onButtonClicked.
 */
public class ChangeLiveWebActivity_ViewBinding<T extends ChangeLiveWebActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clicked views for unbind(); the activity never sees them.
   */
  private View backView;

  private View cooperationConsultingView;

  private View cooperationForwardingView;

  @UiThread
  public ChangeLiveWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each required lookup throws if source lacks the id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onChangeLiveWebClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLiveWebClicked(p0);
      }
    });
    // Consult and forward share one handler, so onButtonClicked gets the clicked view as its only
    // way to tell them apart.
    view = Utils.findRequiredView(source, R.id.cooperation_consulting, "method 'onButtonClicked'");
    cooperationConsultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cooperation_forwarding, "method 'onButtonClicked'");
    cooperationForwardingView = view;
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
    // After one unbind() the target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.title = null;

    // Removing each listener drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    cooperationConsultingView.setOnClickListener(null);
    cooperationConsultingView = null;
    cooperationForwardingView.setOnClickListener(null);
    cooperationForwardingView = null;

    this.target = null;
  }
}
