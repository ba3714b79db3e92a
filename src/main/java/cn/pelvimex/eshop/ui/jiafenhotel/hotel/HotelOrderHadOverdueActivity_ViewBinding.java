/*
 * Connects an activity's layout to its fields and click handling: the constructor looks up each
 * required view by id in the given root view, casts it to the declared widget type and stores it
 * on the target. Two views, the delete-order button and the back view, get debounced click
 * listeners that both forward to the target's onHotelOrderHadOverdueClicked with the clicked view.
 * unbind undoes this by nulling every field and detaching both listeners. It may run only once
 * after construction, since a second call finds no target and throws.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class HotelOrderHadOverdueActivity_ViewBinding<T extends HotelOrderHadOverdueActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the delete-order button's listener and drop the reference.
   */
  private View view2131689737;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View view2131689722;

  @UiThread
  public HotelOrderHadOverdueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.hotelOrderIm = Utils.findRequiredViewAsType(source, R.id.hotel_order_im, "field 'hotelOrderIm'", ImageView.class);
    target.hotelOrderNameAdr = Utils.findRequiredViewAsType(source, R.id.hotel_order_name_adr, "field 'hotelOrderNameAdr'", TextView.class);
    target.hotelOrderType = Utils.findRequiredViewAsType(source, R.id.hotel_order_type, "field 'hotelOrderType'", TextView.class);
    target.hotelItemMoney = Utils.findRequiredViewAsType(source, R.id.hotel_item_money, "field 'hotelItemMoney'", TextView.class);
    target.hotelOrderTotal = Utils.findRequiredViewAsType(source, R.id.hotel_order_total, "field 'hotelOrderTotal'", TextView.class);
    target.tvTimeChooseShow = Utils.findRequiredViewAsType(source, R.id.tv_time_choose_show, "field 'tvTimeChooseShow'", TextView.class);
    target.livePersonShow = Utils.findRequiredViewAsType(source, R.id.live_person_show, "field 'livePersonShow'", TextView.class);
    target.tvConnectPersonShow = Utils.findRequiredViewAsType(source, R.id.tv_connect_person_show, "field 'tvConnectPersonShow'", TextView.class);
    target.tvPayTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_show, "field 'tvPayTypeShow'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // Found untyped first because the same instance is both stored as a field and given a
    // listener; the cast follows in the next step.
    View view = Utils.findRequiredView(source, R.id.btn_to_delete_order, "field 'btnToDeleteOrder' and method 'onHotelOrderHadOverdueClicked'");
    target.btnToDeleteOrder = Utils.castView(view, R.id.btn_to_delete_order, "field 'btnToDeleteOrder'", TextView.class);
    view2131689737 = view;
    // Debouncing suppresses rapid repeat clicks, so one tap cannot trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can tell the delete button from back by
        // its id.
        target.onHotelOrderHadOverdueClicked(p0);
      }
    });
    target.livePersonRt = Utils.findRequiredViewAsType(source, R.id.live_person_rt, "field 'livePersonRt'", RelativeLayout.class);
    target.showInsufficientBanlance = Utils.findRequiredViewAsType(source, R.id.show_Insufficient_banlance, "field 'showInsufficientBanlance'", TextView.class);
    target.userSuggestion = Utils.findRequiredViewAsType(source, R.id.user_suggestion, "field 'userSuggestion'", TextView.class);
    target.discountLn = Utils.findRequiredViewAsType(source, R.id.discount_ln, "field 'discountLn'", LinearLayout.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.memberDiscount = Utils.findRequiredViewAsType(source, R.id.member_discount, "field 'memberDiscount'", TextView.class);
    target.reduceMoney = Utils.findRequiredViewAsType(source, R.id.reduce_money, "field 'reduceMoney'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityMoney = Utils.findRequiredViewAsType(source, R.id.reality_money, "field 'realityMoney'", TextView.class);
    target.discountLineTv = Utils.findRequiredViewAsType(source, R.id.discount_line_tv, "field 'discountLineTv'", TextView.class);
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    target.payTypeImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img, "field 'payTypeImg'", ImageView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.marginBottomTv = Utils.findRequiredViewAsType(source, R.id.margin_bottom_tv, "field 'marginBottomTv'", TextView.class);
    // Back has no field on the target, only a click binding, so the local variable is reused and
    // no cast is needed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onHotelOrderHadOverdueClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderHadOverdueClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the null check and the field clearing below act on the same reference.
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field means the target keeps no references to views after unbinding;
    // the list mirrors the assignments in the constructor.
    target.hotelOrderIm = null;
    target.hotelOrderNameAdr = null;
    target.hotelOrderType = null;
    target.hotelItemMoney = null;
    target.hotelOrderTotal = null;
    target.tvTimeChooseShow = null;
    target.livePersonShow = null;
    target.tvConnectPersonShow = null;
    target.tvPayTypeShow = null;
    target.orderNum = null;
    target.orderTime = null;
    target.tvOrderTotalMoneyShow = null;
    target.btnToDeleteOrder = null;
    target.livePersonRt = null;
    target.showInsufficientBanlance = null;
    target.userSuggestion = null;
    target.discountLn = null;
    target.costTotolMoney = null;
    target.tvMember = null;
    target.memberDiscount = null;
    target.reduceMoney = null;
    target.couponReduceMoney = null;
    target.realityMoney = null;
    target.discountLineTv = null;
    target.imgA = null;
    target.payTypeImg = null;
    target.imgMoneyTotal = null;
    target.marginBottomTv = null;

    // The anonymous listeners capture target, so they are removed from the views before the
    // references are dropped; otherwise the views would still reach the activity through them.
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    // Setting this last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
