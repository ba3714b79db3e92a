/*
 * Connects OwnerAuthenticationActivity's fields to the views in its layout. All three clickable
 * views route clicks to onOwnerAuthenticationClicked, and that method's switch on the view id
 * decides what happens. unbind() clears the fields and listeners once, and throws if it is called
 * again.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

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
   * These three fields keep the clickable views so that unbind() can detach their listeners.
   */
  private View view2131689722;

  private View view2131690406;

  private View view2131690410;

  @UiThread
  public OwnerAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back, authenticationTv and getOwnerCode all use the same find, cast, keep and listen
    // sequence, and each one throws if its id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onOwnerAuthenticationClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerAuthenticationClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_tv, "field 'authenticationTv' and method 'onOwnerAuthenticationClicked'");
    target.authenticationTv = Utils.castView(view, R.id.authentication_tv, "field 'authenticationTv'", TextView.class);
    view2131690406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerAuthenticationClicked(p0);
      }
    });
    // These are plain field lookups with no listener. findRequiredViewAsType throws if an id is
    // absent, so none of these fields can be left null.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv_show, "field 'phoneTv'", TextView.class);
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'cardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_owner_code, "field 'getOwnerCode' and method 'onOwnerAuthenticationClicked'");
    // The cast targets the app's own CountdownOwnerView, so the layout must use that class for
    // get_owner_code.
    target.getOwnerCode = Utils.castView(view, R.id.get_owner_code, "field 'getOwnerCode'", CountdownOwnerView.class);
    view2131690410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerAuthenticationClicked(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.authenticationTv = null;
    target.nameEt = null;
    target.phoneTv = null;
    target.cardEt = null;
    target.getOwnerCode = null;
    target.codeEt = null;

    // Clearing the listeners removes the views' references to the activity captured by each
    // anonymous listener.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131690406.setOnClickListener(null);
    view2131690406 = null;
    view2131690410.setOnClickListener(null);
    view2131690410 = null;

    this.target = null;
  }
}
