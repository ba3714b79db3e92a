/*
 * Binds and releases the four view fields of RentBalanceFragment. The constructor finds each id
 * under the given root view and casts it to the field's type. unbind nulls the fields and drops
 * the target, so a second unbind call throws.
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

public class RentBalanceFragment_ViewBinding<T extends RentBalanceFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing under source or the view has a different type, and the
   * error message uses the quoted field description.
   */
  @UiThread
  public RentBalanceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.rentBanlanceRec = Utils.findRequiredViewAsType(source, R.id.rent_banlance_rec, "field 'rentBanlanceRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.emptyimt = null;
    target.hintText = null;
    target.emptylayout = null;
    target.rentBanlanceRec = null;

    this.target = null;
  }
}
