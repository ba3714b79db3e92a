/*
 * Wires RentMoneyTotalActivity's views and clicks. The constructor finds each required view under
 * source, casts it into its field, and sends clicks on the back and withdraw views to
 * onRentMoneyTotalClicked. unbind reverses this: it nulls the fields, clears both click listeners
 * and drops the target, so it can run only once.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class RentMoneyTotalActivity_ViewBinding<T extends RentMoneyTotalActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View withdrawView;

  @UiThread
  public RentMoneyTotalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click source, so its description names both uses if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onRentMoneyTotalClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentMoneyTotalClicked(p0);
      }
    });
    target.currentRec = Utils.findRequiredViewAsType(source, R.id.current_rec, "field 'currentRec'", RecyclerView.class);
    target.noactivateRec = Utils.findRequiredViewAsType(source, R.id.noactivate_rec, "field 'noactivateRec'", RecyclerView.class);
    target.nograntRec = Utils.findRequiredViewAsType(source, R.id.nogrant_rec, "field 'nograntRec'", RecyclerView.class);
    target.grantRec = Utils.findRequiredViewAsType(source, R.id.grant_rec, "field 'grantRec'", RecyclerView.class);
    target.activityRentMoneyTotal = Utils.findRequiredViewAsType(source, R.id.activity_rent_money_total, "field 'activityRentMoneyTotal'", LinearLayout.class);
    target.rtCurrent = Utils.findRequiredViewAsType(source, R.id.rt_current, "field 'rtCurrent'", RelativeLayout.class);
    target.rtNoactivate = Utils.findRequiredViewAsType(source, R.id.rt_noactivate, "field 'rtNoactivate'", RelativeLayout.class);
    target.rtNogrant = Utils.findRequiredViewAsType(source, R.id.rt_nogrant, "field 'rtNogrant'", RelativeLayout.class);
    target.rtGrant = Utils.findRequiredViewAsType(source, R.id.rt_grant, "field 'rtGrant'", RelativeLayout.class);
    // The withdraw button has no field; withdrawView keeps a reference only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_money_withdraw, "method 'onRentMoneyTotalClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentMoneyTotalClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.currentRec = null;
    target.noactivateRec = null;
    target.nograntRec = null;
    target.grantRec = null;
    target.activityRentMoneyTotal = null;
    target.rtCurrent = null;
    target.rtNoactivate = null;
    target.rtNogrant = null;
    target.rtGrant = null;

    // Clearing the listeners stops later clicks on these views from reaching the released
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;

    this.target = null;
  }
}
