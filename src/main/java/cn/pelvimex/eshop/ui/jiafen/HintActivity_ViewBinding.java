/*
 * Binds the back icon, title text and root layout of the hint screen into the target activity, and
 * routes taps on the back icon to onhintBackClicked through a debouncing listener. unbind nulls
 * the three fields, detaches that listener so it no longer refers to the activity, and clears
 * target, so it may be called once only.
 */
package cn.pelvimex.eshop.ui.jiafen;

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

  private View view2131689783;

  @UiThread
  public HintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onhintBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the click listener set just below.
    view2131689783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.rt = null;
    target.tiName = null;

    view2131689783.setOnClickListener(null);
    view2131689783 = null;

    this.target = null;
  }
}
