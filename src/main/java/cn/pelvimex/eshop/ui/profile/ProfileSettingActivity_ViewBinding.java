/*
 * Wires ProfileSettingActivity's settings screen. The constructor fills four view fields (the
 * message switch, the cache-size text, the logout text and the red hint dot) and attaches a
 * debounced click listener to ten views. Nine of them route to onButtonClicked and only back goes
 * to onProfileSettingClicked. onButtonClicked is handed the clicked view, which is the only clue
 * to which of the nine was pressed. Every view with a listener is also kept in a private field
 * here so unbind can detach it. unbind runs once per binding and throws on a repeat.
 */
package cn.pelvimex.eshop.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds ProfileSettingActivity's views and sends their clicks to onButtonClicked and onProfileSettingClicked.
 */
public class ProfileSettingActivity_ViewBinding<T extends ProfileSettingActivity> implements Unbinder {
  protected T target;

  /**
   * One entry per view that has a listener. For the eight buttons the activity keeps no field for,
   * these are unbind's only references, and all of them outlive the activity fields it clears
   * first.
   */
  private View messageswitchView;
  private View logoutTvView;
  private View view2131689722;
  private View view2131690337;
  private View cacheTvView;
  private View loginResettingTvView;
  private View userSuggestionTvView;
  private View updetaTvView;
  private View aboutTvView;
  private View jiafenAgreeTvView;

  @UiThread
  public ProfileSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // messageswitch is both a field and a click source, so one lookup feeds both: the View goes to
    // messageswitchView and a cast copy goes to the activity field.
    view = Utils.findRequiredView(source, R.id.messageswitch, "field 'messageswitch' and method 'onButtonClicked'");
    target.messageswitch = Utils.castView(view, R.id.messageswitch, "field 'messageswitch'", ImageView.class);
    messageswitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // clearsize and hintRedDot are display-only and get no listener, so unbind has nothing to
    // detach for them.
    target.clearsize = Utils.findRequiredViewAsType(source, R.id.clearsize, "field 'clearsize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onButtonClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.hintRedDot = Utils.findRequiredViewAsType(source, R.id.hint_red_dot, "field 'hintRedDot'", ImageView.class);
    // Back is the only view routed to onProfileSettingClicked; moving it to onButtonClicked would
    // send it through the same handler as the other nine views.
    view = Utils.findRequiredView(source, R.id.back, "method 'onProfileSettingClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileSettingClicked(p0);
      }
    });
    // From here on, no view has an activity field; each exists in this binding only as its stored
    // reference, which unbind needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onButtonClicked'");
    view2131690337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_tv, "method 'onButtonClicked'");
    cacheTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_resetting_tv, "method 'onButtonClicked'");
    loginResettingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_suggestion_tv, "method 'onButtonClicked'");
    userSuggestionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updeta_tv, "method 'onButtonClicked'");
    updetaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tv, "method 'onButtonClicked'");
    aboutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiafen_agree_tv, "method 'onButtonClicked'");
    jiafenAgreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared before listeners are detached. That order works only because the
    // detaching uses this binding's own references and not target's.
    target.messageswitch = null;
    target.clearsize = null;
    target.logoutTv = null;
    target.hintRedDot = null;

    messageswitchView.setOnClickListener(null);
    messageswitchView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131690337.setOnClickListener(null);
    view2131690337 = null;
    cacheTvView.setOnClickListener(null);
    cacheTvView = null;
    loginResettingTvView.setOnClickListener(null);
    loginResettingTvView = null;
    userSuggestionTvView.setOnClickListener(null);
    userSuggestionTvView = null;
    updetaTvView.setOnClickListener(null);
    updetaTvView = null;
    aboutTvView.setOnClickListener(null);
    aboutTvView = null;
    jiafenAgreeTvView.setOnClickListener(null);
    jiafenAgreeTvView = null;

    this.target = null;
  }
}
