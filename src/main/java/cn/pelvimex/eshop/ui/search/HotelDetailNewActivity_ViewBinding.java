/*
 * Binds the hotel detail screen's views onto fields of the target activity and attaches click
 * listeners to ten views. Seven of those views also fill target fields. Three (`scenic_tv`,
 * `delicacy_tv`, `traffic_tv`) are bound only for their clicks and get no field. Every listener
 * forwards to the single `onViewClicked`, which must branch on the clicked view's id. The
 * constructor stores a private handle for each clickable view so that `unbind` can detach all ten
 * listeners after nulling the target's fields. `unbind` then clears `target`, and that null makes
 * any later call throw.
 */
package cn.pelvimex.eshop.ui.search;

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
import cn.pelvimex.eshop.view.FolderTextView;
import cn.pelvimex.eshop.view.MRatingBar;
import cn.pelvimex.eshop.view.ScrollListnerScrollView;
import cn.pelvimex.eshop.view.SpecialListView;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class HotelDetailNewActivity_ViewBinding<T extends HotelDetailNewActivity> implements Unbinder {
  /**
   * The activity receiving the views. It is null only after `unbind` has completed.
   */
  protected T target;

  /**
   * Handle to the `left_iv` view, kept for listener removal. Together with the next nine fields it
   * covers every view given a listener in the constructor, including the three that have no target
   * field.
   */
  private View view2131689719;

  private View view2131689726;

  private View view2131689819;

  private View view2131690306;

  private View view2131690572;

  private View view2131690569;

  private View view2131690574;

  private View view2131690566;

  private View view2131690567;

  private View view2131690568;

  /**
   * Performs the lookups sequentially. The first missing id or type mismatch throws with that
   * entry's description, and views listed after it are left unbound. It must be called on the main
   * thread.
   */
  @UiThread
  public HotelDetailNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    // Separate find-and-cast steps keep the uncast `View` for storing and for attaching the
    // listener.
    View view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view2131689719 = view;
    // Every listener in this constructor calls the same `onViewClicked`, so adding a clickable
    // view means extending the activity's branching on `p0`'s id. Rapid repeat clicks are
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_iv, "field 'collectionIv' and method 'onViewClicked'");
    target.collectionIv = Utils.castView(view, R.id.collection_iv, "field 'collectionIv'", ImageView.class);
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only as a typed field, with no listener attached here.
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.expandimg = Utils.findRequiredViewAsType(source, R.id.expandimg, "field 'expandimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.expandlayout, "field 'expandlayout' and method 'onViewClicked'");
    target.expandlayout = Utils.castView(view, R.id.expandlayout, "field 'expandlayout'", RelativeLayout.class);
    view2131689819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noticeitem = Utils.findRequiredViewAsType(source, R.id.noticeitem, "field 'noticeitem'", LinearLayout.class);
    target.noticelayout = Utils.findRequiredViewAsType(source, R.id.noticelayout, "field 'noticelayout'", LinearLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.bannerimg = Utils.findRequiredViewAsType(source, R.id.bannerimg, "field 'bannerimg'", ImageView.class);
    target.hotelname = Utils.findRequiredViewAsType(source, R.id.hotelname, "field 'hotelname'", TextView.class);
    target.hoteladr = Utils.findRequiredViewAsType(source, R.id.hoteladr, "field 'hoteladr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_tv, "field 'mapTv' and method 'onViewClicked'");
    target.mapTv = Utils.castView(view, R.id.map_tv, "field 'mapTv'", TextView.class);
    view2131690306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MRatingBar.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_label_tv, "field 'commentLabelTv' and method 'onViewClicked'");
    target.commentLabelTv = Utils.castView(view, R.id.comment_label_tv, "field 'commentLabelTv'", TextView.class);
    view2131690572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotelintrduce = Utils.findRequiredViewAsType(source, R.id.hotelintrduce, "field 'hotelintrduce'", FolderTextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_desc_lt, "field 'hotelDescLt' and method 'onViewClicked'");
    target.hotelDescLt = Utils.castView(view, R.id.hotel_desc_lt, "field 'hotelDescLt'", LinearLayout.class);
    view2131690569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup key is the id `startdate`; the field name appears only in the error message. The
    // same holds for `enddate` on the next line.
    target.startdatetv = Utils.findRequiredViewAsType(source, R.id.startdate, "field 'startdatetv'", TextView.class);
    target.enddatetv = Utils.findRequiredViewAsType(source, R.id.enddate, "field 'enddatetv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changedate_tv, "field 'changedateTv' and method 'onViewClicked'");
    target.changedateTv = Utils.castView(view, R.id.changedate_tv, "field 'changedateTv'", TextView.class);
    view2131690574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SpecialListView.class);
    target.parentScroll = Utils.findRequiredViewAsType(source, R.id.parent_scroll, "field 'parentScroll'", ScrollListnerScrollView.class);
    target.notice_list = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'notice_list'", SpecialListView.class);
    target.scrollchild = Utils.findRequiredViewAsType(source, R.id.scrollchild, "field 'scrollchild'", RelativeLayout.class);
    target.noroomTv = Utils.findRequiredViewAsType(source, R.id.noroom_tv, "field 'noroomTv'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptyLayout'", LinearLayout.class);
    // The description names only the method, because this view fills no target field. After the
    // constructor, this private handle is the only reference the binding keeps to the view.
    view = Utils.findRequiredView(source, R.id.scenic_tv, "method 'onViewClicked'");
    view2131690566 = view;
    // Same shared handler as the other listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delicacy_tv, "method 'onViewClicked'");
    view2131690567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.traffic_tv, "method 'onViewClicked'");
    view2131690568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, because a completed `unbind` leaves `target` null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleLt = null;
    target.leftIv = null;
    target.collectionIv = null;
    target.shareIv = null;
    target.titleTv = null;
    target.expandimg = null;
    target.expandlayout = null;
    target.noticeitem = null;
    target.noticelayout = null;
    target.convenientBanner = null;
    target.bannerimg = null;
    target.hotelname = null;
    target.hoteladr = null;
    target.mapTv = null;
    target.ratingBar = null;
    target.commentNum = null;
    target.commentLabelTv = null;
    target.hotelintrduce = null;
    target.hotelDescLt = null;
    target.startdatetv = null;
    target.enddatetv = null;
    target.changedateTv = null;
    target.dateLayout = null;
    target.recyclerView = null;
    target.parentScroll = null;
    target.notice_list = null;
    target.scrollchild = null;
    target.noroomTv = null;
    target.emptyLayout = null;

    // The target's fields are already null at this point, so the stored handles are used to detach
    // the listeners. For the three field-less views they are the only handles. Removing the
    // listeners drops the views' references to the anonymous classes that capture `target`.
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131690306.setOnClickListener(null);
    view2131690306 = null;
    view2131690572.setOnClickListener(null);
    view2131690572 = null;
    view2131690569.setOnClickListener(null);
    view2131690569 = null;
    view2131690574.setOnClickListener(null);
    view2131690574 = null;
    view2131690566.setOnClickListener(null);
    view2131690566 = null;
    view2131690567.setOnClickListener(null);
    view2131690567 = null;
    view2131690568.setOnClickListener(null);
    view2131690568 = null;

    // Set last, so `target` becomes null only after every earlier step has succeeded.
    this.target = null;
  }
}
