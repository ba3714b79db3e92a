/*
 * Connects MyInfoActivity's annotated fields to views in its layout and wires the click handlers.
 * Each view is looked up by id as a required view, so a layout missing one fails at bind time.
 * Avatar and save forward debounced clicks to onViewClicked, and back forwards to onMyInfoClicked.
 * unbind clears the fields and listeners, and calling it a second time throws.
 */
package cn.pelvimex.eshop.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The views that have click listeners are kept here so unbind can detach those listeners later.
   */
  private View avatarIvView;

  private View saveView;

  private View backView;

  @UiThread
  public MyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar view is kept both as a typed field and as a plain View, because it serves as a
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.malebutoon = Utils.findRequiredViewAsType(source, R.id.malebutoon, "field 'malebutoon'", RadioButton.class);
    target.femalebutoon = Utils.findRequiredViewAsType(source, R.id.femalebutoon, "field 'femalebutoon'", RadioButton.class);
    target.adrTv = Utils.findRequiredViewAsType(source, R.id.adr_tv, "field 'adrTv'", EditText.class);
    target.adrTextView = Utils.findRequiredViewAsType(source, R.id.adr_text, "field 'adrTextView'", TextView.class);
    target.adrdetailTv = Utils.findRequiredViewAsType(source, R.id.adrdetail_tv, "field 'adrdetailTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutContent is bound as a plain View with no cast, so any view type in the layout is
    // accepted.
    target.layoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onMyInfoClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyInfoClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target being null means unbind already ran; failing here stops listeners from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.malebutoon = null;
    target.femalebutoon = null;
    target.adrTv = null;
    target.adrTextView = null;
    target.adrdetailTv = null;
    target.save = null;
    target.layoutContent = null;

    // Detaching the listeners drops their references to target, so the activity is not held after
    // unbind.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
