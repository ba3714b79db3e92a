/*
 * Wires the home-page fragment's views from an inflated layout. Most views are looked up by id and
 * cast straight into the target's fields. Four of them also get click listeners, and all four
 * forward to the target's onButtonClicked with the tapped view. Each clicked view is kept in its
 * own private field so unbind can detach its listener later. unbind reverses the constructor: it
 * nulls every bound field, removes the four listeners and drops target, after which any further
 * call throws.
 */
package cn.pelvimex.eshop.ui.jiafen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FirstPageFragment_ViewBinding<T extends FirstPageFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the first of four clickable views whose listener must be removed on unbind; the three
   * fields below play the same role for the other clickable views.
   */
  private View view2131690398;

  private View view2131690400;

  private View view2131690402;

  private View view2131690413;

  @UiThread
  public FirstPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.jifenTvShow = Utils.findRequiredViewAsType(source, R.id.jifen_tv_show, "field 'jifenTvShow'", TextView.class);
    View view;
    // A view that carries both a field and a click handler is found once as a plain View, then
    // cast for the field and reused for the listener, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.hotel_rt, "field 'hotelRt' and method 'onButtonClicked'");
    target.hotelRt = Utils.castView(view, R.id.hotel_rt, "field 'hotelRt'", RelativeLayout.class);
    view2131690398 = view;
    // The debouncing listener drops extra taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap runs onButtonClicked once. The handler receives the tapped
    // view and must tell the four sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_rt, "field 'travelRt' and method 'onButtonClicked'");
    target.travelRt = Utils.castView(view, R.id.travel_rt, "field 'travelRt'", RelativeLayout.class);
    view2131690400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Views with no handler are found and type-checked in one call; a missing id or wrong class
    // throws with the quoted field description.
    target.explainRt = Utils.findRequiredViewAsType(source, R.id.explain_rt, "field 'explainRt'", RelativeLayout.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'bannerViewPager'", ConvenientBanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_rt, "field 'giftRt' and method 'onButtonClicked'");
    target.giftRt = Utils.castView(view, R.id.gift_rt, "field 'giftRt'", RelativeLayout.class);
    view2131690402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.hotelRec = Utils.findRequiredViewAsType(source, R.id.hotel_rec, "field 'hotelRec'", RecyclerView.class);
    target.footHotelRec = Utils.findRequiredViewAsType(source, R.id.foot_hotel_rec, "field 'footHotelRec'", RecyclerView.class);
    target.cityHotRec = Utils.findRequiredViewAsType(source, R.id.city_hot_rec, "field 'cityHotRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.travel_line_more, "field 'travelLineMore' and method 'onButtonClicked'");
    target.travelLineMore = Utils.castView(view, R.id.travel_line_more, "field 'travelLineMore'", TextView.class);
    view2131690413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.jiafenRt = Utils.findRequiredViewAsType(source, R.id.jiafen_rt, "field 'jiafenRt'", RelativeLayout.class);
    target.hotelTitleTv = Utils.findRequiredViewAsType(source, R.id.hotel_title_tv, "field 'hotelTitleTv'", TextView.class);
    target.hotcitiesCanHideRt = Utils.findRequiredViewAsType(source, R.id.hotcities_can_hide_rt, "field 'hotcitiesCanHideRt'", RelativeLayout.class);
    target.travlelineCanHideTv = Utils.findRequiredViewAsType(source, R.id.travleline_can_hide_tv, "field 'travlelineCanHideTv'", TextView.class);
    target.travlelineCanHideRtOne = Utils.findRequiredViewAsType(source, R.id.travleline_can_hide_rt_one, "field 'travlelineCanHideRtOne'", RelativeLayout.class);
    target.hotelCanHideTv = Utils.findRequiredViewAsType(source, R.id.hotel_can_hide_tv, "field 'hotelCanHideTv'", TextView.class);
    target.hotelCanHideRt = Utils.findRequiredViewAsType(source, R.id.hotel_can_hide_rt, "field 'hotelCanHideRt'", RelativeLayout.class);
    target.hotelCanHideLabelRt = Utils.findRequiredViewAsType(source, R.id.hotel_can_hide_label_rt, "field 'hotelCanHideLabelRt'", LinearLayout.class);
    target.bigBanner = Utils.findRequiredViewAsType(source, R.id.big_banner, "field 'bigBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to views.
    target.jifenTvShow = null;
    target.hotelRt = null;
    target.travelRt = null;
    target.explainRt = null;
    target.bannerViewPager = null;
    target.indicator = null;
    target.refreshLayout = null;
    target.giftRt = null;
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

    // Listeners are cleared because each one captures target; leaving them would keep the fragment
    // reachable from the views for as long as those views exist.
    view2131690398.setOnClickListener(null);
    view2131690398 = null;
    view2131690400.setOnClickListener(null);
    view2131690400 = null;
    view2131690402.setOnClickListener(null);
    view2131690402 = null;
    view2131690413.setOnClickListener(null);
    view2131690413 = null;

    // Clearing target last marks the binding as spent, so the guard at the top throws on a second
    // unbind.
    this.target = null;
  }
}
