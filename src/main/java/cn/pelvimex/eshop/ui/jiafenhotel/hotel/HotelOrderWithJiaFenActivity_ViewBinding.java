/*
 * Binds the views of a hotel booking form onto fields of a HotelOrderWithJiaFenActivity and routes
 * seven click sources into its single handler, onHotelOrderWithJiaFenClicked, following
 * ButterKnife's Unbinder contract. The constructor finds each required view in source, stores it
 * in the target's field, and keeps a private reference to each view that got a listener. unbind
 * uses those references to detach the listeners after nulling every target field. Nulling the
 * target last makes unbind work exactly once. Construction must run on the UI thread with the
 * layout already present.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.AmountView;

public class HotelOrderWithJiaFenActivity_ViewBinding<T extends HotelOrderWithJiaFenActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  protected T target;

  /**
   * This and the six private view fields below exist only so unbind can detach the listeners set
   * in the constructor; nothing else reads them.
   */
  private View view2131689722;

  private View view2131689990;

  private View view2131689987;

  private View view2131690147;

  private View view2131690149;

  private View view2131690151;

  private View view2131689703;

  @UiThread
  public HotelOrderWithJiaFenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hotelOrderIm = Utils.findRequiredViewAsType(source, R.id.hotel_order_im, "field 'hotelOrderIm'", ImageView.class);
    // AmountView is an app view class; the lookup checks the found view has that type and throws,
    // naming the field, if it does not.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.hotelOrderType = Utils.findRequiredViewAsType(source, R.id.hotel_order_type, "field 'hotelOrderType'", TextView.class);
    target.hotelItemMoney = Utils.findRequiredViewAsType(source, R.id.hotel_item_money, "field 'hotelItemMoney'", TextView.class);
    target.tvTimeChooseShow = Utils.findRequiredViewAsType(source, R.id.tv_time_choose_show, "field 'tvTimeChooseShow'", TextView.class);
    target.livePersonShow = Utils.findRequiredViewAsType(source, R.id.live_person_show, "field 'livePersonShow'", TextView.class);
    target.tvConnectPersonShow = Utils.findRequiredViewAsType(source, R.id.tv_connect_person_show, "field 'tvConnectPersonShow'", TextView.class);
    target.tvPayTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_show, "field 'tvPayTypeShow'", TextView.class);
    target.showInsufficientBanlance = Utils.findRequiredViewAsType(source, R.id.show_Insufficient_banlance, "field 'showInsufficientBanlance'", TextView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // btn_to_pay is both a field and a click source, so it is looked up untyped, cast for the
    // field, and kept untyped in view2131689990 for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onHotelOrderWithJiaFenClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
    view2131689990 = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable step
    // it posts, so a fast double tap on this button calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWithJiaFenClicked(p0);
      }
    });
    target.hotelDateSelectFragment = Utils.findRequiredViewAsType(source, R.id.hotel_date_select_fragment, "field 'hotelDateSelectFragment'", FrameLayout.class);
    target.bottomMaginShow = Utils.findRequiredViewAsType(source, R.id.bottom_magin_show, "field 'bottomMaginShow'", TextView.class);
    target.agreementImg = Utils.findRequiredViewAsType(source, R.id.agreement_img, "field 'agreementImg'", ImageView.class);
    target.jiafenAgreeRt = Utils.findRequiredViewAsType(source, R.id.jiafen_agree_rt, "field 'jiafenAgreeRt'", RelativeLayout.class);
    target.hotelOrderBottom = Utils.findRequiredViewAsType(source, R.id.hotel_order_bottom, "field 'hotelOrderBottom'", LinearLayout.class);
    target.agreemenTv = Utils.findRequiredViewAsType(source, R.id.agreemen_tv, "field 'agreemenTv'", TextView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.commitHintImg = Utils.findRequiredViewAsType(source, R.id.commit_hint_img, "field 'commitHintImg'", ImageView.class);
    // Bound as an EditText here, so the layout must declare an editable view under
    // user_suggestion; a plain TextView would fail the type check.
    target.userSuggestion = Utils.findRequiredViewAsType(source, R.id.user_suggestion, "field 'userSuggestion'", EditText.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.reduceMoney = Utils.findRequiredViewAsType(source, R.id.reduce_money, "field 'reduceMoney'", TextView.class);
    target.couponChooseShow = Utils.findRequiredViewAsType(source, R.id.coupon_choose_show, "field 'couponChooseShow'", TextView.class);
    // The field name differs from its id: coupon_reduce_money feeds couponReduceMoneyTv, and a
    // rename on either side must keep them paired.
    target.couponReduceMoneyTv = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoneyTv'", TextView.class);
    target.realityMoney = Utils.findRequiredViewAsType(source, R.id.reality_money, "field 'realityMoney'", TextView.class);
    target.memberDiscount = Utils.findRequiredViewAsType(source, R.id.member_discount, "field 'memberDiscount'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    target.discountLn = Utils.findRequiredViewAsType(source, R.id.discount_ln, "field 'discountLn'", LinearLayout.class);
    target.memberCanHideRt = Utils.findRequiredViewAsType(source, R.id.member_can_hide_rt, "field 'memberCanHideRt'", RelativeLayout.class);
    // The remaining six sources are bound for clicks only, with no field on the target, so no cast
    // is made. All share one handler, which receives the clicked view and must branch on its id to
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.back, "method 'onHotelOrderWithJiaFenClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWithJiaFenClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_rt, "method 'onHotelOrderWithJiaFenClicked'");
    view2131689987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWithJiaFenClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_choose_rt, "method 'onHotelOrderWithJiaFenClicked'");
    view2131690147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWithJiaFenClicked(p0);
      }
    });
    // Here live_person_rt is only a click source, while the wait-to-live binding stores the same
    // id as a RelativeLayout field with no listener.
    view = Utils.findRequiredView(source, R.id.live_person_rt, "method 'onHotelOrderWithJiaFenClicked'");
    view2131690149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWithJiaFenClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect_person_rt, "method 'onHotelOrderWithJiaFenClicked'");
    view2131690151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWithJiaFenClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_rt, "method 'onHotelOrderWithJiaFenClicked'");
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWithJiaFenClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here before any view field is touched, since the first call nulled
    // them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in constructor order; a field added to the constructor needs a matching
    // line here, or the target keeps that view after unbind.
    target.hotelOrderIm = null;
    target.amountView = null;
    target.hotelOrderType = null;
    target.hotelItemMoney = null;
    target.tvTimeChooseShow = null;
    target.livePersonShow = null;
    target.tvConnectPersonShow = null;
    target.tvPayTypeShow = null;
    target.showInsufficientBanlance = null;
    target.tvOrderTotalMoneyShow = null;
    target.btnToPay = null;
    target.hotelDateSelectFragment = null;
    target.bottomMaginShow = null;
    target.agreementImg = null;
    target.jiafenAgreeRt = null;
    target.hotelOrderBottom = null;
    target.agreemenTv = null;
    target.imgMoneyTotal = null;
    target.commitHintImg = null;
    target.userSuggestion = null;
    target.costTotolMoney = null;
    target.reduceMoney = null;
    target.couponChooseShow = null;
    target.couponReduceMoneyTv = null;
    target.realityMoney = null;
    target.memberDiscount = null;
    target.hintTv = null;
    target.imgA = null;
    target.discountLn = null;
    target.memberCanHideRt = null;

    // Each listener is removed before its reference is nulled, because this field is the only
    // handle left on that view.
    view2131689990.setOnClickListener(null);
    view2131689990 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689987.setOnClickListener(null);
    view2131689987 = null;
    view2131690147.setOnClickListener(null);
    view2131690147 = null;
    view2131690149.setOnClickListener(null);
    view2131690149 = null;
    view2131690151.setOnClickListener(null);
    view2131690151 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;

    // Nulling target last is what the guard at the top of unbind uses to reject a repeated call.
    this.target = null;
  }
}
