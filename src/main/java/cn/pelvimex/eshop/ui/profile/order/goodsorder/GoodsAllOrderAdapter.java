/*
 * Shows one tab of shop goods orders, chosen by the type passed in, and connects each row's
 * buttons to order actions. The inherited BaseAdapter asks getCall for each page, with the same
 * type in the request, calls convertView for each row, and calls showEmpty to report the empty
 * state. convertView sets the status label and button look from type, and on tab 5 also from the
 * order's own status. It then sends taps either to a detail screen or to handleOrder. handleOrder
 * confirms through a dialog where needed, sends the action, and on success posts
 * RefreshGoodsOrderList so listening lists reload.
 */
package cn.pelvimex.eshop.ui.profile.order.goodsorder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseAdapter;
import cn.pelvimex.eshop.beans.RefreshGoodsOrderList;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsHadCompletedActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsHadDeliverActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsRefundCompletedActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsRefundInProgressActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsWaitDeliverActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsWaitPayActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.ReasonOfRefundActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.codeboy.android.aligntextview.AlignTextView;

import retrofit2.Call;

public class GoodsAllOrderAdapter extends BaseAdapter<GoodsOrdersBean> {

    /**
     * Action codes that handleOrder passes unchanged to goodsOrderHandleOther as its type
     * argument.
     */
    public static int TYPE_TO_PAY = 0;//去支付
    public static int TYPE_TO_CANCEL_ORDER = 1;//取消订单
    public static int TYPE_TO_DELETE = 2;//删除订单
    public static int TYPE_TO_REFUND = 3;//退款
    public static int TYPE_TO_SURE = 4;//确认收货

    /**
     * Prompt kinds for handleOrder. Kinds 0, 1 and 3 each show their own confirm text; kind 2
     * sends the request at once with no dialog.
     */
    public static int CANCELTYPE_NO_PAY_TO_CANCEL = 0;
    public static int CANCELTYPE_WAIT_DELIVER_TO_CANCEL = 1;
    public static int CANCELTYPE_NO_HINT = 2;
    public static int CANCELTYPE_HAD_COMPLETED = 3;


    /**
     * Tab type, fixed at construction. It picks the server filter in getCall and the branch used
     * for every row's labels and taps.
     */
    int type;
    /**
     * Set by setShowEmpty. While it is null, showEmpty does nothing.
     */
    OnShowEmptyCallBack showEmptyCallBack = null;

    /**
     * type is stored before refresh so it is in place for any request the inherited refresh makes;
     * null is passed because no list view exists yet.
     */
    public GoodsAllOrderAdapter(Context context, int type) {
        super(context, false, 1);
        this.type = type;
        refresh(null);
    }

    @Override
    public int getLayout() {
        return R.layout.item_jiafen_goods_all_orders;
    }

    @Override
    public Call<BaseListModel<GoodsOrdersBean>> getCall(int curPage) {
        return NetworkRequest.getInstance().getOrderGoods(type, curPage);
    }

    @Override
    public void convertView(ViewHolder holder, final GoodsOrdersBean goodsOrdersBean, int position) {

        holder.setText(R.id.goods_buy_time, goodsOrdersBean.getCreateDate());

        ImageView imageView = holder.getView(R.id.item_goods_order_img);


        GlideUtils.getInstance().loadCornerImage(mContext, imageView, goodsOrdersBean.getProductPicture(), R.mipmap.ft_line_default1, RoundedCornersTransformation.CornerType.ALL);

        AlignTextView goodsName = holder.getView(R.id.goods_order_name);

        String productName = goodsOrdersBean.getProductName();

        goodsName.setText(productName);

        // Pay way 2 puts jifen_bule on both price icons; any other value, 0 included, puts
        // jifen_bule_rmb.
        final int payAway = goodsOrdersBean.getPayWay();//支付方式
        if (payAway == 2) {

            holder.setImageResource(R.id.img_b, R.mipmap.jifen_bule);
            holder.setImageResource(R.id.img_c, R.mipmap.jifen_bule);
        } else {
            holder.setImageResource(R.id.img_b, R.mipmap.jifen_bule_rmb);
            holder.setImageResource(R.id.img_c, R.mipmap.jifen_bule_rmb);
        }
        holder.setText(R.id.goods_order_item_money, goodsOrdersBean.getProductPrice() + "");//商品原价
        holder.setText(R.id.goods_order_all_money, goodsOrdersBean.getPaymentPrice() + "");//商品实付款
        // The count is joined to a leading X, so 3 items shows as X3.
        holder.setText(R.id.goods_total_num, "X" + goodsOrdersBean.getNumber());//商品总件数


        final TextView btnStatus = holder.getView(R.id.btn_status);
        final TextView orderStatus = holder.getView(R.id.order_status);
        final TextView btnCancel = holder.getView(R.id.cancel_order);


        // Only read on tab 5: status 5 gives the refund-in-progress look and status 6 the refunded
        // look.
        final int status = goodsOrdersBean.getStatus();
        // Each tab sets the status text, whether cancel_order shows, and btn_status's background,
        // colour and text. Because type is fixed per adapter, every row takes the same branch
        // except on tab 5.
        switch (type) {
            case 0:
                holder.setText(R.id.order_status, "待支付");
                btnCancel.setVisibility(View.VISIBLE);
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_pay_bg);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.setText(R.id.btn_status, " 支付");

                break;
            case 1://待发货
                holder.setText(R.id.order_status, "待发货");
                btnCancel.setVisibility(View.GONE);
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                holder.setText(R.id.btn_status, "申请退款");
                break;
            case 2:
                holder.setText(R.id.order_status, "已发货");
                btnCancel.setVisibility(View.VISIBLE);
                // On tab 2, cancel_order becomes the return request and btn_status the receipt
                // confirmation. btn_status text ends up white because the later setTextColor
                // replaces the earlier one.
                holder.setBackgroundRes(R.id.cancel_order, R.drawable.rectrg_cancel_order);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                holder.setText(R.id.cancel_order, "申请退货");

                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_pay_bg);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.setText(R.id.btn_status, "确认收货");

                break;
            case 3:
                holder.setText(R.id.order_status, "已完成");
                btnCancel.setVisibility(View.GONE);
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                holder.setText(R.id.btn_status, "删除订单");
                break;

            case 5:

                switch (status) {

                    case 5:
                        // Only the refund tab colours the status label, with one colour for in
                        // progress and another for completed.
                        orderStatus.setTextColor(mContext.getResources().getColor(R.color.return_money_progress));
                        holder.setText(R.id.order_status, "退款中");
                        btnCancel.setVisibility(View.GONE);
                        holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                        btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                        holder.setText(R.id.btn_status, "拨打客服");
                        break;

                    case 6:
                        orderStatus.setTextColor(mContext.getResources().getColor(R.color.return_money_completed));
                        holder.setText(R.id.order_status, "已退款");
                        btnCancel.setVisibility(View.GONE);
                        holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                        btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                        holder.setText(R.id.btn_status, "删除订单");

                        break;
                }
                break;
        }

        // Captured once per bind so all three listeners below act on this row's order.
        final String id = goodsOrdersBean.getId();
        // Main button: tab 0 opens payment, 1 asks for a refund, 2 confirms receipt and 3 deletes.
        // On tab 5, status 5 dials support and status 6 deletes. Every handleOrder call runs only
        // when CommonUtils.isFastClick returns true.
        holder.setOnClickListener(R.id.btn_status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0:
                        mContext.startActivity(new Intent(mContext, GoodsWaitPayActivity.class)
                                .putExtra("orderid", goodsOrdersBean.getId()));
                        break;
                    case 1:
                        if (CommonUtils.isFastClick()) {
                            // Example: a tap on tab 1 calls handleOrder(id, 3, payAway, 1). The
                            // refund dialog appears; confirming sends action 3 and, on success,
                            // opens GoodsRefundInProgressActivity for this id.
                            handleOrder(id, TYPE_TO_REFUND, payAway, CANCELTYPE_WAIT_DELIVER_TO_CANCEL);
                        }
                        break;
                    case 2:
                        if (CommonUtils.isFastClick()) {
                            handleOrder(id, TYPE_TO_SURE, payAway, CANCELTYPE_NO_HINT);
                        }
                        break;
                    case 3:
                        if (CommonUtils.isFastClick()) {
                            handleOrder(id, TYPE_TO_DELETE, payAway, CANCELTYPE_HAD_COMPLETED);
                        }
                        break;
                    case 5:

                        switch (status) {

                            case 5:
                                // Dials the fixed support number through the permission helper,
                                // with no fast-click check.
                                UtilsWithPermission.makeCall(mContext, "01234567890");
                                break;

                            case 6:
                                if (CommonUtils.isFastClick()) {
                                    handleOrder(id, TYPE_TO_DELETE, payAway, CANCELTYPE_HAD_COMPLETED);
                                }
                                break;
                        }
                        break;

                }

            }
        });

        // Second button acts only on tab 0, where it cancels an unpaid order after a confirm, and
        // on tab 2, where it opens ReasonOfRefundActivity with the order id and pay way. It is
        // hidden on tabs 1 and 3 and on the refund tab.
        holder.setOnClickListener(R.id.cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0:
                        if (CommonUtils.isFastClick()) {
                            handleOrder(id, TYPE_TO_CANCEL_ORDER, payAway, CANCELTYPE_NO_PAY_TO_CANCEL);
                        }

                        break;

                    case 2:
                        mContext.startActivity(new Intent(mContext, ReasonOfRefundActivity.class)
                                .putExtra("orderid", id).putExtra("payWay", payAway));
                        break;
                }
            }
        });


        // A tap elsewhere on the row opens the detail screen for the tab, or on tab 5 the
        // in-progress or completed refund screen by status. Each screen gets the id under the
        // "orderid" extra.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0:
                        mContext.startActivity(new Intent(mContext, GoodsWaitPayActivity.class)
                                .putExtra("orderid", goodsOrdersBean.getId()));
                        break;
                    case 1:
                        mContext.startActivity(new Intent(mContext, GoodsWaitDeliverActivity.class)
                                .putExtra("orderid", goodsOrdersBean.getId()));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, GoodsHadDeliverActivity.class)
                                .putExtra("orderid", goodsOrdersBean.getId()));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, GoodsHadCompletedActivity.class)
                                .putExtra("orderid", goodsOrdersBean.getId()));
                        break;
                    case 5:

                        switch (status) {
                            case 5:
                                mContext.startActivity(new Intent(mContext, GoodsRefundInProgressActivity.class)
                                        .putExtra("orderid", goodsOrdersBean.getId()));
                                break;
                            case 6:

                                mContext.startActivity(new Intent(mContext, GoodsRefundCompletedActivity.class)
                                        .putExtra("orderid", goodsOrdersBean.getId()));
                                break;


                        }
                        break;

                }
            }
        });
    }

    /**
     * Here type is the action-code parameter, which hides the adapter's tab field, and cancelType
     * picks the prompt. A new dialog is built on each call. For prompt kinds 0, 1 and 3 it is
     * shown, and the request goes out only from its confirm listener below; for kind 2 the request
     * goes out at once.
     */
    private void handleOrder(final String orderid, final int type, final int payWay, final int cancelType) {
        final HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(mContext);
        if (cancelType==CANCELTYPE_NO_PAY_TO_CANCEL){
            dialog.show("确定取消该订单吗？", "取消后该订单将被删除", "取消订单", "再想一下", true);
        }else if (cancelType==CANCELTYPE_WAIT_DELIVER_TO_CANCEL){
            dialog.show("确定要申请退款吗？", "符合退款规定将自动退回到您的账户", "申请退款", "再想一下", true);

        }else if (cancelType==CANCELTYPE_NO_HINT) {
            // Receipt confirmation skips the dialog. Success needs api_code "0" and api_data true;
            // otherwise the server's message is toasted.
            RetrofitService.goodsOrderHandleOther(orderid,type, payWay, "", "", "")
                    .subscribe(new RxSubscribe<cancelOrderResultBean>(mContext) {
                        @Override
                        protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                            if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                                if (cancelOrderResultBean.isApi_data()) {

                                    // Tells every subscribed order list, such as
                                    // JiaFenAllGoodsOrderFragment, to reload.
                                    RxBusNew.getDefault().postSticky(new RefreshGoodsOrderList(true));

                                    ToastUtils.init(mContext).show("确认收货成功");
                                } else {
                                    ToastUtils.init(mContext).show(cancelOrderResultBean.getApi_message());
                                }
                            } else {
                                ToastUtils.init(mContext).show(cancelOrderResultBean.getApi_message());
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });

        }else if (cancelType==CANCELTYPE_HAD_COMPLETED){
            // Deletion passes a blank second line and false as the last argument, unlike the other
            // two prompts.
            dialog.show("确定要删除订单吗？", " ", "删除", "再想一下", false);
        }
        // This listener is attached for every prompt kind, including kind 2, whose dialog is not
        // shown. It sends the same action code and empty strings as the direct path above.
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RetrofitService.goodsOrderHandleOther(orderid,type, payWay, "", "", "")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(mContext) {
                            @Override
                            protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                                if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                                    if (cancelOrderResultBean.isApi_data()) {

                                        // 申请退款成功后跳转退款中订单详情
                                        if (cancelType == CANCELTYPE_WAIT_DELIVER_TO_CANCEL) {

                                            mContext.startActivity(new Intent(mContext, GoodsRefundInProgressActivity.class).putExtra("orderid", orderid));
                                        }
                                        // After any confirmed action the lists reload, and the
                                        // toast text is the same whatever the action was.
                                        RxBusNew.getDefault().postSticky(new RefreshGoodsOrderList(true));

                                        ToastUtils.init(mContext).show("操作成功");
                                    } else {
                                        ToastUtils.init(mContext).show(cancelOrderResultBean.getApi_message());
                                    }
                                } else {
                                    ToastUtils.init(mContext).show(cancelOrderResultBean.getApi_message());
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });

            }
        });


    }

    @Override
    public void showEmpty(boolean b) {
        // With no callback registered, the empty-state report is dropped.
        if (showEmptyCallBack != null) {
            showEmptyCallBack.onShow(b);
        }
    }

    /**
     * Register before any load finishes, since showEmpty calls made while this is null are lost.
     */
    public void setShowEmpty(OnShowEmptyCallBack showEmptyCallBack) {
        this.showEmptyCallBack = showEmptyCallBack;
    }

    /**
     * Receives the flag that the base adapter passes to showEmpty.
     */
    public interface OnShowEmptyCallBack {
        void onShow(boolean isShow);
    }

}
