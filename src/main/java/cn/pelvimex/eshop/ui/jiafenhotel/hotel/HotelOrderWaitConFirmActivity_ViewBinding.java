/*
 * Binds the wait-confirm screen: within a root view it finds its views by id, writes them into the
 * target activity's fields, and routes clicks on three of them, back, pay and cancel order, to one
 * handler on that activity. Construction performs every lookup and attaches the listeners, and
 * nothing is bound lazily. unbind nulls every field the constructor set, removes the three
 * listeners and clears the target, so it works once only. Between the two calls the binding holds
 * the target plus the three clickable views so their listeners can be detached.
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

/**
 * Bounding T by the activity lets subclasses share this binding, because every assignment uses
 * fields that T inherits.
 */
public class HotelOrderWaitConFirmActivity_ViewBinding<T extends HotelOrderWaitConFirmActivity> implements Unbinder {
  /**
   * Stays set until unbind, whose null check relies on it being cleared only there.
   */
  protected T target;

  /**
   * Saved so unbind can detach the listener, separate from the typed field written on the target.
   */
  private View backView;

  /**
   * Pay view reference, kept for the same listener cleanup.
   */
  private View btnToPayMoneyView;

  /**
   * Cancel view reference, kept for the same listener cleanup.
   */
  private View cancelOrderView;

  /**
   * Lookups are all required, so a missing id or wrong widget class throws IllegalStateException
   * naming the quoted field or method, and the activity never sees a half-bound screen.
   */
  @UiThread
  public HotelOrderWaitConFirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds the raw View for each clickable id while it is cast into a field and given a listener.
    View view;
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    // Back is both stored in a field and clickable, so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onHotelOrderWaitConFirmClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The listener captures target, which ties the activity's lifetime to this view until unbind
    // replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back, pay and cancel all call this same method, so the activity must branch on the
        // clicked View.
        target.onHotelOrderWaitConFirmClicked(p0);
      }
    });
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.rt = Utils.findRequiredViewAsType(source, R.id.rt, "field 'rt'", RelativeLayout.class);
    target.hotelOrderIm = Utils.findRequiredViewAsType(source, R.id.hotel_order_im, "field 'hotelOrderIm'", ImageView.class);
    target.hotelOrderNameAdr = Utils.findRequiredViewAsType(source, R.id.hotel_order_name_adr, "field 'hotelOrderNameAdr'", TextView.class);
    target.hotelOrderType = Utils.findRequiredViewAsType(source, R.id.hotel_order_type, "field 'hotelOrderType'", TextView.class);
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    target.hotelItemMoney = Utils.findRequiredViewAsType(source, R.id.hotel_item_money, "field 'hotelItemMoney'", TextView.class);
    target.hotelOrderTotal = Utils.findRequiredViewAsType(source, R.id.hotel_order_total, "field 'hotelOrderTotal'", TextView.class);
    target.tvTimeChooseShow = Utils.findRequiredViewAsType(source, R.id.tv_time_choose_show, "field 'tvTimeChooseShow'", TextView.class);
    target.livePersonShow = Utils.findRequiredViewAsType(source, R.id.live_person_show, "field 'livePersonShow'", TextView.class);
    target.livePersonRt = Utils.findRequiredViewAsType(source, R.id.live_person_rt, "field 'livePersonRt'", RelativeLayout.class);
    target.tvConnectPersonShow = Utils.findRequiredViewAsType(source, R.id.tv_connect_person_show, "field 'tvConnectPersonShow'", TextView.class);
    target.tvPayTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_show, "field 'tvPayTypeShow'", TextView.class);
    target.payTypeImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img, "field 'payTypeImg'", ImageView.class);
    target.showInsufficientBanlance = Utils.findRequiredViewAsType(source, R.id.show_Insufficient_banlance, "field 'showInsufficientBanlance'", TextView.class);
    target.payRt = Utils.findRequiredViewAsType(source, R.id.pay_rt, "field 'payRt'", RelativeLayout.class);
    target.marginBottomTv = Utils.findRequiredViewAsType(source, R.id.margin_bottom_tv, "field 'marginBottomTv'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.userSuggestion = Utils.findRequiredViewAsType(source, R.id.user_suggestion, "field 'userSuggestion'", TextView.class);
    target.aliWechatTv = Utils.findRequiredViewAsType(source, R.id.ali_wechat_tv, "field 'aliWechatTv'", TextView.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.memberDiscount = Utils.findRequiredViewAsType(source, R.id.member_discount, "field 'memberDiscount'", TextView.class);
    target.reduceMoney = Utils.findRequiredViewAsType(source, R.id.reduce_money, "field 'reduceMoney'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityMoney = Utils.findRequiredViewAsType(source, R.id.reality_money, "field 'realityMoney'", TextView.class);
    target.discountLineTv = Utils.findRequiredViewAsType(source, R.id.discount_line_tv, "field 'discountLineTv'", TextView.class);
    target.discountLn = Utils.findRequiredViewAsType(source, R.id.discount_ln, "field 'discountLn'", LinearLayout.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.agreementImg = Utils.findRequiredViewAsType(source, R.id.agreement_img, "field 'agreementImg'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.agreemenTv = Utils.findRequiredViewAsType(source, R.id.agreemen_tv, "field 'agreemenTv'", TextView.class);
    target.agreeRt = Utils.findRequiredViewAsType(source, R.id.agree_rt, "field 'agreeRt'", RelativeLayout.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // Same pattern as back: one lookup, cast into btnToPayMoney, then the raw view gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_to_pay_money, "field 'btnToPayMoney' and method 'onHotelOrderWaitConFirmClicked'");
    target.btnToPayMoney = Utils.castView(view, R.id.btn_to_pay_money, "field 'btnToPayMoney'", TextView.class);
    btnToPayMoneyView = view;
    // Debouncing suppresses fast repeat taps before the handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWaitConFirmClicked(p0);
      }
    });
    // The cancel view is bound like the pay view and shares its handler.
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onHotelOrderWaitConFirmClicked'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWaitConFirmClicked(p0);
      }
    });
    // The activity's root layout is also required, so a layout without this id fails construction
    // even after all the other views were found.
    target.activityHotelOrderWaitConFirm = Utils.findRequiredViewAsType(source, R.id.activity_hotel_order_wait_con_firm, "field 'activityHotelOrderWaitConFirm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read once into a local so the null check covers the rest of the method.
    T target = this.target;
    // Thrown on a second unbind, since the end of the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here so the activity stops referring to views of
    // a discarded layout.
    target.imgTopBg = null;
    target.back = null;
    target.tvA = null;
    target.rt = null;
    target.hotelOrderIm = null;
    target.hotelOrderNameAdr = null;
    target.hotelOrderType = null;
    target.imgA = null;
    target.hotelItemMoney = null;
    target.hotelOrderTotal = null;
    target.tvTimeChooseShow = null;
    target.livePersonShow = null;
    target.livePersonRt = null;
    target.tvConnectPersonShow = null;
    target.tvPayTypeShow = null;
    target.payTypeImg = null;
    target.showInsufficientBanlance = null;
    target.payRt = null;
    target.marginBottomTv = null;
    target.tv = null;
    target.userSuggestion = null;
    target.aliWechatTv = null;
    target.costTotolMoney = null;
    target.tvMember = null;
    target.memberDiscount = null;
    target.reduceMoney = null;
    target.couponReduceMoney = null;
    target.realityMoney = null;
    target.discountLineTv = null;
    target.discountLn = null;
    target.orderNum = null;
    target.orderTime = null;
    target.agreementImg = null;
    target.tv1 = null;
    target.agreemenTv = null;
    target.agreeRt = null;
    target.imgMoneyTotal = null;
    target.tvOrderTotalMoneyShow = null;
    target.btnToPayMoney = null;
    target.cancelOrder = null;
    target.activityHotelOrderWaitConFirm = null;

    // Detaching each listener drops its captured target reference, then the saved view is
    // released.
    backView.setOnClickListener(null);
    backView = null;
    btnToPayMoneyView.setOnClickListener(null);
    btnToPayMoneyView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;

    // Cleared only after all uses of target, making this instance unusable from now on.
    this.target = null;
  }
}
