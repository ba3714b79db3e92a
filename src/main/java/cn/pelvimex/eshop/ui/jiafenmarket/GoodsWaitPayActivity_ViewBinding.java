/*
 * Binds the views of the awaiting-payment order screen to fields of the target activity and routes
 * the pay, cancel and back taps to its onGoodsWaitPayClicked handler. The constructor looks up
 * each view by id inside the source view, stores it on the target, and keeps the three clickable
 * views in its own fields. unbind reverses this: it nulls the target's fields, detaches the
 * listeners and clears its own target, so it must be called only once, after the views are no
 * longer used.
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
 * The type parameter lets the same binder serve subclasses of the activity, since every field it
 * writes is reached through T.
 */
public class GoodsWaitPayActivity_ViewBinding<T extends GoodsWaitPayActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses a null value here to detect a
   * second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the target's own field is nulled
   * separately.
   */
  private View btnToPayMoneyView;

  private View cancelOrderView;

  private View backView;

  /**
   * Runs on the UI thread; every lookup is required, so a layout missing any of these ids or
   * holding a view of another type makes construction throw instead of leaving a null field.
   */
  @UiThread
  public GoodsWaitPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsItemMoney = Utils.findRequiredViewAsType(source, R.id.goods_item_money, "field 'goodsItemMoney'", TextView.class);
    target.goodsOrderTotal = Utils.findRequiredViewAsType(source, R.id.goods_order_total, "field 'goodsOrderTotal'", TextView.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'receiverPhone'", TextView.class);
    target.receiverAdr = Utils.findRequiredViewAsType(source, R.id.receiver_adr, "field 'receiverAdr'", TextView.class);
    target.jiafenFrom = Utils.findRequiredViewAsType(source, R.id.jiafen_from, "field 'jiafenFrom'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // The view is first fetched untyped because it serves both as a field and as a click source;
    // the description names both so a lookup failure reports each use.
    view = Utils.findRequiredView(source, R.id.btn_to_pay_money, "field 'btnToPayMoney' and method 'onGoodsWaitPayClicked'");
    target.btnToPayMoney = Utils.castView(view, R.id.btn_to_pay_money, "field 'btnToPayMoney'", TextView.class);
    btnToPayMoneyView = view;
    // The debouncing listener drops taps that follow one already being handled, so a fast double
    // tap on pay does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler with the tapped view, so that method has to
        // tell pay, cancel and back apart by view id.
        target.onGoodsWaitPayClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onGoodsWaitPayClicked'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsWaitPayClicked(p0);
      }
    });
    target.userMessage = Utils.findRequiredViewAsType(source, R.id.user_message, "field 'userMessage'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.payTypeImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img, "field 'payTypeImg'", ImageView.class);
    target.marginBottomTv = Utils.findRequiredViewAsType(source, R.id.margin_bottom_tv, "field 'marginBottomTv'", TextView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.imgB = Utils.findRequiredViewAsType(source, R.id.img_b, "field 'imgB'", ImageView.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.postageMoney = Utils.findRequiredViewAsType(source, R.id.postage_money, "field 'postageMoney'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityMoney = Utils.findRequiredViewAsType(source, R.id.reality_money, "field 'realityMoney'", TextView.class);
    // The back view has no field on the activity; only its listener is set, so its reference lives
    // solely in backView.
    view = Utils.findRequiredView(source, R.id.back, "method 'onGoodsWaitPayClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsWaitPayClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsImg = null;
    target.goodsName = null;
    target.goodsItemMoney = null;
    target.goodsOrderTotal = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAdr = null;
    target.jiafenFrom = null;
    target.orderNum = null;
    target.orderTime = null;
    target.tvOrderTotalMoneyShow = null;
    target.btnToPayMoney = null;
    target.cancelOrder = null;
    target.userMessage = null;
    target.tvPayAccount = null;
    target.payTypeImg = null;
    target.marginBottomTv = null;
    target.imgMoneyTotal = null;
    target.imgB = null;
    target.costTotolMoney = null;
    target.postageMoney = null;
    target.couponReduceMoney = null;
    target.realityMoney = null;

    // Each anonymous listener captures the target, so clearing the listeners is what releases the
    // activity from views that may outlive it.
    btnToPayMoneyView.setOnClickListener(null);
    btnToPayMoneyView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Nulled last so a later unbind call fails fast at the check above.
    this.target = null;
  }
}
