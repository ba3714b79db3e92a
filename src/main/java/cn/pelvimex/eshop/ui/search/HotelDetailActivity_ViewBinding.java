/*
 * Connects a HotelDetailActivity to the views inside its layout. The constructor looks up each
 * view by resource id under a given root and stores it in the activity's fields. It also attaches
 * click listeners that forward to the activity's onViewClicked or onHotelDetailClicked handlers.
 * The seven clickable views are also kept in this object's own fields so unbind can detach their
 * listeners later. unbind may run only once after construction; it nulls every activity field and
 * listener the constructor set, then marks the binding cleared.
 */
package cn.pelvimex.eshop.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.HorizontalListView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.codeboy.android.aligntextview.AlignTextView;

public class HotelDetailActivity_ViewBinding<T extends HotelDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind runs, which is how a
   * repeated call is detected.
   */
  protected T target;

  /**
   * Each of these view fields holds a clicked view only so unbind can remove its listener; for
   * back, call_phone, ln_rt and map_ln this class assigns no activity field at all.
   */
  private View collectionIvView;

  private View hotelMapView;

  private View hotelCommentView;

  private View backView;

  private View callPhoneView;

  private View lnRtView;

  private View mapLnView;

  /**
   * Butterknife's findRequiredView throws IllegalStateException naming the description string if
   * the id is absent under source. The AsType and castView variants also throw when the view is
   * not of the given class. So a layout missing any of these ids fails here rather than later with
   * a null field.
   */
  @UiThread
  public HotelDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.hotel_detail_scrollView, "field 'scrollView'", ScrollView.class);
    // For views that are both a field and a click target, the view is looked up once and then
    // cast, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.collection_iv, "field 'mCollectionIv' and method 'onViewClicked'");
    target.mCollectionIv = Utils.castView(view, R.id.collection_iv, "field 'mCollectionIv'", ImageView.class);
    collectionIvView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by every such listener and
    // re-enables it by posting to the view. A second tap before that post runs is dropped, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view and must tell sources apart itself, since
        // collection_iv, hotel_map, hotel_comment, ln_rt and map_ln all call onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.mHotelTitle = Utils.findRequiredViewAsType(source, R.id.hotel_title, "field 'mHotelTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_map, "field 'mHotelMap' and method 'onViewClicked'");
    target.mHotelMap = Utils.castView(view, R.id.hotel_map, "field 'mHotelMap'", TextView.class);
    hotelMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotelAddress = Utils.findRequiredViewAsType(source, R.id.hotel_address, "field 'mHotelAddress'", TextView.class);
    target.mHotelCommentNum = Utils.findRequiredViewAsType(source, R.id.hotel_comment_num, "field 'mHotelCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_comment, "field 'mHotelComment' and method 'onViewClicked'");
    target.mHotelComment = Utils.castView(view, R.id.hotel_comment, "field 'mHotelComment'", TextView.class);
    hotelCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotelList = Utils.findRequiredViewAsType(source, R.id.hotel_list, "field 'mHotelList'", RecyclerView.class);
    target.mRoomlabelList = Utils.findRequiredViewAsType(source, R.id.room_label_list, "field 'mRoomlabelList'", HorizontalListView.class);
    target.mHotelDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.hotel_detail_introduce, "field 'mHotelDetailIntroduce'", WebView.class);
    target.specialhotelFlowlayout = Utils.findRequiredViewAsType(source, R.id.specialhotel_flowlayout, "field 'specialhotelFlowlayout'", TagFlowLayout.class);
    target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introduction_tv, "field 'introductionTv'", AlignTextView.class);
    target.liveTimeTv = Utils.findRequiredViewAsType(source, R.id.live_time_tv, "field 'liveTimeTv'", TextView.class);
    target.leaveTimeTv = Utils.findRequiredViewAsType(source, R.id.leave_time_tv, "field 'leaveTimeTv'", TextView.class);
    target.orderCancelHint = Utils.findRequiredViewAsType(source, R.id.order_cancel_hint, "field 'orderCancelHint'", TextView.class);
    target.depositHint = Utils.findRequiredViewAsType(source, R.id.deposit_hint, "field 'depositHint'", TextView.class);
    target.labelRec = Utils.findRequiredViewAsType(source, R.id.label_rec, "field 'labelRec'", RecyclerView.class);
    // back and call_phone are bound only for clicks and route to a separate handler,
    // onHotelDetailClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onHotelDetailClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelDetailClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onHotelDetailClicked'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelDetailClicked(p0);
      }
    });
    // ln_rt and map_ln are kept only here, so the activity reaches them only through the view
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ln_rt, "method 'onViewClicked'");
    lnRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_ln, "method 'onViewClicked'");
    mapLnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires a subclass overriding unbind to call this version, or the activity fields
   * and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails this check because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.mCollectionIv = null;
    target.convenientBanner = null;
    target.mHotelTitle = null;
    target.mHotelMap = null;
    target.mHotelAddress = null;
    target.mHotelCommentNum = null;
    target.mHotelComment = null;
    target.mHotelList = null;
    target.mRoomlabelList = null;
    target.mHotelDetailIntroduce = null;
    target.specialhotelFlowlayout = null;
    target.introductionTv = null;
    target.liveTimeTv = null;
    target.leaveTimeTv = null;
    target.orderCancelHint = null;
    target.depositHint = null;
    target.labelRec = null;

    // Removing each listener drops the anonymous listener's reference to target, so a view that
    // outlives the activity no longer holds it through this path.
    collectionIvView.setOnClickListener(null);
    collectionIvView = null;
    hotelMapView.setOnClickListener(null);
    hotelMapView = null;
    hotelCommentView.setOnClickListener(null);
    hotelCommentView = null;
    backView.setOnClickListener(null);
    backView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    lnRtView.setOnClickListener(null);
    lnRtView = null;
    mapLnView.setOnClickListener(null);
    mapLnView = null;

    this.target = null;
  }
}
