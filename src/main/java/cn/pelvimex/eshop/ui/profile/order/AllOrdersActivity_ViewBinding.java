/*
 * Binds the shared order-list screen's title, TabLayout and ViewPager to AllOrdersActivity and
 * routes back's click to onAllOrdersClicked. The fields are declared on AllOrdersActivity, so
 * subclasses such as JiaFenHotelAllOrdersActivity are bound through it. unbind() nulls the fields,
 * detaches the listener and throws if called again.
 */
package cn.pelvimex.eshop.ui.profile.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds AllOrdersActivity's views and sends their clicks to onAllOrdersClicked.
 */
public class AllOrdersActivity_ViewBinding<T extends AllOrdersActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind() to clear the back listener.
   */
  private View backView;

  @UiThread
  public AllOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderTabs = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'orderTabs'", TabLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onAllOrdersClicked'");
    backView = view;
    // Debouncing keeps a rapid double tap from reaching onAllOrdersClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllOrdersClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.orderTabs = null;
    target.orderPager = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
