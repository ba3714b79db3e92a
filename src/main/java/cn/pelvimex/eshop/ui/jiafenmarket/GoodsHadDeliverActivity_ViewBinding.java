/*
 * Connects a GoodsHadDeliverActivity to the views of its layout. The constructor looks up each
 * required view under source and stores it in a field of the target. It also wires five views so
 * that their clicks reach the target's onGoodsHadDeliverClicked. unbind undoes this: it nulls
 * those target fields, removes the five listeners and drops the target, so it must run once, after
 * the constructor. The five viewNNN fields exist only so that unbind can reach the clickable views
 * again.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * The type parameter lets this binding serve GoodsHadDeliverActivity or a subclass. Every field it
 * assigns on the target must be visible from this package.
 */
public class GoodsHadDeliverActivity_ViewBinding<T extends GoodsHadDeliverActivity> implements Unbinder {
  /**
   * Held until unbind, which uses a null value here to detect a second call.
   */
  protected T target;

  /**
   * Each of these five fields keeps a view that got a click listener, so that unbind can detach
   * it. The constructor fills all five.
   */
  private View view2131689976;

  private View view2131689744;

  private View view2131689965;

  private View view2131689722;

  private View view2131689958;

  @UiThread
  public GoodsHadDeliverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that message. A layout change that drops
    // or retypes one of these views therefore fails at bind time, not later as a null.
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
    // A view that is both a field and a click target is looked up once and then cast for the
    // field. The uncast view is kept so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onGoodsHadDeliverClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131689976 = view;
    // All five listeners call the same handler, which must tell the views apart by the View it
    // receives. DebouncingOnClickListener drops further clicks, on this or any other such
    // listener, until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsHadDeliverClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_for_refund, "field 'appForRefund' and method 'onGoodsHadDeliverClicked'");
    target.appForRefund = Utils.castView(view, R.id.app_for_refund, "field 'appForRefund'", TextView.class);
    view2131689744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsHadDeliverClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_delivery_num, "field 'copyDeliveryNum' and method 'onGoodsHadDeliverClicked'");
    target.copyDeliveryNum = Utils.castView(view, R.id.copy_delivery_num, "field 'copyDeliveryNum'", TextView.class);
    view2131689965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsHadDeliverClicked(p0);
      }
    });
    target.payTypeImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img, "field 'payTypeImg'", ImageView.class);
    target.marginBottomTv = Utils.findRequiredViewAsType(source, R.id.margin_bottom_tv, "field 'marginBottomTv'", TextView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.imgB = Utils.findRequiredViewAsType(source, R.id.img_b, "field 'imgB'", ImageView.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.postageMoney = Utils.findRequiredViewAsType(source, R.id.postage_money, "field 'postageMoney'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityMoney = Utils.findRequiredViewAsType(source, R.id.reality_money, "field 'realityMoney'", TextView.class);
    target.logisticsSelectFragment = Utils.findRequiredViewAsType(source, R.id.logistics_select_fragment, "field 'logisticsSelectFragment'", FrameLayout.class);
    target.showFragmentImg = Utils.findRequiredViewAsType(source, R.id.show_fragment_img, "field 'showFragmentImg'", ImageView.class);
    // back and order_rt are not stored on the target; they are looked up only to receive the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onGoodsHadDeliverClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsHadDeliverClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rt, "method 'onGoodsHadDeliverClicked'");
    view2131689958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsHadDeliverClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field releases the views from the activity. After this, target code
    // that reads them sees null.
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
    target.btnConfirm = null;
    target.appForRefund = null;
    target.copyDeliveryNum = null;
    target.payTypeImg = null;
    target.marginBottomTv = null;
    target.imgMoneyTotal = null;
    target.imgB = null;
    target.costTotolMoney = null;
    target.postageMoney = null;
    target.couponReduceMoney = null;
    target.realityMoney = null;
    target.logisticsSelectFragment = null;
    target.showFragmentImg = null;

    // Listeners are removed because each anonymous listener holds the target. A view that outlives
    // the binding would otherwise keep the activity reachable.
    view2131689976.setOnClickListener(null);
    view2131689976 = null;
    view2131689744.setOnClickListener(null);
    view2131689744 = null;
    view2131689965.setOnClickListener(null);
    view2131689965 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689958.setOnClickListener(null);
    view2131689958 = null;

    // Cleared last, so any later unbind call trips the guard above.
    this.target = null;
  }
}
