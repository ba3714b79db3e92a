/*
 * Attaches CollectionActivity's list, empty notice and back button by id once the layout exists,
 * and detaches them again in unbind(). Every lookup is required, so a missing or mistyped id fails
 * here rather than later as a null field.
 */
package cn.pelvimex.eshop.ui.profile.collection;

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
 * Binds CollectionActivity's list and empty notice, and sends back's click to
 * onCollectionClicked; unbind() undoes it once.
 */
public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the back listener; the activity has no field for this view.
   */
  private View backView;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.collectionRec = Utils.findRequiredViewAsType(source, R.id.collection_rec, "field 'collectionRec'", RecyclerView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onCollectionClicked'");
    backView = view;
    // Debounced, so rapid repeat taps on back are not all passed to onCollectionClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws here, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collectionRec = null;
    target.emptylayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
