/*
 * Attaches fifteen views of the login layout to fields of the target activity and routes the
 * clicks of twelve views to its single onButtonClicked(View). The constructor does all the binding
 * at once. unbind() reverses it, nulling every field and removing every listener, and may run only
 * once. The activity must tell its buttons apart by the view it is handed.
 */
package cn.pelvimex.eshop.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.CountdownView;

/**
 * Binds LoginActivity's views and sends their clicks to onButtonClicked.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity being bound; it is null once unbind() has run, which is how a repeat call is
   * caught.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind() can take its listener off; for views
   * that are only clicked and have no field on the activity, this is the only reference.
   */
  private View view2131689936;
  private View view2131690001;
  private View view2131690002;
  private View view2131689996;
  private View view2131689726;
  private View view2131689727;
  private View view2131690003;
  private View view2131690005;
  private View view2131690000;
  private View view2131689994;
  private View view2131689940;
  private View view2131690004;

  /**
   * Views are looked up under source, and every lookup is required: a missing id or a view of
   * another class makes the Utils call throw rather than leave a field null.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view, and each value is copied to its own field
    // before the next lookup.
    View view;
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // A view that is both a field and a click source is found once as a plain View, then cast. The
    // uncast reference gets the listener and is kept for unbind(), and codeTv must be the app's
    // CountdownView for the cast to pass.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onButtonClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", CountdownView.class);
    view2131689936 = view;
    // DebouncingOnClickListener drops clicks that come before the main thread has run the
    // re-enable step it posts after each click, so a quick double tap reaches onButtonClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Views bound only as fields get no listener and no stored reference here.
    target.lnYzLogin = Utils.findRequiredViewAsType(source, R.id.ln_yz_login, "field 'lnYzLogin'", LinearLayout.class);
    target.lnPwdLogin = Utils.findRequiredViewAsType(source, R.id.ln_pwd_login, "field 'lnPwdLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_account_and_pwd_login, "field 'tvAccountAndPwdLogin' and method 'onButtonClicked'");
    target.tvAccountAndPwdLogin = Utils.castView(view, R.id.tv_account_and_pwd_login, "field 'tvAccountAndPwdLogin'", TextView.class);
    view2131690001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_and_yzcode_login, "field 'tvAccountAndYzcodeLogin' and method 'onButtonClicked'");
    target.tvAccountAndYzcodeLogin = Utils.castView(view, R.id.tv_account_and_yzcode_login, "field 'tvAccountAndYzcodeLogin'", TextView.class);
    view2131690002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd' and method 'onButtonClicked'");
    target.btnForgetPwd = Utils.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'", TextView.class);
    view2131689996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiafen_agreement_btn, "field 'jiafenAgreementBtn' and method 'onButtonClicked'");
    target.jiafenAgreementBtn = Utils.castView(view, R.id.jiafen_agreement_btn, "field 'jiafenAgreementBtn'", TextView.class);
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_agreement_btn, "field 'privateAgreementBtn' and method 'onButtonClicked'");
    target.privateAgreementBtn = Utils.castView(view, R.id.private_agreement_btn, "field 'privateAgreementBtn'", TextView.class);
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_agree_btn, "field 'imgAgreeBtn' and method 'onButtonClicked'");
    target.imgAgreeBtn = Utils.castView(view, R.id.img_agree_btn, "field 'imgAgreeBtn'", ImageView.class);
    view2131690003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // animationImg and imInviteCodeShow are fields only, while tvInviteCodeShow next to them is
    // also clickable.
    target.animationImg = Utils.findRequiredViewAsType(source, R.id.animation_img, "field 'animationImg'", ImageView.class);
    target.imInviteCodeShow = Utils.findRequiredViewAsType(source, R.id.im_invite_code_show, "field 'imInviteCodeShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_code_show, "field 'tvInviteCodeShow' and method 'onButtonClicked'");
    target.tvInviteCodeShow = Utils.castView(view, R.id.tv_invite_code_show, "field 'tvInviteCodeShow'", TextView.class);
    view2131690005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // From here on the views have no field on the activity; only the click is bound, so the stored
    // reference is the one thing that lets unbind() reach them.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onButtonClicked'");
    view2131690000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_code_activity, "method 'onButtonClicked'");
    view2131689994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onButtonClicked'");
    view2131689940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_invite, "method 'onButtonClicked'");
    view2131690004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it removes the view references from the activity, then detaches the
   * listeners, then forgets the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() meets the null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fifteen fields are nulled, the activity holds no views from this binding.
    target.mobileEt = null;
    target.codeEt = null;
    target.codeTv = null;
    target.lnYzLogin = null;
    target.lnPwdLogin = null;
    target.tvAccountAndPwdLogin = null;
    target.tvAccountAndYzcodeLogin = null;
    target.pwdEt = null;
    target.btnForgetPwd = null;
    target.jiafenAgreementBtn = null;
    target.privateAgreementBtn = null;
    target.imgAgreeBtn = null;
    target.animationImg = null;
    target.imInviteCodeShow = null;
    target.tvInviteCodeShow = null;

    // Each listener is an inner object holding the activity; clearing it means a view that
    // outlives the binding no longer points at the activity, and then the field is dropped too.
    view2131689936.setOnClickListener(null);
    view2131689936 = null;
    view2131690001.setOnClickListener(null);
    view2131690001 = null;
    view2131690002.setOnClickListener(null);
    view2131690002 = null;
    view2131689996.setOnClickListener(null);
    view2131689996 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131690003.setOnClickListener(null);
    view2131690003 = null;
    view2131690005.setOnClickListener(null);
    view2131690005 = null;
    view2131690000.setOnClickListener(null);
    view2131690000 = null;
    view2131689994.setOnClickListener(null);
    view2131689994 = null;
    view2131689940.setOnClickListener(null);
    view2131689940 = null;
    view2131690004.setOnClickListener(null);
    view2131690004 = null;

    // This is cleared last, so the guard above catches every later call.
    this.target = null;
  }
}
