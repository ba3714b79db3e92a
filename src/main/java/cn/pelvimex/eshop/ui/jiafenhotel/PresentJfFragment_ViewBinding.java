/*
 * Binds PresentJfFragment's four views from a source view by id, with no click listeners, and
 * clears them again in unbind(). A missing id or a view of the wrong type throws during
 * construction.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class PresentJfFragment_ViewBinding<T extends PresentJfFragment> implements Unbinder {
  protected T target;

  /**
   * The lookup order does not matter here, because no step depends on an earlier one and no
   * listener is attached.
   */
  @UiThread
  public PresentJfFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.presentJfRec = Utils.findRequiredViewAsType(source, R.id.present_jf_rec, "field 'presentJfRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is the only state kept between the two calls, so a null value means unbind() has
    // already run, and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyimt = null;
    target.hintText = null;
    target.emptylayout = null;
    target.presentJfRec = null;

    // Clearing target last means any later unbind() fails at the guard and never reaches the field
    // writes.
    this.target = null;
  }
}
