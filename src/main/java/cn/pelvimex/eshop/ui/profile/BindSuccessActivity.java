/*
 * Shows a fixed title and closes when back is pressed; the layout comes from getLayoutID, and the
 * title text is set in initView.
 */
package cn.pelvimex.eshop.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;

/**
 * Shown after a sign-in that bound an invite code.
 */
public class BindSuccessActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bind_success;
    }

    @Override
    protected void initView() {
        // title must already be bound when this runs, or setText throws a NullPointerException.
        title.setText("绑定成功");
    }

    @OnClick({R.id.back})
    protected void onBindSuccessClicked(View view) {
        finish();
    }
}
