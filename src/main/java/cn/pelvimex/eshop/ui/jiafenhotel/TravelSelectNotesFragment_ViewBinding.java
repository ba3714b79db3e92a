/*
 * Looks up the notes fragment's RecyclerView and SmartRefreshLayout in the given root view and
 * stores them in the fragment's fields, and unbind() later sets both fields back to null. Both
 * lookups are required, so a missing id makes the constructor throw with the quoted field name in
 * the message.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the travel-notes tab's list and its refresh layout.
 */
public class TravelSelectNotesFragment_ViewBinding<T extends TravelSelectNotesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TravelSelectNotesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.travelSelectRec = Utils.findRequiredViewAsType(source, R.id.travel_select_rec, "field 'travelSelectRec'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.travelSelectRec = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
