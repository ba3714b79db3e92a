/*
 * Connects CouponCodeAndConsumeActivity to its layout. The constructor looks up each annotated
 * view by id and stores it in the activity's field. It wires the back view's click to
 * CouponCodeAndConsumeClicked. unbind reverses this, clearing every field and the click listener
 * so the activity no longer holds views.
 */
package cn.pelvimex.eshop.ui.profile.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponCodeAndConsumeActivity_ViewBinding<T extends CouponCodeAndConsumeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131689722;

  @UiThread
  public CouponCodeAndConsumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type. The quoted
    // field name is used in that error.
    target.couponCodeImg = Utils.findRequiredViewAsType(source, R.id.coupon_code_img, "field 'couponCodeImg'", ImageView.class);
    target.couponCodeTv = Utils.findRequiredViewAsType(source, R.id.coupon_code_tv, "field 'couponCodeTv'", TextView.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.consumeHistoryRec = Utils.findRequiredViewAsType(source, R.id.consume_history_rec, "field 'consumeHistoryRec'", RecyclerView.class);
    target.activityCouponCodeAndConsume = Utils.findRequiredViewAsType(source, R.id.activity_coupon_code_and_consume, "field 'activityCouponCodeAndConsume'", LinearLayout.class);
    target.rtHaveData = Utils.findRequiredViewAsType(source, R.id.rt_have_data, "field 'rtHaveData'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'CouponCodeAndConsumeClicked'");
    view2131689722 = view;
    // The debouncing listener drops a second click posted before the first is handled, so a double
    // tap on back calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CouponCodeAndConsumeClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponCodeImg = null;
    target.couponCodeTv = null;
    target.emptyimt = null;
    target.emptytext = null;
    target.emptylayout = null;
    target.consumeHistoryRec = null;
    target.activityCouponCodeAndConsume = null;
    target.rtHaveData = null;
    target.refreshLayout = null;

    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
