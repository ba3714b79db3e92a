/*
 * Loads a hotel order list page by page for one order state fixed at construction, and binds each
 * order into a card through the BaseAdapter hooks: getLayout gives the row layout, getCall gives
 * the Retrofit request for a page, and convertView fills the card. The type field drives the
 * status text, the button styling and the screen that each click opens. Cancel, refund and delete
 * actions all pass through the cancelOrder overload that takes the bean first; it asks for
 * confirmation, posts the action through RetrofitService.handleHotelOrder and calls refresh(null)
 * on success. showEmpty passes empty-list notices to a callback set with setShowEmpty.
 */
package cn.pelvimex.eshop.ui.profile.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseAdapter;
import cn.pelvimex.eshop.beans.HotelOrdersNewBean;
import cn.pelvimex.eshop.beans.PayInfor;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.dialog.ToLiveReturnMoneyDialog;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderCompleteActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderHadOverdueActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderReturnedMoneyActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWaitCommentActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWaitConFirmActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWaitToLiveActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.WriteLiveCommentActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import retrofit2.Call;

public class HotelAllOrderAdapter extends BaseAdapter<HotelOrdersNewBean> {
    /**
     * Order-state tab chosen at construction. getCall reads it for the request, and the switches
     * in convertView and its click listeners read it too; a value that matches no case sets no
     * status text and no button.
     */
    int type;

    public HotelAllOrderAdapter(Context context, int type) {
        super(context, false, 1);
        this.type = type;// 0：待付款；1：待入住；3：待评价；4：已完成；5：退款
        // type is assigned before refresh(null) because getCall builds its request from it.
        refresh(null);
    }

    @Override
    public int getLayout() {
        return R.layout.item_jiafen_all_orders;
    }

    @Override
    public Call<BaseListModel<HotelOrdersNewBean>> getCall(int curPage) {
        // Each page request carries the tab type together with the page number handed in by the
        // base adapter.
        return NetworkRequest.getInstance().getOrderHotels( type,curPage);
    }

    @Override
    public void convertView(ViewHolder holder, HotelOrdersNewBean hotelOrdersNewBean, int position) {
        holder.setText(R.id.hotel_order_room_type, hotelOrdersNewBean.getHresourceName());
        holder.setText(R.id.hotel_order_adr, hotelOrdersNewBean.getHotelName() + "");
        holder.setText(R.id.hotel_order_room_money, hotelOrdersNewBean.getPrice() + "");
        holder.setText(R.id.hotel_order_all_money, hotelOrdersNewBean.getPaymentPrice() + "");
        holder.setText(R.id.hotel_item_breakfast, hotelOrdersNewBean.getBreakfast());
        holder.setText(R.id.hotel_item_appropriate, hotelOrdersNewBean.getAcreage() + "㎡");
        holder.setText(R.id.hotel_item_total, "X" + hotelOrdersNewBean.getRoomCount());
        ImageView imageView = holder.getView(R.id.item_hotel_order_img);
        GlideUtils.getInstance().loadCornerImage(mContext, imageView, hotelOrdersNewBean.getPicture(), R.mipmap.ft_line_default1, RoundedCornersTransformation.CornerType.ALL);
        //处理时间
        String starttime = hotelOrdersNewBean.getStartDate();
        // Both dates are read as year-month-day text; parse starts at the beginning of the string
        // and ignores any text after the day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = sdf.parse(starttime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 开始时间和结束时间
        Calendar startcalendar = Calendar.getInstance();
        startcalendar.setTime(date1);
        String endtime = hotelOrdersNewBean.getEndDate();
        Date date2 = null;
        try {
            date2 = sdf.parse(endtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endcalendar = Calendar.getInstance();
        endcalendar.setTime(date2);
        // Calendar.MONTH counts from 0, hence the +1: a start month field of 03 reads as MONTH 2
        // and prints as 3月. The end label carries only the day of the month.
        holder.setText(R.id.start_date, (startcalendar.get(Calendar.MONTH) + 1) + "月" + (startcalendar.get(Calendar.DAY_OF_MONTH)) + "日");
        holder.setText(R.id.end_date, (endcalendar.get(Calendar.DAY_OF_MONTH)) + "日");

        // 预订状态
        TextView btnStatus = holder.getView(R.id.btn_status);
        // 退款状态
        TextView returnMoneyStatus = holder.getView(R.id.order_status);
        TextView btnCancel = holder.getView(R.id.cancel_order);
        // 支付方式
        int payWay = hotelOrdersNewBean.getPayWay();

        // payWay 2 puts the jifen_bule icon on both img_b and img_c, and every other value uses
        // jifen_bule_rmb; payWay is also passed on to cancelOrder.
        if (payWay == 2) {
            holder.setImageResource(R.id.img_b, R.mipmap.jifen_bule);
            holder.setImageResource(R.id.img_c, R.mipmap.jifen_bule);
        } else {
            holder.setImageResource(R.id.img_b, R.mipmap.jifen_bule_rmb);
            holder.setImageResource(R.id.img_c, R.mipmap.jifen_bule_rmb);
        }
        int backStatus = hotelOrdersNewBean.getBackStatus();
        //退款状态
        int backOrderStatus = hotelOrdersNewBean.getBackOrderStatus();

        int status = hotelOrdersNewBean.getStatus();
        // 0：待付款；1：待入住；3：待评价；4：已完成；5：退款
        switch (type) {
            case 0:
                holder.setText(R.id.order_status, "待支付");
                btnCancel.setVisibility(View.VISIBLE);
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_pay_bg);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.setText(R.id.btn_status, " 支付");

                break;
            case 1:
                holder.setText(R.id.order_status, "待入住");
                btnCancel.setVisibility(View.GONE);
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                holder.setText(R.id.btn_status, "申请退款");

                break;
            case 3:
                holder.setText(R.id.order_status, "待评价");
                btnCancel.setVisibility(View.GONE);
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_pay_bg);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.setText(R.id.btn_status, "去评价");


                break;
            case 4:
                holder.setText(R.id.order_status, "已完成");
                btnCancel.setVisibility(View.GONE);
                holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                holder.setText(R.id.btn_status, "删除订单");


                break;
            case 5:
                btnCancel.setVisibility(View.GONE);
                // btn_status is shown first, and the inner switch hides it again only for
                // backOrderStatus 0, which has no button action.
                btnStatus.setVisibility(View.VISIBLE);
                // A backOrderStatus outside 0 to 3 leaves the status text and the button
                // unchanged.
                switch (backOrderStatus) {
                    case 0:
                        holder.setText(R.id.order_status, "待审核");
                        returnMoneyStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        btnStatus.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.setText(R.id.order_status, "退款失败");
                        returnMoneyStatus.setTextColor(mContext.getResources().getColor(R.color.return_money_no_success));
                        holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                        btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                        holder.setText(R.id.btn_status, "拨打客服");
                        break;
                    case 2:
                        holder.setText(R.id.order_status, "退款中");
                        returnMoneyStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status_return_money));
                        holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                        btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                        holder.setText(R.id.btn_status, "拨打客服");
                        break;
                    case 3:
                        holder.setText(R.id.order_status, "已退款");
                        holder.setText(R.id.btn_status, "删除订单");
                        returnMoneyStatus.setTextColor(mContext.getResources().getColor(R.color.return_money_no_success));
                        holder.setBackgroundRes(R.id.btn_status, R.drawable.rectrg_cancel_order);
                        btnStatus.setTextColor(mContext.getResources().getColor(R.color.ord_btn_status));
                        break;
                }
                break;
        }
        //点击跳转
        String phone = hotelOrdersNewBean.getPhone();
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至详情页面
                switch (type) {
                    case 0:
                        mContext.startActivity(new Intent(mContext, HotelOrderWaitConFirmActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()));
                        break;
                    case 1:
                        mContext.startActivity(new Intent(mContext, HotelOrderWaitToLiveActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, HotelOrderWaitCommentActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()));
                        break;
                    case 4:

                        mContext.startActivity(new Intent(mContext, HotelOrderCompleteActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()));
                        break;
                    case 5:

                        // backOrderStatus 1 and 2 both open the refund screen, with return_status
                        // 0 and 1 respectively plus the contact phone; 3 opens
                        // HotelOrderHadOverdueActivity; 0 opens nothing.
                        switch (backOrderStatus) {
                            case 1:
                                mContext.startActivity(new Intent(mContext, HotelOrderReturnedMoneyActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()).putExtra("return_status", 0).putExtra("phone", phone));//失败
                                break;
                            case 2:
                                mContext.startActivity(new Intent(mContext, HotelOrderReturnedMoneyActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()).putExtra("return_status", 1).putExtra("phone", phone));//中
                                break;
                            case 3:
                                mContext.startActivity(new Intent(mContext, HotelOrderHadOverdueActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()));
                                break;
                        }
                        break;
                }
            }
        });
        // 按钮
        holder.setOnClickListener(R.id.btn_status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's action follows its label. Type 0 opens the same screen as the row,
                // types 1 and 4 and refunded type-5 orders go through cancelOrder, type 3 opens
                // the review screen with the whole order bean attached, and failed or in-progress
                // refunds dial the service line.
                switch (type) {
                    case 0:
                        mContext.startActivity(new Intent(mContext, HotelOrderWaitConFirmActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()));
                        break;
                    case 1://退款申请
                        // cancelOrder runs only when CommonUtils.isFastClick returns true; these
                        // arguments ask for request type 1 with the refund dialog text.
                        if (CommonUtils.isFastClick())
                            cancelOrder(hotelOrdersNewBean, 1, payWay, 1);
                        break;
                    case 3://写评论
                        mContext.startActivity(new Intent(mContext, WriteLiveCommentActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()).putExtra("hotelMsg", hotelOrdersNewBean));
                        break;
                    case 4://删除订单
                        // Request type 2 with the delete dialog text; refunded orders under type 5
                        // use the same call.
                        if (CommonUtils.isFastClick())
                            cancelOrder(hotelOrdersNewBean, 2, payWay, 2);
                        break;
                    case 5:
                        switch (backOrderStatus) {
                            case 1:
                                // Failed and in-progress refunds both dial the same number through
                                // UtilsWithPermission.
                                UtilsWithPermission.makeCall(mContext, "02800000000");
                                break;
                            case 2:
                                UtilsWithPermission.makeCall(mContext, "02800000000");
                                break;
                            case 3:
                                if (CommonUtils.isFastClick())
                                    cancelOrder(hotelOrdersNewBean, 2, payWay, 2);
                                break;
                        }
                        break;
                }
            }
        });
        // 没入住时才显示取消订单
        holder.setOnClickListener(R.id.cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button is visible only for type 0; it sends request type 1, the same
                // request as a refund, but with the cancel dialog text.
                if (CommonUtils.isFastClick())
                    cancelOrder(hotelOrdersNewBean, 1, payWay, 0);
            }
        });
    }

    /**
     * Shows a confirmation dialog whose text is picked by cancel (0 cancel, 1 refund, 2 delete)
     * and sends the request only when the listener set below fires. The parameter type shadows the
     * adapter field, so inside this method type is the request code from the caller (1 or 2 from
     * convertView), not the tab.
     */
    private void cancelOrder(HotelOrdersNewBean hotelOrdersNewBean, int type, int payWay, int cancel) {
        final HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(mContext);
        if (cancel == 0) {
            dialog.show("确定取消该订单吗？", "取消后该订单将被删除", "取消订单", "再想一下", true);
        } else if (cancel == 1) {
            dialog.show("确定要申请退款吗？", "符合退款规定将自动退回到您的账户", "申请退款", "再想一下", true);
        } else if (cancel == 2) {
            dialog.show("确定要删除订单吗？", " ", "删除", "再想一下", false);
        }
        // A cancel value other than 0, 1 or 2 sets no text and reaches only this no-argument show.
        dialog.show();

        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order id, the request type and the card's payWay go to the server, and the
                // response arrives on the RxSubscribe callbacks.
                RetrofitService.handleHotelOrder(hotelOrdersNewBean.getId(), type, payWay,"","")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(mContext) {
                            @Override
                            protected void _onNext(cancelOrderResultBean jsonObject) {

                                // Only api_code "0" is examined further; any other code toasts the
                                // server's message.
                                if (TextUtils.equals(jsonObject.getApi_code(), "0")) {
                                    boolean canCancel = jsonObject.isApi_data();
                                    String api_message = jsonObject.getApi_message();
                                    // When api_data is true, a refund also opens
                                    // HotelOrderHadOverdueActivity; every successful action then
                                    // toasts and calls refresh(null), as the constructor does.
                                    if (canCancel) {
                                        if (cancel == 1) {
                                            mContext.startActivity(new Intent(mContext, HotelOrderHadOverdueActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()));
                                        }
                                        ToastUtils.init(mContext).show("操作成功");
                                        refresh(null);
                                    } else {
                                        // A refused refund shows the server message in a
                                        // ToLiveReturnMoneyDialog and closes the confirmation
                                        // dialog; a refused cancel or delete has no visible effect
                                        // here.
                                        if (cancel == 1) {

                                            ToLiveReturnMoneyDialog toLiveReturnMoneyDialog = new ToLiveReturnMoneyDialog(mContext);
                                            toLiveReturnMoneyDialog.showMsg("退款失败", api_message);
                                            toLiveReturnMoneyDialog.show();
                                            dialog.dismiss();
                                        }
                                    }

                                } else {
                                    ToastUtils.init(mContext).show(jsonObject.getApi_message());

                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
            }

        });
    }

    private void cancelOrder(final String orderId, final HotelOrdersNewBean hotelOrdersNewBean) {
        HashMap<String, Object> options = new HashMap<>();
        options.put("type", 1);
        NetUtils<BaseObjectModel<PayInfor>> au = new NetUtils<>(mContext, mContext.getString(R.string.tips_data_comite));
        au.enqueue(NetworkRequest.getInstance().orderHotel(orderId, options),
                new ResponseCallBack<BaseObjectModel<PayInfor>>() {
                    @Override
                    public void onResponseCallback(BaseObjectModel<PayInfor> mode) {
                        if (TextUtils.equals(mode.api_code, "0")) {
                            ToastUtils.init(mContext).show("取消成功");
                            refresh(null);
                        } else {
                            mContext.startActivity(new Intent(mContext, HotelOrderReturnedMoneyActivity.class).putExtra("orderid", hotelOrdersNewBean.getId()));
                            showToast(mode.api_message);
                        }
                    }

                    @Override
                    public void onFailureCallback() {
                    }
                });
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        if (showEmptyCallBack != null) {
            showEmptyCallBack.onShow(isEmpty);
        }
    }

    /**
     * Stays null until setShowEmpty is called, and the null check in showEmpty covers that case.
     */
    OnShowEmptyCallBack showEmptyCallBack = null;

    public void setShowEmpty(OnShowEmptyCallBack callBack) {
        this.showEmptyCallBack = callBack;
    }

    /**
     * Receives the same boolean that showEmpty is called with.
     */
    public interface OnShowEmptyCallBack {
        public void onShow(boolean isEmpty);
    }


}
