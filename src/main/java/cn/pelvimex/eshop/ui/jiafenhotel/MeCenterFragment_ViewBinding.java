/*
 * Binds MeCenterFragment's views to its fields and sends taps on most of them to onButtonClicked,
 * each through its own debouncing listener. A tappable view is looked up once, cast into the
 * fragment's field when the fragment keeps one, and stored in a private field here. A view that
 * only shows data is looked up and cast in one step. msg_img, pay_code_rt and ln_service take taps
 * but have no fragment field. unbind nulls every fragment field, then removes every listener, then
 * clears target.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MeCenterFragment's views and sends their clicks to onButtonClicked.
 */
public class MeCenterFragment_ViewBinding<T extends MeCenterFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; a null value marks the binding as released.
   */
  protected T target;

  /**
   * These eighteen fields hold the tappable views only so that unbind can remove their listeners.
   * Nothing else reads them.
   */
  private View userStatusView;
  private View profileHeadImgView;
  private View wealthBtnImgView;
  private View scoreRtView;
  /**
   * view2131690398, view2131690400 and view2131689987 hold the hotel_rt, travel_rt and coupon_rt
   * rows. They are named differently from the others but used in exactly the same way.
   */
  private View view2131690398;
  private View view2131690400;
  private View settingIvView;
  private View view2131689987;
  private View collectRtView;
  private View contactPersonRtView;
  private View goodsAdrRtView;
  private View btnLookWithdrawView;
  private View hintWithDrawView;
  private View userRecommendRtView;
  private View scoreShowRtView;
  private View msgImgView;
  private View payCodeRtView;
  private View lnServiceView;

  /**
   * Must run on the main thread, as UiThread marks. Every lookup below fails if source lacks the
   * id, so the layout must contain all of them.
   */
  @UiThread
  public MeCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.user_status, "field 'userStatus' and method 'onButtonClicked'");
    // castView checks the type of the view it was given, so a mismatch fails here rather than at
    // the fragment's first use of the field.
    target.userStatus = Utils.castView(view, R.id.user_status, "field 'userStatus'", TextView.class);
    // The same view is kept here for unbind, because unbind nulls the fragment's field before it
    // removes the listeners.
    userStatusView = view;
    // The listener captures target, so it keeps the fragment reachable until unbind removes it.
    // The debouncing turns a quick double tap into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The profile picture must be a CircleImageView in the layout, or the cast on the next line
    // fails.
    view = Utils.findRequiredView(source, R.id.profile_head_img, "field 'profileHeadImg' and method 'onButtonClicked'");
    target.profileHeadImg = Utils.castView(view, R.id.profile_head_img, "field 'profileHeadImg'", CircleImageView.class);
    profileHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // These text views only show data, so they are found and cast in one step and get no listener.
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.profileNameNoRenzhen = Utils.findRequiredViewAsType(source, R.id.profile_name_no_renzhen, "field 'profileNameNoRenzhen'", TextView.class);
    target.profileScore = Utils.findRequiredViewAsType(source, R.id.profile_score, "field 'profileScore'", TextView.class);
    // The wealth button and the later tappable rows all follow the same four steps: find, cast,
    // store, listen.
    view = Utils.findRequiredView(source, R.id.wealth_btn_img, "field 'wealthBtnImg' and method 'onButtonClicked'");
    target.wealthBtnImg = Utils.castView(view, R.id.wealth_btn_img, "field 'wealthBtnImg'", ImageView.class);
    wealthBtnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // All taps here go to the single onButtonClicked, so that method has to tell score_rt,
    // score_show_rt and the other views apart by view id.
    view = Utils.findRequiredView(source, R.id.score_rt, "field 'scoreRt' and method 'onButtonClicked'");
    target.scoreRt = Utils.castView(view, R.id.score_rt, "field 'scoreRt'", RelativeLayout.class);
    scoreRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // hotel_circle_msg is bound as a plain image field beside the tappable hotel_rt row.
    target.hotelCircleMsg = Utils.findRequiredViewAsType(source, R.id.hotel_circle_msg, "field 'hotelCircleMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hotel_rt, "field 'hotelRt' and method 'onButtonClicked'");
    target.hotelRt = Utils.castView(view, R.id.hotel_rt, "field 'hotelRt'", RelativeLayout.class);
    view2131690398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // travel_circle_msg, like hotel_circle_msg, is a field with no listener.
    target.travelCircleMsg = Utils.findRequiredViewAsType(source, R.id.travel_circle_msg, "field 'travelCircleMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.travel_rt, "field 'travelRt' and method 'onButtonClicked'");
    target.travelRt = Utils.castView(view, R.id.travel_rt, "field 'travelRt'", RelativeLayout.class);
    view2131690400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The settings icon shares onButtonClicked with every other tap target in this binding.
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'settingIv' and method 'onButtonClicked'");
    target.settingIv = Utils.castView(view, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // ln_can_hide_radius_bg is bound as a field only; no tap is routed from it.
    target.lnCanHideRadiusBg = Utils.findRequiredViewAsType(source, R.id.ln_can_hide_radius_bg, "field 'lnCanHideRadiusBg'", LinearLayout.class);
    // Stored in view2131689987, which unbind releases like the other stored views.
    view = Utils.findRequiredView(source, R.id.coupon_rt, "field 'couponRt' and method 'onButtonClicked'");
    target.couponRt = Utils.castView(view, R.id.coupon_rt, "field 'couponRt'", RelativeLayout.class);
    view2131689987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // collect_rt and contact_person_rt below it are both tappable rows of type RelativeLayout.
    view = Utils.findRequiredView(source, R.id.collect_rt, "field 'collectRt' and method 'onButtonClicked'");
    target.collectRt = Utils.castView(view, R.id.collect_rt, "field 'collectRt'", RelativeLayout.class);
    collectRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_person_rt, "field 'contactPersonRt' and method 'onButtonClicked'");
    target.contactPersonRt = Utils.castView(view, R.id.contact_person_rt, "field 'contactPersonRt'", RelativeLayout.class);
    contactPersonRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // These three withdraw views and the two circle_msg images after them are fields only, with no
    // listener.
    target.tvWithdrawJiafenScore = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_jiafen_score, "field 'tvWithdrawJiafenScore'", TextView.class);
    target.rtCanHideJiafenLook = Utils.findRequiredViewAsType(source, R.id.rt_can_hide_jiafen_look, "field 'rtCanHideJiafenLook'", RelativeLayout.class);
    target.tvWithdrawJiafenClearDay = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_jiafen_clear_day, "field 'tvWithdrawJiafenClearDay'", TextView.class);
    target.scoreCircleMsg = Utils.findRequiredViewAsType(source, R.id.score_circle_msg, "field 'scoreCircleMsg'", ImageView.class);
    target.couponCircleMsg = Utils.findRequiredViewAsType(source, R.id.coupon_circle_msg, "field 'couponCircleMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_adr_rt, "field 'goodsAdrRt' and method 'onButtonClicked'");
    target.goodsAdrRt = Utils.castView(view, R.id.goods_adr_rt, "field 'goodsAdrRt'", RelativeLayout.class);
    goodsAdrRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // tv_can_withdraw_score only shows data, while btn_look_withdraw just below it takes taps.
    target.tvCanWithdrawScore = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_score, "field 'tvCanWithdrawScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look_withdraw, "field 'btnLookWithdraw' and method 'onButtonClicked'");
    target.btnLookWithdraw = Utils.castView(view, R.id.btn_look_withdraw, "field 'btnLookWithdraw'", TextView.class);
    btnLookWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // hint_with_draw is cast to LinearLayout, so the layout's view must be of that type, not a
    // text view.
    view = Utils.findRequiredView(source, R.id.hint_with_draw, "field 'hintWithDraw' and method 'onButtonClicked'");
    target.hintWithDraw = Utils.castView(view, R.id.hint_with_draw, "field 'hintWithDraw'", LinearLayout.class);
    hintWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // These three views have no listener; user_recommend_rt after them does.
    target.ownerHadSure = Utils.findRequiredViewAsType(source, R.id.owner_had_sure, "field 'ownerHadSure'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.userRecommendImg = Utils.findRequiredViewAsType(source, R.id.user_recommend_img, "field 'userRecommendImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_recommend_rt, "field 'userRecommendRt' and method 'onButtonClicked'");
    target.userRecommendRt = Utils.castView(view, R.id.user_recommend_rt, "field 'userRecommendRt'", RelativeLayout.class);
    userRecommendRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The last view that has both a fragment field and a listener.
    view = Utils.findRequiredView(source, R.id.score_show_rt, "field 'scoreShowRt' and method 'onButtonClicked'");
    target.scoreShowRt = Utils.castView(view, R.id.score_show_rt, "field 'scoreShowRt'", RelativeLayout.class);
    scoreShowRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // msg_img has no fragment field: the description names only the method, and after this point
    // the view is reachable only through msgImgView.
    view = Utils.findRequiredView(source, R.id.msg_img, "method 'onButtonClicked'");
    msgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Like msg_img, pay_code_rt is bound for taps only.
    view = Utils.findRequiredView(source, R.id.pay_code_rt, "method 'onButtonClicked'");
    payCodeRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The last tap target; ln_service also has no fragment field.
    view = Utils.findRequiredView(source, R.id.ln_service, "method 'onButtonClicked'");
    lnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  /**
   * Releases the binding. A subclass that overrides this must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise call methods on stored views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment fields are cleared first; after unbind, reading any of them gives null.
    target.userStatus = null;
    target.profileHeadImg = null;
    target.profileName = null;
    target.profileNameNoRenzhen = null;
    target.profileScore = null;
    target.wealthBtnImg = null;
    target.scoreRt = null;
    target.hotelCircleMsg = null;
    target.hotelRt = null;
    target.travelCircleMsg = null;
    target.travelRt = null;
    target.settingIv = null;
    target.lnCanHideRadiusBg = null;
    target.couponRt = null;
    target.collectRt = null;
    target.contactPersonRt = null;
    target.tvWithdrawJiafenScore = null;
    target.rtCanHideJiafenLook = null;
    target.tvWithdrawJiafenClearDay = null;
    target.scoreCircleMsg = null;
    target.couponCircleMsg = null;
    target.goodsAdrRt = null;
    target.tvCanWithdrawScore = null;
    target.btnLookWithdraw = null;
    target.hintWithDraw = null;
    target.ownerHadSure = null;
    target.tvCurrent = null;
    target.userRecommendImg = null;
    target.userRecommendRt = null;
    target.scoreShowRt = null;

    // Each stored view loses its listener, which drops the listener's reference to target, and
    // then the stored reference itself is cleared.
    userStatusView.setOnClickListener(null);
    userStatusView = null;
    profileHeadImgView.setOnClickListener(null);
    profileHeadImgView = null;
    wealthBtnImgView.setOnClickListener(null);
    wealthBtnImgView = null;
    scoreRtView.setOnClickListener(null);
    scoreRtView = null;
    view2131690398.setOnClickListener(null);
    view2131690398 = null;
    view2131690400.setOnClickListener(null);
    view2131690400 = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    view2131689987.setOnClickListener(null);
    view2131689987 = null;
    collectRtView.setOnClickListener(null);
    collectRtView = null;
    contactPersonRtView.setOnClickListener(null);
    contactPersonRtView = null;
    goodsAdrRtView.setOnClickListener(null);
    goodsAdrRtView = null;
    btnLookWithdrawView.setOnClickListener(null);
    btnLookWithdrawView = null;
    hintWithDrawView.setOnClickListener(null);
    hintWithDrawView = null;
    userRecommendRtView.setOnClickListener(null);
    userRecommendRtView = null;
    scoreShowRtView.setOnClickListener(null);
    scoreShowRtView = null;
    // The views that have no fragment field are released the same way, through their stored
    // reference only.
    msgImgView.setOnClickListener(null);
    msgImgView = null;
    payCodeRtView.setOnClickListener(null);
    payCodeRtView = null;
    lnServiceView.setOnClickListener(null);
    lnServiceView = null;

    // Cleared last, so any later call to unbind throws at the guard.
    this.target = null;
  }
}
