/*
 * Wires the order-confirmation screen's views into the fields of an OrdercomfirmActivity and sends
 * clicks from nine of them to its single onViewClicked handler. The constructor looks up each view
 * by resource ID in source, casts it to the field's declared type and stores it on target. It also
 * keeps the nine clickable views in private fields so unbind can detach their listeners later.
 * unbind reverses the work: it nulls every target field, removes the nine listeners and drops
 * target, and it may run only once per binding.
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
import cn.pelvimex.eshop.view.HeaderView;
import cn.pelvimex.eshop.view.SpecialListView;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type is generic over T, so a subclass of OrdercomfirmActivity receives the same field
 * assignments; target holds the bound instance until unbind sets it to null.
 */
public class OrdercomfirmActivity_ViewBinding<T extends OrdercomfirmActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these nine views holds a listener that captures target. Keeping the views here lets
     * unbind remove those listeners after the target's own fields have already been nulled.
     */
    private View checkIvView;
    private View payTvView;
    private View waitStayInCancelOrderView;
    private View waitStayInCallView;
    private View stayInOrCompleteCallView;
    private View waitCommentCallView;
    private View waitCommentCommentsView;
    private View orderRefundCallView;
    private View orderRefundProgressView;

    /**
     * Must run on the UI thread after source contains every listed ID. A missing ID makes the
     * lookup throw IllegalStateException naming the field from the description string, so a layout
     * without, for example, R.id.pay_tv fails here instead of later with a NullPointerException.
     */
    @UiThread
    public OrdercomfirmActivity_ViewBinding(final T target, View source) {
        // Stored first so that unbind clears this same instance; the parameter is final because
        // every anonymous listener below captures it.
        this.target = target;

        // For views without a click handler, findRequiredViewAsType does the lookup and the cast
        // in one step and throws if the view is absent or is not of the requested class.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
        target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
        target.mHotelOrderIm = Utils.findRequiredViewAsType(source, R.id.hotel_order_im, "field 'mHotelOrderIm'", ImageView.class);
        target.mHotelOrderType = Utils.findRequiredViewAsType(source, R.id.hotel_order_type, "field 'mHotelOrderType'", TextView.class);
        target.mHotelOrderBreakfast = Utils.findRequiredViewAsType(source, R.id.hotel_order_breakfast, "field 'mHotelOrderBreakfast'", TextView.class);
        target.mHotelOrderAppropriate = Utils.findRequiredViewAsType(source, R.id.hotel_order_appropriate, "field 'mHotelOrderAppropriate'", TextView.class);
        target.mHotelOrderLabels = Utils.findRequiredViewAsType(source, R.id.hotel_order_label, "field 'mHotelOrderLabels'", TagFlowLayout.class);
        target.mHotelOrderRoom = Utils.findRequiredViewAsType(source, R.id.hotel_order_room, "field 'mHotelOrderRoom'", TextView.class);
        target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate'", TextView.class);
        target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate'", TextView.class);
        target.mHotelSelectDate = Utils.findRequiredViewAsType(source, R.id.hotel_select_date, "field 'mHotelSelectDate'", TextView.class);
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
        target.consumerList = Utils.findRequiredViewAsType(source, R.id.consumer_list, "field 'consumerList'", SpecialListView.class);
        target.couponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponList'", SpecialListView.class);
        target.coupenlayout = Utils.findRequiredViewAsType(source, R.id.coupenlayout, "field 'coupenlayout'", LinearLayout.class);
        target.jscore1Tv = Utils.findRequiredViewAsType(source, R.id.jscore1_tv, "field 'jscore1Tv'", TextView.class);
        target.jscore2Tv = Utils.findRequiredViewAsType(source, R.id.jscore2_tv, "field 'jscore2Tv'", TextView.class);
        // Clickable views take two steps: the untyped View is fetched once, cast into the typed
        // field, and the same reference is kept in checkIvView for unbind. The description names
        // both the field and onViewClicked, so an error message points at both users of the view.
        View view = Utils.findRequiredView(source, R.id.check_iv, "field 'checkIv' and method 'onViewClicked'");
        target.checkIv = Utils.castView(view, R.id.check_iv, "field 'checkIv'", ImageView.class);
        checkIvView = view;
        // DebouncingOnClickListener calls doClick only if no other debounced click is still
        // pending. A second tap that lands before the main thread runs the re-enable post is
        // dropped, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine clickable views share this one handler, which receives the clicked view
                // itself and has to tell the views apart by its ID.
                target.onViewClicked(p0);
            }
        });
        target.jscorelayout = Utils.findRequiredViewAsType(source, R.id.jscorelayout, "field 'jscorelayout'", LinearLayout.class);
        target.mCaculatePrice = Utils.findRequiredViewAsType(source, R.id.calculate_price, "field 'mCaculatePrice'", RelativeLayout.class);
        target.orderprice = Utils.findRequiredViewAsType(source, R.id.orderprice, "field 'orderprice'", TextView.class);
        target.pricename = Utils.findRequiredViewAsType(source, R.id.pricename, "field 'pricename'", TextView.class);
        // The local view variable is reused for each clickable view; only the copies in the
        // private fields outlive the constructor.
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
        target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
        payTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mWaitStayIn gets no listener; only wait_stay_in_cancel_order and wait_stay_in_call below
        // have click handling.
        target.mWaitStayIn = Utils.findRequiredViewAsType(source, R.id.wait_stay_in, "field 'mWaitStayIn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.wait_stay_in_cancel_order, "field 'mWaitStayInCancelOrder' and method 'onViewClicked'");
        target.mWaitStayInCancelOrder = Utils.castView(view, R.id.wait_stay_in_cancel_order, "field 'mWaitStayInCancelOrder'", TextView.class);
        waitStayInCancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wait_stay_in_call, "field 'mWaitStayInCall' and method 'onViewClicked'");
        target.mWaitStayInCall = Utils.castView(view, R.id.wait_stay_in_call, "field 'mWaitStayInCall'", LinearLayout.class);
        waitStayInCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stay_in_or_complete_call, "field 'mStayInOrCompleteCall' and method 'onViewClicked'");
        target.mStayInOrCompleteCall = Utils.castView(view, R.id.stay_in_or_complete_call, "field 'mStayInOrCompleteCall'", LinearLayout.class);
        stayInOrCompleteCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as mWaitStayIn: the mWaitCommentLl layout is a plain field, while its call
        // and comment views carry listeners.
        target.mWaitCommentLl = Utils.findRequiredViewAsType(source, R.id.wait_comment, "field 'mWaitCommentLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.wait_comment_call, "field 'mWaitCommentCall' and method 'onViewClicked'");
        target.mWaitCommentCall = Utils.castView(view, R.id.wait_comment_call, "field 'mWaitCommentCall'", LinearLayout.class);
        waitCommentCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wait_comment_comments, "field 'mWaitComment' and method 'onViewClicked'");
        target.mWaitComment = Utils.castView(view, R.id.wait_comment_comments, "field 'mWaitComment'", TextView.class);
        waitCommentCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mOrderRefundLl is bound without a listener; order_refund_call and order_refund_progress
        // are the clickable views in this group.
        target.mOrderRefundLl = Utils.findRequiredViewAsType(source, R.id.order_refund, "field 'mOrderRefundLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.order_refund_call, "field 'mOrderRefundCall' and method 'onViewClicked'");
        target.mOrderRefundCall = Utils.castView(view, R.id.order_refund_call, "field 'mOrderRefundCall'", LinearLayout.class);
        orderRefundCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_refund_progress, "field 'mOrderRefundProgress' and method 'onViewClicked'");
        target.mOrderRefundProgress = Utils.castView(view, R.id.order_refund_progress, "field 'mOrderRefundProgress'", TextView.class);
        orderRefundProgressView = view;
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
        // Read into a local so that the null check and every clear below act on one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its references to the view tree once unbinding
        // is done.
        target.headerView = null;
        target.ordernum = null;
        target.ordertime = null;
        target.mHotelOrderIm = null;
        target.mHotelOrderType = null;
        target.mHotelOrderBreakfast = null;
        target.mHotelOrderAppropriate = null;
        target.mHotelOrderLabels = null;
        target.mHotelOrderRoom = null;
        target.mStartDate = null;
        target.mEndDate = null;
        target.mHotelSelectDate = null;
        target.mTotalPrice = null;
        target.username = null;
        target.phone = null;
        target.remarkTv = null;
        target.consumerList = null;
        target.couponList = null;
        target.coupenlayout = null;
        target.jscore1Tv = null;
        target.jscore2Tv = null;
        target.checkIv = null;
        target.jscorelayout = null;
        target.mCaculatePrice = null;
        target.orderprice = null;
        target.pricename = null;
        target.payTv = null;
        target.mWaitStayIn = null;
        target.mWaitStayInCancelOrder = null;
        target.mWaitStayInCall = null;
        target.mStayInOrCompleteCall = null;
        target.mWaitCommentLl = null;
        target.mWaitCommentCall = null;
        target.mWaitComment = null;
        target.mOrderRefundLl = null;
        target.mOrderRefundCall = null;
        target.mOrderRefundProgress = null;

        // Listeners are removed because each anonymous listener captures target; a view that
        // outlived the activity would otherwise keep the activity reachable. These nine fields are
        // non-null here because a constructor that returned assigned all of them.
        checkIvView.setOnClickListener(null);
        checkIvView = null;
        payTvView.setOnClickListener(null);
        payTvView = null;
        waitStayInCancelOrderView.setOnClickListener(null);
        waitStayInCancelOrderView = null;
        waitStayInCallView.setOnClickListener(null);
        waitStayInCallView = null;
        stayInOrCompleteCallView.setOnClickListener(null);
        stayInOrCompleteCallView = null;
        waitCommentCallView.setOnClickListener(null);
        waitCommentCallView = null;
        waitCommentCommentsView.setOnClickListener(null);
        waitCommentCommentsView = null;
        orderRefundCallView.setOnClickListener(null);
        orderRefundCallView = null;
        orderRefundProgressView.setOnClickListener(null);
        orderRefundProgressView = null;

        // Cleared last, this marks the binding as spent, so the check at the top fires on any
        // later call.
        this.target = null;
    }
}
