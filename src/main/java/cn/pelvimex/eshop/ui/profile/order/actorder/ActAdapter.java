/*
 * Shows one status tab of activity orders as a paged list. Pages are fetched through getCall using
 * the tab's status and page number, and convertView fills each row. The status held in type sets
 * the labels, the action button and which detail screen a row tap opens; status 5 also splits on
 * each order's refund status. Cancel and delete go through handleOrder, which confirms with a
 * dialog where needed, posts the order action and reloads the list on success. showEmpty passes
 * the base class's empty state to the callback set by setShowEmpty.
 */
package cn.pelvimex.eshop.ui.profile.order.actorder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseAdapter;
import cn.pelvimex.eshop.beans.PlayOrdersBean;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafentravelact.ActHadCompletedActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActHadJournedActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActHadRefundActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActRefundInProgressActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActWaitJournActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActWaitPayMoneyActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ReasonOfActRefundActivity;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.codeboy.android.aligntextview.AlignTextView;

import retrofit2.Call;

public class ActAdapter extends BaseAdapter<PlayOrdersBean> {


    /**
     * Receives empty or non-empty changes from showEmpty; it stays null until setShowEmpty is
     * called, and until then those changes are dropped.
     */
    OnShowEmptyCallBack showEmptyCallBack = null;
    /**
     * Action codes passed to handleOrder as its type argument; only TYPE_TO_CANCEL_ORDER and
     * TYPE_TO_DELETE are used here.
     */
    public static int TYPE_TO_PAY = 0;
    public static int TYPE_TO_REFUND = 3;
    public static int TYPE_TO_SURE = 4;
    public static int TYPE_TO_CANCEL_ORDER = 1;
    public static int TYPE_TO_DELETE = 2;
    /**
     * Order status of this list, fixed at construction; it is sent with every page request and
     * picks the branch in each switch in convertView, where 0, 1, 2, 3 and 5 are handled.
     */
    int type;
    /**
     * Values for handleOrder's cancelType: 0, 1 and 3 show a confirmation dialog with different
     * wording, while 2 posts the action at once with no dialog.
     */
    public static int CANCELTYPE_NO_PAY_TO_CANCEL = 0;
    public static int CANCELTYPE_WAIT_DELIVER_TO_CANCEL = 1;
    public static int CANCELTYPE_NO_HINT = 2;
    public static int CANCELTYPE_HAD_COMPLETED = 3;

    /**
     * The status is stored before refresh is called, so the first load's getCall already requests
     * the right status; refresh is given no recycler view here.
     */
    public ActAdapter(Context context,int sta) {
        super(context, false,1);
        type = sta;
        refresh(null);
    }

    @Override
    public int getLayout() {
        return R.layout.item_act_all_orders;
    }

    @Override
    public Call<BaseListModel<PlayOrdersBean>> getCall(int curPage) {
        // Requests page curPage of the orders whose status equals this list's type.
        return NetworkRequest.getInstance().playOrders(type,curPage);
    }

    @Override
    public void convertView(ViewHolder holder, PlayOrdersBean playOrdersBean, int position) {
        holder.setText(R.id.act_buy_time,playOrdersBean.getCreateDate());
        ImageView imageView = holder.getView(R.id.item_act_order_img);
        GlideUtils.getInstance().loadCornerImage(mContext, imageView,playOrdersBean.getCover(), R.mipmap.ft_line_default1,
                RoundedCornersTransformation.CornerType.ALL);
        AlignTextView actName = holder.getView(R.id.act_order_name);
        actName.setText(playOrdersBean.getActivityName());
        holder.setText(R.id.act_order_all_money, DoubleToIntgerUtils.formatDoubleTwo(playOrdersBean.getPaymentPrice()));
        //活动时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Both dates are parsed as yyyy-MM-dd; if either fails to parse, its Calendar keeps the
        // current time, so that end of the range shows today's month and day.
        String startDate = playOrdersBean.getStartDate();
        String endDate = playOrdersBean.getEndDate();
        Date startDate1 = null;
        try {
            startDate1 = sdf.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startcalendar = Calendar.getInstance();
        if (startDate1 != null) {
            startcalendar.setTime(startDate1);
        }
        Date endDate1 = null;
        try {
            endDate1 = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endcalendar = Calendar.getInstance();
        if (endDate1 != null) {
            endcalendar.setTime(endDate1);
        }
        // The month is zero-based, so a March date comes back as 2 and shows as 3月.
        String dateStr = (startcalendar.get(Calendar.MONTH) + 1) + "月" +
                startcalendar.get(Calendar.DAY_OF_MONTH) + "日" + "至" +
                (endcalendar.get(Calendar.MONTH) + 1) + "月" +
                endcalendar.get(Calendar.DAY_OF_MONTH) + "日";
        holder.setText(R.id.act_time,dateStr);
        // The refund status is read only for status 5 rows, where the switches unbox it, so it
        // must be non-null there; 0 and 1 select the two refund layouts.
        Integer refundStasus = playOrdersBean.getRefundStasus();

        // payWay 2 picks one icon and any other value picks the other; the same value is forwarded
        // to the refund-reason screen and to every order action.
        int payWay = playOrdersBean.getPayWay();
        if (payWay == 2) {
            holder.setImageResource(R.id.img_a, R.mipmap.jifen_bule);
        } else {
            holder.setImageResource(R.id.img_a, R.mipmap.jifen_bule_rmb);
        }
        TextView btnStatus = holder.getView(R.id.btn_status);
        TextView orderStatus = holder.getView(R.id.order_status);
        TextView btnCancel = holder.getView(R.id.cancel_order);
        // type is fixed for the adapter, so every row takes the same branch and only status 5 rows
        // vary, through their refund status. A refund status other than 0 or 1 sets nothing, so a
        // reused holder keeps the labels from its previous row.
        switch (type) {
            // Status 0 is the only one that shows the separate cancel link; every other branch
            // hides it.
            case 0:
                holder.setText(R.id.order_status, "待支付");
                btnCancel.setVisibility(View.VISIBLE);
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_pay_bg);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.setText(R.id.btn_status, " 支付");
                break;
            case 1:
                holder.setText(R.id.order_status, "待出行");
                btnCancel.setVisibility(View.GONE);
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                holder.setText(R.id.btn_status, "申请退款");
                break;
            case 2:
                holder.setText(R.id.order_status, "已出行");
                btnCancel.setVisibility(View.GONE);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                holder.setText(R.id.btn_status, "拨打客服");
                break;
            case 3:
                holder.setText(R.id.order_status, "已完成");
                btnCancel.setVisibility(View.GONE);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                holder.setText(R.id.btn_status, "删除订单");
                break;

            case 5:
                switch (refundStasus) {
                    case 0:
                        orderStatus.setTextColor(mContext.getResources().getColor(R.color.return_money_progress));
                        holder.setText(R.id.order_status, "退款中");
                        btnCancel.setVisibility(View.GONE);
                        holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                        btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                        holder.setText(R.id.btn_status, "拨打客服");
                        break;
                    case 1:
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

        // Captured for the click listeners below, which run after this bind; the id is the key
        // passed to every follow-up screen and order action.
        final String id = playOrdersBean.getActivityOrderId();
        playOrdersBean.getBusinessPhone();
        // The action button follows the same status switch. Pay opens the payment screen, refund
        // opens the refund-reason screen with the pay way, the call buttons dial a fixed number,
        // and delete goes through handleOrder with the delete action and CANCELTYPE_HAD_COMPLETED.
        holder.setOnClickListener(R.id.btn_status, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 0:

                        mContext.startActivity(new Intent(mContext, ActWaitPayMoneyActivity.class).putExtra("orderid", playOrdersBean.getActivityOrderId()));
                        break;
                    case 1:
                        mContext.startActivity(new Intent(mContext, ReasonOfActRefundActivity.class)
                                .putExtra("orderid", id).putExtra("payWay",payWay));

                        break;
                    case 2:
                        UtilsWithPermission.makeCall(mContext, "02800000000");
                        break;
                    case 3:
                        handleOrder(id,ActAdapter.TYPE_TO_DELETE,payWay,CANCELTYPE_HAD_COMPLETED);

                        break;

                    case 5:
                        switch (refundStasus) {
                            case 0:
                                UtilsWithPermission.makeCall(mContext,"02800000000");
                                break;
                            case 1:
                                handleOrder(id,ActAdapter.TYPE_TO_DELETE,payWay,CANCELTYPE_HAD_COMPLETED);
                                break;
                        }
                        break;
                }
            }
        });

        // Only status 0 shows this link, so only that case is handled: it asks to cancel an unpaid
        // order.
        holder.setOnClickListener(R.id.cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (type) {
                    case 0:
                        handleOrder(id,TYPE_TO_CANCEL_ORDER,payWay,CANCELTYPE_NO_PAY_TO_CANCEL);
                        break;
                }
            }
        });

        // Tapping the row opens the detail screen for its status, passing the order id under the
        // key orderid; a status 5 row picks its screen by refund status.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 0:
                        //待支付
                        mContext.startActivity(new Intent(mContext, ActWaitPayMoneyActivity.class).putExtra("orderid", playOrdersBean.getActivityOrderId()));
                        break;
                    case 1:
                        //待出行
                        mContext.startActivity(new Intent(mContext, ActWaitJournActivity.class).putExtra("orderid", playOrdersBean.getActivityOrderId()));
                        break;
                    case 2:
                        //已出行
                        mContext.startActivity(new Intent(mContext, ActHadJournedActivity.class).putExtra("orderid", playOrdersBean.getActivityOrderId()));
                        break;
                    case 3:
                        //已完成
                        mContext.startActivity(new Intent(mContext, ActHadCompletedActivity.class).putExtra("orderid", playOrdersBean.getActivityOrderId()));
                        break;

                    case 5:
                        switch (refundStasus) {
                            case 0:
                                mContext.startActivity(new Intent(mContext, ActRefundInProgressActivity.class)
                                        .putExtra("orderid", playOrdersBean.getActivityOrderId()));
                                break;
                            case 1:
                                mContext.startActivity(new Intent(mContext, ActHadRefundActivity.class).putExtra("orderid", playOrdersBean.getActivityOrderId()));
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Here type is the action code, which shadows the list status field. cancelType picks the
     * dialog wording, or for 2 skips the dialog and sends the request straight away.
     */
    private void handleOrder(final String orderid, final int type, final int payWay, final int cancelType) {

        // The dialog is built on every call, but only cancel types 0, 1 and 3 show it; the
        // listener below is attached in every case and carries the request.
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(mContext);
        if (cancelType == 0) {
            dialog.show("确定取消该订单吗？", "取消后该订单将被删除", "取消订单", "再想一下", true);
        } else if (cancelType == 1) {
            dialog.show("确定要申请退款吗？", "符合退款规定将自动退回到您的账户", "申请退款", "再想一下", true);
        } else if (cancelType == 2) {
            // Empty strings fill the last three arguments of handleActOrder. Success needs
            // api_code "0" and api_data true; if either check fails, the server's api_message is
            // shown instead.
            RetrofitService.handleActOrder(orderid, type, payWay, "", "", "").subscribe(new RxSubscribe<cancelOrderResultBean>(mContext) {
                @Override
                protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                    if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                        if (cancelOrderResultBean.isApi_data()) {
                             // Reloads the list so the row reflects the changed order.
                             refresh(null);
                        }else {
                            ToastUtils.init(mContext).show(cancelOrderResultBean.getApi_message());
                        }
                    }else {
                        ToastUtils.init(mContext).show(cancelOrderResultBean.getApi_message());
                    }
                }

                @Override
                protected void _onError(String message) {

                }
            });
        } else if (cancelType == 3) {
            // The delete prompt has a blank message and passes false where the other prompts pass
            // true.
            dialog.show("确定要删除订单吗？", " ", "删除", "再想一下", false);
        }

        // The dialog's listener sends the same request as cancel type 2. On success it opens the
        // refund-in-progress screen when cancelType is 1, then reloads the list and shows a
        // success toast.
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RetrofitService.handleActOrder(orderid, type, payWay, "", "", "").subscribe(new RxSubscribe<cancelOrderResultBean>(mContext) {
                    @Override
                    protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                        if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                            if (cancelOrderResultBean.isApi_data()) {
                                if (cancelType == 1)
                                    mContext.startActivity(new Intent(mContext, ActRefundInProgressActivity.class).putExtra("orderid", orderid));

                                refresh(null);
                                ToastUtils.init(mContext).show("操作成功");

                            }else {
                                ToastUtils.init(mContext).show(cancelOrderResultBean.getApi_message());
                            }
                        }else {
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
    public void showEmpty(boolean isShow) {
        // If no callback is registered, empty-state changes are ignored.
        if (showEmptyCallBack != null) {
            showEmptyCallBack.onShow(isShow);
        }
    }


    public void setShowEmpty(OnShowEmptyCallBack showEmptyCallBack) {
        this.showEmptyCallBack = showEmptyCallBack;
    }

    /**
     * The hosting fragment implements this to show or hide its empty-state layout.
     */
    public interface OnShowEmptyCallBack {

        /**
         * 是否显示空白页
         *
         * @param show
         */
        void onShow(boolean show);
    }
}
