/*
 * Shows a paged list of activity orders for one tab. The parent adapter asks getCall for each page
 * and calls convertView for each row. convertView fills the order number, status, cover, name,
 * start and end dates (split into year and month-day), and total price. It then shows a subset of
 * six action buttons chosen from the payment, refund and order status, and wires them to pay,
 * cancel, call the merchant, comment, or view refund progress. cancelOrder sends the cancel
 * request and reloads the list on success. A static payment-success flag read during binding also
 * triggers a reload.
 */
package cn.pelvimex.eshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseAdapter;
import cn.pelvimex.eshop.beans.PayInfor;
import cn.pelvimex.eshop.beans.PlayOrdersBean;
import cn.pelvimex.eshop.dialog.ConfirmDialog;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.common.PaySuccessActivity;
import cn.pelvimex.eshop.ui.profile.order.OrderProgressActivity;
import cn.pelvimex.eshop.ui.profile.order.PlayOrderCommentActivity;
import cn.pelvimex.eshop.ui.search.PlayOrdercomfirmActivity;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

public class PlayOrderAdapter extends BaseAdapter<PlayOrdersBean> {
    /**
     * The tab index is sent unchanged with every page request. It is sent incremented by one as
     * openType when a row is opened.
     */
    int type;    //0 待支付 1 待出行 2 待评论 3 售后
    /**
     * The three status fields are overwritten at the start of every convertView call. They hold
     * the row currently being bound and mean nothing outside that call.
     */
    Integer paymentStatus = null;  // 0 未支付 1 是已支付
    Integer orderStatus = null;
    Integer refundStatus = null; // 0 申请退款中 1 退款成功
    OnShowEmptyCallBack showEmptyCallBack = null;
    /**
     * One field is shared by all rows. Each click handler sets it just before starting the confirm
     * screen, so it only carries the value for that click.
     */
    private boolean IsPay;

    public PlayOrderAdapter(Context context, int status) {
        super(context, false, 1);
        // type is assigned before refresh(null) because getCall reads it when building the
        // request.
        type = status;
        refresh(null);
    }

    @Override
    public int getLayout() {
        return R.layout.order_play_item_layout_new;
    }

    @Override
    public Call<BaseListModel<PlayOrdersBean>> getCall(int curPage) {
        return NetworkRequest.getInstance().playOrders(type, curPage);
    }

    @Override
    public void convertView(ViewHolder holder, final PlayOrdersBean bean, int position) {
        paymentStatus = bean.getPaymentStatus();
        orderStatus = bean.getOrderStatus();
        refundStatus = bean.getRefundStasus();
        holder.setText(R.id.play_order_num_tv, bean.getActivityOrderNo());//订单编号
        holder.setText(R.id.play_order_state, bean.getStatus());

        if (!TextUtils.isEmpty(bean.getCover())) {
            GlideUtils.getInstance().loadImage(mContext, bean.getCover(), (ImageView) holder.getView(R.id.houseimg), R.mipmap.default_icon180);
        }

        holder.setText(R.id.name2_tv, bean.getActivityName());
        String starttime = bean.getStartDate();
        // Both dates are expected as yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = sdf.parse(starttime);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        Calendar startcalendar = Calendar.getInstance();
        startcalendar.setTime(date1);

        String endtime = bean.getEndDate();

        Date date2 = null;
        try {
            date2 = sdf.parse(endtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endcalendar = Calendar.getInstance();
        endcalendar.setTime(date2);

        holder.setText(R.id.start_year, startcalendar.get(Calendar.YEAR) + "年");// yyyy年
        // Calendar.MONTH is zero-based, hence the +1 to display months 1 to 12.
        holder.setText(R.id.startdate, (startcalendar.get(Calendar.MONTH) + 1) + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日");//M月d日
        holder.setText(R.id.end_year, endcalendar.get(Calendar.YEAR) + "年");//yyyy年
        holder.setText(R.id.enddate, (endcalendar.get(Calendar.MONTH) + 1) + "月" + endcalendar.get(Calendar.DAY_OF_MONTH) + "日");//M月d日
        holder.setText(R.id.total_price_tv, "¥" + bean.getTotalPrice());//总额

        TextView button1 = holder.getView(R.id.button1);
        TextView button2 = holder.getView(R.id.button2);
        TextView button3 = holder.getView(R.id.button3);
        TextView button4 = holder.getView(R.id.button4);
        TextView button5 = holder.getView(R.id.button5);
        TextView button6 = holder.getView(R.id.button6);

        // The checks run in order. A cancelled order (4) hides all buttons whatever its payment
        // state. Unpaid shows pay (1) and cancel (2). Paid with no refund goes by order status: 0
        // shows contact (3) and cancel (4), 2 shows comment (5), and 1 and 3 hide all. A refund
        // status of 0 or 1 shows only progress (6). Any other combination leaves visibility as it
        // was.
        if (orderStatus == 4) {
            //已取消
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);


        } else if (paymentStatus == 0) {
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);

            //未支付
        } else if (paymentStatus == 1) {    //已支付
            // A null refund status means no refund was started; any value sends the row into the
            // refund branch.
            if (refundStatus == null) {        //未退款
                if (orderStatus == 0) {
                    //待确认
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                    button5.setVisibility(View.GONE);
                    button6.setVisibility(View.GONE);


                } else if (orderStatus == 1) {
                    //待出行
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    button5.setVisibility(View.GONE);
                    button6.setVisibility(View.GONE);


                } else if (orderStatus == 2) {
                    //待评论
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    button5.setVisibility(View.VISIBLE);
                    button6.setVisibility(View.GONE);


                } else if (orderStatus == 3) {
                    //已完成
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    button5.setVisibility(View.GONE);
                    button6.setVisibility(View.GONE);


                }


            } else {
                if (refundStatus == 0) {
                    //申请退款中
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    button5.setVisibility(View.GONE);
                    button6.setVisibility(View.VISIBLE);


                } else if (refundStatus == 1) {
                    //退款成功
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    button5.setVisibility(View.GONE);
                    button6.setVisibility(View.VISIBLE);

                }


            }


        }
        // Listeners are set again on every bind so each closure captures the bean of the row now
        // shown.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This path sends isPay true, while the whole-row click sends false. Both start
                // the same confirm activity with the same order id.
                IsPay = true;
                //确认支付
                mContext.startActivity(new Intent(mContext, PlayOrdercomfirmActivity.class).putExtra("playorderid", bean.getActivityOrderId()).putExtra("isPay", IsPay));
            }
        });


        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //取消订单
                final ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.show("确定取消该旅程吗");
                dialog.setConfirmColor(R.color.color_red);
                dialog.setCancelAndConfirmText("取消订单", "再想想");

                dialog.setOnClickCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        cancelOrder(bean.getActivityOrderId());
                    }
                });
            }
        });


        // This runs the same cancel flow as button2, which is shown for unpaid orders. Button4 is
        // shown for paid orders with order status 0.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //取消订单

                final ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.show("确定取消该旅程吗");
                dialog.setConfirmColor(R.color.color_red);
                dialog.setCancelAndConfirmText("取消订单", "再想想");

                dialog.setOnClickCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        cancelOrder(bean.getActivityOrderId());
                    }
                });
            }
        });


        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //联系商家
                if(!TextUtils.isEmpty(bean.getBusinessPhone())){
                    callPhone(bean.getBusinessPhone());
                }else{
                    ToastUtils.init(mContext).show("商家未填写电话");
                }
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去评论
                PlayOrderCommentActivity.startActivty(mContext, bean.getActivityOrderId(), 0);
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进度
                OrderProgressActivity.startActivty(mContext, bean.getActivityOrderId(), 0);
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IsPay = false;
                //订单详情   type+1就是服务端的状态
                mContext.startActivity(new Intent(mContext, PlayOrdercomfirmActivity.class).putExtra("playorderid", bean.getActivityOrderId()).putExtra("openType", type + 1).putExtra("isPay", IsPay));

            }
        });

        // The flag is static and set outside this adapter. It is cleared as soon as a bind sees
        // it, so only the first row bound after a payment triggers the reload.
        if (PaySuccessActivity.PaySucess) {

            refresh(null);

            PaySuccessActivity.PaySucess = false;

        }


    }

    @Override
    public void showEmpty(boolean b) {
        // Without a registered callback, the empty state is dropped.
        if (showEmptyCallBack != null)showEmptyCallBack.onShow(b);
    }

    public void setShowEmpty(OnShowEmptyCallBack showEmptyCallBack) {
        this.showEmptyCallBack = showEmptyCallBack;
    }

    public interface OnShowEmptyCallBack {
        void onShow(boolean empty);
    }

    private void cancelOrder(String orderId) {
        // The string resource passed here is the tip text NetUtils is built with. The request runs
        // through enqueue, and its result arrives in the callback below.
        final NetUtils<BaseObjectModel<PayInfor>> orderListModelNetUtils = new NetUtils<>(mContext, mContext.getString(R.string.tips_data_comite));
        orderListModelNetUtils.enqueue(NetworkRequest.getInstance().cancelPlayorderPay(orderId, 1), new ResponseCallBack<BaseObjectModel<PayInfor>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<PayInfor> orderListModel) {
                // An api_code of "0" counts as success: a toast is shown and the list reloads from
                // the start. Any other code shows the server's api_message.
                if (TextUtils.equals(orderListModel.api_code, "0")) {
                    ToastUtils.init(mContext).show("取消成功");
                    PlayOrderAdapter.this.refresh(null);
                } else {
                    showToast(orderListModel.api_message);
                }
            }

            // A network failure is not reported here, and the list stays as it was.
            @Override
            public void onFailureCallback() {

            }

        });
    }
}
