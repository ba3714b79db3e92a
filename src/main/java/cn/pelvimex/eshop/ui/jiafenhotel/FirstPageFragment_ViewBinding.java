/*
 * Connects a FirstPageFragment to the views of its inflated layout through ButterKnife's runtime
 * helpers. The constructor finds every required view under the given root, stores each one in the
 * matching field of the fragment, and wires five of them to the fragment's onButtonClicked. unbind
 * later reverses both steps. The five clickable views are also kept in private fields of this
 * object, so their listeners can still be removed after the fragment's own fields have been
 * nulled. The binding is single-use: once unbind runs, the target reference is gone and a second
 * unbind throws.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FirstPageFragment_ViewBinding<T extends FirstPageFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Each of these five private fields keeps one clickable view that was given a listener. They are
   * separate from the fragment's fields, so unbind can still detach the listeners.
   */
  private View view2131690783;

  private View view2131690784;

  private View view2131690785;

  private View view2131690786;

  private View view2131690761;

  /**
   * Must run on the UI thread with source already holding the layout. A missing id, or a view
   * whose class differs from the requested type, makes the Utils lookups throw, so a layout change
   * that drops or retypes one of these ids fails here rather than later.
   */
  @UiThread
  public FirstPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.jifenTvShow = Utils.findRequiredViewAsType(source, R.id.jifen_tv_show, "field 'jifenTvShow'", TextView.class);
    View view;
    // Clickable views are fetched untyped first, so the same View object can be both cast into the
    // field and given a listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.hotel_rt, "field 'hotelRt' and method 'onButtonClicked'");
    target.hotelRt = Utils.castView(view, R.id.hotel_rt, "field 'hotelRt'", RelativeLayout.class);
    view2131690783 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs, so a fast double tap calls onButtonClicked once. p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_rt, "field 'travelRt' and method 'onButtonClicked'");
    target.travelRt = Utils.castView(view, R.id.travel_rt, "field 'travelRt'", RelativeLayout.class);
    view2131690784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_rt, "field 'giftRt' and method 'onButtonClicked'");
    target.giftRt = Utils.castView(view, R.id.gift_rt, "field 'giftRt'", RelativeLayout.class);
    view2131690785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain_rt, "field 'explainRt' and method 'onButtonClicked'");
    target.explainRt = Utils.castView(view, R.id.explain_rt, "field 'explainRt'", RelativeLayout.class);
    view2131690786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'bannerViewPager'", ConvenientBanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hotelRec = Utils.findRequiredViewAsType(source, R.id.hotel_rec, "field 'hotelRec'", RecyclerView.class);
    target.footHotelRec = Utils.findRequiredViewAsType(source, R.id.foot_hotel_rec, "field 'footHotelRec'", RecyclerView.class);
    target.cityHotRec = Utils.findRequiredViewAsType(source, R.id.city_hot_rec, "field 'cityHotRec'", RecyclerView.class);
    // travelLineMore is bound as a TextView, unlike the four RelativeLayout tiles above, but it
    // still routes to the same onButtonClicked.
    view = Utils.findRequiredView(source, R.id.travel_line_more, "field 'travelLineMore' and method 'onButtonClicked'");
    target.travelLineMore = Utils.castView(view, R.id.travel_line_more, "field 'travelLineMore'", TextView.class);
    view2131690761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The remaining views are bound for field access only. No listener is attached to them, so
    // unbind only has to null their fields.
    target.jiafenRt = Utils.findRequiredViewAsType(source, R.id.jiafen_rt, "field 'jiafenRt'", RelativeLayout.class);
    target.hotelTitleTv = Utils.findRequiredViewAsType(source, R.id.hotel_title_tv, "field 'hotelTitleTv'", TextView.class);
    target.hotcitiesCanHideRt = Utils.findRequiredViewAsType(source, R.id.hotcities_can_hide_rt, "field 'hotcitiesCanHideRt'", RelativeLayout.class);
    target.travlelineCanHideTv = Utils.findRequiredViewAsType(source, R.id.travleline_can_hide_tv, "field 'travlelineCanHideTv'", TextView.class);
    target.travlelineCanHideRtOne = Utils.findRequiredViewAsType(source, R.id.travleline_can_hide_rt_one, "field 'travlelineCanHideRtOne'", RelativeLayout.class);
    target.hotelCanHideTv = Utils.findRequiredViewAsType(source, R.id.hotel_can_hide_tv, "field 'hotelCanHideTv'", TextView.class);
    target.hotelCanHideRt = Utils.findRequiredViewAsType(source, R.id.hotel_can_hide_rt, "field 'hotelCanHideRt'", RelativeLayout.class);
    target.hotelCanHideLabelRt = Utils.findRequiredViewAsType(source, R.id.hotel_can_hide_label_rt, "field 'hotelCanHideLabelRt'", LinearLayout.class);
    target.bigBanner = Utils.findRequiredViewAsType(source, R.id.big_banner, "field 'bigBanner'", Banner.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.center_img, "field 'centerImg'", ImageView.class);
    target.shadowImg = Utils.findRequiredViewAsType(source, R.id.shadow_img, "field 'shadowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call reaches the exception above.
    this.target = null;

    target.jifenTvShow = null;
    target.hotelRt = null;
    target.travelRt = null;
    target.giftRt = null;
    target.explainRt = null;
    target.bannerViewPager = null;
    target.indicator = null;
    target.refreshLayout = null;
    target.hotelRec = null;
    target.footHotelRec = null;
    target.cityHotRec = null;
    target.travelLineMore = null;
    target.jiafenRt = null;
    target.hotelTitleTv = null;
    target.hotcitiesCanHideRt = null;
    target.travlelineCanHideTv = null;
    target.travlelineCanHideRtOne = null;
    target.hotelCanHideTv = null;
    target.hotelCanHideRt = null;
    target.hotelCanHideLabelRt = null;
    target.bigBanner = null;
    target.centerImg = null;
    target.shadowImg = null;


    // Listeners are removed through the retained views because the fragment's fields have just
    // been nulled. This also drops the anonymous listeners, which hold the fragment through the
    // captured target.
    view2131690783.setOnClickListener(null);
    view2131690783 = null;
    view2131690784.setOnClickListener(null);
    view2131690784 = null;
    view2131690785.setOnClickListener(null);
    view2131690785 = null;
    view2131690786.setOnClickListener(null);
    view2131690786 = null;
    view2131690761.setOnClickListener(null);
    view2131690761 = null;
  }
}
