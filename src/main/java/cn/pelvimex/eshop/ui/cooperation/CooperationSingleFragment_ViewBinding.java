/*
 * Connects CooperationSingleFragment to its layout: it looks up the two RecyclerViews and the
 * banner image by id, stores them in the fragment's fields and throws if a view is missing or of
 * the wrong type. The banner gets a debouncing click listener that forwards to onButtonClicked.
 * unbind clears the fields and the listener, and a second unbind throws IllegalStateException.
 */
package cn.pelvimex.eshop.ui.cooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class CooperationSingleFragment_ViewBinding<T extends CooperationSingleFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same banner view.
   */
  private View view2131690805;

  @UiThread
  public CooperationSingleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerViewModel = Utils.findRequiredViewAsType(source, R.id.cooperation_model_rv, "field 'mRecyclerViewModel'", RecyclerView.class);
    target.mRecyclerViewChangeLive = Utils.findRequiredViewAsType(source, R.id.cooperation_change_live_rv, "field 'mRecyclerViewChangeLive'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.cooperation_im, "field 'mCooperationIm' and method 'onButtonClicked'");
    target.mCooperationIm = Utils.castView(view, R.id.cooperation_im, "field 'mCooperationIm'", ImageView.class);
    view2131690805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null after the first unbind, so a repeated call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewModel = null;
    target.mRecyclerViewChangeLive = null;
    target.mCooperationIm = null;

    view2131690805.setOnClickListener(null);
    view2131690805 = null;

    this.target = null;
  }
}
