/*
 * Fills twenty-two fields of GoodsWaitDeliverActivity: goods, receiver, order, payment and
 * money-breakdown views. It also routes taps on app_for_refund and back to
 * onGoodsWaitDeliverClicked, which must branch on the view id. Lookups run top to bottom in one
 * constructor, so the first missing or wrongly typed id throws. When that happens, later fields
 * stay null. unbind clears the same twenty-two fields, then removes both listeners, then drops the
 * target.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds GoodsWaitDeliverActivity's views and sends their clicks to onGoodsWaitDeliverClicked.
 */
public class GoodsWaitDeliverActivity_ViewBinding<T extends GoodsWaitDeliverActivity> implements Unbinder {
  /**
   * Null once unbind has run. This is what makes a second unbind call throw.
   */
  protected T target;

  /**
   * Same object as target.appForRefund. Holding it here lets unbind detach the listener even
   * though the field is nulled first.
   */
  private View appForRefundView;

  /**
   * Back has no field on the activity, so this is the only reference the binding keeps to it.
   */
  private View backView;

  @UiThread
  public GoodsWaitDeliverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A view of the wrong type throws
    // instead of being assigned.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsOrderTotal = Utils.findRequiredViewAsType(source, R.id.goods_order_total, "field 'goodsOrderTotal'", TextView.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'receiverPhone'", TextView.class);
    target.receiverAdr = Utils.findRequiredViewAsType(source, R.id.receiver_adr, "field 'receiverAdr'", TextView.class);
    target.userMessage = Utils.findRequiredViewAsType(source, R.id.user_message, "field 'userMessage'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    // Found once as a plain View so the same object can serve as the field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.app_for_refund, "field 'appForRefund' and method 'onGoodsWaitDeliverClicked'");
    // castView only checks the type of a view already found. It does not search again.
    target.appForRefund = Utils.castView(view, R.id.app_for_refund, "field 'appForRefund'", TextView.class);
    appForRefundView = view;
    // Refund and back share one handler, so the handler sees which one was tapped only from the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsWaitDeliverClicked(p0);
      }
    });
    // The remaining money and payment fields are read-only displays. None of them gets a listener.
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.payTypeImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img, "field 'payTypeImg'", ImageView.class);
    target.marginBottomTv = Utils.findRequiredViewAsType(source, R.id.margin_bottom_tv, "field 'marginBottomTv'", TextView.class);
    target.jiafenFrom = Utils.findRequiredViewAsType(source, R.id.jiafen_from, "field 'jiafenFrom'", TextView.class);
    target.goodsItemMoney = Utils.findRequiredViewAsType(source, R.id.goods_item_money, "field 'goodsItemMoney'", TextView.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.postageMoney = Utils.findRequiredViewAsType(source, R.id.postage_money, "field 'postageMoney'", TextView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityMoney = Utils.findRequiredViewAsType(source, R.id.reality_money, "field 'realityMoney'", TextView.class);
    target.imgB = Utils.findRequiredViewAsType(source, R.id.img_b, "field 'imgB'", ImageView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    // Back is bound last, after every field, so a missing back id still leaves all twenty-two
    // fields set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onGoodsWaitDeliverClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsWaitDeliverClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads this.target once. If it is already null, unbind throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these lets the activity's view fields be collected with the layout.
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsOrderTotal = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAdr = null;
    target.userMessage = null;
    target.orderNum = null;
    target.orderTime = null;
    target.appForRefund = null;
    target.tvPayAccount = null;
    target.payTypeImg = null;
    target.marginBottomTv = null;
    target.jiafenFrom = null;
    target.goodsItemMoney = null;
    target.costTotolMoney = null;
    target.postageMoney = null;
    target.tvOrderTotalMoneyShow = null;
    target.couponReduceMoney = null;
    target.realityMoney = null;
    target.imgB = null;
    target.imgMoneyTotal = null;

    // Listeners come off after the fields are cleared. That order works because this class kept
    // its own references.
    appForRefundView.setOnClickListener(null);
    appForRefundView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Setting target to null last makes a repeat unbind throw.
    this.target = null;
  }
}
