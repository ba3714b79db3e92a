/*
 * Shows the details of one goods order. initView reads the order id from the launching intent, and
 * initData fetches the order and fills the product, price, address, express and payment views from
 * the response. The click handler closes the screen, dials a fixed number, copies the tracking
 * number or opens the logistics panel. That panel is a LogisticsFragment that setTabSelection
 * places in the logistics_select_fragment container, and it is hidden again when a
 * NotifLogistFragmentClose event arrives on RxBusNew. initData sets logisticsNumber and
 * expressDetail, which gate and feed the panel, and onDestroy releases the status bar helper and
 * the bus subscription.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.NotifLogistFragmentClose;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.profile.order.goodsorder.GoodsOrderDetail;
import cn.pelvimex.eshop.utils.common.CopyTextUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class GoodsRefundInProgressActivity extends BaseActivity {


    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_item_money)
    TextView goodsItemMoney;
    @BindView(R.id.goods_order_total)
    TextView goodsOrderTotal;
    @BindView(R.id.receiver_name)
    TextView receiverName;
    @BindView(R.id.receiver_phone)
    TextView receiverPhone;
    @BindView(R.id.receiver_adr)
    TextView receiverAdr;
    @BindView(R.id.delivery_name)
    TextView deliveryName;
    @BindView(R.id.delivery_num)
    TextView deliveryNum;
    @BindView(R.id.copy_delivery_num)
    TextView copyDeliveryNum;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.user_message)
    TextView userMessage;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.order_line)
    TextView orderLine;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.margin_bottom_tv)
    TextView marginBottomTv;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.img_b)
    ImageView imgB;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.postage_money)
    TextView postageMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    /**
     * Shares its name with a local variable in initData's _onNext, which is why that method
     * reaches the field through GoodsRefundInProgressActivity.this.
     */
    @BindView(R.id.reality_money)
    TextView realityMoney;

    private ImmersionBar mImmersionBar;
    /**
     * Payment method code read from the order: 0 selects the Alipay display, 1 the WeChat display
     * and 2 the points display. It stays 2 when the response has no order detail.
     */
    private int payWay = 2;//默认加分
    private String jiaFenAccountType;
    private String contractAccountId;
    /**
     * RxBusNew subscription made in initView, kept so onDestroy can unsubscribe it.
     */
    private Subscription subscribe;
    private FragmentManager fragmentManager;
    private String orderid;
    /**
     * Tracking entries from the latest response, handed to LogisticsFragment only the first time
     * the panel opens.
     */
    private List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean> expressDetail = new ArrayList<>();
    /**
     * Kept from the response so the item cost can be derived as totalPrice minus postage.
     */
    private double totalPrice;
    private double postage;

    /**
     * Non-null only when the response carried a tracking number; both the order_rt click and the
     * copy action use it.
     */
    private String logisticsNumber;
    @BindView(R.id.call_phone)
    TextView callPhone;
    @BindView(R.id.order_rt)
    RelativeLayout orderRt;
    @BindView(R.id.jiafen_from)
    TextView jiafenFrom;
    private FragmentTransaction mTransaction;
    /**
     * Created lazily on the first panel open and reused after that.
     */
    LogisticsFragment mLogisticsFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_refund_in_progress;
    }

    /**
     * One handler for all four bound click targets, routed by view id.
     */
    @OnClick({R.id.back, R.id.call_phone, R.id.order_rt, R.id.copy_delivery_num})
    protected void onGoodsRefundInProgressClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone:
                UtilsWithPermission.makeCall(GoodsRefundInProgressActivity.this, "02812345678");
                break;
            case R.id.order_rt:
                // order_rt is only made visible when a tracking number exists, and this check also
                // covers a click made before the response arrives.
                if (logisticsNumber != null) {
                    setTabSelection(0,expressDetail);
                }
                break;
            case R.id.copy_delivery_num:
                CopyTextUtils.copyToClipboard(GoodsRefundInProgressActivity.this, logisticsNumber);
                showToast("已复制到剪切板");
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm).statusBarDarkFont(true).init();
        }
        fragmentManager = getSupportFragmentManager();
        // The caller passes the order id under the "orderid" extra; getStringExtra returns null if
        // it is absent.
        orderid = getIntent().getStringExtra("orderid");
        // The request starts before the bus subscription, and the views are filled asynchronously
        // once the response arrives.
        initData();
        //关闭fragment
         subscribe = RxBusNew.getDefault().toObservable(NotifLogistFragmentClose.class).subscribe(new Subscriber<NotifLogistFragmentClose>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NotifLogistFragmentClose notifLogistFragmentClose) {
                // Index 1 matches no case in setTabSelection, so a close event only hides the
                // logistics fragment and adds nothing.
                setTabSelection(1,null);
            }
        });

    }

    /**
     * Fetches the order by orderid and fills the views. Every view update happens in _onNext and
     * only when api_code equals "0", so an error or any other code leaves the layout as inflated.
     */
    private void initData() {
        //根据订单号获取订单信息：
        RetrofitService.getGoodsOrderMsg(orderid).subscribe(new RxSubscribe<GoodsOrderDetail>(this) {
            @Override
            protected void _onNext(GoodsOrderDetail goodsOrderDetail) {
                if (TextUtils.equals(goodsOrderDetail.getApi_code(), "0")) {
                    GoodsOrderDetail.ApiDataBean.OrderDetailBean odb = goodsOrderDetail.getApi_data().getOrderDetail();
                    if (odb != null) {
                        String comment = odb.getComment();
                        userMessage.setText(comment);
                        String productPicture = odb.getProductPicture();
                        GlideUtils.getInstance().loadImage(GoodsRefundInProgressActivity.this, productPicture, goodsImg, R.mipmap.default_icon180);
                        String productName = odb.getProductName();
                        goodsName.setText(productName);
                        int productNumber = odb.getNumber();
                        goodsOrderTotal.setText("X" + productNumber);
                        double productPrice = odb.getProductPrice();
                        goodsItemMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(productPrice));
                        // Worked example: a totalPrice of 105 and a postage of 5 give an item cost
                        // of 100 passed to formatDoubleTwo, with the postage line prefixed "+" and
                        // the coupon line "-".
                        totalPrice = odb.getTotalPrice();
                        postage = odb.getPostage();
                        double reduceMoney = odb.getCouponPrice();
                        // Both the payable total and the paid total below show this payment price.
                        double realityMoney = odb.getPaymentPrice();
                        //商品成本 = 商品总金额 - 运费
                        costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice-postage));
                        //运费
                        postageMoney.setText("+" + DoubleToIntgerUtils.formatDoubleTwo(postage));
                        //优惠券减免
                        couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(reduceMoney));
                        //应付金额
                        tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(realityMoney));
                        //实付金额
                        GoodsRefundInProgressActivity.this.realityMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(realityMoney));
                        String orderNumber = odb.getOrderNumber();
                        orderNum.setText(orderNumber);
                        String createDate = odb.getCreateDate();
                        orderTime.setText(createDate);
                    }

                    GoodsOrderDetail.ApiDataBean.AddressBean adb = goodsOrderDetail.getApi_data().getAddress();
                    if (adb != null) {
                        String receiveName = adb.getName();
                        receiverName.setText(receiveName);
                        String receivePhone = adb.getPhone();
                        receiverPhone.setText(receivePhone);
                        String receiveAdr = adb.getAddress();
                        receiverAdr.setText(receiveAdr);
                    }

                    // Replaces the whole list object; LogisticsFragment receives whichever list is
                    // current when the panel is first opened.
                    expressDetail = goodsOrderDetail.getApi_data().getExpressDetail();

                    GoodsOrderDetail.ApiDataBean.ExpressInfoBean eib = goodsOrderDetail.getApi_data().getExpressInfo();
                    if (eib != null) {
                        String deliveryNames = eib.getLogistics();
                        String deliveryTimes = eib.getSendDate();
                        logisticsNumber = eib.getLogisticsNumber();
                        // The express row and its divider are shown only when there is a tracking
                        // number; otherwise order_rt stays hidden and cannot be clicked.
                        if (logisticsNumber != null) {
                            orderLine.setVisibility(View.VISIBLE);
                            orderRt.setVisibility(View.VISIBLE);
                            deliveryName.setText(deliveryNames);
                            deliveryNum.setText(logisticsNumber);
                            deliveryTime.setText(deliveryTimes);
                        }else {
                            orderLine.setVisibility(View.GONE);
                            orderRt.setVisibility(View.GONE);
                        }

                    }else {
                        orderLine.setVisibility(View.GONE);
                        orderRt.setVisibility(View.GONE);
                    }
                    GoodsOrderDetail.ApiDataBean.AccountBean accountBean = goodsOrderDetail.getApi_data().getAccount();
                    // Account type "A" selects one source label, and any other value, including
                    // null, selects the other. The account name set here is overwritten below for
                    // pay ways 0 and 1.
                    if (accountBean!=null){
                        jiaFenAccountType = accountBean.getJiaFenAccountType();
                        contractAccountId = accountBean.getContractAccountId();
                        if ("A".equals(jiaFenAccountType)){
                            jiafenFrom.setText("(房租余额)");
                        }else {
                            jiafenFrom.setText("(赠送加分)");
                        }
                        String jiaFenAccountName = accountBean.getJiaFenAccountName();
                        tvPayAccount.setText(jiaFenAccountName);
                    }

                    // Falls back to the default of 2 when the order detail was missing.
                    if (odb != null) {
                        GoodsRefundInProgressActivity.this.payWay = odb.getPayWay();
                    }
                    //判断支付货币图标
                    GoodsRefundInProgressActivity.this.moneyImgChange(payWay);
                    // Runs after the account block, so for 0 and 1 the payment label replaces the
                    // account name. Any other code leaves the views as they were already set.
                    switch (payWay) {
                        case 0:
                            tvPayAccount.setText("支付宝");
                            payTypeImg.setImageResource(R.mipmap.ali_pay_img);
                            marginBottomTv.setVisibility(View.GONE);
                            jiafenFrom.setVisibility(View.GONE);
                            break;
                        case 1:
                            tvPayAccount.setText("微信");
                            payTypeImg.setImageResource(R.mipmap.wechat_pay_img);
                            marginBottomTv.setVisibility(View.GONE);
                            jiafenFrom.setVisibility(View.GONE);
                            break;
                        case 2:
                            payTypeImg.setVisibility(View.GONE);
                            marginBottomTv.setVisibility(View.VISIBLE);
                            jiafenFrom.setVisibility(View.VISIBLE);
                            break;
                    }

                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    /**
     * Swaps the two currency icons: 0 and 1 share the RMB pair and 2 uses the points pair. Any
     * other value leaves the icons unchanged.
     */
    private void moneyImgChange(int payWay) {
        switch (payWay) {
            case 0:
                imgB.setImageResource(R.mipmap.jifen_bule_rmb);
                imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);
                break;
            case 1:
                imgB.setImageResource(R.mipmap.jifen_bule_rmb);
                imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);
                break;
            case 2:
                imgB.setImageResource(R.mipmap.jifen_bule);
                imgMoneyTotal.setImageResource(R.mipmap.money_total);
                break;
        }
    }

    //设置fragment
    private void setTabSelection(int index, List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean> list) {
        // Each call opens and commits its own transaction; commitAllowingStateLoss lets it commit
        // even after the activity state is saved, although that change may then be lost on
        // restore.
        mTransaction = fragmentManager.beginTransaction();
        mTransaction.setCustomAnimations(R.anim.share_dialog_enter, R.anim.share_dialog_exit, R.anim.share_dialog_enter, R.anim.share_dialog_exit);
        // Hiding first means every index starts from a hidden panel, and only index 0 shows it
        // again.
        hideFragments(mTransaction);
        switch (index) {
            case 0:
                if (mLogisticsFragment == null) {
                    // The list is fixed at creation; later opens just show the existing fragment
                    // and ignore the list argument.
                    mLogisticsFragment = LogisticsFragment.newInstance(list);
                    mTransaction.add(R.id.logistics_select_fragment, mLogisticsFragment);
                } else {
                    mTransaction.show(mLogisticsFragment);
                }
                break;
        }
        mTransaction.commitAllowingStateLoss();
    }

    //对应类别的Fragment隐藏
    private void hideFragments(FragmentTransaction transaction) {
        // Null until the panel is first opened, so there is nothing to hide before then.
        if (mLogisticsFragment != null) {
            transaction.hide(mLogisticsFragment);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar helper and stops bus events from reaching this destroyed
        // activity.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        if (subscribe!=null&&!subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }

    }
}
