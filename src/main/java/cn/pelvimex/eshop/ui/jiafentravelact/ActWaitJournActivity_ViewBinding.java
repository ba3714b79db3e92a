/*
 * Wires the views of ActWaitJournActivity's layout into the activity's fields and routes taps on
 * the back icon and the refund text to onActWaitJournClicked. The constructor looks up each view
 * under the given source by resource id, casts it to the field's type, and keeps the two clickable
 * views so their listeners can be removed later. unbind reverses all of this: it nulls every view
 * field on the activity, detaches both listeners and drops the target. After that, a second call
 * fails.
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

public class ActWaitJournActivity_ViewBinding<T extends ActWaitJournActivity> implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the back view.
   */
  private View backView;

  private View appForRefundView;

  @UiThread
  public ActWaitJournActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the same instance is
    // cast into the field and also kept for unbind.
    View view;
    // Throws IllegalStateException with this description if the layout has no R.id.back, so a
    // renamed or removed id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onActWaitJournClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener lets one tap through and ignores further taps until the main thread
    // has posted a reset, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActWaitJournClicked(p0);
      }
    });
    // Each lookup also checks the view's class; for example, if R.id.act_im were a TextView, the
    // cast to ImageView would fail here, with the field named in the message.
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
    // Uses the same handler as the back view, so onActWaitJournClicked must tell the two apart by
    // the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.app_for_refund, "field 'appForRefund' and method 'onActWaitJournClicked'");
    target.appForRefund = Utils.castView(view, R.id.app_for_refund, "field 'appForRefund'", TextView.class);
    appForRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActWaitJournClicked(p0);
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
    // Copied to a local so the null check and the clearing below act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding on to the view tree after unbinding.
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
    target.appForRefund = null;
    target.payTypeImg = null;
    target.costTotolMoney = null;
    target.couponReduceMoney = null;
    target.realityPayMoney = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    appForRefundView.setOnClickListener(null);
    appForRefundView = null;

    // Cleared last, so a second unbind hits the exception above.
    this.target = null;
  }
}
