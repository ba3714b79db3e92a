/*
 * Binds HotelAllOrderFragment's XRecyclerView, empty layout and empty text from the fragment's
 * view, with no click bindings, and nulls them in unbind(). Each lookup throws on a missing or
 * wrongly typed view.
 */
package cn.pelvimex.eshop.ui.profile.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds HotelAllOrderFragment's views.
 */
public class HotelAllOrderFragment_ViewBinding<T extends HotelAllOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotelAllOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind() is allowed; the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.emptylayout = null;
    target.emptytext = null;

    this.target = null;
  }
}
