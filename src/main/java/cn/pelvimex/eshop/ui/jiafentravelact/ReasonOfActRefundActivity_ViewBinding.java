/*
 * Connects ReasonOfActRefundActivity's layout to its view fields and its click handler. The
 * constructor looks up four views in source and stores them in target. It routes clicks on back,
 * call_phone_img and btn_refund_commit to onReasonOfActRefundClicked through
 * DebouncingOnClickListener, and keeps those three views in its own fields. unbind undoes both
 * steps and may run only once.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class ReasonOfActRefundActivity_ViewBinding<T extends ReasonOfActRefundActivity> implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets it to null and uses that as its
   * already-cleared marker.
   */
  protected T target;

  /**
   * Kept so unbind can detach the back button's listener; the name is used as it stands.
   */
  private View view2131689722;

  private View view2131690469;

  private View view2131690471;

  @UiThread
  public ReasonOfActRefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout that drops this view
    // fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onReasonOfActRefundClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689722 = view;
    // DebouncingOnClickListener drops a further click that arrives before its reset runs, so a
    // quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonOfActRefundClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_img, "field 'callPhoneImg' and method 'onReasonOfActRefundClicked'");
    target.callPhoneImg = Utils.castView(view, R.id.call_phone_img, "field 'callPhoneImg'", ImageView.class);
    view2131690469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonOfActRefundClicked(p0);
      }
    });
    // reasonEdit has no click handler, so it gets only a typed lookup and no stored view.
    target.reasonEdit = Utils.findRequiredViewAsType(source, R.id.reason_edit, "field 'reasonEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_refund_commit, "field 'btnRefundCommit' and method 'onReasonOfActRefundClicked'");
    target.btnRefundCommit = Utils.castView(view, R.id.btn_refund_commit, "field 'btnRefundCommit'", TextView.class);
    view2131690471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonOfActRefundClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.callPhoneImg = null;
    target.reasonEdit = null;
    target.btnRefundCommit = null;

    // The anonymous listeners capture target, so they are detached to stop the clicked views from
    // holding on to the activity.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131690469.setOnClickListener(null);
    view2131690469 = null;
    view2131690471.setOnClickListener(null);
    view2131690471 = null;

    this.target = null;
  }
}
