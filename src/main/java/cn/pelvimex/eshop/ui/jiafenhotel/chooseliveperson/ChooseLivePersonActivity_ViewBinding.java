/*
 * Wires ChooseLivePersonActivity's title, list and empty-layout fields, and routes the back,
 * add-person and sure clicks into one handler that branches on view id. Every lookup is required
 * and throws on a missing id, so the constructor needs the inflated layout. unbind() clears the
 * fields and the three listeners and may run only once.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.chooseliveperson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds ChooseLivePersonActivity's views and sends their clicks to onChooseLivePersonClicked.
 */
public class ChooseLivePersonActivity_ViewBinding<T extends ChooseLivePersonActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind(), because back, add-person and sure have no activity fields.
   */
  private View view2131689722;
  private View tvAddPersonView;
  private View btnSureView;

  @UiThread
  public ChooseLivePersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recUsualUser = Utils.findRequiredViewAsType(source, R.id.rec_usual_user, "field 'recUsualUser'", RecyclerView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onChooseLivePersonClicked'");
    view2131689722 = view;
    // The debouncing listener ignores a repeat click until the first one has been dispatched, so a
    // double tap on sure sets one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseLivePersonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_person, "method 'onChooseLivePersonClicked'");
    tvAddPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseLivePersonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onChooseLivePersonClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseLivePersonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.recUsualUser = null;
    target.emptylayout = null;

    // Listeners are detached so the views stop calling into the activity.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    tvAddPersonView.setOnClickListener(null);
    tvAddPersonView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
