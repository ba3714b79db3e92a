/*
 * Binds SearchFragment's three view fields from a root view and later clears them. The constructor
 * looks up each view by id and type, failing when one is missing or of the wrong type.
 */
package cn.pelvimex.eshop.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.searchRt = Utils.findRequiredViewAsType(source, R.id.search_rt, "field 'searchRt'", RelativeLayout.class);
    target.searchRec = Utils.findRequiredViewAsType(source, R.id.search_rec, "field 'searchRec'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchRt = null;
    target.searchRec = null;
    target.swipeLayout = null;

    this.target = null;
  }
}
