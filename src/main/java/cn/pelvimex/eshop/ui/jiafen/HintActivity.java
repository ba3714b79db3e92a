/*
 * Shows a placeholder screen whose title depends on the title_name string extra, with a white
 * status bar and dark status icons, and closes when the back icon is tapped.
 */
package cn.pelvimex.eshop.ui.jiafen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

public class HintActivity extends BaseActivity {

    @BindView(R.id.rt)
    RelativeLayout rt;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ti_name)
    TextView tiName;
    private ImmersionBar mImmersionBar;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_hint;
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }

        // Each comparison calls equals on the literal, so a missing extra (null) matches nothing.
        // Any key other than the five listed leaves the title text as the layout set it.
        String title_name = getIntent().getStringExtra("title_name");
        if ("jifen".equals(title_name)) {
            tiName.setText("积分兑换");
        }
        if ("dingdan".equals(title_name)) {
            tiName.setText("所有订单");
        }
        if ("hotel".equals(title_name)) {
            tiName.setText("酒店");
        }
        if ("travel".equals(title_name)) {
            tiName.setText("旅游");
        }
        if ("gift".equals(title_name)) {
            tiName.setText("礼品");
        }

    }

    @OnClick(R.id.back)
    protected void onhintBackClicked(View view) {
        // Only the back view is bound to this handler, so the switch has one case; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
        }
    }
}
