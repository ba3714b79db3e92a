/*
 * Assigns the WebView, the phone and sign-up texts and the bottom bar of ActWebActivity, and hooks
 * four views to onTravelWebClicked, among them the back view, which gets no field. unbind nulls
 * those four fields, removes the four listeners and clears the target; a second call throws
 * IllegalStateException.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.tencent.smtt.sdk.WebView;

public class ActWebActivity_ViewBinding<T extends ActWebActivity> implements Unbinder {
  /**
   * Cleared by unbind; its null value marks the bindings as gone.
   */
  protected T target;

  private View callPhoneBtnView;

  private View attendActView;

  private View lnBottomView;

  private View backView;

  @UiThread
  public ActWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // webAct gets a field but no listener, so no reference to it is stored here.
    target.webAct = Utils.findRequiredViewAsType(source, R.id.web_act, "field 'webAct'", WebView.class);
    view = Utils.findRequiredView(source, R.id.call_phone_btn, "field 'callPhoneBtn' and method 'onTravelWebClicked'");
    target.callPhoneBtn = Utils.castView(view, R.id.call_phone_btn, "field 'callPhoneBtn'", TextView.class);
    callPhoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelWebClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attend_act, "field 'attendAct' and method 'onTravelWebClicked'");
    target.attendAct = Utils.castView(view, R.id.attend_act, "field 'attendAct'", TextView.class);
    attendActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelWebClicked(p0);
      }
    });
    // Its taps reach the handler, whose switch takes no action for this id.
    view = Utils.findRequiredView(source, R.id.ln_bottom, "field 'lnBottom' and method 'onTravelWebClicked'");
    target.lnBottom = Utils.castView(view, R.id.ln_bottom, "field 'lnBottom'", LinearLayout.class);
    lnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelWebClicked(p0);
      }
    });
    // Only a listener is needed for back; the handler's back case calls finish.
    view = Utils.findRequiredView(source, R.id.back, "method 'onTravelWebClicked'");
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webAct = null;
    target.callPhoneBtn = null;
    target.attendAct = null;
    target.lnBottom = null;

    // Listeners are removed from the same four views the constructor stored.
    callPhoneBtnView.setOnClickListener(null);
    callPhoneBtnView = null;
    attendActView.setOnClickListener(null);
    attendActView = null;
    lnBottomView.setOnClickListener(null);
    lnBottomView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
