/*
 * Binds a paged list of the user's hotel orders for one order tab into rows and wires each row's
 * actions. The constructor fixes the tab in type and calls refresh at once. The base adapter then
 * loads pages through getCall and hands each HotelOrdersNewBean to convertView. convertView picks
 * the status text, the visible buttons and the click targets from type, and on some tabs also from
 * the order's status or backStatus. Cancelling goes through a confirm dialog to cancelOrder, which
 * reloads the list on success, while showEmpty passes the base adapter's empty-state flag to an
 * optional callback.
 */
package cn.pelvimex.eshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseAdapter;
import cn.pelvimex.eshop.beans.HotelOrdersNewBean;
import cn.pelvimex.eshop.beans.PayInfor;
import cn.pelvimex.eshop.dialog.ConfirmDialog;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.profile.order.OrderCommentActivity;
import cn.pelvimex.eshop.ui.profile.order.OrderProgressActivity;
import cn.pelvimex.eshop.ui.search.OrdercomfirmActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class HotelOrderNewAdapter extends BaseAdapter<HotelOrdersNewBean> {
    /**
     * Replaced on every bind, so it only ever holds the adapter of the row bound most recently.
     */
    private TagAdapter tagAdapterType;
    /**
     * Holds at most two labels. It is cleared and refilled on each bind, and every TagAdapter
     * created in convertView wraps this same list instance.
     */
    private  List<String> HotelLabelStringList=new ArrayList<>();
    /**
     * Optional receiver for empty-state changes; while it is null, showEmpty does nothing.
     */
    OnShowEmptyCallBack showEmptyCallBack = null;
    /**
     * Tab selector fixed at construction: 0 to 4 map to fixed status texts and 5 selects the
     * refund-status display. It is also the first argument of getOrderHotels and is passed as
     * openType to the detail screen.
     */
    int type;

    public HotelOrderNewAdapter(Context context, int status) {
        super(context, false, 1);
        type = status;
        // Loading starts right away, so type must already be assigned here because getCall reads
        // it.
        refresh(null);
    }

    @Override
    public int getLayout() {
        return R.layout.order_hotel_new_item_layout;
    }

    @Override
    public Call<BaseListModel<HotelOrdersNewBean>> getCall(int curPage) {
        // The base adapter supplies the page number; the tab filter comes from type.
        return NetworkRequest.getInstance().getOrderHotels(type, curPage);
    }

    /**
     * 我预订的酒店
     * @param holder
     * @param hotelOrdersBean
     * @param position
     */
    @Override
    public void convertView(final ViewHolder holder, final HotelOrdersNewBean hotelOrdersBean, int position) {
        holder.setText(R.id.hotel_order_num, "订单号：" + hotelOrdersBean.getOrderNumber());
        // On tabs 0 to 4 the label follows the tab. Only tab 1 checks the order's own status,
        // showing 1 as paid/awaiting confirmation and 2 as awaiting check-in; any other status
        // sets no text.
        if (type != 5) {
            switch (type) {
                case 0:
                    holder.setText(R.id.hotel_order_status, "待支付");
                    break;
                case 1:
                    if (hotelOrdersBean.getStatus() == 1) {
                        holder.setText(R.id.hotel_order_status, "已支付/待确认");
                    }if (hotelOrdersBean.getStatus() == 2) {
                        holder.setText(R.id.hotel_order_status, "待入住");
                    }
                    break;
                case 2:
                    holder.setText(R.id.hotel_order_status, "已入住");
                    break;
                case 3:
                    holder.setText(R.id.hotel_order_status, "待评价");
                    break;
                case 4:
                    holder.setText(R.id.hotel_order_status, "已完成");
                    break;
                default:
                    break;
            }
        } else {
            // Only the refund tab sets the status text color explicitly.
            holder.setTextColor(R.id.hotel_order_status, mContext.getResources().getColor(R.color.color_black));
            // Refund labels come from backOrderStatus: 0 pending review, 1 rejected, 2 approved
            // awaiting refund, 3 refunded. Any other value sets no text.
            switch (hotelOrdersBean.getBackOrderStatus()) {
                case 0:
                    holder.setText(R.id.hotel_order_status, "待审核");
                    break;
                case 1:
                    holder.setText(R.id.hotel_order_status, "审核不通过");
                    break;
                case 2:
                    holder.setText(R.id.hotel_order_status, "已审核/待退款");
                    break;
                case 3:
                    holder.setText(R.id.hotel_order_status, "已退款");
                    break;
                default:
                    break;
            }
        }

        // An empty picture URL skips the image loader and shows the default icon directly.
        if (!TextUtils.isEmpty(hotelOrdersBean.getPicture())) {
            GlideUtils.getInstance().loadImage(mContext,hotelOrdersBean.getPicture(),(ImageView) holder.getView(R.id.hotel_order_im), R.mipmap.default_icon180);
        } else {
            ((ImageView) holder.getView(R.id.hotel_order_im)).setImageResource(R.mipmap.default_icon180);
        }
        holder.setText(R.id.hotel_order_type, hotelOrdersBean.getHresourceName());
        holder.setText(R.id.hotel_order_breakfast, hotelOrdersBean.getBreakfast());
        holder.setText(R.id.hotel_order_appropriate, hotelOrdersBean.getAppropriate());
        holder.setText(R.id.hotel_order_room, hotelOrdersBean.getRoomCount() + "间");
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        List<String> labels = hotelOrdersBean.getLabels();
        // Labels appear only when the order has at least two, and then only the first two. With
        // zero or one label, or a null list, the flow layout gets an empty list.
        HotelLabelStringList.clear();
        if (labels != null && hotelOrdersBean.getLabels().size() >= 2) {
            HotelLabelStringList.add(hotelOrdersBean.getLabels().get(0));
            HotelLabelStringList.add(hotelOrdersBean.getLabels().get(1));
        }
        final TagFlowLayout mHotelOrderLabels = holder.getView(R.id.hotel_order_label);
        // Each label is inflated as its own TextView without being attached, so the flow layout
        // adds it itself.
        tagAdapterType = new TagAdapter<String>(HotelLabelStringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView house_type = (TextView) mInflater.inflate(R.layout.hotel_item_flowlaout_text, mHotelOrderLabels, false);
                house_type.setText(s);
                return house_type;
            }
        };
        mHotelOrderLabels.setAdapter(tagAdapterType);

        String starttime = hotelOrdersBean.getStartDate();
        // Both dates are expected as yyyy-MM-dd. A parse failure is only logged and leaves that
        // Date null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = sdf.parse(starttime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startcalendar = Calendar.getInstance();
        startcalendar.setTime(date1);

        String endtime = hotelOrdersBean.getEndDate();
        Date date2 = null;
        try {
            date2 = sdf.parse(endtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endcalendar = Calendar.getInstance();
        endcalendar.setTime(date2);

        // Calendar.MONTH is zero-based, so March (index 2) is shown as 3月.
        holder.setText(R.id.start_date, (startcalendar.get(Calendar.MONTH)+1) + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日");
        holder.setText(R.id.end_date, (endcalendar.get(Calendar.MONTH)+1) + "月" + endcalendar.get(Calendar.DAY_OF_MONTH) + "日");

        try {
            // The night count comes from CommonUtils.daysBetween. If that throws ParseException,
            // the row falls back to one night.
            holder.setText(R.id.hotel_select_date, "共" + CommonUtils.daysBetween(date1, date2) + "晚");
        } catch (ParseException e) {
            holder.setText(R.id.hotel_select_date, "共1晚");
            e.printStackTrace();
        }

        holder.setText(R.id.total_price_tv, "¥" + DoubleToIntgerUtils.doubleTransIntger(hotelOrdersBean.getTotalPrice()));

        // button1's text and action depend on the tab, button2 cancels the order and button3 calls
        // the hotel.
        TextView button1 = holder.getView(R.id.button1);
        TextView button2 = holder.getView(R.id.button2);
        TextView button3 = holder.getView(R.id.button3);

        // Visibility per tab: 0 pay; 1 cancel and call; 2 call; 3 review; 4 progress when
        // backStatus is 1, otherwise call; 5 progress. Any other type value changes no visibility.
        switch (type) {
            case 0:
                button1.setVisibility(View.VISIBLE);
                button1.setText("支付");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            case 1:
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.VISIBLE);
                break;
            case 2:
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.VISIBLE);
                break;
            case 3:
                button1.setVisibility(View.VISIBLE);
                button1.setText("去评价");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            case 4:
                if (hotelOrdersBean.getBackStatus() == 1) {
                    button1.setVisibility(View.VISIBLE);
                    button1.setText("查看进度");
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                } else {
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                button1.setVisibility(View.VISIBLE);
                button1.setText("查看进度");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These branches mirror the visibility table above. button1 is GONE on tabs 1 and
                // 2, and on tab 4 unless backStatus is 1, so it cannot be clicked there.
                switch (type) {
                    case 0:
                        // Unpaid orders open the confirm screen with only the order id, while the
                        // row click also passes the tab, phone and backStatus.
                        mContext.startActivity(new Intent(mContext, OrdercomfirmActivity.class)
                                .putExtra("orderid", hotelOrdersBean.getId()));
                        break;
                    case 3:
                        OrderCommentActivity.startActivty(mContext, hotelOrdersBean.getId(), 0);
                        break;
                    case 4:
                        if (hotelOrdersBean.getBackStatus() == 1) {
                            OrderProgressActivity.startActivty(mContext, hotelOrdersBean.getId(), 0);
                        }
                        break;
                    case 5:
                        OrderProgressActivity.startActivty(mContext, hotelOrdersBean.getId(), 0);
                        break;
                    default:
                        break;
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's cancel-side button carries the 取消订单 label, so its listener is the
                // one that cancels the order; no listener is set here for 再想想.
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.show("确定取消该旅程吗");
                dialog.setConfirmColor(R.color.color_red);
                dialog.setCancelAndConfirmText("取消订单", "再想想");
                dialog.setOnClickCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(hotelOrdersBean.getId());
                    }
                });
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null phone number shows a toast instead of dialing.
                if (!TextUtils.isEmpty(hotelOrdersBean.getPhone())) {
                    callPhone(hotelOrdersBean.getPhone());
                } else {
                    ToastUtils.init(mContext).show("商家未填写电话");
                }
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row opens OrdercomfirmActivity with the order id, the tab
                // as openType, the hotel phone and backStatus.
                mContext.startActivity(new Intent(mContext, OrdercomfirmActivity.class)
                        .putExtra("orderid", hotelOrdersBean.getId())
                        .putExtra("openType", type)
                        .putExtra("hotelPhone", hotelOrdersBean.getPhone())
                        .putExtra("backStatus", hotelOrdersBean.getBackStatus()));
            }
        });
    }

    @Override
    public void showEmpty(boolean b) {
        // Relays the base adapter's empty-state flag; without a registered callback it is dropped.
        if (showEmptyCallBack != null)
            showEmptyCallBack.onShow(b);
    }

    public void setShowEmpty(OnShowEmptyCallBack showEmptyCallBack) {
        this.showEmptyCallBack = showEmptyCallBack;
    }

    public interface OnShowEmptyCallBack {
        void onShow(boolean b);
    }

    /**
     * Sends the cancel request for one order through orderHotel with the option type set to 1.
     * Only api_code and api_message of the response are read.
     */
    private void cancelOrder(String orderId) {
        HashMap<String, Object> options = new HashMap<>();
        options.put("type", 1);

        NetUtils<BaseObjectModel<PayInfor>> netUtils = new NetUtils<>(mContext, mContext.getString(R.string.tips_data_comite));
        netUtils.enqueue(NetworkRequest.getInstance().orderHotel(orderId, options), new ResponseCallBack<BaseObjectModel<PayInfor>>() {
            @Override
            public void onFailureCallback() {

            }

            @Override
            public void onResponseCallback(BaseObjectModel<PayInfor> objectModel) {
                // An api_code of "0" means success: the code shows a toast, records the
                // hotel_order_withdraw analytics event and reloads the list with refresh(null).
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    ToastUtils.init(mContext).show("取消成功");
                    MobclickAgent.onEvent(mContext, "hotel_order_withdraw");
                    refresh(null);
                } else {
                    // Any other code shows the server's api_message.
                    showToast(objectModel.api_message);
                }
            }
        });
    }
}
