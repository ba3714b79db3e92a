/*
 * Finds the wait-comment screen's views by id inside a root view, stores each in a field of the
 * target activity, and sends clicks on two of them to one handler method on that activity. The
 * constructor does all the lookup and wiring at once, so the target's view fields are usable only
 * after it returns. unbind reverses this by nulling every field the constructor set and detaching
 * both listeners. The target and the two clickable views are the state shared between the two
 * calls, and unbind may run only once per instance.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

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

/**
 * T lets a subclass of the activity reuse this binding, since every write goes through fields T
 * inherits.
 */
public class HotelOrderWaitCommentActivity_ViewBinding<T extends HotelOrderWaitCommentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, so null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnToCommentView;

  /**
   * The back view has no field on the target, so this reference is the only way to reach it again
   * when clearing its listener.
   */
  private View backView;

  /**
   * Every lookup below is required: a missing id or a view of the wrong class makes ButterKnife
   * throw IllegalStateException with the quoted description, so a layout that drops any of these
   * ids fails here rather than on later use.
   */
  @UiThread
  public HotelOrderWaitCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, since those need the raw View as well as any
    // typed field.
    View view;
    target.hotelOrderIm = Utils.findRequiredViewAsType(source, R.id.hotel_order_im, "field 'hotelOrderIm'", ImageView.class);
    target.hotelOrderNameAdr = Utils.findRequiredViewAsType(source, R.id.hotel_order_name_adr, "field 'hotelOrderNameAdr'", TextView.class);
    target.hotelOrderType = Utils.findRequiredViewAsType(source, R.id.hotel_order_type, "field 'hotelOrderType'", TextView.class);
    target.hotelItemMoney = Utils.findRequiredViewAsType(source, R.id.hotel_item_money, "field 'hotelItemMoney'", TextView.class);
    target.hotelOrderTotal = Utils.findRequiredViewAsType(source, R.id.hotel_order_total, "field 'hotelOrderTotal'", TextView.class);
    target.tvTimeChooseShow = Utils.findRequiredViewAsType(source, R.id.tv_time_choose_show, "field 'tvTimeChooseShow'", TextView.class);
    target.livePersonShow = Utils.findRequiredViewAsType(source, R.id.live_person_show, "field 'livePersonShow'", TextView.class);
    target.tvConnectPersonShow = Utils.findRequiredViewAsType(source, R.id.tv_connect_person_show, "field 'tvConnectPersonShow'", TextView.class);
    target.tvPayTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_show, "field 'tvPayTypeShow'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.tvOrderTotalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money_show, "field 'tvOrderTotalMoneyShow'", TextView.class);
    // Fetched as a plain View first so the same object can be cast into the field and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_to_comment, "field 'btnToComment' and method 'onHotelOrderWaitCommentClicked'");
    target.btnToComment = Utils.castView(view, R.id.btn_to_comment, "field 'btnToComment'", TextView.class);
    btnToCommentView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind clears it; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view calls the same method, so the activity must tell the two apart by the View
        // passed in, for example by its id.
        target.onHotelOrderWaitCommentClicked(p0);
      }
    });
    target.livePersonRt = Utils.findRequiredViewAsType(source, R.id.live_person_rt, "field 'livePersonRt'", RelativeLayout.class);
    target.showInsufficientBanlance = Utils.findRequiredViewAsType(source, R.id.show_Insufficient_banlance, "field 'showInsufficientBanlance'", TextView.class);
    target.userSuggestion = Utils.findRequiredViewAsType(source, R.id.user_suggestion, "field 'userSuggestion'", TextView.class);
    target.discountLn = Utils.findRequiredViewAsType(source, R.id.discount_ln, "field 'discountLn'", LinearLayout.class);
    target.costTotolMoney = Utils.findRequiredViewAsType(source, R.id.cost_totol_money, "field 'costTotolMoney'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.memberDiscount = Utils.findRequiredViewAsType(source, R.id.member_discount, "field 'memberDiscount'", TextView.class);
    target.reduceMoney = Utils.findRequiredViewAsType(source, R.id.reduce_money, "field 'reduceMoney'", TextView.class);
    target.couponReduceMoney = Utils.findRequiredViewAsType(source, R.id.coupon_reduce_money, "field 'couponReduceMoney'", TextView.class);
    target.realityMoney = Utils.findRequiredViewAsType(source, R.id.reality_money, "field 'realityMoney'", TextView.class);
    target.discountLineTv = Utils.findRequiredViewAsType(source, R.id.discount_line_tv, "field 'discountLineTv'", TextView.class);
    target.imgA = Utils.findRequiredViewAsType(source, R.id.img_a, "field 'imgA'", ImageView.class);
    target.payTypeImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img, "field 'payTypeImg'", ImageView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    target.marginBottomTv = Utils.findRequiredViewAsType(source, R.id.margin_bottom_tv, "field 'marginBottomTv'", TextView.class);
    // The description names only the method because back is bound for clicks alone, with no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onHotelOrderWaitCommentClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotelOrderWaitCommentClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets one null check guard the whole method.
    T target = this.target;
    // A second call finds target already nulled and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotelOrderIm = null;
    target.hotelOrderNameAdr = null;
    target.hotelOrderType = null;
    target.hotelItemMoney = null;
    target.hotelOrderTotal = null;
    target.tvTimeChooseShow = null;
    target.livePersonShow = null;
    target.tvConnectPersonShow = null;
    target.tvPayTypeShow = null;
    target.orderNum = null;
    target.orderTime = null;
    target.tvOrderTotalMoneyShow = null;
    target.btnToComment = null;
    target.livePersonRt = null;
    target.showInsufficientBanlance = null;
    target.userSuggestion = null;
    target.discountLn = null;
    target.costTotolMoney = null;
    target.tvMember = null;
    target.memberDiscount = null;
    target.reduceMoney = null;
    target.couponReduceMoney = null;
    target.realityMoney = null;
    target.discountLineTv = null;
    target.imgA = null;
    target.payTypeImg = null;
    target.imgMoneyTotal = null;
    target.marginBottomTv = null;

    // Clearing listeners drops the closures holding target, so the views stop keeping the activity
    // alive.
    btnToCommentView.setOnClickListener(null);
    btnToCommentView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Nulled last, after every use of target, so any later call trips the check above.
    this.target = null;
  }
}
