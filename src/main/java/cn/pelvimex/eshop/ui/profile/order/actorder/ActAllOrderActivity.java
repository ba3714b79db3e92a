/*
 * Fills the AllOrdersActivity template for travel orders: a title, five tab names and a matching
 * array of type codes. Each code is handed to newListFragment to build that tab's
 * ActOrderFragment.
 */
package cn.pelvimex.eshop.ui.profile.order.actorder;

import android.support.v4.app.Fragment;

import cn.pelvimex.eshop.ui.profile.order.AllOrdersActivity;

/**
 * The user's travel-activity orders: unpaid, to travel, travelled, completed and refunds.
 */
public class ActAllOrderActivity extends AllOrdersActivity {

    @Override
    protected String getTitleText() {
        return "旅游订单";
    }

    @Override
    protected String[] getTabNames() {
        return new String[]{"待付款", "待出行", "已出行", "已完成", "退款"};
    }

    @Override
    protected int[] getTabTypes() {
        // Codes pair with the tab names by position, so "退款" maps to type 5 and no tab uses 4.
        return new int[]{0, 1, 2, 3, 5};
    }

    @Override
    protected Fragment newListFragment(int type) {
        return ActOrderFragment.newInstance(type);
    }
}
