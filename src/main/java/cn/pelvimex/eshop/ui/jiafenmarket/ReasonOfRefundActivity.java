/*
 * Collects a refund reason for one goods order and submits it once the user confirms in a dialog.
 * initView reads the order id and payment way from the launching intent. The commit tap checks the
 * reason, then orderHandle opens the dialog, and only the dialog's listener sends the request. On
 * a confirmed success the screen posts a list-refresh event, opens the refund-in-progress screen
 * for the same order, closes any open delivered-order screen and finishes.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.RefreshGoodsOrderList;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.LActivityManager;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

public class ReasonOfRefundActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.call_phone_img)
    ImageView callPhoneImg;
    @BindView(R.id.reason_edit)
    EditText reasonEdit;
    @BindView(R.id.btn_refund_commit)
    TextView btnRefundCommit;
    /**
     * Both values come from the launching intent. When the extras are absent, payWay falls back to
     * 2 and orderid is null.
     */
    private String orderid;
    private int payWay;

    @OnClick({R.id.back, R.id.call_phone_img, R.id.btn_refund_commit})
    protected void onReasonOfRefundClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone_img:
                // Dials a fixed service number through the permission-aware helper.
                UtilsWithPermission.makeCall(this, "02800000000");
                break;
            case R.id.btn_refund_commit:
                String reasonStr = reasonEdit.getText().toString();
                // Whitespace-only input counts as empty, but the untrimmed text is what gets
                // submitted.
                if (TextUtils.isEmpty(reasonStr.trim())) {
                    showToast("请填写退货理由");
                    return;
                }
                // orderHandle runs only when CommonUtils.isFastClick returns true; otherwise the
                // tap does nothing.
                if (CommonUtils.isFastClick()) {
                    orderHandle(reasonStr);
                }
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_reason_of_refund;
    }

    private ImmersionBar mImmersionBar;

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm).statusBarDarkFont(true).init();
        }
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        payWay = intent.getIntExtra("payWay", 2);
    }

    /**
     * Opening the dialog changes nothing on its own. The request goes out only from the listener
     * registered with setOnClickCancelListener.
     */
    private void orderHandle(String userMark) {
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        dialog.show("确定取消该订单吗？",
                "符合退款规定将自动退回到您的账户",
                "申请退款", "再想一下", true);
        dialog.show();
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends handle type 3, two empty strings and the reason as userMark, together with
                // the orderid and payWay read in initView.
                RetrofitService.goodsOrderHandleOther(orderid, 3, payWay, "", "", userMark)
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(ReasonOfRefundActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                                if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                                    // Success needs both api_code 0 and api_data true. If either
                                    // fails, the server's message is shown and this screen stays
                                    // open.
                                    if (cancelOrderResultBean.isApi_data()) {
                                        // 成功
                                        RxBusNew.getDefault().postSticky(new RefreshGoodsOrderList(true));
                                        startActivity(new Intent(ReasonOfRefundActivity.this,
                                                GoodsRefundInProgressActivity.class).putExtra("orderid", orderid));
                                        // 关闭已发货页面
                                        GoodsHadDeliverActivity goodsHadDeliverActivity = (GoodsHadDeliverActivity) LActivityManager.getActivity(GoodsHadDeliverActivity.class);
                                        // If LActivityManager still tracks a delivered-order
                                        // screen, that screen is dropped from the manager's list
                                        // before it is finished, so later lookups do not return
                                        // it.
                                        if (goodsHadDeliverActivity != null) {
                                            LActivityManager.removeActivity(goodsHadDeliverActivity);
                                            goodsHadDeliverActivity.finish();
                                        }
                                        ToastUtils.init(ReasonOfRefundActivity.this).show("操作成功");
                                        // This screen finishes last, after the next screen has
                                        // been started.
                                        finish();
                                    } else {
                                        ToastUtils.init(ReasonOfRefundActivity.this).show(cancelOrderResultBean.getApi_message());
                                    }
                                } else {
                                    ToastUtils.init(ReasonOfRefundActivity.this).show(cancelOrderResultBean.getApi_message());
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
