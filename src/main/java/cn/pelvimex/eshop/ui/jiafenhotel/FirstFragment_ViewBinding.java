/*
 * Binds FirstFragment's layout. Each view field is looked up by id and cast to its declared type.
 * Six views get click listeners that all forward to target.onButtonClicked with the clicked view,
 * so that method tells them apart by id. Each clickable view is also stored in its own view field
 * so that unbind can detach its listener. unbind reverses the constructor: it nulls the bound
 * fields, removes the listeners, drops the stored views and clears target, and it can succeed only
 * once.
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

public class FirstFragment_ViewBinding<T extends FirstFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the jiafen_rt view so unbind can remove its click listener.
   */
  private View view2131690780;

  /**
   * Holds the hotel_rt view for listener removal in unbind.
   */
  private View view2131690783;

  /**
   * Holds the travel_rt view for listener removal in unbind.
   */
  private View view2131690784;

  /**
   * Holds the gift_rt view for listener removal in unbind.
   */
  private View view2131690785;

  /**
   * Holds the travel_line_more view for listener removal in unbind.
   */
  private View view2131690761;

  /**
   * Holds the explain_rt view for listener removal in unbind.
   */
  private View view2131690786;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @UiThread
  public FirstFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.bigBanner = Utils.findRequiredViewAsType(source, R.id.big_banner, "field 'bigBanner'", Banner.class);
    target.candanImg = Utils.findRequiredViewAsType(source, R.id.candan_img, "field 'candanImg'", ImageView.class);
    target.cityHotRec = Utils.findRequiredViewAsType(source, R.id.city_hot_rec, "field 'cityHotRec'", RecyclerView.class);
    target.travlelineCanHideTv = Utils.findRequiredViewAsType(source, R.id.travleline_can_hide_tv, "field 'travlelineCanHideTv'", TextView.class);
    target.lineTv = Utils.findRequiredViewAsType(source, R.id.line_tv, "field 'lineTv'", TextView.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'bannerViewPager'", ConvenientBanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.hotelCanHideTv = Utils.findRequiredViewAsType(source, R.id.hotel_can_hide_tv, "field 'hotelCanHideTv'", TextView.class);
    target.hotelCanHideRt = Utils.findRequiredViewAsType(source, R.id.hotel_can_hide_rt, "field 'hotelCanHideRt'", RelativeLayout.class);
    target.hotelRec = Utils.findRequiredViewAsType(source, R.id.hotel_rec, "field 'hotelRec'", RecyclerView.class);
    target.hotelCanHideLabelRt = Utils.findRequiredViewAsType(source, R.id.hotel_can_hide_label_rt, "field 'hotelCanHideLabelRt'", LinearLayout.class);
    target.footHotelRec = Utils.findRequiredViewAsType(source, R.id.foot_hotel_rec, "field 'footHotelRec'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shadowImg = Utils.findRequiredViewAsType(source, R.id.shadow_img, "field 'shadowImg'", ImageView.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifenTv'", TextView.class);
    target.jifenTvShow = Utils.findRequiredViewAsType(source, R.id.jifen_tv_show, "field 'jifenTvShow'", TextView.class);
    // jiafen_rt is both a field and a click target. It is found once as a plain View, and castView
    // then checks it as a RelativeLayout for the field; the same object receives the listener. The
    // description names both uses, so an error for a missing view mentions each.
    View view = Utils.findRequiredView(source, R.id.jiafen_rt, "field 'jiafenRt' and method 'onButtonClicked'");
    target.jiafenRt = Utils.castView(view, R.id.jiafen_rt, "field 'jiafenRt'", RelativeLayout.class);
    view2131690780 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    // The remaining clickable views have no field in target. They are found without a cast, and
    // the local view variable is reused for each.
    view = Utils.findRequiredView(source, R.id.hotel_rt, "method 'onButtonClicked'");
    view2131690783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_rt, "method 'onButtonClicked'");
    view2131690784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_rt, "method 'onButtonClicked'");
    view2131690785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_line_more, "method 'onButtonClicked'");
    view2131690761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain_rt, "method 'onButtonClicked'");
    view2131690786 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bigBanner = null;
    target.candanImg = null;
    target.cityHotRec = null;
    target.travlelineCanHideTv = null;
    target.lineTv = null;
    target.bannerViewPager = null;
    target.indicator = null;
    target.hotelCanHideTv = null;
    target.hotelCanHideRt = null;
    target.hotelRec = null;
    target.hotelCanHideLabelRt = null;
    target.footHotelRec = null;
    target.refreshLayout = null;
    target.shadowImg = null;
    target.jifenTv = null;
    target.jifenTvShow = null;
    target.jiafenRt = null;
    target.bannerImg = null;

    // Removing each listener stops the views from holding callbacks into the fragment after
    // unbind.
    view2131690780.setOnClickListener(null);
    view2131690780 = null;
    view2131690783.setOnClickListener(null);
    view2131690783 = null;
    view2131690784.setOnClickListener(null);
    view2131690784 = null;
    view2131690785.setOnClickListener(null);
    view2131690785 = null;
    view2131690761.setOnClickListener(null);
    view2131690761 = null;
    view2131690786.setOnClickListener(null);
    view2131690786 = null;

    this.target = null;
  }
}
