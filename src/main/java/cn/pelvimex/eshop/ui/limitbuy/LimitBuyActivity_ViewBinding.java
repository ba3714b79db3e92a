/*
 * Binds LimitBuyActivity's annotated fields to the views of a layout and wires the back button.
 * The constructor looks up each id in source, checks its type and stores it in the target's field.
 * unbind reverses this by nulling every field and detaching the click listener, and a second call
 * throws.
 */
package cn.pelvimex.eshop.ui.limitbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class LimitBuyActivity_ViewBinding<T extends LimitBuyActivity> implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public LimitBuyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to the given class; a missing view or wrong
    // type fails with a message naming the field.
    target.limitBuyStartTimeRec = Utils.findRequiredViewAsType(source, R.id.limit_buy_start_time_rec, "field 'limitBuyStartTimeRec'", RecyclerView.class);
    target.tvIsStart = Utils.findRequiredViewAsType(source, R.id.tv_isStart, "field 'tvIsStart'", TextView.class);
    target.tvMiaoshaShi = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_shi, "field 'tvMiaoshaShi'", TextView.class);
    target.tvMiaoshaMinter = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_minter, "field 'tvMiaoshaMinter'", TextView.class);
    target.tvMiaoshaSecond = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_second, "field 'tvMiaoshaSecond'", TextView.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.goodsRec = Utils.findRequiredViewAsType(source, R.id.goods_rec, "field 'goodsRec'", RecyclerView.class);
    target.tvAdvise = Utils.findRequiredViewAsType(source, R.id.tv_advise, "field 'tvAdvise'", TextView.class);
    target.lnTime = Utils.findRequiredViewAsType(source, R.id.ln_time, "field 'lnTime'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onLimitBuyClicked'");
    backView = view;
    // Forwards clicks to onLimitBuyClicked through ButterKnife's debouncing listener, which drops
    // a repeat click arriving before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLimitBuyClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no bound views once the bindings are cleared.
    target.limitBuyStartTimeRec = null;
    target.tvIsStart = null;
    target.tvMiaoshaShi = null;
    target.tvMiaoshaMinter = null;
    target.tvMiaoshaSecond = null;
    target.emptyimt = null;
    target.hintText = null;
    target.emptylayout = null;
    target.goodsRec = null;
    target.tvAdvise = null;
    target.lnTime = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
