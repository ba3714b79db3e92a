/*
 * Binds six views of the points-detail screen into the target activity's fields and attaches a
 * debouncing click listener on the back view that calls onJiaFenDetailClicked. The back view has
 * no field in the target, so it is kept only here, where unbind needs it to detach the listener.
 * unbind clears the six fields, then the listener, then target, and a second call throws because
 * target is then null.
 */
package cn.pelvimex.eshop.ui.jiafen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class JiaFenDetailActivity_ViewBinding<T extends JiaFenDetailActivity> implements Unbinder {
  protected T target;

  private View view2131689783;

  @UiThread
  public JiaFenDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, so a layout change
    // that drops one of these ids fails at bind time rather than on first use.
    target.ownerTotalScore = Utils.findRequiredViewAsType(source, R.id.owner_total_score, "field 'ownerTotalScore'", TextView.class);
    target.bankcardShowTv = Utils.findRequiredViewAsType(source, R.id.bankcard_show_tv, "field 'bankcardShowTv'", TextView.class);
    target.exchangeHistory = Utils.findRequiredViewAsType(source, R.id.exchange_history, "field 'exchangeHistory'", RadioButton.class);
    target.accountDetail = Utils.findRequiredViewAsType(source, R.id.account_detail, "field 'accountDetail'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onJiaFenDetailClicked'");
    view2131689783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiaFenDetailClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ownerTotalScore = null;
    target.bankcardShowTv = null;
    target.exchangeHistory = null;
    target.accountDetail = null;
    target.radioGroup = null;
    target.containerFragment = null;

    view2131689783.setOnClickListener(null);
    view2131689783 = null;

    this.target = null;
  }
}
