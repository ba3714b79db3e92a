/*
 * A screen that only inflates activity_total_rent; initView does nothing, so no data or listeners
 * are attached.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;

public class TotalRentActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_total_rent;
    }

    @Override
    protected void initView() {
    }
}
