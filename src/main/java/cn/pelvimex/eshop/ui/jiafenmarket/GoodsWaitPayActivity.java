/*
 * Shows an unpaid marketplace goods order, fetched from the server by the order id in the
 * launching intent, and lets the user cancel it or pay for it. initView starts two independent
 * requests: getAccountInfo sets hasPassword, and initData fills the views and sets payWay, the
 * account id and type, and the price fields. The pay button branches on payWay: 0 and 1 request
 * payment data through payOrder and pass it to the Alipay or WeChat SDK, while 2 asks the server
 * for the points price and then collects a password in a dialog. A successful cancellation or
 * payment posts a sticky RefreshGoodsOrderList event and finishes this screen.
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
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.GoodsHandleResult;
import cn.pelvimex.eshop.beans.MerchantPayParams;
import cn.pelvimex.eshop.beans.RefreshGoodsOrderList;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.CreatOrderBean;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.PayResultBean;
import cn.pelvimex.eshop.ui.profile.order.goodsorder.GoodsOrderDetail;
import cn.pelvimex.eshop.ui.profile.pay.FindPayPassWordActivity;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LActivityManager;
import cn.pelvimex.eshop.utils.common.MD5Util;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.utils.common.UserPrivateMothodUtils;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jungly.gridpasswordview.GridPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Two asynchronous responses fill in the screen's state, and commit reads payWay and hasPassword,
 * so until those responses arrive it uses the defaults of payWay 2 and hasPassword false.
 */
public class GoodsWaitPayActivity extends BaseActivity {


    @BindView(R.id.btn_to_pay_money)
    TextView btnToPayMoney;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.user_message)
    TextView userMessage;
    @BindView(R.id.goods_img)
    ImageView goodsImg;                                  //商品图片
    @BindView(R.id.goods_name)
    TextView goodsName;                                  //商品名字
    @BindView(R.id.goods_order_total)
    TextView goodsOrderTotal;                            //商品数量
    @BindView(R.id.goods_item_money)
    TextView goodsItemMoney;                             //商品单价
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;                             //商品金额
    @BindView(R.id.postage_money)
    TextView postageMoney;                              //运费
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;                         //优惠券减免

    @BindView(R.id.img_b)
    ImageView imgB;                                     //图片b
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;                    //订单总额
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;                          //订单总额图片
    @BindView(R.id.reality_money)
    TextView realityMoney;                            //实际金额
    @BindView(R.id.receiver_name)
    TextView receiverName;                           //收货人名字
    @BindView(R.id.receiver_phone)
    TextView receiverPhone;                           //收货人电话
    @BindView(R.id.receiver_adr)
    TextView receiverAdr;                          //收货人地址
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;                           // 支付方式logo
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;                         //支付账户
    /**
     * Made visible only for points payment (payWay 2) and hidden for Alipay and WeChat.
     */
    @BindView(R.id.margin_bottom_tv)
    TextView marginBottomTv;
    /**
     * Shows "(房租余额)" when the account type is "A" and "(赠送加分)" for any other type; it is hidden
     * again for Alipay and WeChat orders.
     */
    @BindView(R.id.jiafen_from)
    TextView jiafenFrom;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    private ImmersionBar mImmersionBar;
    /**
     * contractAccountId and jiaFenAccountType come from the account part of the order detail and
     * go to every cancel and pay request; they stay null if the response carries no account.
     */
    private String contractAccountId;
    private String jiaFenAccountType;
    /**
     * 0 means Alipay, 1 WeChat and 2 points, matching the switch comments below; it stays 2 until
     * the order detail supplies a value.
     */
    private int payWay = 2;
    /**
     * Set only by getAccountInfo; while false, a points payment opens SettingPayPassWordsActivity
     * instead of the password dialog.
     */
    private boolean hasPassword;
    /**
     * Read from the "orderid" intent extra and used as the key for every order request on this
     * screen.
     */
    private String orderid;
    /**
     * totalPrice includes postage, so the goods amount shown is totalPrice minus postage.
     */
    private double totalPrice;
    private double postage;

    @OnClick({R.id.back, R.id.cancel_order, R.id.btn_to_pay_money})
    protected void onGoodsWaitPayClicked(View view) {
        switch(view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel_order:
                // The cancel flow runs only when CommonUtils.isFastClick returns true; otherwise
                // the tap is ignored.
                if (CommonUtils.isFastClick()){
                    //取消订单
                    orderHandle(1);
                }

                break;
            case R.id.btn_to_pay_money:
                // Same gate as cancel: the payment starts only when isFastClick returns true.
                if (CommonUtils.isFastClick()){
                    commit();
                }

                break;

        }
    }

    //设置布局
    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_wait_pay;
    }

    @Override
    protected void initView() {
        //设置沉浸状态栏
        mImmersionBar = ImmersionBar.with(this);
        // The status bar is styled only when ImmersionBar.with returns an instance, and onDestroy
        // releases that same instance.
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .init();
        }

        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        String flag = intent.getStringExtra("flag");
        // Flag "findpwd" opens the find-password screen and also closes the order list; flag
        // "close" only closes the list; any other flag, or none, leaves both alone.
        if ("findpwd".equals(flag)) {//跳转找回密码
            startActivity(new Intent(this, FindPayPassWordActivity.class));
            //销毁订单列表
            GoodsOrderActivity activity = LActivityManager.getActivity(GoodsOrderActivity.class);
            // Besides finishing the order list, it is removed from LActivityManager so later
            // getActivity lookups no longer return it.
            if ((activity) != null) {
                activity.finish();
                LActivityManager.removeActivity(activity);
            }

        } else if ("close".equals(flag)) {
            // 销毁订单列表
            GoodsOrderActivity activity = LActivityManager.getActivity(GoodsOrderActivity.class);
            if (activity != null) {
                activity.finish();
                LActivityManager.removeActivity(activity);
            }

        }
        // Both requests are asynchronous and nothing orders them, so either one may complete
        // first.
        getAccountInfo();
        initData();
    }

    @Override
    protected void refreshLogin() {
        // Only the account info is reloaded here, which refreshes hasPassword and the stored user;
        // the order detail is not requested again.
        getAccountInfo();
    }

    //请求数据
    private void initData() {
        // The views and the payWay, account and price fields change only after this response
        // arrives.
        RetrofitService.getGoodsOrderMsg(orderid).subscribe(new RxSubscribe<GoodsOrderDetail>(this) {
            @Override
            protected void _onNext(GoodsOrderDetail goodsOrderDetail) {
                // Fields change only when api_code is "0"; any other code and _onError leave the
                // layout defaults and payWay 2 in place.
                if (TextUtils.equals(goodsOrderDetail.getApi_code(), "0")) {
                    GoodsOrderDetail.ApiDataBean.OrderDetailBean orderDetailBean = goodsOrderDetail.getApi_data().getOrderDetail();
                    if (orderDetailBean != null) {
                        String comment = orderDetailBean.getComment();      //备注
                        userMessage.setText(comment);

                        String productPicture = orderDetailBean.getProductPicture();   //图片地址
                        GlideUtils.getInstance().loadImage(GoodsWaitPayActivity.this, productPicture, goodsImg, R.mipmap.default_icon180);
                        String productName = orderDetailBean.getProductName();         //商品名字
                        goodsName.setText(productName);

                        int number = orderDetailBean.getNumber();                       //商品数量
                        goodsOrderTotal.setText("X" + number);

                        double productPrice = orderDetailBean.getProductPrice();         //商品单价
                        goodsItemMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(productPrice));

                        // Example: totalPrice 58.00 and postage 8.00 show a goods amount of 50.00
                        // and "+8.00"; the order total and the actual amount both show the
                        // server's paymentPrice, which is not computed here.
                        totalPrice = orderDetailBean.getTotalPrice();          //商品总价 包括运费
                        postage = orderDetailBean.getPostage();            //运费
                        double couponPrice = orderDetailBean.getCouponPrice();      //优惠券减免
                        double paymentPrice = orderDetailBean.getPaymentPrice();//支付金额
                        costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice - postage));
                        postageMoney.setText("+" + DoubleToIntgerUtils.formatDoubleTwo(postage));
                        couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                        tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                        realityMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));

                        String orderNumber = orderDetailBean.getOrderNumber();       //订单编号
                        orderNum.setText(orderNumber);

                        String createDate = orderDetailBean.getCreateDate();        //创建时间
                        orderTime.setText(createDate);
                    }

                    GoodsOrderDetail.ApiDataBean.AddressBean addressBean = goodsOrderDetail.getApi_data().getAddress();
                    if (addressBean != null) {
                        String name = addressBean.getName();                        //收货人名字
                        receiverName.setText(name);

                        String phone = addressBean.getPhone();                      //收货人电话
                        receiverPhone.setText(phone);

                        String address = addressBean.getAddress();                  //收货人地址
                        receiverAdr.setText(address);
                    }


                    GoodsOrderDetail.ApiDataBean.AccountBean accountBean = goodsOrderDetail.getApi_data().getAccount();
                    if (accountBean != null) {
                        jiaFenAccountType = accountBean.getJiaFenAccountType();
                        contractAccountId = accountBean.getContractAccountId(); //合约id
                        if ("A".equals(jiaFenAccountType)) {
                            jiafenFrom.setText("(房租余额)");
                        } else {
                            jiafenFrom.setText("(赠送加分)");
                        }
                        // The account name is written here, but for payWay 0 or 1 the switch below
                        // overwrites it with "支付宝" or "微信".
                        String accountName = accountBean.getJiaFenAccountName(); //合约名称
                        tvPayAccount.setText(accountName);
                    }

                    //支付方式 payWay
                    if (orderDetailBean != null) {
                        // The server's payWay replaces the default 2 only when orderDetail is
                        // present; any value other than 0, 1 or 2 leaves the icons and
                        // visibilities as the layout set them.
                        payWay = orderDetailBean.getPayWay();
                    }
                    moneyImgChange(payWay); //不同支付方式切换不同的图片
                    switch (payWay) {
                        case 0:        //支付宝支付
                            tvPayAccount.setText("支付宝");
                            payTypeImg.setImageResource(R.mipmap.ali_pay_img);
                            marginBottomTv.setVisibility(View.GONE);
                            jiafenFrom.setVisibility(View.GONE);
                            break;
                        case 1:       //微信支付
                            tvPayAccount.setText("微信");
                            payTypeImg.setImageResource(R.mipmap.wechat_pay_img);
                            marginBottomTv.setVisibility(View.GONE);
                            jiafenFrom.setVisibility(View.GONE);
                            break;
                        case 2:     //加分支付
                            // For points payment no pay-type logo is shown; the account name and
                            // the jiafenFrom source label identify the payment instead.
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
     * Swaps the two amount icons: 0 and 1 share the RMB icons and 2 uses the points icons. Other
     * values change nothing.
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


    //type=1 取消订单，否则加分支付

    private void orderHandle(int type) {
        // Cancelling needs confirmation: the request is sent only from the dialog's
        // cancel-listener click, and closing the dialog any other way sends nothing.
        if (type == 1) {
            HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
            dialog.show("确定取消该订单吗？", "取消后该订单将被删除", "取消订单", "再想一下", true);
            dialog.show();
            dialog.setOnClickCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the current payWay, account id and account type with type 1, and
                    // passes an empty string as the last argument.
                    RetrofitService.goodsOrderHandleOther(orderid, type, payWay, contractAccountId, jiaFenAccountType, "")
                            .subscribe(new RxSubscribe<cancelOrderResultBean>(GoodsWaitPayActivity.this) {
                                @Override
                                protected void _onNext(cancelOrderResultBean cancelOrderResultBean) {
                                    if (TextUtils.equals(cancelOrderResultBean.getApi_code(), "0")) {
                                        // Success needs both api_code "0" and api_data true; in
                                        // every other case the server message is shown as a toast
                                        // and the screen stays open.
                                        if (cancelOrderResultBean.isApi_data()) {
                                            //刷新精选集市订单列表页面
                                            RxBusNew.getDefault().postSticky(new RefreshGoodsOrderList(true));
                                            ToastUtils.init(GoodsWaitPayActivity.this).show("操作成功");
                                            finish();

                                        } else {
                                            ToastUtils.init(GoodsWaitPayActivity.this).show(cancelOrderResultBean.getApi_message());
                                        }

                                    } else {
                                        ToastUtils.init(GoodsWaitPayActivity.this).show(cancelOrderResultBean.getApi_message());
                                    }
                                }

                                @Override
                                protected void _onError(String message) {

                                }
                            });
                }
            });
        }else {
            // commit only reaches this branch with type 0. The password dialog then shows the
            // price returned by this call, not any locally computed amount.
            RetrofitService.goodsOrderHandlePay(orderid, type, payWay, contractAccountId, jiaFenAccountType, "")
                    .subscribe(new RxSubscribe<GoodsHandleResult>(this) {
                        @Override
                        protected void _onNext(GoodsHandleResult goodsHandleResult) {
                            if (TextUtils.equals(goodsHandleResult.getApi_code(),"0")){
                                // Passes the same order id and account fields this screen already
                                // holds, so the password check goes to the account stored in the
                                // order.
                                showPasswordDialog(orderid,goodsHandleResult.getApi_data().getPrice(),contractAccountId,jiaFenAccountType);
                            }else {
                                ToastUtils.init(GoodsWaitPayActivity.this).show(goodsHandleResult.getApi_message());
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });

        }
    }

    private void commit() {
        // Alipay and WeChat both go through payOrder with type 0, and the server reply decides
        // which SDK runs. Points payment first needs a password to be set.
        switch (payWay) {
            case 0:    //支付宝支付
                payOrder(orderid, 0, payWay);

                break;
            case 1:  //微信支付
                payOrder(orderid, 0, payWay);
                break;
            case 2: //加分支付
                if (hasPassword) {
                    orderHandle(0);
                } else {
                    startActivity(new Intent(this, SettingPayPassWordsActivity.class));
                }
                break;
        }
    }


    /**
     * The type and payWay arguments are sent with the request; the SDK is chosen by the payWay
     * inside the response, which the local variable below shadows.
     */
    private void payOrder(final String orderid, int type, final int payWay) {
        NetUtils<BaseObjectModel<CreatOrderBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().payGoodsOrder(orderid, type, payWay), new ResponseCallBack<BaseObjectModel<CreatOrderBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<CreatOrderBean> creatOrderBeanBaseObjectModel) {
                // A reply payWay other than 0 or 1 does nothing, and a failure callback shows
                // nothing either.
                if (TextUtils.equals(creatOrderBeanBaseObjectModel.api_code, "0")) {
                    CreatOrderBean data = creatOrderBeanBaseObjectModel.getData();
                    int payWay = data.getPayWay();

                    switch (payWay) {
                        case 0:   //支付宝支付
                            alipay(data);
                            break;
                        case 1:  //微信支付
                            wechat(data);
                            break;
                    }
                } else {
                    showToast(creatOrderBeanBaseObjectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });

    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; the true argument asks
     * the SDK to show its own loading indicator.
     */
    private void alipay(final CreatOrderBean data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsWaitPayActivity.this);
                Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                if (result != null) {
                    // Only resultStatus "9000" counts as success; any other status, or a null
                    // result, leaves this screen open with no message.
                    if (TextUtils.equals(result.get("resultStatus"), "9000")) { //成功支付
                        // 刷新订单列表
                        RxBusNew.getDefault().postSticky(new RefreshGoodsOrderList(true));
                        // Opens the awaiting-delivery screen with the order id from the payment
                        // data, then closes the order list and this screen.
                        startActivity(new Intent(GoodsWaitPayActivity.this, GoodsWaitDeliverActivity.class).putExtra("orderid", data.getOrderId()));
                        //销毁activityList
                        GoodsOrderActivity activity = LActivityManager.getActivity(GoodsOrderActivity.class);
                        if ((activity) != null) {
                            activity.finish();
                            LActivityManager.removeActivity(activity);
                        }
                        finish();

                    }
                }
            }
        }).start();
    }

    /**
     * Stores the order id, price and two flags on MApplication before sending the request; this
     * method only sends the request and nothing here waits for its outcome.
     */
    private void wechat(final CreatOrderBean data) {
        MerchantPayParams merchantPayParams = new MerchantPayParams();
        merchantPayParams.orderId = data.getOrderId();
        merchantPayParams.price = data.getPrice();
        merchantPayParams.creatOrder = false;
        merchantPayParams.payHotleOrGoodsOrAct = 1;
        MApplication.getInstance().setMerchantPayParams(merchantPayParams);


        String wechatPay = data.wechatPay;
        // Removes every backslash so escaped quotes become plain JSON before Gson parses it; for
        // example {\"appid\":\"x\"} becomes {"appid":"x"}.
        wechatPay = wechatPay.replace("\\", "");
        Gson gson = new Gson();
        CreatOrderBean.wechatPay wechatPay1 = gson.fromJson(wechatPay, CreatOrderBean.wechatPay.class);
        // Each payment creates a new IWXAPI and registers the app id before sending, so no API
        // instance is kept between payments.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wechatPay1.appid;
        request.partnerId = wechatPay1.partnerid;
        request.prepayId = wechatPay1.prepayid;
        // WeChat app payment expects the fixed package value "Sign=WXPay"; the other request
        // fields are copied from the parsed server JSON.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechatPay1.noncestr;
        request.timeStamp = wechatPay1.timestamp;
        request.sign = wechatPay1.sign;
        api.sendReq(request);
    }

    /**
     * Opens the points payment password dialog for a price the server has already confirmed;
     * entering a complete password submits the payment at once.
     */
    private void showPasswordDialog(final String orderId, final double price, final String contractAccountId, final String jiaFenAccountType) {
        // The dialog uses jiafen_pay_password_layout, is 300 wide, is not closed by touching
        // outside (setOutCancel false), and is shown through the support fragment manager; the
        // pay_close button or a successful payment closes it.
        NiceDialog.init()
                .setLayoutId(R.layout.jiafen_pay_password_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {

                        //初始化支付密码弹出框
                        TextView jiafen_show = holder.getView(R.id.jiafen_show_dialog);
                        jiafen_show.setText(DoubleToIntgerUtils.formatDoubleTwo(price));
                        holder.setOnClickListener(R.id.pay_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Opens the find-password screen while the dialog stays open underneath.
                        holder.setOnClickListener(R.id.forget_pswd, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(GoodsWaitPayActivity.this, FindPayPassWordActivity.class));
                            }
                        });
                        final TextView pay_hint_show = holder.getView(R.id.dialog_error_hint);
                        final ImageView pay_hint_img = holder.getView(R.id.dialog_error_hint_img);
                        final GridPasswordView pswView = holder.getView(R.id.pswView);

                        // Calls UserPrivateMothodUtils.setObjectFunction on the password view 100
                        // ms after setup; any exception it throws is printed and otherwise
                        // ignored.
                        pswView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    UserPrivateMothodUtils.setObjectFunction(pswView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 100);
                        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                            @Override
                            public void onTextChanged(String psw) {
                                // Hides an earlier error hint as soon as the user deletes
                                // characters, so a failed attempt's message clears while retyping.
                                if (psw.length() < 6) {
                                    pay_hint_show.setVisibility(View.GONE);
                                    pay_hint_img.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onInputFinish(String password) {
                                // The password is sent only as its MD5 hash, together with the
                                // order id and the account fields passed into this dialog.
                                String md5StringPwd = MD5Util.getMD5String(password);

                                RetrofitService.JiaFenGoodsPayBack(orderId, md5StringPwd, contractAccountId, jiaFenAccountType).subscribe(
                                        new RxSubscribe<PayResultBean>(GoodsWaitPayActivity.this) {
                                            @Override
                                            protected void _onNext(PayResultBean payResultBean) {
                                                if (TextUtils.equals(payResultBean.getApi_code(), "0")) {
                                                    int status = payResultBean.getApi_data().getStatus();
                                                    String api_message = payResultBean.getApi_message();
                                                    // Status 0 means paid; any other status shows
                                                    // api_message inside the dialog and keeps it open
                                                    // for another try, and the entered password is not
                                                    // cleared here.
                                                    if (status == 0) {
                                                        pay_hint_show.setVisibility(View.GONE);
                                                        pay_hint_img.setVisibility(View.GONE);
                                                        //跳转到待发货页面
                                                        String orderId = payResultBean.getApi_data().getOrderId();
                                                        // Uses the order id returned in the payment result,
                                                        // not the one passed into the dialog.
                                                        startActivity(new Intent(GoodsWaitPayActivity.this, GoodsWaitDeliverActivity.class).putExtra("orderid", orderId));
                                                        dialog.dismiss();
                                                        //刷新精选集市订单列表页面
                                                        RxBusNew.getDefault().postSticky(new RefreshGoodsOrderList(true));
                                                        finish();
                                                    } else {
                                                        pay_hint_show.setVisibility(View.VISIBLE);
                                                        pay_hint_img.setVisibility(View.VISIBLE);
                                                        pay_hint_show.setText(api_message);
                                                    }

                                                } else {
                                                    showToast(payResultBean.getApi_message());
                                                }


                                            }

                                            @Override
                                            protected void _onError(String message) {
                                                // Unlike the other error callbacks in this screen, a
                                                // failure here is shown to the user as a toast.
                                                showToast(message);
                                            }
                                        });

                            }
                        });

                    }
                })
                .setWidth(300)
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar created in initView; it is skipped when initView did not get
        // an instance.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }


    /**
     * Loads the current account. On success it updates hasPassword and replaces the application's
     * stored user.
     */
    public void getAccountInfo() {
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(this);

        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {

            @Override
            public void onResponseCallback(BaseObjectModel<User> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    // A response with a non-"0" code shows its message as a toast, and the failure
                    // callback does nothing; in both cases hasPassword keeps its previous value.
                    hasPassword = objectModel.getData().hasPassword;
                    String token = MApplication.getInstance().getToken();
                    User data = objectModel.getData();
                    // Copies the token already held by MApplication onto the new User before
                    // setUser, so the stored user keeps the current token.
                    data.token = token;
                    MApplication.getInstance().setUser(data);
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });


    }
}
