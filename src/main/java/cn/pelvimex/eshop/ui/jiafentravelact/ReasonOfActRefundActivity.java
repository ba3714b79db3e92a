/*
 * Collects a refund reason for an activity order and submits the refund request. initView reads
 * the order id and pay way from the launching Intent. Tapping the commit button checks the text,
 * then orderHandle asks for confirmation in a dialog before it calls
 * RetrofitService.handleActOrder. On an accepted refund the screen opens the in-progress screen,
 * closes any tracked ActWaitJournActivity, posts a list refresh on RxBusNew and finishes itself; a
 * refused or failed result leaves the screen open with a message. The status-bar helper is created
 * in initView and released in onDestroy.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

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
import cn.pelvimex.eshop.base.RefreshActOrderListBean;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.dialog.ToLiveReturnMoneyDialog;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.LActivityManager;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

public class ReasonOfActRefundActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.call_phone_img)
    ImageView callPhoneImg;
    @BindView(R.id.reason_edit)
    EditText reasonEdit;
    @BindView(R.id.btn_refund_commit)
    TextView btnRefundCommit;
    /**
     * Null until initView runs; destroyed in onDestroy.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Read from the "orderid" extra and may be null if the launcher omits it; it is passed
     * unchanged to the refund call and to the next screen.
     */
    private String orderid;
    /**
     * Read from the "payWay" extra with 2 as the default when the extra is absent, then forwarded
     * to handleActOrder.
     */
    private int payWay;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_reason_of_act_refund;
    }

    /**
     * One handler for all three bound views, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.btn_refund_commit, R.id.call_phone_img})
    protected void onReasonOfActRefundClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone_img:
                UtilsWithPermission.makeCall(this, "02800000000");
                break;
            case R.id.btn_refund_commit:
                String reasonStr = reasonEdit.getText().toString();
                // A reason of only spaces counts as empty, so "   " shows the prompt to fill in a
                // refund reason and stops here; the untrimmed text is what gets sent.
                if (TextUtils.isEmpty(reasonStr.trim())) {
                    showToast("请填写退款理由");
                    break;
                }
                // The request path runs only when CommonUtils.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (CommonUtils.isFastClick()) {
                    orderHandle(reasonStr);
                }
                break;
        }
    }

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
     * Shows a confirmation dialog and places the request inside the listener passed to
     * setOnClickCancelListener, so nothing reaches the server until the user presses the dialog
     * button tied to that listener; userMark travels as the last argument.
     */
    private void orderHandle(String userMark) {
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        dialog.show("确定取消该订单吗？", "符合退款规定将自动退回到您的账户", "申请退款", "再想一下", true);
        dialog.show();
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitService.handleActOrder(orderid, 3,
                        payWay, "", "", userMark)
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(ReasonOfActRefundActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                                // Two checks: api_code must equal "0" for the call to count as
                                // handled, and then api_data says whether the refund was accepted.
                                if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                                    if (cancelOrderResultBean.isApi_data()) {
                                        // Passes the same order id forward so the in-progress
                                        // screen knows which order it shows.
                                        startActivity(new Intent(ReasonOfActRefundActivity.this, ActRefundInProgressActivity.class).putExtra("orderid", orderid));
                                        //取消成功，结束待出行界面
                                        ActWaitJournActivity actWaitJournActivity = LActivityManager.getActivity(ActWaitJournActivity.class);
                                        // The lookup returns null when the waiting screen is not
                                        // open. It is removed from LActivityManager before finish
                                        // so the manager no longer tracks it.
                                        if (actWaitJournActivity != null) {
                                            LActivityManager.removeActivity(actWaitJournActivity);
                                            actWaitJournActivity.finish();

                                        }
                                        //刷新全部订单列表
                                        RxBusNew.getDefault().post(new RefreshActOrderListBean(true));
                                        ToastUtils.init(ReasonOfActRefundActivity.this).show("操作成功");
                                        finish();
                                    } else {
                                        // Code "0" with api_data false shows a refund-failed
                                        // message saying the refund time allowed by the activity
                                        // has passed, and keeps this screen open.
                                        ToLiveReturnMoneyDialog toLiveReturnMoneyDialog = new ToLiveReturnMoneyDialog(ReasonOfActRefundActivity.this);
                                        toLiveReturnMoneyDialog.showMsg("退款失败", "超过活动规定的退款时间");
                                        toLiveReturnMoneyDialog.show();

                                    }
                                } else {
                                    // Any other code shows the server's own message as a toast,
                                    // and the screen stays open.
                                    ToastUtils.init(ReasonOfActRefundActivity.this).show(cancelOrderResultBean.getApi_message());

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
        // Same null guard as in initView, so the helper is destroyed only if one was created.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
