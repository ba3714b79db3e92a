/*
 * Connects JiafenDetailNewActivity's annotated fields to views found by id in the source view.
 * Clicks on back and tv_to_history go through DebouncingOnClickListener to
 * onJiafenDetailNewClicked. The constructor sets every field and both listeners. unbind clears
 * them and drops the target, so a second call throws IllegalStateException.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class JiafenDetailNewActivity_ViewBinding<T extends JiafenDetailNewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from back.
   */
  private View backView;

  /**
   * tv_to_history has no field in the activity, so this is the only reference unbind has for
   * removing its listener.
   */
  private View tvToHistoryView;

  @UiThread
  public JiafenDetailNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id. Both a field
    // and a click method depend on this view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onJiafenDetailNewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiafenDetailNewClicked(p0);
      }
    });
    target.bankcardShowTv = Utils.findRequiredViewAsType(source, R.id.bankcard_show_tv, "field 'bankcardShowTv'", TextView.class);
    target.bankcardImg = Utils.findRequiredViewAsType(source, R.id.bankcard_img, "field 'bankcardImg'", ImageView.class);
    target.ownerTotalScore = Utils.findRequiredViewAsType(source, R.id.owner_total_score, "field 'ownerTotalScore'", TextView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrowRight'", ImageView.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    target.accountDetailRec = Utils.findRequiredViewAsType(source, R.id.account_detail_rec, "field 'accountDetailRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_history, "method 'onJiafenDetailNewClicked'");
    tvToHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiafenDetailNewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.bankcardShowTv = null;
    target.bankcardImg = null;
    target.ownerTotalScore = null;
    target.imgArrowRight = null;
    target.emptyimt = null;
    target.hintText = null;
    target.emptylayout = null;
    target.accountDetailRec = null;

    backView.setOnClickListener(null);
    backView = null;
    tvToHistoryView.setOnClickListener(null);
    tvToHistoryView = null;

    this.target = null;
  }
}
