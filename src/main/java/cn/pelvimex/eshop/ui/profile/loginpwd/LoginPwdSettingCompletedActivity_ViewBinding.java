/*
 * Binds LoginPwdSettingCompletedActivity's title, both password fields, the length hint and the
 * complete button. Clicks on complete and on back both go to onLoginPwdSettingClicked, which
 * receives the clicked view. unbind() nulls the same fields, detaches both listeners and may run
 * only once. Every lookup is required and fails on a missing or wrongly typed view.
 */
package cn.pelvimex.eshop.ui.profile.loginpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds LoginPwdSettingCompletedActivity's views and sends their clicks to onLoginPwdSettingClicked.
 */
public class LoginPwdSettingCompletedActivity_ViewBinding<T extends LoginPwdSettingCompletedActivity> implements Unbinder {
  protected T target;

  private View btnCompleteView;
  /**
   * Holds back's view only so unbind() can remove its listener.
   */
  private View view2131689722;

  @UiThread
  public LoginPwdSettingCompletedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    target.pwdEtAgain = Utils.findRequiredViewAsType(source, R.id.pwd_et_again, "field 'pwdEtAgain'", EditText.class);
    // btn_complete is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onLoginPwdSettingClicked'");
    // castView throws if the view is not a TextView, naming the field in the message.
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    btnCompleteView = view;
    // Debounced, so a quick double tap on complete does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPwdSettingClicked(p0);
      }
    });
    target.lnPwdLengthHint = Utils.findRequiredViewAsType(source, R.id.ln_pwd_length_hint, "field 'lnPwdLengthHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onLoginPwdSettingClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPwdSettingClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown on a second unbind(), as target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.pwdEt = null;
    target.pwdEtAgain = null;
    target.btnComplete = null;
    target.lnPwdLengthHint = null;

    // Both listeners are removed so neither view keeps calling into a finished activity.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
