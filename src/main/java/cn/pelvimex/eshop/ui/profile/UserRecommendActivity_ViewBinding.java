/*
 * Binds UserRecommendActivity's invite-code text into tvInviteCode and sends clicks on back and on
 * the copy button to onButtonClicked with the clicked view. The two buttons have no activity
 * fields, so this object keeps them until unbind. unbind clears the field, detaches both listeners
 * and drops the target.
 */
package cn.pelvimex.eshop.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds UserRecommendActivity's views and sends their clicks to onButtonClicked.
 */
public class UserRecommendActivity_ViewBinding<T extends UserRecommendActivity> implements Unbinder {
  protected T target;

  private View view2131689722;
  private View btnCopyView;

  @UiThread
  public UserRecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onButtonClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Same handler as back; the view argument is what separates a copy from a back press.
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onButtonClicked'");
    btnCopyView = view;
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
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInviteCode = null;

    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;

    this.target = null;
  }
}
