/*
 * Shows one merchant order: initView reads the "orderId" extra and fetches the order over the
 * network, then comfirmData fills the order number and date, shows the action button matching the
 * status, and renders either the first coupon (type 0) or one ticket row per coupon (any other
 * type). The loaded order and its type stay in fields so onBtnClicked can route calling, payment,
 * commenting and progress, and so a reload replaces them. Cancelling asks for confirmation, calls
 * the cancel endpoint, posts "order_update" on RxBus and closes the screen; receiving that same
 * message in handleMessage reloads the order.
 */
package cn.pelvimex.eshop.ui.explore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseHeaderActivity;
import cn.pelvimex.eshop.beans.MerchantCoupon;
import cn.pelvimex.eshop.beans.MerchantOrder;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.dialog.ConfirmDialog;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.profile.order.OrderCommentActivity;
import cn.pelvimex.eshop.ui.profile.order.OrderProgressActivity;
import cn.pelvimex.eshop.utils.common.RxBus;
import cn.pelvimex.eshop.utils.common.StringUtils;
import cn.pelvimex.eshop.utils.common.TimeFormatUtils;
import cn.pelvimex.eshop.view.HeaderView;

import java.util.List;

public class MerchantOrderDetailActivity extends BaseHeaderActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_date_tv)
    TextView orderDateTv;
    @BindView(R.id.coupon_price_tv)
    TextView couponPriceTv;
    @BindView(R.id.coupon_title_tv)
    TextView couponTitleTv;
    @BindView(R.id.coupon_desc_tv)
    TextView couponDescTv;
    @BindView(R.id.coupon_date_tv)
    TextView couponDateTv;
    @BindView(R.id.valid_date_tv)
    TextView validDateTv;
    @BindView(R.id.merchant_name_tv)
    TextView merchantNameTv;
    @BindView(R.id.merchant_content_lt)
    LinearLayout contentLt;

    /**
     * Null until the first successful load; onBtnClicked drops every click while it is null.
     */
    MerchantOrder merchantOrder;
    /**
     * 0餐饮  1玩乐
     */
    int merchantType = 0;

    /**
     * Read once in initView and reused for reloads, cancellation and the progress screen, while
     * the pay and comment paths pass merchantOrder.id instead.
     */
    String orderId;

    /**
     * Launch through here so the "orderId" extra that initView reads is set.
     */
    public static void startActivty(Context context, String orderId) {
        Intent intent = new Intent(context, MerchantOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("订单详情");
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_merchant_order_detail;
    }

    @Override
    protected void initView() {
        orderId=getIntent().getStringExtra("orderId");
        loadOrderData(orderId);
    }

    /**
     * Runs asynchronously; only api_code "0" reaches comfirmData, so any other code or a network
     * failure leaves the screen as it was.
     */
    private void loadOrderData(String id){
        NetUtils<BaseObjectModel<MerchantOrder>> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().orderFun(id), new ResponseCallBack<BaseObjectModel<MerchantOrder>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<MerchantOrder> baseObjectModel) {
                if (TextUtils.equals(baseObjectModel.api_code, "0")) {
                        comfirmData(baseObjectModel.api_data);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

    /**
     * Null data returns early, so a previously shown order stays on screen.
     */
    private void comfirmData(MerchantOrder merchantOrder){
        if (merchantOrder == null) {
            return;
        }
        this.merchantOrder=merchantOrder;
        MerchantOrder.OrderFun orderFun = merchantOrder.orderFun;
        if (orderFun != null) {
            orderNumTv.setText("订单号：" + orderFun.orderNumber);
            orderDateTv.setText("下单时间：" + orderFun.createDate);
            // The type is only updated when orderFun is present; otherwise the previous value,
            // initially 0, decides the branch below.
            merchantType = orderFun.merchantType;
            int status = orderFun.status;
            // All four action buttons are hidden first and at most one is shown again, so a reload
            // after a status change leaves no stale button; e.g. status 4 shows only the comment
            // button, and a status outside 0, 1, 4 and 6 shows none.
            findViewById(R.id.mobile_lt).setVisibility(View.VISIBLE);
            findViewById(R.id.pay_tv).setVisibility(View.GONE);
            findViewById(R.id.cancel_tv).setVisibility(View.GONE);
            findViewById(R.id.comment_tv).setVisibility(View.GONE);
            findViewById(R.id.progress_tv).setVisibility(View.GONE);
            if (status == 0) {
                findViewById(R.id.pay_tv).setVisibility(View.VISIBLE);
            } else if (status == 1) {
                findViewById(R.id.cancel_tv).setVisibility(View.VISIBLE);
            } else if (status == 4) {
                findViewById(R.id.comment_tv).setVisibility(View.VISIBLE);
            } else if (status == 6) {
                findViewById(R.id.progress_tv).setVisibility(View.VISIBLE);
            }
        }

        // Type 0 renders the single-coupon block; every other value, e.g. 1 or 2, renders the
        // ticket list.
        if (merchantType == 0) {
            initFoodData();
        } else {
            if (orderFun != null) {
                merchantNameTv.setText(orderFun.name);
            }
            initPlayData();
        }
    }

    /**
     * Only the first coupon is shown; a null or empty list leaves the coupon views unchanged.
     */
    private void initFoodData(){
        findViewById(R.id.food_content_lt).setVisibility(View.VISIBLE);
        List<MerchantCoupon> merchantCoupons = merchantOrder.orderFunCoupon;
        if(merchantCoupons!=null&&merchantCoupons.size()>0){
            MerchantCoupon merchantCoupon=merchantCoupons.get(0);
            couponPriceTv.setText("￥"+StringUtils.decimalFormat(merchantCoupon.price));
            couponTitleTv.setText("·"+merchantCoupon.title);
            couponDescTv.setText(merchantCoupon.desc);
            String startDate=merchantCoupon.startDate;
            String endDate=merchantCoupon.endDate;
            // Both dates must be non-empty; each is reformatted from the full date-time pattern to
            // the date-only pattern and the two are joined with "至".
            if(!TextUtils.isEmpty(startDate)&&!TextUtils.isEmpty(endDate)){
                couponDateTv.setText("有效期："+ TimeFormatUtils.formatTime(startDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")+"至"+TimeFormatUtils.formatTime(endDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
            }
            validDateTv.setText("使用时间："+merchantCoupon.useTime);
        }
    }

    /**
     * Unlike the food branch, this renders every coupon in the list as its own row with title,
     * price, validity and bought count.
     */
    private void initPlayData(){
        findViewById(R.id.play_content_lt).setVisibility(View.VISIBLE);
        // drop items from an earlier load before adding the current ones
        contentLt.removeAllViews();
        List<MerchantCoupon> merchantCoupons = merchantOrder.orderFunCoupon;
        if(merchantCoupons!=null){
            for(MerchantCoupon sale:merchantCoupons){
                // Inflated without a parent, so the item root's layout attributes are not applied
                // and addView supplies default ones.
                View view = LayoutInflater.from(this).inflate(R.layout.merchant_play_order_item_layout, null);
                TextView titleView = view.findViewById(R.id.ticket_title_tv);
                TextView priceView = view.findViewById(R.id.ticket_price_tv);
                TextView dateView = view.findViewById(R.id.ticket_date_tv);
                TextView numView = view.findViewById(R.id.ticket_num_tv);
                titleView.setText(sale.title);
                priceView.setText("￥"+ StringUtils.decimalFormat(sale.price));
                String startDate=sale.startDate;
                String endDate=sale.endDate;
                // If either date is missing, the row keeps the date text from its layout.
                if(!TextUtils.isEmpty(startDate)&&!TextUtils.isEmpty(endDate)){
                    dateView.setText("有效期："+TimeFormatUtils.formatTime(startDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")+"至"+TimeFormatUtils.formatTime(endDate,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
                }
                // The empty-string prefix turns the count into text; passing the int directly to
                // setText would be read as a string resource id.
                numView.setText(""+sale.buyNum);
                contentLt.addView(view);
            }
        }

    }


    /**
     * All five bound views share this handler and are told apart by id.
     */
    @OnClick({R.id.mobile_lt, R.id.pay_tv, R.id.cancel_tv, R.id.comment_tv,R.id.progress_tv})
    protected void onBtnClicked(View view) {
        if (merchantOrder == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.mobile_lt:
                MerchantOrder.OrderFun orderFun = merchantOrder.orderFun;
                if (orderFun != null) {
                   UtilsWithPermission.makeCall(this, orderFun.phone);
                }
                break;
            case R.id.pay_tv:
                // Payment opens the food or play edit screen that matches the loaded merchant
                // type.
                if (merchantType == 0) {
                    MerchantFoodOrderEditActivity.startActivty(MerchantOrderDetailActivity.this, merchantOrder.id);
                } else {
                    MerchantPlayOrderEditActivity.startActivty(MerchantOrderDetailActivity.this, merchantOrder.id);
                }
                break;
            case R.id.cancel_tv:
                showCancelDialog();
                break;
            case R.id.comment_tv:
                OrderCommentActivity.startActivty(this, merchantOrder.id, 1);
                break;
            case R.id.progress_tv:
                OrderProgressActivity.startActivty(this, orderId,1);
                break;
        }
    }

    /**
     * Reloads with the stored orderId whenever "order_update" arrives, the same message
     * cancelOrder posts, so the status buttons refresh.
     */
    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        if (TextUtils.equals(message, "order_update")) {
            loadOrderData(orderId);
        }
    }

    /**
     * 取消订单
     */
    private void showCancelDialog() {
        // cancelOrder is only reached through the listener set on this dialog, not by showing it.
        final ConfirmDialog confirmDialog = new ConfirmDialog(MerchantOrderDetailActivity.this);
        confirmDialog.show("提示", "是否确定取消订单？");
        confirmDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });

    }

    /**
     * Uses the intent orderId; on api_code "0" it posts "order_update" before finishing so
     * listening screens can refresh, and on any other code it toasts the server's api_message and
     * keeps the screen open.
     */
    private void cancelOrder() {
        NetUtils<BaseObjectModel> netUtils = new NetUtils<>(this, getString(R.string.tips_data_comite));
        netUtils.enqueue(NetworkRequest.getInstance().cancelOrderFun(orderId), new ResponseCallBack<BaseObjectModel>() {
            @Override
            public void onResponseCallback(BaseObjectModel objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    showToast("订单取消成功");
                    RxBus.getInstance().post("order_update");
                    finish();
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

}
