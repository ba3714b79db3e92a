/*
 * Binds the seven view fields of ForgetPwdActivity to its layout. Clicks on four views (the
 * next-step button, the captcha field, the code button and back) reach onForgetPwdClicked through
 * debouncing listeners. The constructor keeps each clickable view in its own field so unbind can
 * remove its listener. unbind nulls the target's fields, detaches all four listeners and clears
 * the target, and throws if called a second time.
 */
package cn.pelvimex.eshop.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.CountdownView;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  private View view2131689931;

  private View view2131689933;

  private View view2131689936;

  private View view2131689722;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onForgetPwdClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", TextView.class);
    view2131689931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwdClicked(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // The captcha field is both bound and clickable, which is how a tap on it reaches
    // refreshImgCode.
    view = Utils.findRequiredView(source, R.id.code_img_number_et, "field 'codeImgNumberEt' and method 'onForgetPwdClicked'");
    target.codeImgNumberEt = Utils.castView(view, R.id.code_img_number_et, "field 'codeImgNumberEt'", EditText.class);
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwdClicked(p0);
      }
    });
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
    target.codeTvEt = Utils.findRequiredViewAsType(source, R.id.code_tv_et, "field 'codeTvEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onForgetPwdClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", CountdownView.class);
    view2131689936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwdClicked(p0);
      }
    });
    target.cardEndSixEt = Utils.findRequiredViewAsType(source, R.id.card_end_six_et, "field 'cardEndSixEt'", EditText.class);
    // back has no field on the activity, only a click handler, so it is held only in
    // view2131689722.
    view = Utils.findRequiredView(source, R.id.back, "method 'onForgetPwdClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwdClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The cleared target makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnNextStep = null;
    target.phoneEt = null;
    target.codeImgNumberEt = null;
    target.codeImg = null;
    target.codeTvEt = null;
    target.codeTv = null;
    target.cardEndSixEt = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that capture
    // the activity.
    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131689936.setOnClickListener(null);
    view2131689936 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
