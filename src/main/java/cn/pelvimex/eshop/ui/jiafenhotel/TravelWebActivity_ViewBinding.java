/*
 * Connects TravelWebActivity's views: it looks up the WebView into webTravel and gives the back
 * and share views debouncing click listeners that both call onTravelWebClicked. unbind reverses
 * this and may run only once.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.tencent.smtt.sdk.WebView;

public class TravelWebActivity_ViewBinding<T extends TravelWebActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View shareTravelNoteView;

  @UiThread
  public TravelWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.web_travel is missing or is not a WebView; the quoted description is used in
    // that error message.
    target.webTravel = Utils.findRequiredViewAsType(source, R.id.web_travel, "field 'webTravel'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onTravelWebClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelWebClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_travel_note, "method 'onTravelWebClicked'");
    shareTravelNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelWebClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webTravel = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous callbacks.
    backView.setOnClickListener(null);
    backView = null;
    shareTravelNoteView.setOnClickListener(null);
    shareTravelNoteView = null;

    this.target = null;
  }
}
