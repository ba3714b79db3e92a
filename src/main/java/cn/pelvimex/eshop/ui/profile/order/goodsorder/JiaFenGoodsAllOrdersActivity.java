/*
 * Fills the AllOrdersActivity template for points-market orders: a title, five tab names and the
 * type codes that newListFragment turns into JiaFenAllGoodsOrderFragment pages.
 */
package cn.pelvimex.eshop.ui.profile.order.goodsorder;

import android.support.v4.app.Fragment;

import cn.pelvimex.eshop.ui.profile.order.AllOrdersActivity;

/**
 * The user's points-market orders: unpaid, awaiting delivery, shipped, completed and refunds.
 */
public class JiaFenGoodsAllOrdersActivity extends AllOrdersActivity {

    @Override
    protected String getTitleText() {
        return "商城订单";
    }

    @Override
    protected String[] getTabNames() {
        return new String[]{"待付款", "待发货", "已发货", "已完成", "退款/售后"};
    }

    @Override
    protected int[] getTabTypes() {
        // Codes pair with the names by position, so "退款/售后" is type 5 and type 4 has no tab.
        return new int[]{0, 1, 2, 3, 5};
    }

    @Override
    protected Fragment newListFragment(int type) {
        return JiaFenAllGoodsOrderFragment.newInstance(type);
    }
}
