/*
 * Binds GoodsTypeChooseFragment's pager, dot strip and type container, and wires the bottom_view
 * tap to onButtonClicked. The view passed in is the fragment's root, and every lookup searches
 * within it. unbind clears the four fields and the one listener, and throws if called a second
 * time.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds GoodsTypeChooseFragment's views and sends their clicks to onButtonClicked.
 */
public class GoodsTypeChooseFragment_ViewBinding<T extends GoodsTypeChooseFragment> implements Unbinder {
  protected T target;

  /**
   * The same object as target.bottomView, kept so unbind can detach its listener after the field
   * is nulled.
   */
  private View bottomViewView;

  @UiThread
  public GoodsTypeChooseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No castView here, because the bottomView field is a plain View and any view type fits.
    view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView' and method 'onButtonClicked'");
    target.bottomView = view;
    bottomViewView = view;
    // Tapping the bottom view calls the fragment's handler with that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Lookup order matters only on failure: a missing id throws and leaves the fields after it
    // unset.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.mLlDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot'", LinearLayout.class);
    target.typeRt = Utils.findRequiredViewAsType(source, R.id.type_rt, "field 'typeRt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomView = null;
    target.mPager = null;
    target.mLlDot = null;
    target.typeRt = null;

    // Breaks the link from the view to the listener, which captured the fragment.
    bottomViewView.setOnClickListener(null);
    bottomViewView = null;

    this.target = null;
  }
}
