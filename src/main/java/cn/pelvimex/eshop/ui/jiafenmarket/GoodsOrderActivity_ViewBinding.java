/*
 * Connects a GoodsOrderActivity to its order-form layout. The constructor looks up each required
 * view in source, including an AmountView and an EditText, and assigns it to a field of the
 * target. It also sends clicks on five views to onGoodsOrderClicked. unbind must follow the
 * constructor exactly once: it nulls those fields, detaches the five listeners and drops the
 * target. The viewNNN fields exist only so that unbind can reach the clickable views again.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.AmountView;

/**
 * Works for GoodsOrderActivity or a subclass. Every field it assigns must be visible from this
 * package.
 */
public class GoodsOrderActivity_ViewBinding<T extends GoodsOrderActivity> implements Unbinder {
  protected T target;

  private View view2131689952;

  private View view2131689990;

  private View view2131689722;

  private View view2131689987;

  private View view2131689703;

  @UiThread
  public GoodsOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class, naming the field in
    // the message. A layout edit therefore breaks at bind time.
    target.goodsIm = Utils.findRequiredViewAsType(source, R.id.goods_im, "field 'goodsIm'", ImageView.class);
    target.goodsOrderName = Utils.findRequiredViewAsType(source, R.id.goods_order_name, "field 'goodsOrderName'", TextView.class);
    target.goodsItemMoney = Utils.findRequiredViewAsType(source, R.id.goods_item_money, "field 'goodsItemMoney'", TextView.class);
    // AmountView is checked like the platform widgets, so a layout holding another class under
    // amount_view fails here.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
    target.receiverAdr = Utils.findRequiredViewAsType(source, R.id.receiver_adr, "field 'receiverAdr'", TextView.class);
    target.locationBtn = Utils.findRequiredViewAsType(source, R.id.location_btn, "field 'locationBtn'", TextView.class);
    // adr_rt is needed both as a RelativeLayout field and as a click source. It is found once, and
    // the plain view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.adr_rt, "field 'adrRt' and method 'onGoodsOrderClicked'");
    target.adrRt = Utils.castView(view, R.id.adr_rt, "field 'adrRt'", RelativeLayout.class);
    view2131689952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsOrderClicked(p0);
      }
    });
    target.messageFromUserEt = Utils.findRequiredViewAsType(source, R.id.message_from_user_et, "field 'messageFromUserEt'", EditText.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.jiafenFrom = Utils.findRequiredViewAsType(source, R.id.jiafen_from, "field 'jiafenFrom'", TextView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onGoodsOrderClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
    view2131689990 = view;
    // Clicks go through DebouncingOnClickListener. It drops a second tap on this or any other
    // debounced view that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsOrderClicked(p0);
      }
    });
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'receiverPhone'", TextView.class);
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.couponChooseShow = Utils.findRequiredViewAsType(source, R.id.coupon_choose_show, "field 'couponChooseShow'", TextView.class);
    // Here the field name and the id differ: couponReduceMoneyTv is bound to coupon_reduce_money,
    // and the quoted text uses the field name.
    target.couponReduceMoneyTv = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoneyTv'", TextView.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.postageMoney = Utils.findRequiredViewAsType(source, R.id.postage_money, "field 'postageMoney'", TextView.class);
    target.realityMoney = Utils.findRequiredViewAsType(source, R.id.reality_money, "field 'realityMoney'", TextView.class);
    // back, coupon_rt and pay_rt are only click sources; the target has no fields for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onGoodsOrderClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsOrderClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_rt, "method 'onGoodsOrderClicked'");
    view2131689987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsOrderClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_rt, "method 'onGoodsOrderClicked'");
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsOrderClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsIm = null;
    target.goodsOrderName = null;
    target.goodsItemMoney = null;
    target.amountView = null;
    target.receiverName = null;
    target.receiverAdr = null;
    target.locationBtn = null;
    target.adrRt = null;
    target.messageFromUserEt = null;
    target.tvPayAccount = null;
    target.jiafenFrom = null;
    target.tvOrderTotalMoneyShow = null;
    target.btnToPay = null;
    target.hintTv = null;
    target.receiverPhone = null;
    target.imgA = null;
    target.imgMoneyTotal = null;
    target.stockTv = null;
    target.couponChooseShow = null;
    target.couponReduceMoneyTv = null;
    target.costTotolMoney = null;
    target.postageMoney = null;
    target.realityMoney = null;

    // Detaching the listeners matters because each one holds the target. A view that outlives the
    // activity would otherwise keep it in memory.
    view2131689952.setOnClickListener(null);
    view2131689952 = null;
    view2131689990.setOnClickListener(null);
    view2131689990 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689987.setOnClickListener(null);
    view2131689987 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;

    // Cleared last, so any later call trips the guard above.
    this.target = null;
  }
}
