/*
 * Binds the views of a hotel order screen onto fields of a HotelOrderWaitToLiveActivity and routes
 * two click sources into its single handler, following ButterKnife's Unbinder contract. The
 * constructor finds each view in the source hierarchy and writes it into the target's field. It
 * also keeps its own reference to each view that got a listener. unbind reverses this: it nulls
 * the target's fields, detaches both listeners and drops the target, so a second call fails.
 * Construct it on the UI thread once the layout exists.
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
 * The type bound lets one binding serve the activity or a subclass; its fields are assigned
 * directly from this class, so they cannot be private.
 */
public class HotelOrderWaitToLiveActivity_ViewBinding<T extends HotelOrderWaitToLiveActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131689722;

  /**
   * Kept only so unbind can remove the after-sale button's click listener.
   */
  private View view2131690145;

  @UiThread
  public HotelOrderWaitToLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent from
    // source or has another view type. A layout change that drops or retypes an id therefore fails
    // here rather than later as a null dereference.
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
    // This view is both a field and a click source, so it is fetched untyped, then cast for the
    // field, and the untyped reference is kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_to_apply_after_sale, "field 'btnToApplyAfterSale' and method 'onHotelOrderWaitToLiveClicked'");
    target.btnToApplyAfterSale = Utils.castView(view, R.id.btn_to_apply_after_sale, "field 'btnToApplyAfterSale'", TextView.class);
    view2131690145 = view;
    // The debouncing listener ignores further clicks until the main thread runs a re-enable step
    // it posts, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWaitToLiveClicked(p0);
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
    // Back is a click source only, with no field on the target, so no cast is made; it shares the
    // handler with the after-sale button, which must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onHotelOrderWaitToLiveClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWaitToLiveClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here before touching the view fields, which the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Any field added to the constructor needs a matching line here, or the target keeps holding
    // that view after unbind.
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
    target.btnToApplyAfterSale = null;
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

    // Listeners are removed before the references are dropped, because these fields are this
    // class's only handle on the views.
    view2131690145.setOnClickListener(null);
    view2131690145 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    // Clearing target last is what the null check above relies on to reject a second unbind.
    this.target = null;
  }
}
