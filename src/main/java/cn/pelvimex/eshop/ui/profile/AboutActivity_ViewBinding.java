/*
 * Connects an AboutActivity to its layout: the constructor looks up the two version text views and
 * stores them in the activity's fields. It then hooks the back button and the two agreement
 * buttons to the same click method. Each clicked view is also kept here so that unbind can detach
 * its listener later. unbind must run once, after the constructor, and a second call throws.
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

/**
 * Binds AboutActivity's views and sends their clicks to onAboutClicked.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for these three
   * buttons.
   */
  private View view2131689722;
  private View view2131689727;
  private View view2131689726;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.versionname = Utils.findRequiredViewAsType(source, R.id.versionname, "field 'versionname'", TextView.class);
    target.versioncode = Utils.findRequiredViewAsType(source, R.id.versioncode, "field 'versioncode'", TextView.class);
    // All three buttons share onAboutClicked, and that method is passed the clicked view itself.
    view = Utils.findRequiredView(source, R.id.back, "method 'onAboutClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_agreement_btn, "method 'onAboutClicked'");
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiafen_agreement_btn, "method 'onAboutClicked'");
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.versionname = null;
    target.versioncode = null;

    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;

    this.target = null;
  }
}
