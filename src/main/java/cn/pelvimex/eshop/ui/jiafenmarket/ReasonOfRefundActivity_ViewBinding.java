/*
 * Connects the views of ReasonOfRefundActivity to its fields and routes taps on back, call and
 * commit through debouncing listeners to onReasonOfRefundClicked; unbind undoes both.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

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

public class ReasonOfRefundActivity_ViewBinding<T extends ReasonOfRefundActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View view2131689722;

  private View view2131690469;

  private View view2131690471;

  @UiThread
  public ReasonOfRefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, naming the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onReasonOfRefundClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonOfRefundClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_img, "field 'callPhoneImg' and method 'onReasonOfRefundClicked'");
    target.callPhoneImg = Utils.castView(view, R.id.call_phone_img, "field 'callPhoneImg'", ImageView.class);
    view2131690469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonOfRefundClicked(p0);
      }
    });
    // The edit text has no click handler, so it is found and cast in one call and not kept.
    target.reasonEdit = Utils.findRequiredViewAsType(source, R.id.reason_edit, "field 'reasonEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_refund_commit, "field 'btnRefundCommit' and method 'onReasonOfRefundClicked'");
    target.btnRefundCommit = Utils.castView(view, R.id.btn_refund_commit, "field 'btnRefundCommit'", TextView.class);
    view2131690471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonOfRefundClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.callPhoneImg = null;
    target.reasonEdit = null;
    target.btnRefundCommit = null;

    // Removing the listeners stops the views from holding references to the activity.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131690469.setOnClickListener(null);
    view2131690469 = null;
    view2131690471.setOnClickListener(null);
    view2131690471 = null;

    this.target = null;
  }
}
