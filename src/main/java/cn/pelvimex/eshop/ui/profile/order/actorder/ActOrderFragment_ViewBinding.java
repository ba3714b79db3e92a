/*
 * Looks up the four views ActOrderFragment needs from its root view and writes them into the
 * fragment's fields, then clears those fields on unbind. It must be built on the UI thread, and
 * unbind may run only once per binding.
 */
package cn.pelvimex.eshop.ui.profile.order.actorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds ActOrderFragment's views.
 */
public class ActOrderFragment_ViewBinding<T extends ActOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ActOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, if the id is absent from source or the
    // view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.emptyimt = null;
    target.emptytext = null;
    target.emptylayout = null;

    // Dropping target lets the fragment be collected and marks this binding as cleared.
    this.target = null;
  }
}
