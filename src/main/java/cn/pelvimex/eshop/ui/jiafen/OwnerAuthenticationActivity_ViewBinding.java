/*
 * Wires OwnerAuthenticationActivity's view fields to the views in a layout by id, and routes
 * clicks on back, authentication_tv and get_owner_code to onOwnerAuthenticationClicked. The
 * constructor looks up each required view and casts it to the field's type. It keeps the three
 * clickable views so unbind can detach their listeners and clear every field. A binding can be
 * unbound once; a second call throws.
 */
package cn.pelvimex.eshop.ui.jiafen;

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
import cn.pelvimex.eshop.view.CountdownOwnerView;

public class OwnerAuthenticationActivity_ViewBinding<T extends OwnerAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listeners; the target's fields are cleared
   * separately.
   */
  private View backView;
  private View authenticationTvView;
  private View getOwnerCodeView;

  @UiThread
  public OwnerAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the field and method in its
    // message, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onOwnerAuthenticationClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into a single call to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerAuthenticationClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_tv, "field 'authenticationTv' and method 'onOwnerAuthenticationClicked'");
    target.authenticationTv = Utils.castView(view, R.id.authentication_tv, "field 'authenticationTv'", TextView.class);
    authenticationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerAuthenticationClicked(p0);
      }
    });
    // These views get no listener and are only assigned to fields.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv_show, "field 'phoneTv'", TextView.class);
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'cardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_owner_code, "field 'getOwnerCode' and method 'onOwnerAuthenticationClicked'");
    target.getOwnerCode = Utils.castView(view, R.id.get_owner_code, "field 'getOwnerCode'", CountdownOwnerView.class);
    getOwnerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerAuthenticationClicked(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.authenticationTv = null;
    target.nameEt = null;
    target.phoneTv = null;
    target.cardEt = null;
    target.getOwnerCode = null;
    target.codeEt = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    authenticationTvView.setOnClickListener(null);
    authenticationTvView = null;
    getOwnerCodeView.setOnClickListener(null);
    getOwnerCodeView = null;

    this.target = null;
  }
}
