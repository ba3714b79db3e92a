/*
 * Assigns SearchResultActivity's seven view fields from the inflated root. It also routes clicks
 * on the back and search views to searchCity through debouncing listeners. unbind nulls every
 * field and detaches both listeners, using the two views it kept for that purpose.
 */
package cn.pelvimex.eshop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back_rt view so unbind can remove its click listener; view2131690492 does the same
   * for search_btn.
   */
  private View view2131689778;

  private View view2131690492;

  @UiThread
  public SearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the description names both for the
    // error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.back_rt, "field 'backRt' and method 'searchCity'");
    target.backRt = Utils.castView(view, R.id.back_rt, "field 'backRt'", RelativeLayout.class);
    view2131689778 = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after one it has just
    // handled, so a double tap calls searchCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'searchCity'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    view2131690492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchCity(p0);
      }
    });
    // These views only get fields; no listeners are attached to them.
    target.actSearchEt = Utils.findRequiredViewAsType(source, R.id.act_search_et, "field 'actSearchEt'", EditText.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.resultRec = Utils.findRequiredViewAsType(source, R.id.result_rec, "field 'resultRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRt = null;
    target.searchBtn = null;
    target.actSearchEt = null;
    target.emptyimt = null;
    target.emptytext = null;
    target.emptylayout = null;
    target.resultRec = null;

    // Removing the listeners stops the views from calling searchCity on an unbound activity.
    view2131689778.setOnClickListener(null);
    view2131689778 = null;
    view2131690492.setOnClickListener(null);
    view2131690492 = null;
  }
}
