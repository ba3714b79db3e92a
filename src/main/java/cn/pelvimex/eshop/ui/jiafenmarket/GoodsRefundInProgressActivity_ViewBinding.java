/*
 * Connects GoodsRefundInProgressActivity's annotated fields and its click handler to a root view.
 * The constructor looks up each id in the source view through ButterKnife's Utils, which fails if
 * a required view is missing or has the wrong type, and assigns the view to the matching field on
 * the target. Four views also get a DebouncingOnClickListener that forwards to
 * onGoodsRefundInProgressClicked, and those views are kept in fields so unbind can detach their
 * listeners. unbind nulls every field the constructor set and may run only once.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Generic over T so the same binding can also serve subclasses of the activity.
 */
public class GoodsRefundInProgressActivity_ViewBinding<T extends GoodsRefundInProgressActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds one click-target view found in the constructor, kept so unbind
   * can remove its listener later.
   */
  private View view2131689722;

  private View view2131689739;

  private View view2131689965;

  private View view2131689958;

  /**
   * Must run on the UI thread. source is the view tree searched for every id, and target receives
   * the views.
   */
  @UiThread
  public GoodsRefundInProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsItemMoney = Utils.findRequiredViewAsType(source, R.id.goods_item_money, "field 'goodsItemMoney'", TextView.class);
    target.goodsOrderTotal = Utils.findRequiredViewAsType(source, R.id.goods_order_total, "field 'goodsOrderTotal'", TextView.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'receiverPhone'", TextView.class);
    target.receiverAdr = Utils.findRequiredViewAsType(source, R.id.receiver_adr, "field 'receiverAdr'", TextView.class);
    target.deliveryName = Utils.findRequiredViewAsType(source, R.id.delivery_name, "field 'deliveryName'", TextView.class);
    target.deliveryNum = Utils.findRequiredViewAsType(source, R.id.delivery_num, "field 'deliveryNum'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.userMessage = Utils.findRequiredViewAsType(source, R.id.user_message, "field 'userMessage'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.jiafenFrom = Utils.findRequiredViewAsType(source, R.id.jiafen_from, "field 'jiafenFrom'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // copy_delivery_num is both a field and a click target, so it is found once, cast for the
    // field and kept for the listener. The same pattern repeats for call_phone and order_rt.
    view2131689965 = Utils.findRequiredView(source, R.id.copy_delivery_num, "field 'copyDeliveryNum' and method 'onGoodsRefundInProgressClicked'");
    target.copyDeliveryNum = Utils.castView(view2131689965, R.id.copy_delivery_num, "field 'copyDeliveryNum'", TextView.class);
    // The debouncing listener filters out rapid repeat clicks before forwarding the view to the
    // activity's handler, which then switches on its id.
    view2131689965.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsRefundInProgressClicked(p0);
      }
    });
    view2131689739 = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onGoodsRefundInProgressClicked'");
    target.callPhone = Utils.castView(view2131689739, R.id.call_phone, "field 'callPhone'", TextView.class);
    view2131689739.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsRefundInProgressClicked(p0);
      }
    });
    view2131689958 = Utils.findRequiredView(source, R.id.order_rt, "field 'orderRt' and method 'onGoodsRefundInProgressClicked'");
    target.orderRt = Utils.castView(view2131689958, R.id.order_rt, "field 'orderRt'", RelativeLayout.class);
    view2131689958.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsRefundInProgressClicked(p0);
      }
    });
    target.orderLine = Utils.findRequiredViewAsType(source, R.id.order_line, "field 'orderLine'", TextView.class);
    target.payTypeImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img, "field 'payTypeImg'", ImageView.class);
    target.marginBottomTv = Utils.findRequiredViewAsType(source, R.id.margin_bottom_tv, "field 'marginBottomTv'", TextView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.imgB = Utils.findRequiredViewAsType(source, R.id.img_b, "field 'imgB'", ImageView.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.postageMoney = Utils.findRequiredViewAsType(source, R.id.postage_money, "field 'postageMoney'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityMoney = Utils.findRequiredViewAsType(source, R.id.reality_money, "field 'realityMoney'", TextView.class);
    // back has no field in the activity, so only its click is bound and the view is kept just for
    // unbind.
    view2131689722 = Utils.findRequiredView(source, R.id.back, "method 'onGoodsRefundInProgressClicked'");
    view2131689722.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsRefundInProgressClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and checks it, so a second unbind fails with IllegalStateException
    // instead of clearing a null target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so any later access to them throws
    // NullPointerException.
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsItemMoney = null;
    target.goodsOrderTotal = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAdr = null;
    target.deliveryName = null;
    target.deliveryNum = null;
    target.deliveryTime = null;
    target.userMessage = null;
    target.tvPayAccount = null;
    target.jiafenFrom = null;
    target.orderNum = null;
    target.orderTime = null;
    target.tvOrderTotalMoneyShow = null;
    target.copyDeliveryNum = null;
    target.callPhone = null;
    target.orderRt = null;
    target.orderLine = null;
    target.payTypeImg = null;
    target.marginBottomTv = null;
    target.imgMoneyTotal = null;
    target.imgB = null;
    target.costTotolMoney = null;
    target.postageMoney = null;
    target.couponReduceMoney = null;
    target.realityMoney = null;

    // Removes each listener before dropping the reference, so the views no longer call back into
    // the target.
    view2131689965.setOnClickListener(null);
    view2131689965 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689958.setOnClickListener(null);
    view2131689958 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    // Marks the binding as cleared; this is the value the check at the top of unbind tests.
    this.target = null;
  }
}
