/*
 * Binds GetCodeActivity's close button, code countdown view, code input and hint. The close button
 * and the countdown view are both fields and click targets, and each forwards taps to
 * onButtonClicked, which must tell them apart by id. unbind clears the four fields and both
 * listeners, and it throws if called twice.
 */
package cn.pelvimex.eshop.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.CountdownLoginView;
import cn.pelvimex.eshop.view.VerCodeInputView;

/**
 * Binds GetCodeActivity's views and sends their clicks to onButtonClicked.
 */
public class GetCodeActivity_ViewBinding<T extends GetCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Saved close view, kept so unbind can detach its listener.
   */
  private View view2131689940;
  /**
   * Saved code view, kept for the same purpose.
   */
  private View view2131689936;

  @UiThread
  public GetCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onButtonClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131689940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onButtonClicked'");
    // The cast fails with the field name if the layout's code_tv is not a CountdownLoginView.
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", CountdownLoginView.class);
    view2131689936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The input and hint views are fields only; taps on them are not wired by this binding.
    target.inputviewLoginCode = Utils.findRequiredViewAsType(source, R.id.inputview_login_code, "field 'inputviewLoginCode'", VerCodeInputView.class);
    target.tvPhoneRecCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_rec_code_hint, "field 'tvPhoneRecCodeHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.close = null;
    target.codeTv = null;
    target.inputviewLoginCode = null;
    target.tvPhoneRecCodeHint = null;

    // Listeners are removed through the saved views, not the target's fields, which were already
    // set to null above.
    view2131689940.setOnClickListener(null);
    view2131689940 = null;
    view2131689936.setOnClickListener(null);
    view2131689936 = null;

    this.target = null;
  }
}
