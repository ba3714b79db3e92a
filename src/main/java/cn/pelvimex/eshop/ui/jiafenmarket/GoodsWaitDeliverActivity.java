/*
 * Shows an order that is waiting for delivery: goods, prices, receiver, payment account and
 * method, all fetched by the "orderid" intent extra. It also offers a refund request from a
 * confirmation dialog. The response handler in initData stores payWay, jiaFenAccountType and
 * contractAccountId, and orderHandle sends those values with the refund request. Until the order
 * has loaded, that request carries the default payWay 2 and null account fields. A successful
 * refund request posts RefreshGoodsOrderList, opens GoodsRefundInProgressActivity for the same
 * order, and closes this screen.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.RefreshGoodsOrderList;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.profile.order.goodsorder.GoodsOrderDetail;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.ToastUtils;

import com.gyf.barlibrary.ImmersionBar;

public class GoodsWaitDeliverActivity extends BaseActivity {
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_order_total)
    TextView goodsOrderTotal;
    @BindView(R.id.receiver_name)
    TextView receiverName;
    @BindView(R.id.receiver_phone)
    TextView receiverPhone;
    @BindView(R.id.receiver_adr)
    TextView receiverAdr;
    @BindView(R.id.user_message)
    TextView userMessage;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.app_for_refund)
    TextView appForRefund;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.margin_bottom_tv)
    TextView marginBottomTv;
    @BindView(R.id.jiafen_from)
    TextView jiafenFrom;
    @BindView(R.id.goods_item_money)
    TextView goodsItemMoney;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.postage_money)
    TextView postageMoney;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_money)
    TextView realityMoney;
    @BindView(R.id.img_b)
    ImageView imgB;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    /**
     * Read from the intent in initView. It is used for the detail fetch and the refund request,
     * and it is passed on to the refund screen.
     */
    private String orderid;
    /**
     * Starts at 2 and is replaced by the order's payWay once the order loads. The switch in
     * initData treats 0 as Alipay, 1 as WeChat and 2 as a points account.
     */
    private int payWay = 2;
    /**
     * Both account fields are filled from the account block of the response and sent unchanged
     * with the refund request.
     */
    private String jiaFenAccountType;
    private String contractAccountId;
    private double totalPrice;
    private double postage;
    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_wait_deliver;
    }

    @OnClick({R.id.back, R.id.app_for_refund})
    protected void onGoodsWaitDeliverClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.app_for_refund:
                // orderHandle only runs when CommonUtils.isFastClick() returns true.
                if (CommonUtils.isFastClick()) {
                    orderHandle();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // The bar created here is released in onDestroy.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .init();
        }

        // Must be read before initData, because the request is keyed by it.
        orderid = getIntent().getStringExtra("orderid");
        initData();
    }

    private void initData() {
        RetrofitService.getGoodsOrderMsg(orderid)
                .subscribe(new RxSubscribe<GoodsOrderDetail>(this) {
                    @Override
                    protected void _onNext(GoodsOrderDetail goodsOrderDetail) {
                        // Views are filled only for api_code "0". Any other code, like a network
                        // error (whose handler is empty), leaves the layout's defaults in place.
                        if (TextUtils.equals(goodsOrderDetail.getApi_code(), "0")) {
                            GoodsOrderDetail.ApiDataBean.OrderDetailBean orderDetail = goodsOrderDetail.getApi_data().getOrderDetail();
                            if (orderDetail != null) {
                                String comment = orderDetail.getComment();
                                userMessage.setText(comment);

                                //商品图片
                                String productPicture = orderDetail.getProductPicture();
                                // R.mipmap.default_icon180 is passed as the placeholder image.
                                GlideUtils.getInstance().loadImage(GoodsWaitDeliverActivity.this, productPicture, goodsImg, R.mipmap.default_icon180);
                                //标题
                                String productName = orderDetail.getProductName();
                                goodsName.setText(productName);

                                //商品数量
                                int number = orderDetail.getNumber();
                                goodsOrderTotal.setText("X" + number);


                                //价格
                                double productPrice = orderDetail.getProductPrice();
                                goodsItemMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(productPrice));

                                totalPrice = orderDetail.getTotalPrice();
                                postage = orderDetail.getPostage();
                                double couponPrice = orderDetail.getCouponPrice();
                                double paymentPrice = orderDetail.getPaymentPrice();

                                // The goods subtotal is the order total minus postage. For a total
                                // of 105.00 and postage of 5.00, this shows 100.00, postage shows
                                // "+5.00", and the coupon is shown with a leading "-". Both
                                // payable labels show paymentPrice.
                                costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice - postage));
                                postageMoney.setText("+" + DoubleToIntgerUtils.formatDoubleTwo(postage));
                                couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                                tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                                realityMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));

                                //订单编号
                                String orderNumber = orderDetail.getOrderNumber();
                                orderNum.setText(orderNumber);

                                //创建时间
                                String createDate = orderDetail.getCreateDate();
                                orderTime.setText(createDate);
                            }

                            //收货人信息
                            GoodsOrderDetail.ApiDataBean.AddressBean address = goodsOrderDetail.getApi_data().getAddress();
                            // Receiver fields are set only when the address block is present;
                            // otherwise they keep their layout text.
                            if (address != null) {
                                String name = address.getName();
                                receiverName.setText(name);
                                String phone = address.getPhone();
                                receiverPhone.setText(phone);
                                String addressDetail = address.getAddress();
                                receiverAdr.setText(addressDetail);
                            }

                            //支付账户
                            GoodsOrderDetail.ApiDataBean.AccountBean account = goodsOrderDetail.getApi_data().getAccount();
                            if (account != null) {
                                jiaFenAccountType = account.getJiaFenAccountType();
                                contractAccountId = account.getContractAccountId();
                                // Account type "A" labels the source as rent balance (房租余额); any
                                // other value, including null, labels it as gifted points (赠送加分).
                                if ("A".equals(jiaFenAccountType)) {
                                    jiafenFrom.setText("(房租余额)");
                                } else {
                                    jiafenFrom.setText("(赠送加分)");
                                }
                                String jiaFenAccountName = account.getJiaFenAccountName();
                                tvPayAccount.setText(jiaFenAccountName);
                            }

                            //支付方式
                            if (orderDetail != null) {
                                // If orderDetail is missing, payWay keeps its earlier value, which
                                // starts as 2.
                                payWay = orderDetail.getPayWay();
                            }
                            // The currency icons are set before the switch, so they follow the
                            // same payWay value.
                            moneyImgChange(payWay);
                            switch (payWay) {
                                // For 0 and 1, the account name set from the account block is
                                // overwritten with the channel name, and the points-source label
                                // is hidden.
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
                                    // For 2, the pay icon is hidden and tvPayAccount keeps the
                                    // account name from the account block.
                                    payTypeImg.setVisibility(View.GONE);
                                    marginBottomTv.setVisibility(View.VISIBLE);
                                    jiafenFrom.setVisibility(View.VISIBLE);
                                    break;
                                default:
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
     * Ways 0 and 1 use the same RMB icons, and way 2 uses the points icons. Any other value leaves
     * the icons as they were.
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
            default:
                break;
        }
    }

    private void orderHandle() {
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        dialog.show("确定取消该订单吗？", "符合退款规定将自动退回到您的账户", "申请退款", "再想一下", true);
        dialog.show();
        // The refund request is sent from the dialog's cancel-click listener. Besides the order
        // id, it passes operation code 3, the loaded payWay, the account id and type, and an empty
        // string.
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitService.goodsOrderHandleOther(orderid, 3, payWay, contractAccountId, jiaFenAccountType, "")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(GoodsWaitDeliverActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                                // Success needs both api_code "0" and api_data true. Otherwise the
                                // server's api_message is shown as a toast and the screen stays
                                // open.
                                if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                                    if (cancelOrderResultBean.isApi_data()) {
                                        // The order list refresh is posted with postSticky before
                                        // this screen opens the refund-in-progress screen for the
                                        // same orderid and then finishes.
                                        RxBusNew.getDefault().postSticky(new RefreshGoodsOrderList(true));
                                        startActivity(new Intent(GoodsWaitDeliverActivity.this, GoodsRefundInProgressActivity.class).putExtra("orderid", orderid));
                                        ToastUtils.init(GoodsWaitDeliverActivity.this).show("操作成功");
                                        finish();
                                    } else {
                                        ToastUtils.init(GoodsWaitDeliverActivity.this).show(cancelOrderResultBean.getApi_message());
                                    }
                                } else {
                                    ToastUtils.init(GoodsWaitDeliverActivity.this).show(cancelOrderResultBean.getApi_message());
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
        // Runs after super.onDestroy and releases the ImmersionBar created in initView, if there
        // is one.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
