/*
 * Binds FeedBackActivity. The constructor fills conentEt and tiptext from required views. It
 * attaches debouncing listeners that call commitClicked for the commit view and onFeedBackClicked
 * for the back view. unbind clears both fields, detaches both listeners and drops the target, so
 * it can run only once.
 */
package cn.pelvimex.eshop.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Commit view, kept so unbind can detach its listener.
   */
  private View view2131689923;

  /**
   * Back view, kept so unbind can detach its listener.
   */
  private View view2131689722;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.conentEt = Utils.findRequiredViewAsType(source, R.id.feed_back_et, "field 'conentEt'", EditText.class);
    target.tiptext = Utils.findRequiredViewAsType(source, R.id.tiptext, "field 'tiptext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'commitClicked'");
    view2131689923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // commitClicked takes no parameter, so the clicked view is not passed on.
        target.commitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onFeedBackClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.conentEt = null;
    target.tiptext = null;

    view2131689923.setOnClickListener(null);
    view2131689923 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
