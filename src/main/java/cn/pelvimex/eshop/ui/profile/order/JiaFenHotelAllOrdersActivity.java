package cn.pelvimex.eshop.ui.profile.order;

import android.support.v4.app.Fragment;

/**
 * The user's hotel orders: unpaid, to check in, to comment, completed and refunds.
 */
public class JiaFenHotelAllOrdersActivity extends AllOrdersActivity {

    @Override
    protected String getTitleText() {
        return "酒店订单";
    }

    @Override
    protected String[] getTabNames() {
        return new String[]{"待付款", "待入住", "待评价", "已完成", "退款"};
    }

    @Override
    protected int[] getTabTypes() {
        return new int[]{0, 1, 3, 4, 5};
    }

    @Override
    protected Fragment newListFragment(int type) {
        return HotelAllOrderFragment.newInstance(type);
    }
}
