/*
 * Binds the hotel room detail screen's views from a layout root onto fields of the target
 * activity, and wires two clickable rows to the activity's click handler. The constructor fills
 * every field from `source` and keeps a private handle to each clickable view. `unbind` later
 * reverses this: it nulls the target's fields, detaches both listeners and clears `target`. The
 * two calls must come in that order, and `unbind` may run only once.
 */
package cn.pelvimex.eshop.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import cn.pelvimex.eshop.view.HeaderView;
import cn.pelvimex.eshop.view.HorizontalListView;
import cn.pelvimex.eshop.view.HoveringScrollview;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChoosePreferentialHotelDetailNewHotelActivity_ViewBinding<T extends ChoosePreferentialHotelDetailNewHotelActivity> implements Unbinder {
  /**
   * The object whose fields get filled. `unbind` sets it to null as its final step, and a null
   * here is what marks the binding as already cleared.
   */
  protected T target;

  /**
   * Keeps the `choose_floor_rt` view after binding. `unbind` nulls `target.chooseFloorRt` before
   * it removes listeners, so this private reference is the only way left to reach the view and
   * detach its listener.
   */
  private View view2131689762;

  /**
   * Same role for the `choose_date_rt` view, so its listener can be removed in `unbind`.
   */
  private View view2131689759;

  /**
   * Looks up each id in `source` one at a time, in the order written. If an id is missing or has
   * the wrong view type, the `Utils` call throws with the quoted field description. Fields before
   * that point stay assigned and later ones stay unset. It must run on the main thread.
   */
  @UiThread
  public ChoosePreferentialHotelDetailNewHotelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.specialhotelFlowlayout = Utils.findRequiredViewAsType(source, R.id.specialhotel_flowlayout, "field 'specialhotelFlowlayout'", TagFlowLayout.class);
    target.specialConvenientBanner = Utils.findRequiredViewAsType(source, R.id.special_convenientBanner, "field 'specialConvenientBanner'", ConvenientBanner.class);
    target.bannerimg = Utils.findRequiredViewAsType(source, R.id.bannerimg, "field 'bannerimg'", ImageView.class);
    target.specialRoomName = Utils.findRequiredViewAsType(source, R.id.special_room_name, "field 'specialRoomName'", TextView.class);
    target.specialPriceItem = Utils.findRequiredViewAsType(source, R.id.special_price_item, "field 'specialPriceItem'", TextView.class);
    target.originPriceItem = Utils.findRequiredViewAsType(source, R.id.origin_price_item, "field 'originPriceItem'", TextView.class);
    target.bedTypeTv = Utils.findRequiredViewAsType(source, R.id.bed_type_tv, "field 'bedTypeTv'", TextView.class);
    target.bedNumTv = Utils.findRequiredViewAsType(source, R.id.bed_num_tv, "field 'bedNumTv'", TextView.class);
    target.roomSizeTv = Utils.findRequiredViewAsType(source, R.id.room_size_tv, "field 'roomSizeTv'", TextView.class);
    target.liveNumTv = Utils.findRequiredViewAsType(source, R.id.live_num_tv, "field 'liveNumTv'", TextView.class);
    target.chooseFloorTv = Utils.findRequiredViewAsType(source, R.id.choose_floor_tv, "field 'chooseFloorTv'", TextView.class);
    // Finds the raw view and casts it in a separate step, because the uncast `View` is needed both
    // for the stored handle and for the listener. The description names the field and the method,
    // so a lookup failure reports both.
    View view = Utils.findRequiredView(source, R.id.choose_floor_rt, "field 'chooseFloorRt' and method 'onViewClicked'");
    target.chooseFloorRt = Utils.castView(view, R.id.choose_floor_rt, "field 'chooseFloorRt'", RelativeLayout.class);
    view2131689762 = view;
    // Both clickable rows call the same `onViewClicked`, so the activity has to tell them apart by
    // the id of `p0`. The debouncing listener drops rapid repeat clicks before they reach
    // `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.specialHotelLabelList = Utils.findRequiredViewAsType(source, R.id.specialHotel_label_list, "field 'specialHotelLabelList'", HorizontalListView.class);
    target.startMonthTv = Utils.findRequiredViewAsType(source, R.id.start_month_tv, "field 'startMonthTv'", TextView.class);
    target.endMonthTv = Utils.findRequiredViewAsType(source, R.id.end_month_tv, "field 'endMonthTv'", TextView.class);
    target.minFloorTv = Utils.findRequiredViewAsType(source, R.id.minFloor_tv, "field 'minFloorTv'", TextView.class);
    target.maxFloorTv = Utils.findRequiredViewAsType(source, R.id.maxFloor_tv, "field 'maxFloorTv'", TextView.class);
    target.hotelItemFragment1 = Utils.findRequiredViewAsType(source, R.id.hotel_item_fragment1, "field 'hotelItemFragment1'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_date_rt, "field 'chooseDateRt' and method 'onViewClicked'");
    target.chooseDateRt = Utils.castView(view, R.id.choose_date_rt, "field 'chooseDateRt'", RelativeLayout.class);
    view2131689759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hoveringLayout = Utils.findRequiredViewAsType(source, R.id.hoveringLayout, "field 'hoveringLayout'", LinearLayout.class);
    target.search02 = Utils.findRequiredViewAsType(source, R.id.search02, "field 'search02'", LinearLayout.class);
    target.hoveringScrollview = Utils.findRequiredViewAsType(source, R.id.hoveringScrollview, "field 'hoveringScrollview'", HoveringScrollview.class);
    target.search01 = Utils.findRequiredViewAsType(source, R.id.search01, "field 'search01'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", TextView.class);
    target.cen = Utils.findRequiredViewAsType(source, R.id.cen, "field 'cen'", TextView.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set `target` to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.specialhotelFlowlayout = null;
    target.specialConvenientBanner = null;
    target.bannerimg = null;
    target.specialRoomName = null;
    target.specialPriceItem = null;
    target.originPriceItem = null;
    target.bedTypeTv = null;
    target.bedNumTv = null;
    target.roomSizeTv = null;
    target.liveNumTv = null;
    target.chooseFloorTv = null;
    target.chooseFloorRt = null;
    target.specialHotelLabelList = null;
    target.startMonthTv = null;
    target.endMonthTv = null;
    target.minFloorTv = null;
    target.maxFloorTv = null;
    target.hotelItemFragment1 = null;
    target.chooseDateRt = null;
    target.hoveringLayout = null;
    target.search02 = null;
    target.hoveringScrollview = null;
    target.search01 = null;
    target.headerView = null;
    target.mainLayout = null;
    target.xian = null;
    target.cen = null;
    target.emptyimt = null;
    target.emptytext = null;
    target.emptylayout = null;

    // The anonymous listeners capture `target`. Removing them stops these views from keeping the
    // activity reachable after unbinding.
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689759.setOnClickListener(null);
    view2131689759 = null;

    // Cleared last, so that a failure in the steps above leaves the binding still marked as bound.
    this.target = null;
  }
}
