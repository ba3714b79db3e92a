/*
 * Binds ActWaitPayMoneyActivity's layout views to its fields and sends taps on four views to the
 * single handler onActWaitPayMoneyClicked: the back icon, the pay button, the cancel-order text
 * and the pay_rt layout. Three of those views are also stored in activity fields; pay_rt is only
 * listened to and gets no field here. The constructor keeps each clickable view in a private field
 * so that unbind can detach exactly those four listeners after nulling the view fields and
 * clearing the target. Calling unbind a second time throws.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class ActWaitPayMoneyActivity_ViewBinding<T extends ActWaitPayMoneyActivity> implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on that.
   */
  protected T target;

  /**
   * Each of these four views is kept only so unbind can remove its listener.
   */
  private View backView;

  private View btnToPayMoneyView;

  private View cancelOrderView;

  private View payRtView;

  @UiThread
  public ActWaitPayMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If R.id.back is missing, this throws IllegalStateException quoting the description, so
    // layout mismatches surface when the activity binds.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onActWaitPayMoneyClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing state is shared by every bound listener, so taps on different views within
    // one main-thread turn collapse to the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActWaitPayMoneyClicked(p0);
      }
    });
    target.actIm = Utils.findRequiredViewAsType(source, R.id.act_im, "field 'actIm'", ImageView.class);
    target.actOrderName = Utils.findRequiredViewAsType(source, R.id.act_order_name, "field 'actOrderName'", TextView.class);
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    target.actTime = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'actTime'", TextView.class);
    target.actPersonShow = Utils.findRequiredViewAsType(source, R.id.act_person_show, "field 'actPersonShow'", TextView.class);
    target.actPersonRt = Utils.findRequiredViewAsType(source, R.id.act_person_rt, "field 'actPersonRt'", RelativeLayout.class);
    target.actPersonRec = Utils.findRequiredViewAsType(source, R.id.act_person_rec, "field 'actPersonRec'", RecyclerView.class);
    target.actPersonConnectShow = Utils.findRequiredViewAsType(source, R.id.act_person_connect_show, "field 'actPersonConnectShow'", TextView.class);
    // This view has no counterpart in the journey binding, so this layout must also define
    // R.id.act_person_connect_rt or binding throws.
    target.actPersonConnectRt = Utils.findRequiredViewAsType(source, R.id.act_person_connect_rt, "field 'actPersonConnectRt'", RelativeLayout.class);
    target.tvPayTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_show, "field 'tvPayTypeShow'", TextView.class);
    target.showInsufficientBanlance = Utils.findRequiredViewAsType(source, R.id.show_Insufficient_banlance, "field 'showInsufficientBanlance'", TextView.class);
    target.bottomMaginShow = Utils.findRequiredViewAsType(source, R.id.bottom_magin_show, "field 'bottomMaginShow'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // The pay button and the cancel text share the handler with back; the handler tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.btn_to_pay_money, "field 'btnToPayMoney' and method 'onActWaitPayMoneyClicked'");
    target.btnToPayMoney = Utils.castView(view, R.id.btn_to_pay_money, "field 'btnToPayMoney'", TextView.class);
    btnToPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActWaitPayMoneyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onActWaitPayMoneyClicked'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActWaitPayMoneyClicked(p0);
      }
    });
    target.payTypeImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img, "field 'payTypeImg'", ImageView.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityPayMoney = Utils.findRequiredViewAsType(source, R.id.reality_pay_money, "field 'realityPayMoney'", TextView.class);
    // The description names only the method because no field receives this view; the reference is
    // still kept in payRtView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.pay_rt, "method 'onActWaitPayMoneyClicked'");
    payRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActWaitPayMoneyClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is reset here, so the activity no longer references views
    // after unbinding.
    target.back = null;
    target.actIm = null;
    target.actOrderName = null;
    target.imgA = null;
    target.actTime = null;
    target.actPersonShow = null;
    target.actPersonRt = null;
    target.actPersonRec = null;
    target.actPersonConnectShow = null;
    target.actPersonConnectRt = null;
    target.tvPayTypeShow = null;
    target.showInsufficientBanlance = null;
    target.bottomMaginShow = null;
    target.orderNum = null;
    target.orderTime = null;
    target.imgMoneyTotal = null;
    target.tvOrderTotalMoneyShow = null;
    target.btnToPayMoney = null;
    target.cancelOrder = null;
    target.payTypeImg = null;
    target.costTotolMoney = null;
    target.couponReduceMoney = null;
    target.realityPayMoney = null;

    // Each stored clickable view loses its listener, which held the activity through the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;
    btnToPayMoneyView.setOnClickListener(null);
    btnToPayMoneyView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    payRtView.setOnClickListener(null);
    payRtView = null;

    // Last step; the next unbind call sees null and throws.
    this.target = null;
  }
}
