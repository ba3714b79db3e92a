/*
 * Binds ExchangeDetailActivity's view fields and click handlers to the inflated layout, and clears
 * them again in unbind. The constructor looks up each required view, assigns the activity's fields
 * and sets debouncing listeners on the back arrow and the type selector, both of which call
 * onExchangeDetailClicked. The two clicked views are kept so unbind can remove their listeners.
 * unbind nulls every field and may run only once.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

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

public class ExchangeDetailActivity_ViewBinding<T extends ExchangeDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the mark that bindings are already cleared.
   */
  protected T target;

  /**
   * Holds a view with a click listener, kept only so unbind can detach it.
   */
  private View view2131689722;

  private View view2131689914;

  @UiThread
  public ExchangeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onExchangeDetailClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeDetailClicked(p0);
      }
    });
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.exchangeHistoryRec = Utils.findRequiredViewAsType(source, R.id.exchange_history_rec, "field 'exchangeHistoryRec'", RecyclerView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
    // tv_choose_type has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_choose_type, "method 'onExchangeDetailClicked'");
    view2131689914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeDetailClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.emptylayout = null;
    target.exchangeHistoryRec = null;
    target.hintText = null;

    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689914.setOnClickListener(null);
    view2131689914 = null;

    this.target = null;
  }
}
