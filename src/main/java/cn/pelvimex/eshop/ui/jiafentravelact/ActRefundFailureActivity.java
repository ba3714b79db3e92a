/*
 * Lays out an activity-order screen and requests that order's details from the network. initView
 * tints the status bar, reads the order id from the launching intent and then calls initData,
 * which subscribes to the order-detail request for that id. The back and call views share one
 * click handler. onDestroy releases the status-bar helper that initView created.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.ActDetail;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 活动退款失败页面
 */
public class ActRefundFailureActivity extends BaseActivity {
    /**
     * The view fields below are assigned by ActRefundFailureActivity_ViewBinding from the matching
     * layout ids. Its unbind sets them back to null, so they are usable only while the binding is
     * live.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.act_im)
    ImageView actIm;
    @BindView(R.id.act_order_name)
    TextView actOrderName;
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.act_time)
    TextView actTime;
    @BindView(R.id.act_person_show)
    TextView actPersonShow;
    @BindView(R.id.act_person_rt)
    RelativeLayout actPersonRt;
    @BindView(R.id.act_person_rec)
    RecyclerView actPersonRec;
    @BindView(R.id.act_person_connect_show)
    TextView actPersonConnectShow;
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    @BindView(R.id.show_Insufficient_banlance)
    TextView showInsufficientBanlance;
    @BindView(R.id.pay_rt)
    RelativeLayout payRt;
    @BindView(R.id.bottom_magin_show)
    TextView bottomMaginShow;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.call_phone)
    TextView callPhone;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_pay_money)
    TextView realityPayMoney;

    /**
     * Created in initView and released in onDestroy; it stays null only if ImmersionBar.with
     * returns null.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Order id taken from the "orderid" intent extra; it is null when the launching intent did not
     * carry that extra.
     */
    private String orderid;
    private int payType = 2;//默认是加分

    @Override
    protected int getLayoutID() {
        return R.layout.activity_act_refund_failure;
    }

    @OnClick({R.id.back, R.id.call_phone})
    protected void onActRefundFailureActClicked(View view) {
        // Only the back and call ids are routed here by the binding class; any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone:
                UtilsWithPermission.makeCall(this, "02800000000");
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null)
            mImmersionBar
                    .statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .init();
        // Read before initData because the request in initData is built from this id.
        orderid = getIntent().getStringExtra("orderid");
        initData();
    }

    private void initData() {
        RetrofitService.getActOrderMsg(orderid).subscribe(new RxSubscribe<ActDetail>(this) {
            @Override
            protected void _onNext(ActDetail actDetail) {

            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the status-bar helper is destroyed; the null check
        // covers a with call that yielded nothing.
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
