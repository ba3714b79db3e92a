package cn.pelvimex.eshop.ui.explore;

import android.content.Context;
import android.content.Intent;

import cn.pelvimex.eshop.R;

/**
 * An unpaid play order (extra "orderId"): the tickets, how many of each and the sum to pay.
 */
public class MerchantPlayOrderEditActivity extends MerchantFoodOrderEditActivity {

    public static void startActivty(Context context, String orderId) {
        Intent intent = new Intent(context, MerchantPlayOrderEditActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.merchant_play_order;
    }
}
