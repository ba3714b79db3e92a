/*
 * Looks up views by id in a source view, stores them in fields of a HotelOrderCompleteActivity,
 * and attaches click listeners to the delete-order button and the back view, both calling the
 * activity's onHotelOrderCompleteClicked. The constructor does all binding at once, and unbind
 * later undoes it. Calls must come in that order: unbind works only once per binding, and a second
 * call throws. The two view fields exist only so unbind can detach the listeners it set.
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
 * T lets the same binding serve HotelOrderCompleteActivity or any subclass of it.
 */
public class HotelOrderCompleteActivity_ViewBinding<T extends HotelOrderCompleteActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so it doubles as the marker for whether the
   * binding is still live.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the delete-order view.
   */
  private View view2131689737;

  private View view2131689722;

  @UiThread
  public HotelOrderCompleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text only names the field in that error message.
    target.hotelOrderIm = Utils.findRequiredViewAsType(source, R.id.hotel_order_im, "field 'hotelOrderIm'", ImageView.class);
    target.hotelOrderNameAdr = Utils.findRequiredViewAsType(source, R.id.hotel_order_name_adr, "field 'hotelOrderNameAdr'", TextView.class);
    target.hotelOrderType = Utils.findRequiredViewAsType(source, R.id.hotel_order_type, "field 'hotelOrderType'", TextView.class);
    target.hotelItemMoney = Utils.findRequiredViewAsType(source, R.id.hotel_item_money, "field 'hotelItemMoney'", TextView.class);
    target.hotelOrderTotal = Utils.findRequiredViewAsType(source, R.id.hotel_order_total, "field 'hotelOrderTotal'", TextView.class);
    target.tvTimeChooseShow = Utils.findRequiredViewAsType(source, R.id.tv_time_choose_show, "field 'tvTimeChooseShow'", TextView.class);
    target.livePersonShow = Utils.findRequiredViewAsType(source, R.id.live_person_show, "field 'livePersonShow'", TextView.class);
    target.livePersonRt = Utils.findRequiredViewAsType(source, R.id.live_person_rt, "field 'livePersonRt'", RelativeLayout.class);
    target.tvConnectPersonShow = Utils.findRequiredViewAsType(source, R.id.tv_connect_person_show, "field 'tvConnectPersonShow'", TextView.class);
    target.tvPayTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_show, "field 'tvPayTypeShow'", TextView.class);
    target.payRt = Utils.findRequiredViewAsType(source, R.id.pay_rt, "field 'payRt'", RelativeLayout.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // Found as a plain View first because the same view is both stored in a field and given a
    // listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_to_delete_order, "field 'btnToDeleteOrder' and method 'onHotelOrderCompleteClicked'");
    target.btnToDeleteOrder = Utils.castView(view, R.id.btn_to_delete_order, "field 'btnToDeleteOrder'", TextView.class);
    view2131689737 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view as p0, which is the only thing that differs
        // between this listener and the back one.
        target.onHotelOrderCompleteClicked(p0);
      }
    });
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
    target.marginBottomTv = Utils.findRequiredViewAsType(source, R.id.margin_bottom_tv, "field 'marginBottomTv'", TextView.class);
    // back is required only for its click listener; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onHotelOrderCompleteClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderCompleteClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws rather than failing on
    // the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to the views; using a field after this
    // yields null.
    target.hotelOrderIm = null;
    target.hotelOrderNameAdr = null;
    target.hotelOrderType = null;
    target.hotelItemMoney = null;
    target.hotelOrderTotal = null;
    target.tvTimeChooseShow = null;
    target.livePersonShow = null;
    target.livePersonRt = null;
    target.tvConnectPersonShow = null;
    target.tvPayTypeShow = null;
    target.payRt = null;
    target.orderNum = null;
    target.orderTime = null;
    target.imgMoneyTotal = null;
    target.tvOrderTotalMoneyShow = null;
    target.btnToDeleteOrder = null;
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
    target.marginBottomTv = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // activity reachable.
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
