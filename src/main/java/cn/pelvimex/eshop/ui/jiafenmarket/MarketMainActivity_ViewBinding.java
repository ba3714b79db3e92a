/*
 * Wires MarketMainActivity's collapsing toolbar screen into eighteen activity fields. These
 * include the app bar, toolbar, goods list, type-selection frame, avatar and the points area. Taps
 * on back_rt_1, back_iv_2 and login all go to onButtonClicked, which must branch on the view id.
 * Each of those three views is also stored on the activity, and a private copy is kept here for
 * unbind. Lookups run in declaration order, and the first missing id throws with the name of its
 * field.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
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
 * Binds MarketMainActivity's views and sends their clicks to onButtonClicked.
 */
public class MarketMainActivity_ViewBinding<T extends MarketMainActivity> implements Unbinder {
  /**
   * Null once unbind has finished. A repeat call throws on this.
   */
  protected T target;

  /**
   * Same object as target.backRt1. The copy lets the listener be removed after unbind nulls the
   * field.
   */
  private View backRt1View;

  /**
   * Same object as target.backIv2, kept for the same reason.
   */
  private View backIv2View;

  /**
   * Same object as target.login. The login text view is both a displayed field and a tap source.
   */
  private View loginView;

  @UiThread
  public MarketMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so one object serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.back_rt_1, "field 'backRt1' and method 'onButtonClicked'");
    // castView checks that back_rt_1 is a RelativeLayout. Any other type throws.
    target.backRt1 = Utils.castView(view, R.id.back_rt_1, "field 'backRt1'", RelativeLayout.class);
    backRt1View = view;
    // All three listeners share one handler. Only the view passed in tells the handler which
    // control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv_2, "field 'backIv2' and method 'onButtonClicked'");
    target.backIv2 = Utils.castView(view, R.id.back_iv_2, "field 'backIv2'", ImageView.class);
    backIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Fields from here on only display content or hold layout. None of them gets a listener.
    target.rtBackRule = Utils.findRequiredViewAsType(source, R.id.rt_back_rule, "field 'rtBackRule'", RelativeLayout.class);
    target.changeGoodsRec = Utils.findRequiredViewAsType(source, R.id.change_goods_rec, "field 'changeGoodsRec'", RecyclerView.class);
    target.backIv11 = Utils.findRequiredViewAsType(source, R.id.back_iv_11, "field 'backIv11'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onButtonClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // A FrameLayout bound to select_type_window. The binding assigns the view and does nothing
    // else with it.
    target.selectTypeWindow = Utils.findRequiredViewAsType(source, R.id.select_type_window, "field 'selectTypeWindow'", FrameLayout.class);
    target.interShow = Utils.findRequiredViewAsType(source, R.id.inter_show, "field 'interShow'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.spaceText = Utils.findRequiredViewAsType(source, R.id.space_text, "field 'spaceText'", TextView.class);
    // The collapsing toolbar, app bar and toolbar are bound as three separate fields from three
    // ids.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // The type must be the de.hdodenhof CircleImageView, or the cast fails.
    target.profileHeadImg = Utils.findRequiredViewAsType(source, R.id.profile_head_img, "field 'profileHeadImg'", CircleImageView.class);
    target.jiafenLn = Utils.findRequiredViewAsType(source, R.id.jiafen_ln, "field 'jiafenLn'", LinearLayout.class);
    target.initRt = Utils.findRequiredViewAsType(source, R.id.init_rt, "field 'initRt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads the field once. If unbind already ran, this throws before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backRt1 = null;
    target.backIv2 = null;
    target.rtBackRule = null;
    target.changeGoodsRec = null;
    target.backIv11 = null;
    target.login = null;
    target.selectTypeWindow = null;
    target.interShow = null;
    target.image = null;
    target.spaceText = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.toolbar = null;
    target.ll = null;
    target.fl = null;
    target.profileHeadImg = null;
    target.jiafenLn = null;
    target.initRt = null;

    // Listeners come off after all fields are cleared. That works because this class kept its own
    // copies.
    backRt1View.setOnClickListener(null);
    backRt1View = null;
    backIv2View.setOnClickListener(null);
    backIv2View = null;
    loginView.setOnClickListener(null);
    loginView = null;

    // Clearing the target last makes a repeat unbind throw.
    this.target = null;
  }
}
