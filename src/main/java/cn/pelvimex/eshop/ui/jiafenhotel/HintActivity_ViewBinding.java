/*
 * Binds HintActivity's three views from the inflated layout and sends taps on the back view to
 * onhintBackClicked through ButterKnife's debouncing listener. unbind nulls the fields, detaches
 * that listener through the retained view, and throws if it is called twice.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class HintActivity_ViewBinding<T extends HintActivity> implements Unbinder {
  protected T target;

  private View view2131689722;

  @UiThread
  public HintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onhintBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept here so unbind can remove the listener after target.back has been nulled.
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onhintBackClicked(p0);
      }
    });
    target.rt = Utils.findRequiredViewAsType(source, R.id.rt, "field 'rt'", RelativeLayout.class);
    target.tiName = Utils.findRequiredViewAsType(source, R.id.ti_name, "field 'tiName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rt = null;
    target.tiName = null;


    view2131689722.setOnClickListener(null);
    view2131689722 = null;
  }
}
