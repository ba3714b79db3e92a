/*
 * Looks up every view SettingPayPassWordsActivity declares and writes them into its fields. It
 * attaches debouncing click listeners that call onPayPassWordClicked for the image, the SMS
 * button, back, next and complete. Those five views are also kept in this binding's own fields,
 * because back, next and complete have no field on the activity and all five need their listeners
 * removed in unbind. Construction must run on the UI thread. unbind clears the activity's fields,
 * detaches the listeners and may run only once.
 */
package cn.pelvimex.eshop.ui.profile.pay;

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

import com.jungly.gridpasswordview.GridPasswordView;

/**
 * Binds SettingPayPassWordsActivity's views and sends their clicks to onPayPassWordClicked.
 */
public class SettingPayPassWordsActivity_ViewBinding<T extends SettingPayPassWordsActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one view that received a listener; only unbind reads them.
   */
  private View view2131689934;
  private View view2131689936;
  private View view2131689722;
  private View view2131689931;
  private View btnCompleteView;

  @UiThread
  public SettingPayPassWordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type fails here, quoting the field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEt'", EditText.class);
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'oldPwdEt'", EditText.class);
    target.codeImgNumberEt = Utils.findRequiredViewAsType(source, R.id.code_img_number_et, "field 'codeImgNumberEt'", EditText.class);
    // codeImg is both a field and a click target, so the uncast view is kept for unbind and the
    // cast one goes to the activity.
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onPayPassWordClicked'");
    target.codeImg = Utils.castView(view, R.id.code_img, "field 'codeImg'", ImageView.class);
    view2131689934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPassWordClicked(p0);
      }
    });
    target.codeTvEt = Utils.findRequiredViewAsType(source, R.id.code_tv_et, "field 'codeTvEt'", EditText.class);
    // The view is cast to CountdownView because getSmsCode calls startCountdown on this field.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onPayPassWordClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", CountdownView.class);
    view2131689936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPassWordClicked(p0);
      }
    });
    target.lnVerify = Utils.findRequiredViewAsType(source, R.id.ln_verify, "field 'lnVerify'", LinearLayout.class);
    target.lnSetPwd = Utils.findRequiredViewAsType(source, R.id.ln_set_pwd, "field 'lnSetPwd'", LinearLayout.class);
    target.pswView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'pswView'", GridPasswordView.class);
    target.pswViewAgain = Utils.findRequiredViewAsType(source, R.id.pswView_again, "field 'pswViewAgain'", GridPasswordView.class);
    // back, btn_next_step and btn_complete are click-only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onPayPassWordClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPassWordClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onPayPassWordClicked'");
    view2131689931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPassWordClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onPayPassWordClicked'");
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPassWordClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.phoneTv = null;
    target.idCardEt = null;
    target.oldPwdEt = null;
    target.codeImgNumberEt = null;
    target.codeImg = null;
    target.codeTvEt = null;
    target.codeTv = null;
    target.lnVerify = null;
    target.lnSetPwd = null;
    target.pswView = null;
    target.pswViewAgain = null;

    // Removing each listener drops its hold on target, so the views stop keeping the activity
    // reachable.
    view2131689934.setOnClickListener(null);
    view2131689934 = null;
    view2131689936.setOnClickListener(null);
    view2131689936 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;

    // Clearing target marks the binding as spent.
    this.target = null;
  }
}
