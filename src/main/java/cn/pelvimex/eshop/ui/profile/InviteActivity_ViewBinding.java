/*
 * Binds an InviteActivity's views by looking up seven required views inside the given source view.
 * Five of them go into the activity's fields, and three get debounced click listeners: detail and
 * share clicks go to onViewClicked, and back clicks go to onInviteClicked. unbind reverses this by
 * nulling the activity fields, detaching each listener and dropping the target, so it must follow
 * the constructor and may run only once.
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

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three view fields holds a clickable view only so that unbind can later remove
   * its listener.
   */
  private View view2131690215;

  private View view2131689722;

  private View view2131690216;

  @UiThread
  public InviteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.avatartIv = Utils.findRequiredViewAsType(source, R.id.avatart_iv, "field 'avatartIv'", ImageView.class);
    target.inviteNo = Utils.findRequiredViewAsType(source, R.id.inviteNo, "field 'inviteNo'", TextView.class);
    target.inviteScore = Utils.findRequiredViewAsType(source, R.id.inviteScore, "field 'inviteScore'", TextView.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    // Detail is both a field and a click target, so it is found once as a plain View and then
    // cast, and the same lookup serves both roles.
    View view = Utils.findRequiredView(source, R.id.detail, "field 'detail' and method 'onViewClicked'");
    target.detail = Utils.castView(view, R.id.detail, "field 'detail'", TextView.class);
    view2131690215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and share are not stored in activity fields; they are kept here only so their listeners
    // can be cleared.
    view = Utils.findRequiredView(source, R.id.back, "method 'onInviteClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131690216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching listener
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatartIv = null;
    target.inviteNo = null;
    target.inviteScore = null;
    target.bottom_layout = null;
    target.detail = null;

    // Clearing each listener drops the anonymous listener that references target, so the views no
    // longer point back to the activity.
    view2131690215.setOnClickListener(null);
    view2131690215 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131690216.setOnClickListener(null);
    view2131690216 = null;

    this.target = null;
  }
}
