/*
 * Looks up each view by id in source when constructed, throwing if a required view is missing or
 * of the wrong type, and stores the views in the target's fields. unbind clears those fields,
 * detaches the back listener and drops target, so a second unbind throws.
 */
package cn.pelvimex.eshop.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds HotelCommentActivity's list and empty notice, and sends back's click to
 * onHotelCommentClicked; unbind() undoes it once.
 */
public class HotelCommentActivity_ViewBinding<T extends HotelCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener installed here.
   */
  private View backView;

  @UiThread
  public HotelCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commentRec = Utils.findRequiredViewAsType(source, R.id.comment_rec, "field 'commentRec'", RecyclerView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onHotelCommentClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
    // onHotelCommentClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelCommentClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentRec = null;
    target.emptylayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
