/*
 * Binds the views of the completed-order screen into fields of a GoodsHadCompletedActivity and
 * sends clicks on four views (copy tracking number, delete order, the order row and back) to its
 * onGoodsHadCompletedClicked method. The constructor looks up every view by id in the source view,
 * and the ButterKnife Utils helpers throw if a required view is missing or has the wrong type. The
 * four clickable views are also kept in private fields so that unbind can detach their listeners.
 * Call unbind only once after construction: it clears every bound field, removes the listeners and
 * drops the target.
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

public class GoodsHadCompletedActivity_ViewBinding<T extends GoodsHadCompletedActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Holds the copy_delivery_num view so unbind can remove its click listener.
   */
  private View view2131689965;

  /**
   * Holds the back view, which has a click listener but no field on the target.
   */
  private View view2131689722;

  /**
   * Holds the delete_order view so unbind can remove its click listener.
   */
  private View view2131689974;

  /**
   * Holds the order_rt view so unbind can remove its click listener.
   */
  private View view2131689958;

  @UiThread
  public GoodsHadCompletedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted string is used only in the exception message, so that a missing or mistyped view
    // names the field it was meant for.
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
    // The lookup and the cast are separate steps because this view is both a target field and a
    // click source. The message string names both uses.
    view = Utils.findRequiredView(source, R.id.copy_delivery_num, "field 'copyDeliveryNum' and method 'onGoodsHadCompletedClicked'");
    target.copyDeliveryNum = Utils.castView(view, R.id.copy_delivery_num, "field 'copyDeliveryNum'", TextView.class);
    view2131689965 = view;
    // Every click on these views reaches the same target method. The handler tells which view was
    // clicked from the view passed in, and the debouncing listener drops rapid repeated clicks
    // before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsHadCompletedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_order, "field 'deleteOrder' and method 'onGoodsHadCompletedClicked'");
    target.deleteOrder = Utils.castView(view, R.id.delete_order, "field 'deleteOrder'", TextView.class);
    view2131689974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsHadCompletedClicked(p0);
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
    target.orderLine = Utils.findRequiredViewAsType(source, R.id.order_line, "field 'orderLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_rt, "field 'orderRt' and method 'onGoodsHadCompletedClicked'");
    target.orderRt = Utils.castView(view, R.id.order_rt, "field 'orderRt'", RelativeLayout.class);
    view2131689958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsHadCompletedClicked(p0);
      }
    });

    // Back is bound only for its click, so the view is stored just in the tracking field and is
    // not assigned to the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onGoodsHadCompletedClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsHadCompletedClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local variable so it can be checked before any field is cleared.
    T target = this.target;
    // A second call to unbind fails here, because the last step of the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.deleteOrder = null;
    target.payTypeImg = null;
    target.marginBottomTv = null;
    target.imgMoneyTotal = null;
    target.imgB = null;
    target.costTotolMoney = null;
    target.postageMoney = null;
    target.couponReduceMoney = null;
    target.realityMoney = null;
    target.orderLine = null;
    target.orderRt = null;

    // Removing the listeners releases the anonymous listeners, which capture target. Each tracking
    // field is then nulled.
    view2131689965.setOnClickListener(null);
    view2131689965 = null;
    view2131689974.setOnClickListener(null);
    view2131689974 = null;
    view2131689958.setOnClickListener(null);
    view2131689958 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    // Done last so that the guard above catches any later call.
    this.target = null;
  }
}
