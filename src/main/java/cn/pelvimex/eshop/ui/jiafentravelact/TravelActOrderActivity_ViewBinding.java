/*
 * Connects TravelActOrderActivity's layout to 24 view fields and to onTravelActOrderClicked. Eight
 * views get a DebouncingOnClickListener, and each one forwards the click to that same method,
 * which tells them apart by the view passed in. The binding keeps those eight views in its own
 * fields so unbind can detach their listeners. Two of them, coupon_rt and pay_rt, have no field in
 * the activity and are looked up only to attach the listener. unbind nulls every field, detaches
 * every listener and clears target, and a second call throws.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class TravelActOrderActivity_ViewBinding<T extends TravelActOrderActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null check in unbind relies on it.
   */
  protected T target;

  /**
   * Holds the back button only so unbind can remove its listener.
   */
  private View view2131689722;

  private View view2131689698;

  private View view2131689701;

  private View view2131690159;

  private View view2131690144;

  /**
   * Holds btn_to_pay for listener removal.
   */
  private View view2131689990;

  /**
   * Holds coupon_rt, which is referenced nowhere else because the activity has no field for it.
   */
  private View view2131689987;

  /**
   * Holds pay_rt, which, like coupon_rt, exists only here.
   */
  private View view2131689703;

  @UiThread
  public TravelActOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error thrown for a
    // missing view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onTravelActOrderClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelActOrderClicked(p0);
      }
    });
    // Display-only views get a typed lookup; findRequiredViewAsType throws if the view exists but
    // is not of the requested class.
    target.actIm = Utils.findRequiredViewAsType(source, R.id.act_im, "field 'actIm'", ImageView.class);
    target.actOrderName = Utils.findRequiredViewAsType(source, R.id.act_order_name, "field 'actOrderName'", TextView.class);
    target.actTime = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'actTime'", TextView.class);
    target.actPersonShow = Utils.findRequiredViewAsType(source, R.id.act_person_show, "field 'actPersonShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_person_rt, "field 'actPersonRt' and method 'onTravelActOrderClicked'");
    // Clickable views are found first and then cast, so one lookup serves both the field and the
    // listener.
    target.actPersonRt = Utils.castView(view, R.id.act_person_rt, "field 'actPersonRt'", RelativeLayout.class);
    view2131689698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelActOrderClicked(p0);
      }
    });
    // Only stored here; nothing in this binding configures the RecyclerView.
    target.actPersonRec = Utils.findRequiredViewAsType(source, R.id.act_person_rec, "field 'actPersonRec'", RecyclerView.class);
    target.actPersonConnectShow = Utils.findRequiredViewAsType(source, R.id.act_person_connect_show, "field 'actPersonConnectShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_person_connect_rt, "field 'actPersonConnectRt' and method 'onTravelActOrderClicked'");
    target.actPersonConnectRt = Utils.castView(view, R.id.act_person_connect_rt, "field 'actPersonConnectRt'", RelativeLayout.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelActOrderClicked(p0);
      }
    });
    target.tvPayTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_show, "field 'tvPayTypeShow'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    // Another display-only view, stored without a listener.
    target.showInsufficientBanlance = Utils.findRequiredViewAsType(source, R.id.show_Insufficient_banlance, "field 'showInsufficientBanlance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_tv, "field 'clickTv' and method 'onTravelActOrderClicked'");
    target.clickTv = Utils.castView(view, R.id.click_tv, "field 'clickTv'", TextView.class);
    view2131690159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelActOrderClicked(p0);
      }
    });
    target.agreementImg = Utils.findRequiredViewAsType(source, R.id.agreement_img, "field 'agreementImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.agreemen_tv, "field 'agreemenTv' and method 'onTravelActOrderClicked'");
    target.agreemenTv = Utils.castView(view, R.id.agreemen_tv, "field 'agreemenTv'", TextView.class);
    view2131690144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelActOrderClicked(p0);
      }
    });
    target.agreeRt = Utils.findRequiredViewAsType(source, R.id.agree_rt, "field 'agreeRt'", RelativeLayout.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // Its click reaches the activity once per debounce window, which matters for a button that
    // starts a payment.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onTravelActOrderClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
    view2131689990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelActOrderClicked(p0);
      }
    });
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.couponChooseShow = Utils.findRequiredViewAsType(source, R.id.coupon_choose_show, "field 'couponChooseShow'", TextView.class);
    target.couponReduceMoneyTv = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoneyTv'", TextView.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.realityPayMoney = Utils.findRequiredViewAsType(source, R.id.reality_pay_money, "field 'realityPayMoney'", TextView.class);
    // The description names only the method because no field receives this view; the view is kept
    // in view2131689987 alone.
    view = Utils.findRequiredView(source, R.id.coupon_rt, "method 'onTravelActOrderClicked'");
    view2131689987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelActOrderClicked(p0);
      }
    });
    // Same for pay_rt: a listener with no activity field, kept in view2131689703.
    view = Utils.findRequiredView(source, R.id.pay_rt, "method 'onTravelActOrderClicked'");
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelActOrderClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, including the views that have no listener.
    target.back = null;
    target.actIm = null;
    target.actOrderName = null;
    target.actTime = null;
    target.actPersonShow = null;
    target.actPersonRt = null;
    target.actPersonRec = null;
    target.actPersonConnectShow = null;
    target.actPersonConnectRt = null;
    target.tvPayTypeShow = null;
    target.hintTv = null;
    target.showInsufficientBanlance = null;
    target.clickTv = null;
    target.agreementImg = null;
    target.agreemenTv = null;
    target.agreeRt = null;
    target.tvOrderTotalMoneyShow = null;
    target.btnToPay = null;
    target.imgA = null;
    target.imgMoneyTotal = null;
    target.couponChooseShow = null;
    target.couponReduceMoneyTv = null;
    target.costTotolMoney = null;
    target.realityPayMoney = null;

    // Listeners are removed from all eight stored views, including coupon_rt and pay_rt, which the
    // activity never references.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689698.setOnClickListener(null);
    view2131689698 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131690159.setOnClickListener(null);
    view2131690159 = null;
    view2131690144.setOnClickListener(null);
    view2131690144 = null;
    view2131689990.setOnClickListener(null);
    view2131689990 = null;
    view2131689987.setOnClickListener(null);
    view2131689987 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;

    // Cleared last, so a later unbind fails at the guard above.
    this.target = null;
  }
}
