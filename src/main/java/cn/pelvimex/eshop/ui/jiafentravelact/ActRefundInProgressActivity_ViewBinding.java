/*
 * Binds the views of an ActRefundInProgressActivity layout into the target's fields and routes
 * taps on the back and call_phone views to the target's onActRefundInProgressClicked. The
 * constructor looks up each required view by id in source, casts it to the field's type and
 * assigns it. unbind undoes this by nulling every field, detaching both click listeners and
 * dropping the target. It may therefore run only once after construction.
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

public class ActRefundInProgressActivity_ViewBinding<T extends ActRefundInProgressActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; it becomes null after unbind, which is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * Keeps the back view so unbind can remove the click listener set on it.
   */
  private View view2131689722;

  /**
   * Keeps the call_phone view for the same reason as the back view.
   */
  private View view2131689739;

  @UiThread
  public ActRefundInProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field and the click listener; findRequiredView
    // fails if the id is absent, and the description string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onActRefundInProgressClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689722 = view;
    // Both click listeners call the same handler, which has to tell the views apart by the view
    // passed in; the debouncing listener stops rapid repeated taps from firing it more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActRefundInProgressClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, failing if the view is
    // missing or is not of the given class.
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
    target.bottomMaginShow = Utils.findRequiredViewAsType(source, R.id.bottom_magin_show, "field 'bottomMaginShow'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onActRefundInProgressClicked'");
    target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", TextView.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActRefundInProgressClicked(p0);
      }
    });
    target.payTypeImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img, "field 'payTypeImg'", ImageView.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityPayMoney = Utils.findRequiredViewAsType(source, R.id.reality_pay_money, "field 'realityPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.bottomMaginShow = null;
    target.orderNum = null;
    target.orderTime = null;
    target.imgMoneyTotal = null;
    target.tvOrderTotalMoneyShow = null;
    target.callPhone = null;
    target.payTypeImg = null;
    target.costTotolMoney = null;
    target.couponReduceMoney = null;
    target.realityPayMoney = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // anonymous listeners that point back at the target.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;

    // Clearing the target here is what makes the null check above reject a later call.
    this.target = null;
  }
}
