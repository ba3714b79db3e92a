/*
 * Finds each listed view of WriteLiveCommentActivity's layout and stores it in the matching
 * activity field, with each RatingBar paired with a TextView for its number. Only back gets a
 * listener from this binding, and publish_comment and the bars get none here. Every lookup is
 * required, so the layout must contain all of these ids or the constructor throws, naming the
 * field.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.RatingBar;

/**
 * Binds WriteLiveCommentActivity's room summary, the four rating bars, the comment box and the
 * publish button, and sends back's click to onGoodsOrderClicked; unbind() undoes it once.
 */
public class WriteLiveCommentActivity_ViewBinding<T extends WriteLiveCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.back, kept so unbind() can detach its listener after that field
   * is nulled.
   */
  private View backView;

  @UiThread
  public WriteLiveCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the back field and the click, so the view is found once and cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onGoodsOrderClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Debounced: a repeat tap is ignored until the first one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsOrderClicked(p0);
      }
    });
    target.itemHotelOrderImg = Utils.findRequiredViewAsType(source, R.id.item_hotel_order_img, "field 'itemHotelOrderImg'", ImageView.class);
    target.hotelOrderRoomType = Utils.findRequiredViewAsType(source, R.id.hotel_order_room_type, "field 'hotelOrderRoomType'", TextView.class);
    target.hotelItemBreakfast = Utils.findRequiredViewAsType(source, R.id.hotel_item_breakfast, "field 'hotelItemBreakfast'", TextView.class);
    target.hotelItemAppropriate = Utils.findRequiredViewAsType(source, R.id.hotel_item_appropriate, "field 'hotelItemAppropriate'", TextView.class);
    target.hotelOrderRoomMoney = Utils.findRequiredViewAsType(source, R.id.hotel_order_room_money, "field 'hotelOrderRoomMoney'", TextView.class);
    target.hotelItemTotal = Utils.findRequiredViewAsType(source, R.id.hotel_item_total, "field 'hotelItemTotal'", TextView.class);
    // The four bars use the project's own RatingBar class rather than the platform one, so the
    // fields must be declared with that type or the cast fails.
    target.environmentalRatingBar = Utils.findRequiredViewAsType(source, R.id.environmentalRatingBar, "field 'environmentalRatingBar'", RatingBar.class);
    target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.serviceRatingBar, "field 'serviceRatingBar'", RatingBar.class);
    target.trafficNumRatingBar = Utils.findRequiredViewAsType(source, R.id.trafficNumRatingBar, "field 'trafficNumRatingBar'", RatingBar.class);
    target.performanceRatingBar = Utils.findRequiredViewAsType(source, R.id.performanceRatingBar, "field 'performanceRatingBar'", RatingBar.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.publishComment = Utils.findRequiredViewAsType(source, R.id.publish_comment, "field 'publishComment'", TextView.class);
    // Each number text pairs with the bar of the same prefix: environmental, service, traffic and
    // performance.
    target.environmentalNum = Utils.findRequiredViewAsType(source, R.id.environmentalNum, "field 'environmentalNum'", TextView.class);
    target.serviceNum = Utils.findRequiredViewAsType(source, R.id.serviceNum, "field 'serviceNum'", TextView.class);
    target.trafficNum = Utils.findRequiredViewAsType(source, R.id.trafficNum, "field 'trafficNum'", TextView.class);
    target.performanceNum = Utils.findRequiredViewAsType(source, R.id.performanceNum, "field 'performanceNum'", TextView.class);
    // Kept as a plain View with no cast, so the field must be declared as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imgB = Utils.findRequiredViewAsType(source, R.id.img_b, "field 'imgB'", ImageView.class);
    target.ln = Utils.findRequiredViewAsType(source, R.id.ln, "field 'ln'", RelativeLayout.class);
    target.rt = Utils.findRequiredViewAsType(source, R.id.rt, "field 'rt'", RelativeLayout.class);
    target.activityWriteLiveComment = Utils.findRequiredViewAsType(source, R.id.activity_write_live_comment, "field 'activityWriteLiveComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here in the same order, so the activity holds
    // no views once unbound; a new field needs a line in both places.
    target.back = null;
    target.itemHotelOrderImg = null;
    target.hotelOrderRoomType = null;
    target.hotelItemBreakfast = null;
    target.hotelItemAppropriate = null;
    target.hotelOrderRoomMoney = null;
    target.hotelItemTotal = null;
    target.environmentalRatingBar = null;
    target.serviceRatingBar = null;
    target.trafficNumRatingBar = null;
    target.performanceRatingBar = null;
    target.commentEdit = null;
    target.publishComment = null;
    target.environmentalNum = null;
    target.serviceNum = null;
    target.trafficNum = null;
    target.performanceNum = null;
    target.view = null;
    target.imgB = null;
    target.ln = null;
    target.rt = null;
    target.activityWriteLiveComment = null;

    // back's listener is removed last, through backView, because target.back is already null.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
