/*
 * Binds MessageListActivity's list, its empty-state views and its clear-all button into the
 * activity's fields. Both clear-all and back call onMessageListClicked with the clicked view. The
 * views that carry listeners are stored in this object so unbind can detach them. unbind then
 * nulls every field and the target, and a second call throws.
 */
package cn.pelvimex.eshop.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds MessageListActivity's views and sends their clicks to onMessageListClicked.
 */
public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  /**
   * cleanAllView and target.cleanAll refer to the same view. This copy is what unbind uses to
   * remove the listener, after the activity's field has already been cleared.
   */
  private View cleanAllView;
  private View view2131689722;

  @UiThread
  public MessageListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    // clean_all is both a field and a click source, so it is found once as a plain View and then
    // cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.clean_all, "field 'cleanAll' and method 'onMessageListClicked'");
    target.cleanAll = Utils.castView(view, R.id.clean_all, "field 'cleanAll'", TextView.class);
    cleanAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageListClicked(p0);
      }
    });
    // Back shares the same handler, which receives the clicked view and can tell it apart from
    // clean_all.
    view = Utils.findRequiredView(source, R.id.back, "method 'onMessageListClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageListClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.emptyimt = null;
    target.emptytext = null;
    target.emptylayout = null;
    target.cleanAll = null;

    cleanAllView.setOnClickListener(null);
    cleanAllView = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
