/*
 * Shows the detail page of one goods order whose refund is complete. initView reads the "orderid"
 * intent extra, requests that order through RetrofitService.getGoodsOrderMsg, and fills the bound
 * views with the goods, price, address, logistics and payment data from the response.
 * onGoodsRefundCompletedClicked copies the tracking number, opens a LogisticsFragment built from
 * the fetched express details, or confirms and sends a delete request. A NotifLogistFragmentClose
 * event on RxBusNew hides that fragment again. onDestroy releases the bus subscription and the
 * order request.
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
import cn.pelvimex.eshop.beans.RefreshGoodsOrderList;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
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

public class GoodsRefundCompletedActivity extends BaseActivity {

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
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.user_message)
    TextView userMessage;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.jiafen_from)
    TextView jiafenFrom;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.copy_delivery_num)
    TextView copyDeliveryNum;
    @BindView(R.id.delete_order)
    TextView deleteOrder;
    @BindView(R.id.order_rt)
    RelativeLayout orderRt;
    /**
     * Tracking number from the response's express info. It stays null until a response carries
     * one, and while it is null the logistics row is hidden and tapping it does nothing.
     */
    private String logisticsNumber;
    private ImmersionBar mImmersionBar;
    private String orderid;
    /**
     * Created lazily by setTabSelection on the first tap of the logistics row, then reused and
     * only shown or hidden afterwards.
     */
    LogisticsFragment logisticsFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Starts empty and is replaced by the response's list. setTabSelection hands it to the
     * fragment only when the fragment is first created.
     */
    private List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean> expressDetail = new ArrayList<>();
    /**
     * RxBusNew subscription for NotifLogistFragmentClose events, released in onDestroy.
     */
    private Subscription subscribe;
    /**
     * Pending order-detail request, unsubscribed in onDestroy so a late response cannot write to
     * the views of a destroyed activity.
     */
    private Subscription orderSubscription;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    /**
     * Payment method code. 0 and 1 select the two third-party payment layouts, and 2 selects the
     * points-account layout; 2 is the default, kept when the response has no order detail. The
     * same value is sent with the delete request.
     */
    private int payWay = 2;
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
    @BindView(R.id.reality_money)
    TextView realityMoney;
    /**
     * Money values from the order detail; totalPrice minus postage is shown as the goods subtotal.
     */
    private double postage;
    private double productPrice;
    private double totalPrice;
    /**
     * Account type from the response. "A" selects the rent-balance label, and any other value,
     * including null, selects the bonus-points label.
     */
    private String jiaFenAccountType;
    private String contractAccountId;
    @BindView(R.id.order_line)
    TextView orderLine;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_refund_completed;
    }

    /**
     * One handler for the four bound clickable views, dispatched on view id; an id without a case
     * does nothing.
     */
    @OnClick({R.id.back, R.id.order_rt, R.id.delete_order, R.id.copy_delivery_num})
    protected void
    onGoodsRefundCompletedClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.order_rt:
                // This is the same null check that hides the row, so the fragment opens only after
                // a tracking number was received.
                if (logisticsNumber != null) {
                    setTabSelection(0, expressDetail);
                }
                break;
            case R.id.delete_order:
                // The delete confirmation opens only when CommonUtils.isFastClick() returns true.
                if (CommonUtils.isFastClick()) {
                    orderHandle();
                }
                break;
            case R.id.copy_delivery_num:
                // Copies whatever logisticsNumber holds at tap time, and the toast is shown either
                // way.
                CopyTextUtils.copyToClipboard(this, logisticsNumber);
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
        // fragmentManager must be set before any click reaches setTabSelection, which uses it to
        // begin every transaction.
        fragmentManager = getSupportFragmentManager();

        // The order id must be read before initData, which sends it as the request parameter; a
        // missing extra leaves it null.
        orderid = getIntent().getStringExtra("orderid");
        initData();
        // The event calls setTabSelection with index 1, which matches no case there, so the
        // transaction only hides the logistics fragment (if it was created) and commits.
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

    /**
     * Fetches the order once and fills the screen. Nothing is written unless api_code equals "0",
     * and the order-detail, address and account sections are each skipped when their bean is null,
     * leaving the layout's defaults.
     */
    private void initData() {
        orderSubscription = RetrofitService.getGoodsOrderMsg(orderid).subscribe(new
                RxSubscribe<GoodsOrderDetail>(this) {
                    @Override
                    protected void _onNext(GoodsOrderDetail goodsOrderDetail) {
                        if (TextUtils.equals(goodsOrderDetail.getApi_code(), "0")) {

                            GoodsOrderDetail.ApiDataBean.OrderDetailBean orderDetail =
                                    goodsOrderDetail
                                            .getApi_data().getOrderDetail();
                            if (orderDetail != null) {
                                payWay = orderDetail.getPayWay();
                                String comment = orderDetail.getComment();
                                userMessage.setText(comment);
                                String productPicture = orderDetail.getProductPicture();
                                // The picture loads through GlideUtils, with default_icon180
                                // passed as the default image.
                                GlideUtils.getInstance().loadImage(GoodsRefundCompletedActivity.this, productPicture,
                                        goodsImg, R.mipmap.default_icon180);
                                String productName = orderDetail.getProductName();
                                goodsName.setText(productName);
                                int number = orderDetail.getNumber();
                                // Quantity is shown with an X prefix, so 3 becomes "X3".
                                goodsOrderTotal.setText("X" + number);
                                productPrice = orderDetail.getProductPrice();
                                goodsItemMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(productPrice));
                                totalPrice = orderDetail.getTotalPrice();
                                postage = orderDetail.getPostage();
                                double couponPrice = orderDetail.getCouponPrice();
                                double paymentPrice = orderDetail.getPaymentPrice();
                                // The subtotal excludes shipping: a totalPrice of 58 with postage
                                // of 8 shows 50 here. Postage shows with "+", the coupon shows
                                // with "-", and paymentPrice fills both the header total and the
                                // paid amount.
                                costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice - postage));
                                postageMoney.setText("+" + DoubleToIntgerUtils.formatDoubleTwo(postage));
                                couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                                tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                                realityMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                                String orderNumber = orderDetail.getOrderNumber();
                                orderNum.setText(orderNumber);
                                String createDate = orderDetail.getCreateDate();
                                orderTime.setText(createDate);
                            }
                            GoodsOrderDetail.ApiDataBean.AddressBean address =
                                    goodsOrderDetail
                                            .getApi_data()
                                            .getAddress();
                            if (address != null) {
                                String name = address.getName();
                                receiverName.setText(name);
                                String phone = address.getPhone();
                                receiverPhone.setText(phone);
                                String addressDetail = address.getAddress();
                                receiverAdr.setText(addressDetail);
                            }
                            // Saved for the logistics fragment, which the row tap reads later.
                            expressDetail = goodsOrderDetail.getApi_data().getExpressDetail();
                            GoodsOrderDetail.ApiDataBean.ExpressInfoBean expressInfo =
                                    goodsOrderDetail.getApi_data()
                                            .getExpressInfo();
                            // The logistics row and its divider are shown only when expressInfo
                            // and its tracking number are both non-null; every other case hides
                            // them. This keeps the visibility in step with the click guard on the
                            // row.
                            if (expressInfo != null) {
                                String logistics = expressInfo.getLogistics();
                                String sendDate = expressInfo.getSendDate();
                                logisticsNumber = expressInfo.getLogisticsNumber();
                                if(logisticsNumber != null){
                                    orderLine.setVisibility(View.VISIBLE);
                                    orderRt.setVisibility(View.VISIBLE);
                                    deliveryName.setText(logistics);
                                    deliveryNum.setText(logisticsNumber);
                                    deliveryTime.setText(sendDate);
                                }else{
                                    orderLine.setVisibility(View.GONE);
                                    orderRt.setVisibility(View.GONE);
                                }

                            }else{
                                orderLine.setVisibility(View.GONE);
                                orderRt.setVisibility(View.GONE);
                            }
                            GoodsOrderDetail.ApiDataBean.AccountBean account =
                                    goodsOrderDetail.getApi_data().getAccount();
                            // The account name is written here first. For payWay 0 and 1 the
                            // switch below overwrites tvPayAccount with the payment method name,
                            // so the account name stays only for payWay 2 or an unlisted code.
                            if (account != null) {
                                jiaFenAccountType = account.getJiaFenAccountType();
                                contractAccountId = account.getContractAccountId();
                                if ("A".equals(jiaFenAccountType)) {
                                    jiafenFrom.setText("(房租余额)");
                                } else {
                                    jiafenFrom.setText("(赠送加分)");
                                }
                                String jiaFenAccountName = account.getJiaFenAccountName();
                                tvPayAccount.setText(jiaFenAccountName);
                            }
                            // payWay is read again here; when orderDetail is null it keeps its
                            // previous value, which is 2 on the first load.
                            if (orderDetail != null) {
                                payWay = orderDetail.getPayWay();
                            }
                            // Icons and labels are both chosen from payWay, and a code other than
                            // 0, 1 or 2 changes neither.
                            moneyImgChange(payWay);
                            // Case 2 hides the payment-type icon and shows jiafenFrom and
                            // marginBottomTv, the reverse of cases 0 and 1.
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

    /*根据钱的来源改变相应的布局*/
    private void moneyImgChange(int payWay) {
        // Codes 0 and 1 share the RMB icons and 2 uses the points icons; any other code leaves
        // both images unchanged.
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


    //确认后删除订单
    private void orderHandle() {
        // The confirmation dialog is built and shown here; the listener set through
        // setOnClickCancelListener is the one that sends the delete request.
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        dialog.show("确定要删除订单吗？", " ", "删除", "再想一下", false);
        dialog.show();
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the order id with operation code 2 and the current payWay. Success
                // requires api_code "0" and api_data true, after which the list refresh is posted
                // and the activity finishes.
                RetrofitService.goodsOrderHandleOther(orderid, 2,payWay,"","","")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>
                                (GoodsRefundCompletedActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                                if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                                    if (cancelOrderResultBean.isApi_data()) {
                                        //发送刷新订单列表的粘性事件
                                        RxBusNew.getDefault().postSticky(new RefreshGoodsOrderList
                                                (true));
                                        ToastUtils.init(GoodsRefundCompletedActivity.this).show("操作成功");
                                        finish();
                                    } else {
                                        // Any other result shows the server's api_message and
                                        // keeps the page open.
                                        ToastUtils.init(GoodsRefundCompletedActivity.this).show
                                                (cancelOrderResultBean.getApi_message());
                                    }
                                } else {
                                    ToastUtils.init(GoodsRefundCompletedActivity.this).show
                                            (cancelOrderResultBean.getApi_message());
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
            }

        });
    }

    /**
     * The fragment is created with the list passed on the first call and added into
     * logistics_select_fragment. Later calls show that same instance, so a newer list passed here
     * is not applied.
     */
    private void setTabSelection(int index, List<GoodsOrderDetail.ApiDataBean
            .ExpressDetailBean> expressDetail) {
        //开启Fragment事务
        transaction = fragmentManager.beginTransaction();
        // Animations are set before the hide, add or show calls so that they apply to those
        // operations.
        transaction.setCustomAnimations(R.anim.share_dialog_enter, R.anim.share_dialog_exit, R
                .anim.share_dialog_enter, R.anim.share_dialog_exit);

        // Every call hides the fragment first, so an index with no case, such as 1, simply closes
        // it.
        hideFragments(transaction);

        switch (index) {
            case 0:
                if (logisticsFragment == null) {
                    logisticsFragment = LogisticsFragment.newInstance(expressDetail);
                    transaction.add(R.id.logistics_select_fragment, logisticsFragment);
                } else {
                    transaction.show(logisticsFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved;
        // the change may then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (logisticsFragment != null) {
            transaction.hide(logisticsFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Unsubscribing stops the bus and the pending order request from calling back into the
        // views of a destroyed activity.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (orderSubscription != null && !orderSubscription.isUnsubscribed()) {
            orderSubscription.unsubscribe();
        }
    }
}
