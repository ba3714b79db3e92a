/*
 * Shows a titled screen whose heading is picked from the "title_name" intent extra. It has a back
 * button that closes it and a white status bar with dark icons set through ImmersionBar.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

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
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rt)
    RelativeLayout rt;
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
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }

        // Each key is compared with the literal on the left, so a missing extra (null) matches
        // nothing and the layout's own title text stays. The five keys are distinct, so at most
        // one setText runs.
        String title_name = getIntent().getStringExtra("title_name");

        if ("jifen".equals(title_name)){
            tiName.setText("积分兑换");
        }
        if ("dingdan".equals(title_name)){
            tiName.setText("所有订单");
        }
        if ("hotel".equals(title_name)){
            tiName.setText("酒店");
        }
        if ("travel".equals(title_name)){
            tiName.setText("旅游");
        }
        if ("gift".equals(title_name)){
            tiName.setText("礼品");
        }

    }

    @OnClick({R.id.back})
    protected void onhintBackClicked(View view) {

        // Only the back view is listed in @OnClick, so the binding never reaches the default
        // branch.
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar.with call made in initView.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
