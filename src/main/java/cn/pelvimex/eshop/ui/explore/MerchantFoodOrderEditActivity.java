/*
 * Fetches one order by its "orderId" extra, then fills in the name, one inflated row per item and
 * the summed total. The title comes from getTitleRes, which MerchantPlayOrderEditActivity
 * overrides, so that one loading and layout path serves play orders as well.
 */
package cn.pelvimex.eshop.ui.explore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.MerchantCoupon;
import cn.pelvimex.eshop.beans.MerchantOrder;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.common.StringUtils;

import java.util.List;

/**
 * An unpaid food order (extra "orderId"): what it buys, how many of each and the sum to pay.
 */
public class MerchantFoodOrderEditActivity extends BaseActivity {

    /**
     * Use this to open the screen; initView reads the order id back from the "orderId" extra that
     * it sets.
     */
    public static void startActivty(Context context, String orderId) {
        Intent intent = new Intent(context, MerchantFoodOrderEditActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_merchant_order_edit;
    }

    /**
     * Called once from initView. Subclasses override it to change the title and nothing else.
     */
    protected int getTitleRes() {
        return R.string.merchant_food_order;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(getTitleRes());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NetUtils<BaseObjectModel<MerchantOrder>> netUtils = new NetUtils<>(this);
        // If the extra is missing, getStringExtra gives null and that null is passed to orderFun.
        netUtils.enqueue(NetworkRequest.getInstance().orderFun(getIntent().getStringExtra("orderId")), new ResponseCallBack<BaseObjectModel<MerchantOrder>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<MerchantOrder> baseObjectModel) {
                // A success code with null data is handled like an error code: api_message is
                // shown as a toast.
                if (TextUtils.equals(baseObjectModel.api_code, "0") && baseObjectModel.api_data != null) {
                    showOrder(baseObjectModel.api_data);
                } else {
                    showToast(baseObjectModel.api_message);
                }
            }

            // A network failure is ignored, so the screen stays without order content.
            @Override
            public void onFailureCallback() {
            }
        });
    }

    private void showOrder(MerchantOrder merchantOrder) {
        // Without orderFun, the name view keeps whatever text the layout gives it.
        if (merchantOrder.orderFun != null) {
            ((TextView) findViewById(R.id.merchant_edit_name)).setText(merchantOrder.orderFun.name);
        }
        LinearLayout contentLt = findViewById(R.id.merchant_edit_content);
        // Clearing first keeps rows from piling up if showOrder runs more than once.
        contentLt.removeAllViews();
        double total = 0;
        List<MerchantCoupon> coupons = merchantOrder.orderFunCoupon;
        if (coupons != null) {
            for (MerchantCoupon coupon : coupons) {
                // Inflated with attachToRoot false, so the row gets contentLt's layout params but
                // is added explicitly below.
                View view = LayoutInflater.from(this).inflate(R.layout.merchant_play_order_item_layout, contentLt, false);
                ((TextView) view.findViewById(R.id.ticket_title_tv)).setText(coupon.title);
                ((TextView) view.findViewById(R.id.ticket_price_tv)).setText("￥" + StringUtils.decimalFormat(coupon.price));
                ((TextView) view.findViewById(R.id.ticket_date_tv)).setText(coupon.desc);
                ((TextView) view.findViewById(R.id.ticket_num_tv)).setText("" + coupon.buyNum);
                contentLt.addView(view);
                // The total is price times buyNum summed over all items: 12.5 × 2 plus 30 × 1
                // gives 55. With no items, or a null list, it stays 0.
                total += coupon.price * coupon.buyNum;
            }
        }
        ((TextView) findViewById(R.id.merchant_edit_total)).setText("￥" + StringUtils.decimalFormat(total));
    }
}
