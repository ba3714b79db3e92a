/*
 * Connects MerchantOrderDetailActivity to its layout for ButterKnife: the constructor finds each
 * annotated view in source, stores it into the activity's fields, and gives each of the five
 * clickable views a debouncing listener that forwards to onBtnClicked. Those five views are also
 * kept in fields so unbind can detach their listeners; unbind then nulls the activity's view
 * fields and its own target, and a second call throws.
 */
package cn.pelvimex.eshop.ui.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.HeaderView;

public class MerchantOrderDetailActivity_ViewBinding<T extends MerchantOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held only so unbind can clear its listener.
   */
  private View view2131690319;

  private View view2131690337;

  private View view2131690338;

  private View view2131690339;

  private View view2131690340;

  @UiThread
  public MerchantOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when source lacks the id or the view has another type, and the
    // quoted description names the field in that failure message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.orderDateTv = Utils.findRequiredViewAsType(source, R.id.order_date_tv, "field 'orderDateTv'", TextView.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.coupon_price_tv, "field 'couponPriceTv'", TextView.class);
    target.couponTitleTv = Utils.findRequiredViewAsType(source, R.id.coupon_title_tv, "field 'couponTitleTv'", TextView.class);
    target.couponDescTv = Utils.findRequiredViewAsType(source, R.id.coupon_desc_tv, "field 'couponDescTv'", TextView.class);
    target.couponDateTv = Utils.findRequiredViewAsType(source, R.id.coupon_date_tv, "field 'couponDateTv'", TextView.class);
    target.validDateTv = Utils.findRequiredViewAsType(source, R.id.valid_date_tv, "field 'validDateTv'", TextView.class);
    target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
    target.contentLt = Utils.findRequiredViewAsType(source, R.id.merchant_content_lt, "field 'contentLt'", LinearLayout.class);
    // The local view is reassigned for each clickable id, so the field copy is what keeps each one
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.mobile_lt, "method 'onBtnClicked'");
    view2131690319 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // limiting duplicate navigation or dialogs from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onBtnClicked'");
    view2131690337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onBtnClicked'");
    view2131690338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_tv, "method 'onBtnClicked'");
    view2131690339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_tv, "method 'onBtnClicked'");
    view2131690340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerView = null;
    target.orderNumTv = null;
    target.orderDateTv = null;
    target.couponPriceTv = null;
    target.couponTitleTv = null;
    target.couponDescTv = null;
    target.couponDateTv = null;
    target.validDateTv = null;
    target.merchantNameTv = null;
    target.contentLt = null;

    // Removing each listener drops the anonymous classes' reference to target, so these views no
    // longer route clicks into the activity.
    view2131690319.setOnClickListener(null);
    view2131690319 = null;
    view2131690337.setOnClickListener(null);
    view2131690337 = null;
    view2131690338.setOnClickListener(null);
    view2131690338 = null;
    view2131690339.setOnClickListener(null);
    view2131690339 = null;
    view2131690340.setOnClickListener(null);
    view2131690340 = null;

    // Cleared last so any later unbind call hits the check above.
    this.target = null;
  }
}
