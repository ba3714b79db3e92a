/*
 * Shows the result of a payment. On start it reads the amount, order id, a jiafen flag and an
 * order kind from the MerchantPayParams held by MApplication. It shows the amount, toggles two
 * marker views and sets the labels of the two buttons. A click on the order button opens the order
 * screen that matches the kind, passing the order id, and then closes this screen; the back button
 * only closes it. The params must be set in MApplication before this activity starts, because
 * initView reads them without a null check.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.MerchantPayParams;
import cn.pelvimex.eshop.ui.activity.TelephoneBillActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsWaitDeliverActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.ActWaitJournActivity;
import cn.pelvimex.eshop.utils.common.LActivityManager;

import com.gyf.barlibrary.ImmersionBar;

public class PayResultActivity extends BaseActivity {
    private String price;
    private String orderId;
    private boolean jiafen;
    /**
     * Created in initView and released in onDestroy.
     */
    private ImmersionBar     mImmersionBar;

    @BindView(R.id.tv_show_pay_money)
    TextView tvShowPayMoney;
    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.tv_b)
    TextView tvB;
    /**
     * The kind chooses the target screen in onPayResultClicked, and kind 3 also changes the button
     * labels in initView.
     */
    private int payHotleOrGoodsOrAct;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null){
            mImmersionBar
                    .statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .init();
        }
        MerchantPayParams merchantPayParams = MApplication.getInstance().getMerchantPayParams();
        double money = merchantPayParams.price;
        // Concatenating a double uses Java's default formatting, so 88 shows as "88.0" and 88.5
        // shows as "88.5".
        price = money + "";
        tvShowPayMoney.setText(price);

        orderId = merchantPayParams.orderId;

        jiafen = merchantPayParams.jiafen;
        // jiafen decides which of the two markers shows. INVISIBLE rather than GONE keeps the
        // hidden view's space, so the layout does not shift.
        if (jiafen) {
            imgA.setVisibility(View.VISIBLE);
            tvB.setVisibility(View.INVISIBLE);
        } else {
            imgA.setVisibility(View.INVISIBLE);
            tvB.setVisibility(View.VISIBLE);
        }

        payHotleOrGoodsOrAct = merchantPayParams.payHotleOrGoodsOrAct;
        // For kind 3 the order button reads "back to home page" and back reads "continue top-up";
        // for every other kind they read "view order" and "back to home page".
        if (payHotleOrGoodsOrAct == 3) {
            tvLookOrder.setText("回到首页");
            back.setText("继续充值");
        } else {
            tvLookOrder.setText("查看订单");
            back.setText("回到首页");
        }
    }

    @OnClick({R.id.tv_look_order, R.id.back})
    protected void onPayResultClicked(View view){
        switch (view.getId()){
            case R.id.tv_look_order:
                // Kinds 0 to 2 open the matching order screen with the order id under "orderid".
                // An unknown kind opens nothing, but the screen still closes below.
                switch (payHotleOrGoodsOrAct) {
                    case 0:
                        startActivity(new Intent(this,   HotelOrderWaitToLiveActivity.class).putExtra("orderid",orderId));
                        break;
                    case 1:
                        startActivity(new Intent(this, GoodsWaitDeliverActivity.class).putExtra("orderid",orderId));
                        break;
                    case 2:
                        startActivity(new Intent(this, ActWaitJournActivity.class).putExtra("orderid",orderId));
                        break;
                    case 3:
                        // Kind 3 has no order screen. The top-up screen, if LActivityManager still
                        // tracks it, is removed from the tracker and finished, so going home skips
                        // it.
                        TelephoneBillActivity telephoneBillActivity = LActivityManager.getActivity(TelephoneBillActivity.class);
                        if (telephoneBillActivity != null) {
                            LActivityManager.removeActivity(telephoneBillActivity);
                            telephoneBillActivity.finish();
                        }
                        finish();
                        break;
                    default:
                        break;
                }
                finish();
                break;
            case R.id.back:
                finish();
                break;
            default: break;
        }
    }

    /**
     * Releases the status-bar helper created in initView.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
