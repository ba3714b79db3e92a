/*
 * Connects ActRefundFailureActivity's annotated view fields to the views of a layout and routes
 * clicks on the back and call views to onActRefundFailureActClicked. The constructor looks up each
 * id under source, casts it to the field's type and keeps the two clickable views in fields of its
 * own. unbind reverses this: it nulls every field, detaches both click listeners and drops target.
 * After that, a second unbind throws.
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

public class ActRefundFailureActivity_ViewBinding<T extends ActRefundFailureActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the back view's click listener even after the activity's own
   * field has been cleared.
   */
  private View view2131689722;

  /**
   * Same role for the call view.
   */
  private View view2131689739;

  @UiThread
  public ActRefundFailureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent under
    // source, so a layout lacking back stops binding here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onActRefundFailureActClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689722 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches the activity's handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActRefundFailureActClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts; a view of the wrong class raises an exception
    // instead of being assigned.
    target.actIm = Utils.findRequiredViewAsType(source, R.id.act_im, "field 'actIm'", ImageView.class);
    target.actOrderName = Utils.findRequiredViewAsType(source, R.id.act_order_name, "field 'actOrderName'", TextView.class);
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    target.actTime = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'actTime'", TextView.class);
    target.actPersonShow = Utils.findRequiredViewAsType(source, R.id.act_person_show, "field 'actPersonShow'", TextView.class);
    target.actPersonRt = Utils.findRequiredViewAsType(source, R.id.act_person_rt, "field 'actPersonRt'", RelativeLayout.class);
    target.actPersonRec = Utils.findRequiredViewAsType(source, R.id.act_person_rec, "field 'actPersonRec'", RecyclerView.class);
    target.actPersonConnectShow = Utils.findRequiredViewAsType(source, R.id.act_person_connect_show, "field 'actPersonConnectShow'", TextView.class);
    target.tvPayTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_show, "field 'tvPayTypeShow'", TextView.class);
    target.showInsufficientBanlance = Utils.findRequiredViewAsType(source, R.id.show_Insufficient_banlance, "field 'showInsufficientBanlance'", TextView.class);
    target.payRt = Utils.findRequiredViewAsType(source, R.id.pay_rt, "field 'payRt'", RelativeLayout.class);
    target.bottomMaginShow = Utils.findRequiredViewAsType(source, R.id.bottom_magin_show, "field 'bottomMaginShow'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // The call view is bound the same way as back: it is looked up, cast, remembered for unbind
    // and then given a debounced listener into the same handler.
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onActRefundFailureActClicked'");
    target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", TextView.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActRefundFailureActClicked(p0);
      }
    });
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityPayMoney = Utils.findRequiredViewAsType(source, R.id.reality_pay_money, "field 'realityPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references into the view hierarchy.
    target.back = null;
    target.actIm = null;
    target.actOrderName = null;
    target.imgA = null;
    target.actTime = null;
    target.actPersonShow = null;
    target.actPersonRt = null;
    target.actPersonRec = null;
    target.actPersonConnectShow = null;
    target.tvPayTypeShow = null;
    target.showInsufficientBanlance = null;
    target.payRt = null;
    target.bottomMaginShow = null;
    target.orderNum = null;
    target.orderTime = null;
    target.imgMoneyTotal = null;
    target.tvOrderTotalMoneyShow = null;
    target.callPhone = null;
    target.costTotolMoney = null;
    target.couponReduceMoney = null;
    target.realityPayMoney = null;

    // Listeners are detached before the stored views are dropped, so the views no longer hold the
    // anonymous listeners, which reference target.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;

    // Done last so that the check at the top fires on any later call.
    this.target = null;
  }
}
