/*
 * Fills SearchGoodsActivity's four @BindView fields and connects back and search_tv to
 * onSearchGoodsClicked, as its annotations request. Neither clickable view is stored on the
 * activity, so this binding keeps both references until unbind detaches their listeners. unbind
 * clears the fields, then the listeners, then the target, and throws if called twice.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds SearchGoodsActivity's views and sends their clicks to onSearchGoodsClicked.
 */
public class SearchGoodsActivity_ViewBinding<T extends SearchGoodsActivity> implements Unbinder {
  /**
   * Null after unbind. A repeat unbind throws on this.
   */
  protected T target;

  /**
   * Back has no field on the activity. This reference exists only so its listener can be removed.
   */
  private View backView;

  /**
   * The same applies to the search text view.
   */
  private View searchTvView;

  @UiThread
  public SearchGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws on a missing id or a wrong type. Fields assigned before the failure keep
    // their values.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onSearchGoodsClicked'");
    backView = view;
    // Calls a protected method and assigns package-private fields. This works because the binding
    // is in the activity's package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchGoodsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onSearchGoodsClicked'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchGoodsClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads this.target once and rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEt = null;
    target.recyclerView = null;
    target.emptylayout = null;
    target.emptytext = null;

    // Detaching removes the listener that captured the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;

    this.target = null;
  }
}
