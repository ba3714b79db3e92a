/*
 * Connects RecGoodsAdrListActivity's list and empty layout to the inflated layout and routes the
 * back and add buttons to one click handler, then undoes all of it in unbind. Views are looked up
 * by required id, so a layout lacking one of them fails at bind time; clearing target last makes a
 * second unbind throw.
 */
package cn.pelvimex.eshop.ui.jiafenmarket.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds RecGoodsAdrListActivity's views and sends their clicks to onAddressListClicked.
 */
public class RecGoodsAdrListActivity_ViewBinding<T extends RecGoodsAdrListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131689722;
  private View tvAddAdrView;

  @UiThread
  public RecGoodsAdrListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recAddress = Utils.findRequiredViewAsType(source, R.id.rec_address, "field 'recAddress'", RecyclerView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onAddressListClicked'");
    view2131689722 = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressListClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_adr, "method 'onAddressListClicked'");
    tvAddAdrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressListClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recAddress = null;
    target.emptylayout = null;

    // Listeners are detached before the references are dropped, so no view keeps the activity
    // reachable.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    tvAddAdrView.setOnClickListener(null);
    tvAddAdrView = null;

    this.target = null;
  }
}
