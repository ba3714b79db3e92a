/*
 * Shows an unpaid hotel order and lets the user pay for it or cancel it. initView reads the order
 * id from the intent, may close HotelOrderWithJiaFenActivity, and then starts two independent
 * requests. getAccountInfo fills hasPassword and the stored user, while initData fills the views
 * and sets payType, contractAccountId and jiaFenAccountType from the order. The pay button reads
 * that shared state in commit: payType 0 or 1 goes through payOrder to alipay or wechat, and
 * payType 2 goes through orderHandle to showPasswordDialog, where entering the password completes
 * the payment. cancelOrder asks for confirmation in a dialog before sending the cancel request.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.GoodsHandleResult;
import cn.pelvimex.eshop.beans.HotelOrderNewBean;
import cn.pelvimex.eshop.beans.MerchantPayParams;
import cn.pelvimex.eshop.beans.RefreshOrderListBean;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.dialog.ToLiveReturnMoneyDialog;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.CreatOrderBean;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.PayResultBean;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jungly.gridpasswordview.GridPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HotelOrderWaitConFirmActivity extends BaseActivity {

    @BindView(R.id.img_top_bg)
    ImageView imgTopBg;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.hotel_order_im)
    ImageView hotelOrderIm;
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    @BindView(R.id.hotel_order_name_adr)
    TextView hotelOrderNameAdr;
    @BindView(R.id.hotel_order_type)
    TextView hotelOrderType;
    @BindView(R.id.agreemen_tv)
    TextView agreemenTv;
    @BindView(R.id.agreement_img)
    ImageView agreementImg;
    @BindView(R.id.agree_rt)
    RelativeLayout agreeRt;
    @BindView(R.id.hotel_item_money)
    TextView hotelItemMoney;
    @BindView(R.id.hotel_order_total)
    TextView hotelOrderTotal;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.tv_time_choose_show)
    TextView tvTimeChooseShow;
    @BindView(R.id.tv_connect_person_show)
    TextView tvConnectPersonShow;
    @BindView(R.id.live_person_show)
    TextView livePersonShow;
    @BindView(R.id.rt)
    RelativeLayout rt;
    @BindView(R.id.live_person_rt)
    RelativeLayout livePersonRt;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.member_discount)
    TextView memberDiscount;
    @BindView(R.id.reduce_money)
    TextView reduceMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_money)
    TextView realityMoney;
    @BindView(R.id.discount_line_tv)
    TextView discountLineTv;
    @BindView(R.id.discount_ln)
    LinearLayout discountLn;
    @BindView(R.id.margin_bottom_tv)
    TextView marginBottomTv;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.btn_to_pay_money)
    TextView btnToPayMoney;
    @BindView(R.id.activity_hotel_order_wait_con_firm)
    RelativeLayout activityHotelOrderWaitConFirm;
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.user_suggestion)
    TextView userSuggestion;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.show_Insufficient_banlance)
    TextView showInsufficientBanlance;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ali_wechat_tv)
    TextView aliWechatTv;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.pay_rt)
    RelativeLayout payRt;
    private String orderid;
    /**
     * Payment way of the order: 0 Alipay, 1 WeChat, 2 JiaFen account. It starts at 2 and is
     * replaced by the server's payWay when initData's response arrives, so a pay tap before that
     * response takes the JiaFen branch in commit.
     */
    private int payType = 2;
    private ImmersionBar mImmersionBar;
    /**
     * Whether the user has a payment password, taken from the account response in getAccountInfo.
     * It is false until that response arrives, and while it is false a payType 2 commit opens
     * SettingPayPassWordsActivity instead of paying.
     */
    private boolean hasPassword;
    /**
     * Account type and contract account id from the order's account info, set in initData. Both
     * are sent with the JiaFen pre-pay request in orderHandle and with the password payment
     * request. They stay null if the order carries no account info.
     */
    private String jiaFenAccountType;
    private String contractAccountId;
    /**
     * Score of the current user, copied from the account response in getAccountInfo.
     */
    private double totalScore;
    private double totalPrice;
    private double discountPrice;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_order_wait_con_firm;
    }


    /**
     * Cancel sends type 1 together with the current payType. Back only finishes this screen. Pay
     * goes through commit, which branches on payType.
     */
    @OnClick({R.id.cancel_order, R.id.btn_to_pay_money, R.id.back})
    protected void onHotelOrderWaitConFirmClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order:
                //支付方式 支付宝0 微信1 加分2
                cancelOrder(orderid, 1, payType);

                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_to_pay_money:
                if (CommonUtils.isFastClick()) {
                    commit();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // The status bar gets a transparent color resource and dark icons. The ImmersionBar
        // instance is kept so onDestroy can release it.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm).statusBarDarkFont(true)
                    .init();
        }
        Intent intent = this.getIntent();
        orderid = intent.getStringExtra("orderid");
        String flag = intent.getStringExtra("flag");
        // "findpwd" opens FindPayPassWordActivity and "close" does not. In both cases any open
        // HotelOrderWithJiaFenActivity is finished and removed from LActivityManager's registry,
        // so Back does not return to the order form. A missing or other flag leaves that screen
        // alone.
        if ("findpwd".equals(flag)) {
            startActivity(new Intent(this, FindPayPassWordActivity.class));
            HotelOrderWithJiaFenActivity withJiaFenActivity = LActivityManager.getActivity(HotelOrderWithJiaFenActivity.class);
            if (withJiaFenActivity != null) {
                withJiaFenActivity.finish();
                LActivityManager.removeActivity(withJiaFenActivity);
            }
        } else if ("close".equals(flag)) {//关闭加分酒店下单页面

            HotelOrderWithJiaFenActivity withJiaFenActivity = LActivityManager.getActivity(HotelOrderWithJiaFenActivity.class);
            if (withJiaFenActivity != null) {
                withJiaFenActivity.finish();
                LActivityManager.removeActivity(withJiaFenActivity);
            }
        }

        // Both requests are asynchronous and their responses can arrive in either order. Neither
        // reads state that the other one sets.
        getAccountInfo();

        initData();
    }

    /**
     * Loads the order by orderid and renders it. It also sets payType, contractAccountId and
     * jiaFenAccountType, which commit and orderHandle rely on later. Only an api_code of "0"
     * updates anything.
     */
    private void initData() {
        NetUtils<BaseObjectModel<HotelOrderNewBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getOrderHotelNew(orderid), new ResponseCallBack<BaseObjectModel<HotelOrderNewBean>>() {


            @Override
            public void onResponseCallback(BaseObjectModel<HotelOrderNewBean> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    HotelOrderNewBean newBean = objectModel.getData();
                    // payType is overwritten from the server here. This is the value commit and
                    // moneyImgChange use from now on.
                    payType = newBean.getPayWay();
                    String picture = newBean.getPicture();
                    GlideUtils.getInstance().loadImage(HotelOrderWaitConFirmActivity.this, picture,
                            hotelOrderIm, R.mipmap.default_icon180);
                    hotelOrderNameAdr.setText(newBean.getBusinessName());
                    hotelOrderType.setText(newBean.getHresourceName());
                    double totalPrice = newBean.getTotalPrice();
                    double discountPrice = newBean.getDiscountPrice();
                    double couponPrice = newBean.getCouponPrice();
                    double paymentPrice = newBean.getPaymentPrice();
                    HotelOrderNewBean.AccountInfoBean accountInfo = newBean.getAccountInfo();
                    // Without account info the price breakdown and the bottom total are not filled
                    // here, and contractAccountId and jiaFenAccountType keep their earlier values.
                    if (accountInfo != null) {
                        String jiaFenAccountName = accountInfo.getJiaFenAccountName();
                        boolean myProject = accountInfo.isMyProject();
                        double balance = accountInfo.getBalance();
                        // The discount is multiplied by ten before getOne formats it for the 折扣
                        // label. For example, a discount of 0.8 is passed on as 8.0.
                        String one = DoubleToIntgerUtils.getOne(accountInfo.getDiscount() * 10);
                        contractAccountId = accountInfo.getContractAccountId();
                        jiaFenAccountType = accountInfo.getJiaFenAccountType();

                        tvPayTypeShow.setText(jiaFenAccountName);
                        // Type "A" gets the 房租余额 suffix and every other type, including null, gets
                        // 赠送加分.
                        if ("A".equals(jiaFenAccountType)) {
                            showInsufficientBanlance.setText("(房租余额)");
                        } else {
                            showInsufficientBanlance.setText("(赠送加分)");
                        }

                        // Only JiaFen orders show the full breakdown of total, discount, coupon
                        // and amount paid. For Alipay and WeChat only the bottom bar is filled,
                        // and it shows totalPrice. paymentPrice comes from the server as is;
                        // nothing here computes it from the total, discount and coupon.
                        if (payType == 2) {
                            costTotolMoney.setText(totalPrice + "");
                            if (myProject) {
                                memberDiscount.setText("(自住" + one + "折扣)");
                            } else {
                                memberDiscount.setText("(换住" + one + "折扣)");
                            }
                            costTotolMoney.setText(totalPrice + "");
                            reduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(discountPrice));
                            couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                            realityMoney.setText(paymentPrice + "");
                            tvOrderTotalMoneyShow.setText(paymentPrice + "");
                        } else {
                            tvOrderTotalMoneyShow.setText(totalPrice + "");
                        }

                    }
                    // The remark can come back as the literal string "null", so it is treated like
                    // an empty remark and replaced by the placeholder text.
                    if (TextUtils.isEmpty(newBean.getRemark())
                            || "null".equals(newBean.getRemark())) {
                        userSuggestion.setText("您没有告诉商家任何留言～");
                    } else {
                        userSuggestion.setText(newBean.getRemark());
                    }
                    moneyImgChange(payType);
                    // This runs after the account block, so for Alipay and WeChat the fixed label
                    // replaces the account name written to tvPayTypeShow above. For JiaFen the pay
                    // icon is hidden and the discount rows are shown. Any other payType changes
                    // nothing here.
                    switch (payType) {
                        case 0:
                            tvPayTypeShow.setText("支付宝");
                            discountLn.setVisibility(View.GONE);
                            payTypeImg.setImageResource(R.mipmap.ali_pay_img);
                            marginBottomTv.setVisibility(View.GONE);
                            showInsufficientBanlance.setVisibility(View.GONE);

                            break;
                        case 1:
                            tvPayTypeShow.setText("微信");
                            discountLn.setVisibility(View.GONE);
                            payTypeImg.setImageResource(R.mipmap.wechat_pay_img);
                            marginBottomTv.setVisibility(View.GONE);
                            showInsufficientBanlance.setVisibility(View.GONE);

                            break;
                        case 2:
                            discountLn.setVisibility(View.VISIBLE);
                            payTypeImg.setVisibility(View.GONE);
                            marginBottomTv.setVisibility(View.VISIBLE);
                            showInsufficientBanlance.setVisibility(View.VISIBLE);
                            break;
                    }
                    hotelItemMoney.setText("" + newBean.getPrice());
                    hotelOrderTotal.setText("X" + newBean.getRoomCount());
                    String orderNumber = newBean.getOrderNumber();
                    orderNum.setText(orderNumber);
                    String createDate = newBean.getCreateDate();
                    orderTime.setText(createDate);
                    String starttime = newBean.getStartDate();
                    // Start and end dates are parsed as yyyy-MM-dd. A failed parse only prints the
                    // stack trace, leaves that date null and skips the stay text.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = null;
                    try {
                        date1 = sdf.parse(starttime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar startcalendar = Calendar.getInstance();
                    if (date1 != null) {
                        startcalendar.setTime(date1);
                    }

                    String endtime = newBean.getEndDate();
                    Date date2 = null;
                    try {
                        date2 = sdf.parse(endtime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar endcalendar = Calendar.getInstance();
                    if (date2 != null) {
                        endcalendar.setTime(date2);
                    }
                    // Calendar.MONTH counts from zero, hence the +1, and only the day of the end
                    // date is shown. For example, a start in month index 2 on day 5 and an end on
                    // day 7 give 3月5日至7日.
                    if (date1 != null && date2 != null) {
                        tvTimeChooseShow.setText(
                                (startcalendar.get(Calendar.MONTH) + 1) + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日至"
                                        + endcalendar.get(Calendar.DAY_OF_MONTH) + "日"
                        );
                    }
                    String contact = newBean.getContact();
                    tvConnectPersonShow.setText(contact);
                    List<HotelOrderNewBean.OrderTouristsBean> orderTourists = newBean.getOrderTourists();
                    // The bottom sheet with every guest's name and ID card is attached only when
                    // there are more than three guests. With three or fewer, this code adds no
                    // click listener to the row.
                    if (orderTourists.size() > 3) {
                        livePersonRt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NiceDialog.init()
                                        .setLayoutId(R.layout.live_person_bottom_show)
                                        .setConvertListener(new ViewConvertListener() {
                                            @Override
                                            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                RecyclerView rec = holder.getView(R.id.rec_live_person);
                                                LinearLayoutManager layoutManager = new LinearLayoutManager(HotelOrderWaitConFirmActivity.this);
                                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                rec.setLayoutManager(layoutManager);
                                                LivePersonAdapter livePersonAdapter = new LivePersonAdapter(R.layout.item_live_person_bottom_show, orderTourists);
                                                rec.setAdapter(livePersonAdapter);
                                            }
                                        })
                                        .setOutCancel(true)
                                        .setGravity(Gravity.BOTTOM)
                                        .setAnimStyle(R.style.EnterExitAnimation)
                                        .show(getSupportFragmentManager());
                            }
                        });
                    }
                    List<String> allLivePerson = new ArrayList<>();
                    int size = orderTourists.size();
                    for (int i = 0; i < size; i++) {
                        allLivePerson.add(orderTourists.get(i).getUserName());
                    }
                    // With more than three guests the row shows the first two names joined by ／
                    // followed by the head count. For five guests that is "name1／name2等5人". With
                    // three or fewer guests all names are joined.
                    if (size > 3) {
                        String allNamesStr = listToString(allLivePerson.subList(0, 2), '／');
                        livePersonShow.setText(allNamesStr + "等" + size + "人");
                    } else {
                        String allNamesStr = listToString(allLivePerson, '／');
                        livePersonShow.setText(allNamesStr);
                    }

                }
            }

            // A failed request is ignored, so the views keep their layout defaults and payType
            // stays 2.
            @Override
            public void onFailureCallback() {

            }


        });
    }

    /**
     * Sets the currency icons next to the amounts. Alipay and WeChat (0 and 1) get the same RMB
     * icons and JiaFen (2) gets its own. Any other value leaves the icons unchanged.
     */
    private void moneyImgChange(int payType) {
        switch (payType) {
            case 0:
                imgA.setImageResource(R.mipmap.jifen_bule_rmb);
                imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);
                break;
            case 1:
                imgA.setImageResource(R.mipmap.jifen_bule_rmb);
                imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);
                break;
            case 2:
                imgA.setImageResource(R.mipmap.jifen_bule);
                imgMoneyTotal.setImageResource(R.mipmap.money_total);
                break;
        }
    }

    /**
     * Starts payment for the current payType. Alipay and WeChat both send type 0 and let the
     * server response pick the SDK. JiaFen requires a payment password first. Any other payType
     * does nothing.
     */
    private void commit() {
        //payWay	支付方式支付宝0 微信1 加分2
        switch (payType) {
            case 0:
                payOrder(orderid, 0, payType);
                break;
            case 1:
                payOrder(orderid, 0, payType);
                break;
            case 2:
                // Without a password the user is sent to set one and the payment stops there. The
                // user has to tap pay again, and hasPassword is only updated when getAccountInfo
                // runs again.
                if (!hasPassword) {
                    startActivity(new Intent(this, SettingPayPassWordsActivity.class));
                    break;
                }
                orderHandle();
                break;
        }
    }

    /**
     * Fetches the account again so that hasPassword, totalScore and the stored user match whoever
     * is now logged in.
     */
    @Override
    protected void refreshLogin() {
        getAccountInfo();
    }

    /**
     * Shows the six-digit password sheet for a JiaFen payment, with the amount orderHandle
     * received from the server. Finishing the entry submits the payment. Tapping outside does not
     * close the sheet; only the close button does.
     */
    private void showPasswordDialog(final String orderId, final double totalPrice) {
        NiceDialog.init()
                .setLayoutId(R.layout.jiafen_pay_password_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView jiafen_show = holder.getView(R.id.jiafen_show_dialog);
                        jiafen_show.setText(totalPrice + "");
                        holder.setOnClickListener(R.id.pay_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.forget_pswd, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens password recovery on top of this screen and leaves the
                                // sheet open underneath.
                                startActivity(new Intent(HotelOrderWaitConFirmActivity.this, FindPayPassWordActivity.class));
                            }
                        });
                        final TextView pay_hint_show = holder.getView(R.id.dialog_error_hint);
                        final ImageView pay_hint_img = holder.getView(R.id.dialog_error_hint_img);
                        final GridPasswordView pswView = holder.getView(R.id.pswView);

                        // The view is handed to UserPrivateMothodUtils.setObjectFunction after a
                        // 100 ms delay. Any exception from that call is only printed, so the sheet
                        // still works if it fails.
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

                            //监听变化
                            @Override
                            public void onTextChanged(String psw) {
                                // An error from a rejected attempt stays visible until the user
                                // deletes digits. Then it is hidden, ready for the next try.
                                if (psw.length() < 6) {
                                    pay_hint_show.setVisibility(View.GONE);
                                    pay_hint_img.setVisibility(View.GONE);
                                }
                            }

                            //输入完成后执行此方法
                            @Override
                            public void onInputFinish(String password) {
                                // Only the MD5 hash of the entered digits is sent, together with
                                // the account id and account type from initData.
                                String md5StringPwd = MD5Util.getMD5String(password);
                                RetrofitService.JiaFenPayNewBack(orderId, md5StringPwd, contractAccountId, jiaFenAccountType)
                                        .subscribe(new RxSubscribe<PayResultBean>(HotelOrderWaitConFirmActivity.this) {
                                            @Override
                                            protected void _onNext(PayResultBean payResultBean) {
                                                if (TextUtils.equals(payResultBean.getApi_code(), "0")) {
                                                    // status 0 支付成功
                                                    int status = payResultBean.getApi_data().getStatus();
                                                    String api_message = payResultBean.getApi_message();
                                                    // An api_code of "0" only means the request went
                                                    // through. The payment itself succeeded only when
                                                    // status is 0; any other status shows api_message
                                                    // inside the sheet, and the sheet stays open for
                                                    // another attempt.
                                                    if (status == 0) {//支付成功
                                                        RxBusNew.getDefault().postSticky(new RefreshOrderListBean(true));
                                                        pay_hint_show.setVisibility(View.GONE);
                                                        pay_hint_img.setVisibility(View.GONE);
                                                        String price1 = payResultBean.getApi_data().getPrice() + "";
                                                        String orderId1 = payResultBean.getApi_data().getOrderId();

                                                        // The next screen gets the paid price and the order
                                                        // id from the payment response, not from the values
                                                        // on this screen.
                                                        startActivity(new Intent(HotelOrderWaitConFirmActivity.this, HotelOrderWaitToLiveActivity.class)
                                                                .putExtra("price", price1)
                                                                .putExtra("orderid", orderId1));
                                                        // The order form is closed as well, so Back from the
                                                        // next screen skips both it and this screen.
                                                        HotelOrderWithJiaFenActivity activity = LActivityManager.getActivity(HotelOrderWithJiaFenActivity.class);
                                                        if (activity != null) {
                                                            activity.finish();
                                                            LActivityManager.removeActivity(activity);
                                                        }
                                                        finish();
                                                        RxBusNew.getDefault().postSticky(new RefreshOrderListBean(true));
                                                    } else {
                                                        pay_hint_show.setVisibility(View.VISIBLE);
                                                        pay_hint_img.setVisibility(View.VISIBLE);
                                                        pay_hint_show.setText(api_message);
                                                    }

                                                } else {
                                                    // A request-level error is shown as a toast and the
                                                    // error area inside the sheet is left unchanged.
                                                    showToast(payResultBean.getApi_message());
                                                }
                                            }

                                            // A transport error gets no extra handling, and the
                                            // sheet stays open.
                                            @Override
                                            protected void _onError(String message) {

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

    /**
     * Pre-pay step for JiaFen: it sends type 0 and payWay 2 with the account from initData. The
     * price in the server reply, not the amount on screen, is what the password sheet shows. A
     * non-"0" reply shows a toast and no sheet.
     */
    private void orderHandle() {
        RetrofitService.handleHotelOrderPay(orderid, 0, 2, contractAccountId, jiaFenAccountType)
                .subscribe(new RxSubscribe<GoodsHandleResult>(HotelOrderWaitConFirmActivity.this) {
                    @Override
                    protected void _onNext(GoodsHandleResult goodsHandleResult) {
                        if (TextUtils.equals(goodsHandleResult.getApi_code(), "0")) {
                            double price = goodsHandleResult.getApi_data().getPrice();
                            showPasswordDialog(orderid, price);
                        } else {
                            ToastUtils.init(HotelOrderWaitConFirmActivity.this).show(goodsHandleResult.getApi_message());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Asks the server to start an Alipay or WeChat payment for the order. The reply's payWay, not
     * the argument, decides which SDK is launched.
     */
    private void payOrder(String orderid, int type, int payWay) {
        NetUtils<BaseObjectModel<CreatOrderBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().payOrder(orderid, type, payWay), new ResponseCallBack<BaseObjectModel<CreatOrderBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<CreatOrderBean> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    CreatOrderBean data = objectModel.getData();
                    //  支付方式支付宝0 微信1
                    int payWay = data.getPayWay();
                    // A payWay other than 0 or 1 launches no SDK, but the refresh event below is
                    // still posted.
                    switch (payWay) {
                        case 0:
                            alipay(data);
                            break;
                        case 1:
                            wechat(data);
                            break;
                    }
                    // This event is posted once the payment flow has been started, before the
                    // payment result is known.
                    RxBusNew.getDefault().post(new RefreshOrderListBean(true));
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

    /**
     * Shows a confirmation dialog. The cancel request is sent only when its cancel button is
     * tapped, and dismissing the dialog sends nothing.
     */
    private void cancelOrder(String orderid, int type, int payWay) {
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        dialog.show("确定取消该订单吗？", "取消后该订单将被删除", "取消订单", "再想一下", true);
        dialog.show();
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RetrofitService.handleHotelOrder(orderid, type, payWay, "", "")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(HotelOrderWaitConFirmActivity.this) {

                            @Override
                            protected void _onNext(cancelOrderResultBean jsonObject) {
                                if (TextUtils.equals(jsonObject.getApi_code(), "0")) {
                                    // A true api_data means the order was cancelled: the order
                                    // list is told to refresh and this screen closes. A false
                                    // value opens ToLiveReturnMoneyDialog and leaves this screen
                                    // open.
                                    if (jsonObject.isApi_data()) {
                                        RxBusNew.getDefault().postSticky(new RefreshOrderListBean(true));
                                        ToastUtils.init(HotelOrderWaitConFirmActivity.this).show("操作成功");
                                        finish();
                                    } else {
                                        ToLiveReturnMoneyDialog toLiveReturnMoneyDialog = new ToLiveReturnMoneyDialog(HotelOrderWaitConFirmActivity.this);
                                        toLiveReturnMoneyDialog.show();
                                    }
                                } else {
                                    ToastUtils.init(HotelOrderWaitConFirmActivity.this).show(jsonObject.getApi_message());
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
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new worker thread. The
     * second argument, true, asks the SDK to show its loading view.
     */
    private void alipay(final CreatOrderBean data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PayTask payTask = new PayTask(HotelOrderWaitConFirmActivity.this);
                Map<String, String> result = payTask.payV2(data.getAlipay(), true);
                if (result != null) {
                    String resultStatus = result.get("resultStatus");
                    // Only resultStatus "9000" counts as paid. Any other status, or a null result,
                    // leaves this screen open with no message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(new Intent(HotelOrderWaitConFirmActivity.this, HotelOrderWaitToLiveActivity.class).putExtra("orderid", data.getOrderId()));
                        HotelOrderWithJiaFenActivity activity = LActivityManager.getActivity(HotelOrderWithJiaFenActivity.class);
                        if (activity != null) {
                            activity.finish();
                            LActivityManager.removeActivity(activity);
                        }
                        RxBusNew.getDefault().post(new RefreshOrderListBean(true));
                        finish();
                    }

                }

            }
        }).start();

    }

    /**
     * Starts a WeChat app payment from the server's prepay data. This method only sends the
     * request; nothing in this class reads WeChat's reply.
     */
    private void wechat(CreatOrderBean data) {

        MerchantPayParams payParams = new MerchantPayParams();
        payParams.orderId = data.getOrderId();
        payParams.price = data.getPrice();
        payParams.creatOrder = false;
        payParams.payHotleOrGoodsOrAct = 0;
        // The order id and price are stored in the application with creatOrder false and
        // payHotleOrGoodsOrAct 0. This makes them readable from outside this activity once WeChat
        // returns.
        MApplication.getInstance().setMerchantPayParams(payParams);

        // The prepay JSON arrives with escaped quotes, so all backslashes are removed before Gson
        // parses it into the request fields.
        String wechatPayStr = data.wechatPay.replace("\\", "");

        Gson gson = new Gson();
        CreatOrderBean.wechatPay wechatPay1 = gson.fromJson(wechatPayStr, CreatOrderBean.wechatPay.class);
        final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wechatPay1.appid;
        request.partnerId = wechatPay1.partnerid;
        request.prepayId = wechatPay1.prepayid;
        // WeChat app payments use the fixed package value "Sign=WXPay". The other fields are
        // copied unchanged from the server, including the sign.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechatPay1.noncestr;
        request.timeStamp = wechatPay1.timestamp;
        request.sign = wechatPay1.sign;
        api.sendReq(request);
    }


    /**
     * Rows for the guest bottom sheet. Each row shows the guest name and the ID card in
     * parentheses.
     */
    private class LivePersonAdapter extends BaseQuickAdapter<HotelOrderNewBean.OrderTouristsBean, BaseViewHolder> {

        public LivePersonAdapter(@LayoutRes int layoutResId, @Nullable List<HotelOrderNewBean.OrderTouristsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelOrderNewBean.OrderTouristsBean item) {
            helper.setText(R.id.name, item.getUserName());
            helper.setText(R.id.card, "(" + item.getIDCard() + ")");
        }


    }

    /**
     * Loads the logged-in account. It sets hasPassword and totalScore and replaces the
     * application's stored User. A non-"0" api_code shows the server message as a toast, and a
     * network failure changes nothing.
     */
    private void getAccountInfo() {
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    hasPassword = objectModel.getData().hasPassword;
                    totalScore = objectModel.getData().score;
                    // The fetched User gets the session token that is already stored before it
                    // replaces the stored user, so setUser keeps the current token.
                    String token = MApplication.getInstance().getToken();
                    User user = objectModel.getData();
                    user.token = token;
                    MApplication.getInstance().setUser(user);
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });


    }


    /**
     * Releases the ImmersionBar set up in initView once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
