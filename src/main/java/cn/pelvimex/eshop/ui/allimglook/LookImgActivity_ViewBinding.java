/*
 * Fills LookImgActivity's pager and index fields from the given source view, and sends back-button
 * taps through a debouncing listener.
 */
package cn.pelvimex.eshop.ui.allimglook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds LookImgActivity's pager and index, and sends back's click to onLookImgClicked; unbind()
 * undoes it once.
 */
public class LookImgActivity_ViewBinding<T extends LookImgActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View backView;

  @UiThread
  public LookImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type,
    // naming the field in its message.
    target.lookImgPager = Utils.findRequiredViewAsType(source, R.id.look_img_pager, "field 'lookImgPager'", ViewPager.class);
    target.lookImgIndex = Utils.findRequiredViewAsType(source, R.id.look_img_index, "field 'lookImgIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onLookImgClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookImgClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lookImgPager = null;
    target.lookImgIndex = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
