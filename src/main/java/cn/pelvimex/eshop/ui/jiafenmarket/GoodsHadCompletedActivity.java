/*
 * Shows one finished goods order, fetched by the "orderid" extra: product, price breakdown,
 * receiver, logistics and payment. It also lets the user copy the tracking number, slide in a
 * LogisticsFragment with the tracking steps, and delete the order after a confirmation dialog.
 * initData's response fills the fields that the click handlers read later: logisticsNumber,
 * expressDetail, payWay, contractAccountId and jiaFenAccountType. Until that response arrives,
 * those actions work with the initial values. An RxBusNew subscription, opened in initView and
 * released in onDestroy, hides the logistics fragment whenever a NotifLogistFragmentClose event is
 * posted.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import cn.pelvimex.eshop.utils.common.LActivityManager;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class GoodsHadCompletedActivity extends BaseActivity {
    @BindView(R.id.delete_order)
    TextView deleteOrder;
    @BindView(R.id.order_line)
    TextView orderLine;
    @BindView(R.id.user_message)
    TextView userMessage;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_order_total)
    TextView goodsOrderTotal;
    @BindView(R.id.goods_item_money)
    TextView goodsItemMoney;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.postage_money)
    TextView postageMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.copy_delivery_num)
    TextView copyDeliveryNum;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.delivery_num)
    TextView deliveryNum;
    @BindView(R.id.delivery_name)
    TextView deliveryName;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.reality_money)
    TextView realityMoney;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.receiver_adr)
    TextView receiverAdr;
    @BindView(R.id.receiver_phone)
    TextView receiverPhone;
    @BindView(R.id.receiver_name)
    TextView receiverName;
    @BindView(R.id.jiafen_from)
    TextView jiafenFrom;
    @BindView(R.id.margin_bottom_tv)
    TextView marginBottomTv;
    @BindView(R.id.img_b)
    ImageView imgB;
    @BindView(R.id.order_rt)
    RelativeLayout orderRt;
    private ImmersionBar mImmersionBar;
    /**
     * Created lazily on the first open and afterwards only shown or hidden. It keeps the express
     * list it was created with, even if expressDetail changes later.
     */
    LogisticsFragment logisticsFragment;
    private FragmentManager fragmentManager;
    /**
     * Each setTabSelection call begins a fresh transaction; this field only holds the most recent
     * one.
     */
    private FragmentTransaction transaction;
    /**
     * Stays null until a response carries a tracking number. It gates both the order_rt click and
     * the visibility of the logistics row.
     */
    private String logisticsNumber;
    private String orderid;
    private String jiaFenAccountType;
    /**
     * Starts at 2 and is overwritten by the response's pay way. The value is passed along with the
     * delete request.
     */
    private int payWay = 2;
    private String contractAccountId;
    /**
     * Replaced wholesale by the response's list, not appended to.
     */
    private List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean> expressDetail = new ArrayList<>();
    private Subscription subscribe;
    private double totalPrice;
    /**
     * Kept as fields together with totalPrice; the goods subtotal shown on screen is totalPrice
     * minus postage.
     */
    private double postage;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_had_completed;
    }

    @OnClick({R.id.back, R.id.order_rt, R.id.copy_delivery_num, R.id.delete_order})
    protected void onGoodsHadCompletedClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_rt:
                // Without a tracking number the click does nothing, so the panel never opens with
                // an empty order.
                if (logisticsNumber != null) {
                    setTabSelection(0, expressDetail);
                }
                break;
            case R.id.copy_delivery_num:
                //进行复制
                CopyTextUtils.copyToClipboard(GoodsHadCompletedActivity.this,logisticsNumber);
                showToast("已复制到剪切板");
                break;
            case R.id.delete_order:
                if (CommonUtils.isFastClick()) {
                    orderHandle();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            if (mImmersionBar != null) {
                mImmersionBar
                        .statusBarColor(R.color.color_tm)//设置状态栏颜色
                        .statusBarDarkFont(true)//设置状态栏字体
                        .init();  //必须调用方可沉浸式
            }
        }
        // Obtained before the bus subscription and any click can reach setTabSelection, which
        // needs it to begin transactions.
        fragmentManager = getSupportFragmentManager();
        // If the delivered-stage screen of the order flow is still tracked by LActivityManager, it
        // is finished and removed from the tracker. Going back from here then skips that earlier
        // status screen.
        GoodsHadDeliverActivity activity = LActivityManager.getActivity(GoodsHadDeliverActivity.class);
        if (activity != null) {
            activity.finish();
            LActivityManager.removeActivity(activity);
        }
        // Must be read before initData, which sends it in the detail request; the delete request
        // reuses it.
        orderid = getIntent().getStringExtra("orderid");
        initData();
        //Rx接受通知，碎片关闭
        subscribe = RxBusNew.getDefault().toObservable(NotifLogistFragmentClose.class).subscribe(new Subscriber<NotifLogistFragmentClose>() {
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
        // Only a response whose api_code is "0" touches the views. Any other code, and _onError,
        // leave the screen as the layout defines it. Every later section reads getApi_data() again
        // and checks its own part for null.
        RetrofitService.getGoodsOrderMsg(orderid).subscribe(new RxSubscribe<GoodsOrderDetail>(this) {
            @Override
            protected void _onNext(GoodsOrderDetail goodsOrderDetail) {
                if (TextUtils.equals(goodsOrderDetail.getApi_code(), "0")) {
                    //商品信息
                    GoodsOrderDetail.ApiDataBean.OrderDetailBean orderDetail = goodsOrderDetail.getApi_data().getOrderDetail();
                    if (orderDetail != null) {
                        String comment = orderDetail.getComment();//用户备注信息
                        userMessage.setText(comment);

                        String productPicture = orderDetail.getProductPicture();//商品图片
                        GlideUtils.getInstance().loadImage(GoodsHadCompletedActivity.this, productPicture, goodsImg, R.mipmap.default_icon180);
                        String productName = orderDetail.getProductName();//商品名
                        goodsName.setText(productName);
                        int number = orderDetail.getNumber();//商品数量
                        // A quantity of 3 is shown as "X3".
                        goodsOrderTotal.setText("X" + number);

                        double productPrice = orderDetail.getProductPrice();//商品单价
                        goodsItemMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(productPrice));

                        totalPrice = orderDetail.getTotalPrice();//商品总价
                        postage = orderDetail.getPostage();//运费
                        double couponPrice = orderDetail.getCouponPrice();//优惠金额
                        double paymentPrice = orderDetail.getPaymentPrice();//实收金额
                        // The subtotal is derived rather than read. A totalPrice of 105 and
                        // postage of 5 show 100 here, with "+5" on the postage line and the coupon
                        // amount after a "-". Both total lines show paymentPrice as sent by the
                        // server; it is not recomputed from these parts.
                        costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice - postage));
                        postageMoney.setText("+" + DoubleToIntgerUtils.formatDoubleTwo(postage));
                        couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                        tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                        realityMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));

                        String orderNumber = orderDetail.getOrderNumber();//订单编号
                        orderNum.setText(orderNumber);

                        String createDate = orderDetail.getCreateDate();//创建时间
                        orderTime.setText(createDate);
                    }
                    //                收货人信息
                    GoodsOrderDetail.ApiDataBean.AddressBean address = goodsOrderDetail.getApi_data().getAddress();
                    if (address != null) {
                        String name = address.getName();
                        receiverName.setText(name);

                        String phone = address.getPhone();
                        receiverPhone.setText(phone);

                        String addressDetail = address.getAddress();
                        receiverAdr.setText(addressDetail);
                    }

                    //                物流信息
                    expressDetail = goodsOrderDetail.getApi_data().getExpressDetail();

                    GoodsOrderDetail.ApiDataBean.ExpressInfoBean expressInfo = goodsOrderDetail.getApi_data().getExpressInfo();
                    // The logistics row and its divider appear only when both expressInfo and a
                    // tracking number are present. Every other case hides them, which also blocks
                    // the order_rt click in practice.
                    if (expressInfo != null) {
                        String logistics = expressInfo.getLogistics();//物流方式
                        String sendDate = expressInfo.getSendDate();//物流时间
                        logisticsNumber = expressInfo.getLogisticsNumber();
                        if (logisticsNumber != null) {
                            orderLine.setVisibility(View.VISIBLE);
                            orderRt.setVisibility(View.VISIBLE);
                            deliveryName.setText(logistics);//物流信息
                            deliveryNum.setText(logisticsNumber);
                            deliveryTime.setText(sendDate);
                        } else {
                            orderLine.setVisibility(View.GONE);
                            orderRt.setVisibility(View.GONE);
                        }
                    } else {
                        orderLine.setVisibility(View.GONE);
                        orderRt.setVisibility(View.GONE);
                    }


                    //                支付信息
                    GoodsOrderDetail.ApiDataBean.AccountBean account = goodsOrderDetail.getApi_data().getAccount();
                    // "A".equals also copes with a null type. Type "A" gets the "(房租余额)" source
                    // label, and every other value, null included, gets "(赠送加分)". The account name
                    // written to tvPayAccount is later overwritten for pay ways 0 and 1.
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


                    //计算方式显示
                    if (orderDetail != null) {
                        payWay = orderDetail.getPayWay();//支付方式0支付宝 1 微信支付 2 加分
                        moneyImgChange(payWay);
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
            }

            @Override
            protected void _onError(String message) {

            }
        });

    }

    /**
     * Pay ways 0 and 1 share the same currency images; 2 switches both images to the points
     * versions. Any other value leaves whatever images are already set.
     */
    private void moneyImgChange(int payType) {
        switch (payType) {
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

    private void orderHandle() {
        HotelOrderCanCelDialog cancelOrderDialog = new HotelOrderCanCelDialog(this);
        cancelOrderDialog.show("确定要删除订单吗？", " ", "删除", "再想一下", false);
        cancelOrderDialog.show();
        // The delete request is sent from the listener registered through
        // setOnClickCancelListener. It sends orderid, the action code 2, and the pay-way and
        // account values captured by initData. If the detail response has not arrived yet, these
        // are payWay 2 and null account fields.
        cancelOrderDialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击删除网络请求，然后成功后返回刷新数据；
                RetrofitService.goodsOrderHandleOther(orderid, 2,
                        payWay,
                        contractAccountId, jiaFenAccountType, "").subscribe(new RxSubscribe<cancelOrderResultBean>(GoodsHadCompletedActivity.this) {
                    @Override
                    protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                        // Success needs both api_code "0" and api_data true. Then a sticky
                        // RefreshGoodsOrderList(true) is posted, so an order list that subscribes
                        // later still receives it, and the screen closes. Any other result shows
                        // the server's message, and network errors are silent.
                        if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                            if (cancelOrderResultBean.isApi_data()) {
                                RxBusNew.getDefault().postSticky(new RefreshGoodsOrderList(true));
                                ToastUtils.init(GoodsHadCompletedActivity.this).show("操作成功");
                                finish();
                            } else {
                                ToastUtils.init(GoodsHadCompletedActivity.this).show(cancelOrderResultBean.getApi_message());
                            }
                        } else {
                            ToastUtils.init(GoodsHadCompletedActivity.this).show(cancelOrderResultBean.getApi_message());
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
     * Every call first hides the logistics fragment if it exists. Swap 0 adds a new fragment built
     * from the given list on the first call, and only shows the existing one on later calls, when
     * the list argument is ignored. Any other swap value just hides. commitAllowingStateLoss lets
     * a bus event that arrives after the state is saved still commit without throwing. The
     * trade-off is that such a change may not be restored with the saved state.
     */
    private void setTabSelection(int swap, List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean> expressDetail) {
        //开启事物
        transaction = fragmentManager.beginTransaction();
        //设置动画
        transaction.setCustomAnimations(R.anim.share_dialog_enter, R.anim.share_dialog_exit, R.anim.share_dialog_enter
                , R.anim.share_dialog_exit);
        hideFragments(transaction);
        switch (swap) {
            case 0:
                if (logisticsFragment == null) {
                    logisticsFragment = LogisticsFragment.newInstance(expressDetail);
                    transaction.add(R.id.logistics_select_fragment, logisticsFragment);
                } else {
                    transaction.show(logisticsFragment);
                }
                break;
        }
        //允许在状态保存后提交
        transaction.commitAllowingStateLoss();
    }

    //  将所有fragment隐藏
    private void hideFragments(FragmentTransaction transaction) {
        if (logisticsFragment != null) {
            transaction.hide(logisticsFragment);
        }
    }

    /**
     * Releasing the bus subscription stops later NotifLogistFragmentClose events from running
     * transactions against this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (subscribe != null) {
            if (!subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
