/*
 * Binds the views of the hotel order refund screen to fields of the given activity, and routes
 * clicks on two of those views to the activity's handler. The constructor fills every field from
 * the source view and stores the two clickable views in private fields. `unbind` reverses this: it
 * clears each field, detaches both listeners and drops the target. The constructor must run before
 * `unbind`, and `unbind` may run only once.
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
 * The fields are assigned directly from this class, so every bound field of `T` must be visible in
 * this package. `T` may be the activity or any subclass of it.
 */
public class HotelOrderReturnedMoneyActivity_ViewBinding<T extends HotelOrderReturnedMoneyActivity> implements Unbinder {
    /**
     * Holds the activity until `unbind`; null after that marks the bindings as cleared.
     */
    protected T target;

    /**
     * Keeps the phone button so `unbind` can remove its click listener.
     */
    private View view2131690140;
    /**
     * Keeps the back view; it has no field on the target, so this is the only reference through
     * which its listener can be removed.
     */
    private View view2131689722;

    /**
     * Must be called on the UI thread with the inflated layout as `source`. Each id must exist in
     * `source` and match the requested view type.
     */
    @UiThread
    public HotelOrderReturnedMoneyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw. The quoted description
        // only serves to name the field in that error.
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
        View view;
        // The lookup and the cast are split here because this one view is both stored in a field
        // and given a listener. The description therefore names both the field and the method.
        view = Utils.findRequiredView(source, R.id.btn_to_connect_phone, "field 'btnToConnectPhone' and method 'onHotelOrderReturnedMoneyClicked'");
        target.btnToConnectPhone = Utils.castView(view, R.id.btn_to_connect_phone, "field 'btnToConnectPhone'", TextView.class);
        view2131690140 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on. Both listeners call this same handler, so the view
                // is what tells the two sources apart.
                target.onHotelOrderReturnedMoneyClicked(p0);
            }
        });
        target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
        target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
        target.livePersonRt = Utils.findRequiredViewAsType(source, R.id.live_person_rt, "field 'livePersonRt'", RelativeLayout.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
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
        target.marginBottomTv = Utils.findRequiredViewAsType(source, R.id.margin_bottom_tv, "field 'marginBottomTv'", TextView.class);
        target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
        // Only the click handler is bound to the back view; no target field receives it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onHotelOrderReturnedMoneyClicked'");
        view2131689722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHotelOrderReturnedMoneyClicked(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call super so these references are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or a call after the target was already cleared, fails here instead of
        // dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every view field stops the activity from keeping the detached layout alive.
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
        target.btnToConnectPhone = null;
        target.tvA = null;
        target.tvB = null;
        target.livePersonRt = null;
        target.imgRight = null;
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
        target.marginBottomTv = null;
        target.imgMoneyTotal = null;

        // The anonymous listeners capture `target`, so removing them breaks the view-to-activity
        // reference before the stored views are dropped.
        view2131690140.setOnClickListener(null);
        view2131690140 = null;
        view2131689722.setOnClickListener(null);
        view2131689722 = null;

        // Clearing this last makes any later `unbind` hit the guard above.
        this.target = null;
    }
}
