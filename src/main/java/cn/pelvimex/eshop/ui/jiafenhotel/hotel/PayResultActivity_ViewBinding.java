/*
 * Binds five PayResultActivity views to its fields and sends clicks on the order and back buttons
 * to onPayResultClicked. unbind clears the fields and listeners and may be called only once.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View tvLookOrderView;

  private View backView;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvShowPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_pay_money, "field 'tvShowPayMoney'", TextView.class);
    // findRequiredView followed by castView is used where a view needs both a field and a
    // listener. The description string appears in the exception if the id is missing or the type
    // differs.
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'onPayResultClicked'");
    target.tvLookOrder = Utils.castView(view, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
    tvLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayResultClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onPayResultClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Both buttons share onPayResultClicked, which dispatches on view id, and the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayResultClicked(p0);
      }
    });
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShowPayMoney = null;
    target.tvLookOrder = null;
    target.back = null;
    target.imgA = null;
    target.tvB = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    tvLookOrderView.setOnClickListener(null);
    tvLookOrderView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
