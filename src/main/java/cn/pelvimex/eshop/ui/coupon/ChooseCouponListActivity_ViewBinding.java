/*
 * Fills ChooseCouponListActivity's refresh layout, coupon list and empty-state image, text and
 * layout fields, and routes back's click to onChooseCouponListClicked. Binding happens in the
 * constructor on the UI thread. unbind() reverses it once, clearing the fields before the
 * listener.
 */
package cn.pelvimex.eshop.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ChooseCouponListActivity's views and sends their clicks to onChooseCouponListClicked.
 */
public class ChooseCouponListActivity_ViewBinding<T extends ChooseCouponListActivity> implements Unbinder {
  protected T target;

  /**
   * back is click-only, so this field is the one reference unbind() has to it.
   */
  private View backView;

  @UiThread
  public ChooseCouponListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing id or a view of the wrong class throws here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recCouponChooseList = Utils.findRequiredViewAsType(source, R.id.rec_coupon_choose_list, "field 'recCouponChooseList'", RecyclerView.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onChooseCouponListClicked'");
    backView = view;
    // Debounced: clicks that arrive before the main thread re-enables clicking are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCouponListClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recCouponChooseList = null;
    target.emptyimt = null;
    target.emptytext = null;
    target.emptylayout = null;

    backView.setOnClickListener(null);
    backView = null;

    // Cleared last so the guard catches any later call.
    this.target = null;
  }
}
