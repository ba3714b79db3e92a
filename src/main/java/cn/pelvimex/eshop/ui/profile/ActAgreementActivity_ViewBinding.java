/*
 * Connects an ActAgreementActivity to its layout: the constructor fills the activity's
 * webAgreement and title fields and routes back-button clicks to onActAgreementClicked.
 * webAgreement is the com.tencent.smtt.sdk WebView, not the platform one. unbind reverses this by
 * clearing the fields and the listener, and it throws if the bindings were already cleared.
 */
package cn.pelvimex.eshop.ui.profile;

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
 * Binds ActAgreementActivity's views and sends their clicks to onActAgreementClicked.
 */
public class ActAgreementActivity_ViewBinding<T extends ActAgreementActivity> implements Unbinder {
  protected T target;

  private View view2131689722;

  @UiThread
  public ActAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id or if the view is not this WebView class, so a
    // layout change fails at bind time and not later.
    target.webAgreement = Utils.findRequiredViewAsType(source, R.id.web_agreement, "field 'webAgreement'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onActAgreementClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActAgreementClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webAgreement = null;
    target.title = null;

    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
