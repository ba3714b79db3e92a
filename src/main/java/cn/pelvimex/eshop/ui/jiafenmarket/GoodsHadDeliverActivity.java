/*
 * Shows a shipped order and lets the user confirm receipt, ask for a refund, copy the tracking
 * number and open a logistics detail panel. initView reads the order id from the launching intent
 * and calls initData, which fetches the order and fills the views. initData also stores
 * logisticsNumber, expressDetail and payWay, which the click handler and handOrder read later. The
 * back key and a bus subscription on NotifLogistFragmentClose both hide the logistics panel
 * through setTabSelection. That method adds the fragment the first time it is shown and only hides
 * or shows it after that. A confirmed receipt opens GoodsHadCompletedActivity and closes this
 * screen.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.NotifLogistFragmentClose;
import cn.pelvimex.eshop.beans.RefreshGoodsOrderList;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.profile.order.goodsorder.GoodsOrderDetail;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.CopyTextUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class GoodsHadDeliverActivity extends BaseActivity {

    @BindView(R.id.app_for_refund) TextView appForRefund;

    @BindView(R.id.copy_delivery_num) TextView copyDeliveryNum;
    @BindView(R.id.delivery_name) TextView deliveryName;
    @BindView(R.id.delivery_num) TextView deliveryNum;
    @BindView(R.id.delivery_time) TextView deliveryTime;
    @BindView(R.id.goods_img) ImageView goodsImg;
    @BindView(R.id.goods_name) TextView goodsName;
    @BindView(R.id.goods_item_money) TextView goodsItemMoney;
    @BindView(R.id.goods_order_total) TextView goodsOrderTotal;
    @BindView(R.id.receiver_name) TextView receiverName;
    @BindView(R.id.receiver_phone) TextView receiverPhone;
    @BindView(R.id.receiver_adr) TextView receiverAdr;
    @BindView(R.id.user_message) TextView userMessage;
    @BindView(R.id.tv_pay_account) TextView tvPayAccount;
    @BindView(R.id.order_num) TextView orderNum;
    @BindView(R.id.order_time) TextView orderTime;
    @BindView(R.id.show_fragment_img) ImageView showFragmentImg;
    @BindView(R.id.tv_order_total_money_show) TextView tvOrderTotalMoneyShow;

    @BindView(R.id.pay_type_img) ImageView payTypeImg;
    @BindView(R.id.jiafen_from) TextView jiafenFrom;
    @BindView(R.id.btn_confirm) TextView btnConfirm;
    @BindView(R.id.margin_bottom_tv) TextView marginBottomTv;
    @BindView(R.id.reality_money) TextView realityMoney;
    @BindView(R.id.coupon_reduce_money) TextView couponReduceMoney;
    @BindView(R.id.postage_money) TextView postageMoney;
    @BindView(R.id.cost_totol_money) TextView costTotolMoney;
    @BindView(R.id.img_money_total) ImageView imgMoneyTotal;
    @BindView(R.id.img_b) ImageView imgB;
    @BindView(R.id.logistics_select_fragment) FrameLayout logisticsSelectFragment;
    private ImmersionBar mImmersionBar;
    /**
     * Read from the "orderid" intent extra before the order request is made. The same id goes to
     * the refund screen, to handOrder and to the completed screen.
     */
    private String orderid;
    /**
     * Starts as an empty list and is replaced by whatever list the order response returns. It is
     * passed to the logistics fragment only when that fragment is first created.
     */
    private List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean> expressDetail = new ArrayList<>();
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Stays null until the order row is first tapped with a tracking number known. onBackPressed
     * uses it to decide between hiding the panel and leaving.
     */
    LogisticsFragment logisticsFragment;
    private double postage;
    private double totalPrice;
    /**
     * contractAccountId and jiaFenAccountType are filled from the account block of the order
     * response. Only the type is used here, to choose the balance label.
     */
    private String contractAccountId;
    private String jiaFenAccountType;
    /**
     * Stays null until the order response carries a tracking number. The order row click does
     * nothing while it is null.
     */
    private String logisticsNumber;
    /**
     * Keeps its default when the response has no order detail. It is sent to the refund screen and
     * to the confirm request, and it picks the icons and pay-account labels.
     */
    private int payWay = 2;//支付方式  0：支付宝     1：微信     2：加分
    /**
     * The bus subscription made in initView. It is unsubscribed in onDestroy so that close
     * notifications stop reaching a destroyed screen.
     */
    private Subscription subscribe;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_had_deliver;
    }

    /**
     * Handles every clickable view on the screen. Which action runs depends on the id of the
     * clicked view.
     */
    @OnClick({R.id.back, R.id.app_for_refund, R.id.order_rt, R.id.copy_delivery_num, R.id.btn_confirm})
    protected void onGoodsHadDeliverClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.app_for_refund:
                // The refund screen gets the order id and the current payWay. payWay is still 2 if
                // the order has not loaded yet.
                startActivity(new Intent(this, ReasonOfRefundActivity.class)
                        .putExtra("orderid", orderid)
                        .putExtra("payWay", payWay));
                break;
            case R.id.order_rt:
                // Without a tracking number there is no logistics detail to show, so the tap is
                // ignored.
                if (logisticsNumber != null) {
                    //展示物流信息详情
                    setTabSelection(0, expressDetail);
                }
                break;
            case R.id.copy_delivery_num:
                // Copies logisticsNumber as it stands and shows the toast whether or not a number
                // has loaded.
                CopyTextUtils.copyToClipboard(this, logisticsNumber);
                showToast("已复制到剪切板");
                break;
            case R.id.btn_confirm:
                // handOrder runs only when CommonUtils.isFastClick returns true, so the confirm
                // request depends on that check.
                if (CommonUtils.isFastClick()) {
                    handOrder();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Sets a dark-font status bar in the color_tm color before the content is filled.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .init();
        }
        // Must be set before setTabSelection can run, whether from the order row tap or from the
        // bus event.
        fragmentManager = getSupportFragmentManager();
        //获取订单id
        orderid = getIntent().getStringExtra("orderid");
        // orderid is read just above because the order request in initData needs it.
        initData();
        //监听物流详情页关闭
        subscribe = RxBusNew.getDefault().toObservable(NotifLogistFragmentClose.class)
                .subscribe(new Subscriber<NotifLogistFragmentClose>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NotifLogistFragmentClose notifLogistFragmentClose) {
                        setTabSelection(1, null);
                    }
                });
    }


    private void initData() {
        // The subscriber receives the order detail response and fills the screen from it. Errors
        // are left to the empty _onError.
        RetrofitService.getGoodsOrderMsg(orderid).subscribe(new RxSubscribe<GoodsOrderDetail>(this) {
            @Override
            protected void _onNext(GoodsOrderDetail goodsOrderDetail) {

                // Views and state change only when api_code is "0". Any other code leaves the
                // screen as laid out.
                if (TextUtils.equals(goodsOrderDetail.getApi_code(), "0")) {
                    GoodsOrderDetail.ApiDataBean.OrderDetailBean orderDetail = goodsOrderDetail.getApi_data().getOrderDetail();
                    if (orderDetail != null) {
                        String comment = orderDetail.getComment();
                        userMessage.setText(comment);
                        String productPicture = orderDetail.getProductPicture();
                        GlideUtils.getInstance().loadImage(GoodsHadDeliverActivity.this,
                                productPicture,
                                goodsImg,
                                R.mipmap.default_icon180);
                        String productName = orderDetail.getProductName();
                        goodsName.setText(productName);
                        int number = orderDetail.getNumber();
                        goodsOrderTotal.setText("X" + number);
                        double productPrice = orderDetail.getProductPrice();
                        goodsItemMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(productPrice));
                        totalPrice = orderDetail.getTotalPrice();
                        postage = orderDetail.getPostage();
                        double couponPrice = orderDetail.getCouponPrice();
                        double paymentPrice = orderDetail.getPaymentPrice();

                        // The goods cost is the total less postage. For example, totalPrice 105
                        // and postage 10 show 95 here, "+10" for postage and the coupon with a
                        // leading minus.
                        costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice - postage));
                        postageMoney.setText("+" + DoubleToIntgerUtils.formatDoubleTwo(postage));
                        couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                        // The amount actually paid is shown in both the header total and the
                        // summary line.
                        tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                        realityMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));

                        String orderNumber = orderDetail.getOrderNumber();
                        orderNum.setText(orderNumber);
                        String createDate = orderDetail.getCreateDate();
                        orderTime.setText(createDate);
                    }
                    GoodsOrderDetail.ApiDataBean.AddressBean address = goodsOrderDetail.getApi_data().getAddress();
                    if (address != null) {
                        String name = address.getName();
                        receiverName.setText(name);
                        String phone = address.getPhone();
                        receiverPhone.setText(phone);
                        String addressDetail = address.getAddress();
                        receiverAdr.setText(addressDetail);
                    }
                    GoodsOrderDetail.ApiDataBean.ExpressInfoBean expressInfo = goodsOrderDetail.getApi_data().getExpressInfo();
                    if (expressInfo != null) {
                        String logistics = expressInfo.getLogistics();
                        logisticsNumber = expressInfo.getLogisticsNumber();
                        String sendDate = expressInfo.getSendDate();
                        //判断logisticsNumber是否为空
                        if (logisticsNumber == null) {
                            deliveryName.setText(expressInfo.getInfo());
                            deliveryNum.setText("");
                            showFragmentImg.setVisibility(View.GONE);
                        } else {
                            deliveryName.setText(logistics);
                            deliveryNum.setText(logisticsNumber);
                            showFragmentImg.setVisibility(View.VISIBLE);
                        }
                        deliveryTime.setText(sendDate);


                    }
                    //获取物流明细
                    expressDetail = goodsOrderDetail.getApi_data().getExpressDetail();

                    GoodsOrderDetail.ApiDataBean.AccountBean account = goodsOrderDetail.getApi_data().getAccount();
                    if (account != null) {
                        jiaFenAccountType = account.getJiaFenAccountType();
                        contractAccountId = account.getContractAccountId();
                        // The constant is compared first, so a null account type falls into the
                        // else branch and does not throw.
                        if ("A".equals(jiaFenAccountType)) {
                            jiafenFrom.setText("(房租余额)");
                        } else {
                            //类型为B或者其他显示为赠送加分
                            jiafenFrom.setText("(赠送加分)");
                        }
                        String jiaFenAccountName = account.getJiaFenAccountName();
                        tvPayAccount.setText(jiaFenAccountName);
                    }

                    // payWay is overwritten only when order detail exists. Otherwise it keeps its
                    // previous value, which is 2 on first load.
                    if (orderDetail != null) {
                        payWay = orderDetail.getPayWay();
                    }
                    // The currency icons are chosen before the switch below sets the pay-type
                    // views.
                    moneyImgChange(payWay);
                    // Cases 0 and 1 replace the account name set above with the payment platform
                    // name, and they hide the balance-source and spacer views. Case 2 keeps the
                    // account name and hides the pay-type icon. Any other value leaves these views
                    // unchanged.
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
     * Cases 0 and 1 set the same pair of icons. Only 2 picks the points icons, and other values
     * change nothing.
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

    /**
     * 确认收货
     */
    private void handOrder() {
        // Sends the order id, the fixed code 4, the current payWay and three empty strings. The
        // screen moves on only when api_code is "0" and api_data is true.
        RetrofitService.goodsOrderHandleOther(orderid, 4, payWay, "", "", "").subscribe(new RxSubscribe<cancelOrderResultBean>(this) {
            @Override
            protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                    if (cancelOrderResultBean.isApi_data()) {
                        //通知刷新列表
                        RxBusNew.getDefault().postSticky(new RefreshGoodsOrderList(true));
                        startActivity(new Intent(GoodsHadDeliverActivity.this, GoodsHadCompletedActivity.class)
                                .putExtra("orderid", orderid));

                        ToastUtils.init(GoodsHadDeliverActivity.this).show("确认收货成功");

                        finish();
                    } else {
                        // The request was accepted but api_data was false, so the server message
                        // is shown and the screen stays open.
                        ToastUtils.init(GoodsHadDeliverActivity.this).show(cancelOrderResultBean.getApi_message());
                    }
                } else {
                    ToastUtils.init(GoodsHadDeliverActivity.this).show(cancelOrderResultBean.getApi_message());
                }

            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the status-bar helper and ends the bus subscription. The isUnsubscribed check
        // avoids unsubscribing twice.
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (subscribe != null) {
            if (!subscribe.isUnsubscribed())
                subscribe.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // While the logistics panel is visible, back hides it and the screen stays open. Otherwise
        // the activity finishes.
        if (logisticsFragment != null) {
            if (logisticsFragment.isVisible()) {
                setTabSelection(1, null);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 设置选择了哪个tab
     *
     * @param index 选中的索引
     */
    private void setTabSelection(int index, List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean> expressDetail) {
        // Each call builds a new transaction with enter and exit animations for showing, hiding
        // and the back stack.
        transaction = fragmentManager.beginTransaction();
        //添加动画
        transaction.setCustomAnimations(R.anim.share_dialog_enter, R.anim.share_dialog_exit,
                R.anim.share_dialog_enter, R.anim.share_dialog_exit);
        //先隐藏所有的tab
        hideFragments(transaction);

        // With index 0, the first call adds a new fragment built from the list passed in, and
        // later calls show that same instance. For example, tap the row (added), receive a close
        // event (hidden), then tap again (shown, and the newer list is not used).
        if (index == 0) {
            if (logisticsFragment == null) {
                logisticsFragment = LogisticsFragment.newInstance(expressDetail);
                transaction.add(R.id.logistics_select_fragment, logisticsFragment);
            } else {
                transaction.show(logisticsFragment);
            }
        }
        // commitAllowingStateLoss lets the change commit even after the activity has saved its
        // state, such as when a bus event arrives late.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing until the logistics fragment exists, so the first call with index 0 has nothing
     * to hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (logisticsFragment != null) {
            transaction.hide(logisticsFragment);
        }
    }
}
