/*
 * Shows one order's number, creation date and, for merchant orders, a status line, all fetched
 * once while the screen is built. startActivty packs an id and a type into the intent. initView
 * reads them back and sends one of two requests. A successful answer from either request goes
 * through showOrder, which fills the number and date texts. Only the merchant path fills and
 * reveals the status text, using statusName to turn the status code into a label. An api_code
 * other than "0" shows the server's api_message as a toast instead.
 */
package cn.pelvimex.eshop.ui.profile.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.HotelOrderNewBean;
import cn.pelvimex.eshop.beans.MerchantOrder;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;

/**
 * An order's progress: its number, creation date and, for a merchant order (type 1), its status.
 * Type 0 reads a hotel order, whose detail carries no status.
 */
public class OrderProgressActivity extends BaseActivity {
    private TextView orderNumTv;
    private TextView orderDateTv;
    private TextView orderStatusTv;

    /**
     * The keys "id" and "type" must match the ones initView reads. A type of 1 selects the
     * merchant order; any other value selects the hotel order.
     */
    public static void startActivty(Context context, String id, int type) {
        Intent intent = new Intent(context, OrderProgressActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_progress;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.merchant_progress);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderNumTv = findViewById(R.id.order_num_tv);
        orderDateTv = findViewById(R.id.order_date_tv);
        orderStatusTv = findViewById(R.id.order_status_tv);
        String id = getIntent().getStringExtra("id");
        // A missing "type" extra reads as 0, so the hotel request is the default.
        if (getIntent().getIntExtra("type", 0) == 1) {
            loadMerchantOrder(id);
        } else {
            loadHotelOrder(id);
        }
    }

    private void loadMerchantOrder(String id) {
        NetUtils<BaseObjectModel<MerchantOrder>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().orderFun(id), new ResponseCallBack<BaseObjectModel<MerchantOrder>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<MerchantOrder> objectModel) {
                // An api_code of "0" means success. A success whose api_data or orderFun is null
                // leaves every text unchanged and shows no toast.
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    if (objectModel.api_data != null && objectModel.api_data.orderFun != null) {
                        MerchantOrder.OrderFun orderFun = objectModel.api_data.orderFun;
                        showOrder(orderFun.orderNumber, orderFun.createDate);
                        // The status view is set and revealed only on this path; the hotel path
                        // never touches its text or visibility.
                        orderStatusTv.setText(getString(R.string.order_progress_status, statusName(orderFun.status)));
                        orderStatusTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

    private void loadHotelOrder(String id) {
        NetUtils<BaseObjectModel<HotelOrderNewBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getOrderHotelNew(id), new ResponseCallBack<BaseObjectModel<HotelOrderNewBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<HotelOrderNewBean> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    if (objectModel.api_data != null) {
                        showOrder(objectModel.api_data.getOrderNumber(), objectModel.api_data.getCreateDate());
                    }
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

    /**
     * Both loaders call this, so the number and date formatting is the same for either order type.
     */
    private void showOrder(String orderNumber, String createDate) {
        orderNumTv.setText(getString(R.string.order_progress_num, orderNumber));
        orderDateTv.setText(getString(R.string.order_progress_date, createDate));
    }

    /**
     * The statuses the order detail screen acts on: 0 pay, 1 cancel, 4 comment, 6 progress.
     */
    private String statusName(int status) {
        // A code with no case falls through to its decimal text, so a status of 3 shows as "3".
        switch (status) {
            case 0:
                return getString(R.string.order_progress_status_pay);
            case 1:
                return getString(R.string.order_progress_status_use);
            case 4:
                return getString(R.string.order_progress_status_comment);
            case 6:
                return getString(R.string.order_progress_status_refund);
            default:
                return String.valueOf(status);
        }
    }
}
