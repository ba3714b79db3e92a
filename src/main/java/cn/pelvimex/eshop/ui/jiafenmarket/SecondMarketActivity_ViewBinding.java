/*
 * Binds seventeen fields of SecondMarketActivity: a tab indicator, custom view pager, app bar,
 * toolbar, title strip, avatar, points area and more-columns controls. It also sends taps on seven
 * views to onButtonClicked. Three of those views, back_iv_22, search_022 and login, are also
 * activity fields. The other four, back_rt_1, back_iv_2, search_01 and search_02, exist only in
 * this binding. The onButtonClicked handler must branch on the view id. Lookups run in declaration
 * order, and the first missing or wrongly typed id throws.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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
import cn.pelvimex.eshop.view.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds SecondMarketActivity's views and sends their clicks to onButtonClicked.
 */
public class SecondMarketActivity_ViewBinding<T extends SecondMarketActivity> implements Unbinder {
  /**
   * Null once unbind has run. That is what makes a repeat call throw.
   */
  protected T target;

  /**
   * Same object as target.backIv22. It is kept so unbind can remove the listener after clearing
   * the field.
   */
  private View backIv22View;

  /**
   * Same object as target.search022, kept for the same reason.
   */
  private View search022View;

  /**
   * Same object as target.login. Login is both a displayed field and a tap source.
   */
  private View loginView;

  /**
   * This field and the three after it have no activity field, so these are the only references the
   * binding keeps.
   */
  private View backRt1View;

  private View backIv2View;

  private View search01View;

  private View search02View;

  @UiThread
  public SecondMarketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, then cast, so one object serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.back_iv_22, "field 'backIv22' and method 'onButtonClicked'");
    target.backIv22 = Utils.castView(view, R.id.back_iv_22, "field 'backIv22'", ImageView.class);
    backIv22View = view;
    // Seven listeners share one handler. Only the view passed in identifies which control was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.buttonMoreColumns = Utils.findRequiredViewAsType(source, R.id.button_more_columns, "field 'buttonMoreColumns'", ImageView.class);
    target.interShow = Utils.findRequiredViewAsType(source, R.id.inter_show, "field 'interShow'", TextView.class);
    // No cast, because the field is a plain View and any view type fits.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The pager is the app's own CustomViewPager class, so the layout must use it or the cast
    // fails.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.search_022, "field 'search022' and method 'onButtonClicked'");
    target.search022 = Utils.castView(view, R.id.search_022, "field 'search022'", ImageView.class);
    search022View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.profileHeadImg = Utils.findRequiredViewAsType(source, R.id.profile_head_img, "field 'profileHeadImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onButtonClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The fields that follow have no listeners and are only held for the activity to use.
    target.selectTypeWindowContainer = Utils.findRequiredViewAsType(source, R.id.select_type_window_container, "field 'selectTypeWindowContainer'", FrameLayout.class);
    target.llMoreColumns = Utils.findRequiredViewAsType(source, R.id.ll_more_columns, "field 'llMoreColumns'", RelativeLayout.class);
    target.llContentTop = Utils.findRequiredViewAsType(source, R.id.ll_content_top, "field 'llContentTop'", LinearLayout.class);
    // The field name differs from its id: mAppBarLayout comes from R.id.appBar.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.titleLn = Utils.findRequiredViewAsType(source, R.id.title_ln, "field 'titleLn'", LinearLayout.class);
    target.jiafenLn = Utils.findRequiredViewAsType(source, R.id.jiafen_ln, "field 'jiafenLn'", LinearLayout.class);
    // The title field here is a RelativeLayout, so the layout's title id must be that type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // Click-only views are bound after every field, so a missing one leaves all seventeen fields
    // assigned.
    view = Utils.findRequiredView(source, R.id.back_rt_1, "method 'onButtonClicked'");
    backRt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv_2, "method 'onButtonClicked'");
    backIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_01, "method 'onButtonClicked'");
    search01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Two search views, search_01 and search_02, share the handler with search_022.
    view = Utils.findRequiredView(source, R.id.search_02, "method 'onButtonClicked'");
    search02View = view;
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
    // Reads this.target once. If unbind already ran, this throws before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All seventeen fields are cleared before any listener is removed.
    target.backIv22 = null;
    target.buttonMoreColumns = null;
    target.interShow = null;
    target.view = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.toolbar = null;
    target.search022 = null;
    target.profileHeadImg = null;
    target.login = null;
    target.selectTypeWindowContainer = null;
    target.llMoreColumns = null;
    target.llContentTop = null;
    target.mAppBarLayout = null;
    target.titleLn = null;
    target.jiafenLn = null;
    target.title = null;

    // Removes all seven listeners through the binding's own copies, since three matching activity
    // fields are already null.
    backIv22View.setOnClickListener(null);
    backIv22View = null;
    search022View.setOnClickListener(null);
    search022View = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backRt1View.setOnClickListener(null);
    backRt1View = null;
    backIv2View.setOnClickListener(null);
    backIv2View = null;
    search01View.setOnClickListener(null);
    search01View = null;
    search02View.setOnClickListener(null);
    search02View = null;

    // Cleared last, so a second unbind is refused.
    this.target = null;
  }
}
