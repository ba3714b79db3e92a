/*
 * Sets the title and the back action. It then asks the server for the points rule and loads the
 * image the reply names into jiafen_rule_img through GlideUtils.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.RuleBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.GlideUtils;

/**
 * The points explanation: the rule picture that the server names.
 */
public class JiafenInstructionActivity extends BaseActivity {
    /**
     * Assigned in initView before the request starts, because the reply callback reads it.
     */
    private ImageView ruleImg;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_jiafen_instruction;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.home_explain);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ruleImg = findViewById(R.id.jiafen_rule_img);
        // Subscribed from initView, so the rule is fetched again each time the view is set up.
        RetrofitService.getInterRule().subscribe(new RxSubscribe<RuleBean>(this) {
            @Override
            protected void _onNext(RuleBean ruleBean) {
                // Only code "0" loads anything; any other code leaves the image as laid out.
                // api_data is passed as the image source, with default_icon450_450 as the last
                // argument.
                if (TextUtils.equals(ruleBean.getApi_code(), "0")) {
                    GlideUtils.getInstance().loadImage(JiafenInstructionActivity.this, ruleBean.getApi_data(), ruleImg, R.mipmap.default_icon450_450);
                }
            }

            @Override
            protected void _onError(String message) {
                // An error shows its message as a toast and leaves the image untouched.
                showToast(message);
            }
        });
    }
}
