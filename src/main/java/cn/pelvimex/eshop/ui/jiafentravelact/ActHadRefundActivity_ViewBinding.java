/*
 * Connects ActHadRefundActivity's @BindView fields to their views and its @OnClick handler to the
 * back and delete buttons. The constructor looks up each view under source by id, failing if one
 * is missing or of the wrong type. It keeps the two clickable views so the listeners can be
 * detached later. unbind clears every field and listener and throws if it is called a second time.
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

public class ActHadRefundActivity_ViewBinding<T extends ActHadRefundActivity> implements Unbinder {
  /**
   * Cleared in unbind, and used there as the marker that the bindings are already gone.
   */
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131689722;

  /**
   * Holds the delete button so unbind can remove its click listener.
   */
  private View view2131689737;

  @UiThread
  public ActHadRefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and it appears in the
    // error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onActHadRefundClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689722 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, then
    // forwards the view to onActHadRefundClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActHadRefundClicked(p0);
      }
    });
    // Each of these lookups both finds the view and checks its class, so a layout that changes a
    // view's type fails here instead of at first use.
    target.actIm = Utils.findRequiredViewAsType(source, R.id.act_im, "field 'actIm'", ImageView.class);
    target.actOrderName = Utils.findRequiredViewAsType(source, R.id.act_order_name, "field 'actOrderName'", TextView.class);
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    target.actTime = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'actTime'", TextView.class);
    target.actPersonShow = Utils.findRequiredViewAsType(source, R.id.act_person_show, "field 'actPersonShow'", TextView.class);
    target.actPersonRt = Utils.findRequiredViewAsType(source, R.id.act_person_rt, "field 'actPersonRt'", RelativeLayout.class);
    target.actPersonRec = Utils.findRequiredViewAsType(source, R.id.act_person_rec, "field 'actPersonRec'", RecyclerView.class);
    target.actPersonConnectRt = Utils.findRequiredViewAsType(source, R.id.act_person_connect_rt, "field 'actPersonConnectRt'", RelativeLayout.class);
    target.tvPayTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_show, "field 'tvPayTypeShow'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.showInsufficientBanlance = Utils.findRequiredViewAsType(source, R.id.show_Insufficient_banlance, "field 'showInsufficientBanlance'", TextView.class);
    target.payRt = Utils.findRequiredViewAsType(source, R.id.pay_rt, "field 'payRt'", RelativeLayout.class);
    target.bottomMaginShow = Utils.findRequiredViewAsType(source, R.id.bottom_magin_show, "field 'bottomMaginShow'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // The delete button is bound like back: as a field, plus a debounced listener routed to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.btn_to_delete_order, "field 'btnToDeleteOrder' and method 'onActHadRefundClicked'");
    target.btnToDeleteOrder = Utils.castView(view, R.id.btn_to_delete_order, "field 'btnToDeleteOrder'", TextView.class);
    view2131689737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActHadRefundClicked(p0);
      }
    });
    target.actPersonConnectShow = Utils.findRequiredViewAsType(source, R.id.act_person_connect_show, "field 'actPersonConnectShow'", TextView.class);
    target.payTypeImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img, "field 'payTypeImg'", ImageView.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityPayMoney = Utils.findRequiredViewAsType(source, R.id.reality_pay_money, "field 'realityPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind fails at the check above.
    this.target = null;

    // Nulling the fields keeps later code from touching views after unbinding.
    target.back = null;
    target.actIm = null;
    target.actOrderName = null;
    target.imgA = null;
    target.actTime = null;
    target.actPersonShow = null;
    target.actPersonRt = null;
    target.actPersonRec = null;
    target.actPersonConnectRt = null;
    target.tvPayTypeShow = null;
    target.hintTv = null;
    target.showInsufficientBanlance = null;
    target.payRt = null;
    target.bottomMaginShow = null;
    target.orderNum = null;
    target.orderTime = null;
    target.imgMoneyTotal = null;
    target.tvOrderTotalMoneyShow = null;
    target.btnToDeleteOrder = null;
    target.actPersonConnectShow = null;
    target.payTypeImg = null;
    target.costTotolMoney = null;
    target.couponReduceMoney = null;
    target.realityPayMoney = null;

    // Removing the listeners breaks the link from each view back to target through the anonymous
    // listener.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
  }
}
