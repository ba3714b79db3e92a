/*
 * Connects the activity to its title, web view and consult button in one constructor call, and
 * unbind() undoes it once. The consult button is both a field and a click source, so it is found
 * as a View, cast to ImageView and also kept here. back is click-only and is stored here alone.
 */
package cn.pelvimex.eshop.ui.cooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.tencent.smtt.sdk.WebView;

/**
 * Binds the site page's title, web view and consult button; back goes to onCooperationMapHotelDetailClicked.
 */
public class CooperationMapHotelDetailActivity_ViewBinding<T extends CooperationMapHotelDetailActivity> implements Unbinder {
  protected T target;

  private View cooperationConsultingView;

  private View backView;

  @UiThread
  public CooperationMapHotelDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.cooperation_model_wv, "field 'mWebView'", WebView.class);
    // The view is found once as a plain View, so the same reference can be cast for the field and
    // keep the listener; the cast throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.cooperation_consulting, "field 'cooperationConsulting' and method 'onButtonClicked'");
    target.cooperationConsulting = Utils.castView(view, R.id.cooperation_consulting, "field 'cooperationConsulting'", ImageView.class);
    cooperationConsultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // back has no field on the activity, so backView is the only way unbind() reaches it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onCooperationMapHotelDetailClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCooperationMapHotelDetailClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind() throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mWebView = null;
    target.cooperationConsulting = null;

    cooperationConsultingView.setOnClickListener(null);
    cooperationConsultingView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
