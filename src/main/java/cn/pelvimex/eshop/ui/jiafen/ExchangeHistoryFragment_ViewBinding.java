/*
 * Looks up five views of the exchange-history layout by id and assigns them to the target
 * fragment's fields, then clears those fields on unbind. The constructor runs on the UI thread
 * after the layout is inflated into source. unbind may run once only, since it nulls target and a
 * second call throws.
 */
package cn.pelvimex.eshop.ui.jiafen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class ExchangeHistoryFragment_ViewBinding<T extends ExchangeHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, so the layout and the field types must agree.
    target.exchangeHistoryRec = Utils.findRequiredViewAsType(source, R.id.exchange_history_rec, "field 'exchangeHistoryRec'", RecyclerView.class);
    target.backgroud = Utils.findRequiredViewAsType(source, R.id.backgroud, "field 'backgroud'", LinearLayout.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exchangeHistoryRec = null;
    target.backgroud = null;
    target.emptyimt = null;
    target.emptylayout = null;
    target.hintText = null;

    this.target = null;
  }
}
