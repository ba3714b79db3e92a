/*
 * Connects the add-contact screen's views to AddConnectPersonActivity's fields. It routes clicks
 * on back, tv_add_person and btn_save to the one method onAddConnectPersonClicked, passing the
 * clicked view, so a single handler serves all three. The constructor runs on the inflated layout,
 * and every lookup is required, so a missing or mistyped id fails at once. unbind() then nulls the
 * same fields and detaches the three listeners, and it may run only once.
 */
package cn.pelvimex.eshop.ui.profile.addconnectperson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds AddConnectPersonActivity's views and sends their clicks to onAddConnectPersonClicked.
 */
public class AddConnectPersonActivity_ViewBinding<T extends AddConnectPersonActivity> implements Unbinder {
  protected T target;

  /**
   * Holds back's view only so unbind() can detach its listener; tvAddPersonView and btnSaveView do
   * the same for their buttons.
   */
  private View view2131689722;
  private View tvAddPersonView;
  private View btnSaveView;

  @UiThread
  public AddConnectPersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the member in that error.
    target.lnAddForm = Utils.findRequiredViewAsType(source, R.id.ln_add_form, "field 'lnAddForm'", LinearLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'cardEt'", EditText.class);
    target.recUsualUser = Utils.findRequiredViewAsType(source, R.id.rec_usual_user, "field 'recUsualUser'", RecyclerView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onAddConnectPersonClicked'");
    view2131689722 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddConnectPersonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_person, "method 'onAddConnectPersonClicked'");
    tvAddPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddConnectPersonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onAddConnectPersonClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddConnectPersonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lnAddForm = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.cardEt = null;
    target.recUsualUser = null;
    target.emptylayout = null;

    // Listeners are removed as well as references, so a view that outlives the activity no longer
    // calls into it.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    tvAddPersonView.setOnClickListener(null);
    tvAddPersonView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
