/*
 * Shows one unpaid activity order, loaded by the order id passed in the intent, and lets the user
 * pay for it or cancel it. initData fetches the order details and fills the views. It also sets
 * the shared fields payWay, allMoney, contractAccountId and jiaFenAccountType, which the later pay
 * and cancel calls read; getAccountInfo separately sets hasPassword. Pressing pay routes on
 * payWay: 0 and 1 ask the server for a gateway order and pass it to the Alipay or WeChat SDK,
 * while 2 confirms the order on the server and then opens a six-digit password dialog that settles
 * from a points account. A successful account or Alipay payment opens ActWaitJournActivity, posts
 * a RefreshActOrderListBean on RxBusNew, and closes both this screen and any open
 * TravelActOrderActivity.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.ActPersonShowAdapter;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.base.RefreshActOrderListBean;
import cn.pelvimex.eshop.beans.ActDetail;
import cn.pelvimex.eshop.beans.GoodsHandleResult;
import cn.pelvimex.eshop.beans.MerchantPayParams;
import cn.pelvimex.eshop.beans.PersonMsg;
import cn.pelvimex.eshop.beans.RefreshOrderListBean;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ActWaitPayMoneyActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_pay_money)
    TextView realityPayMoney;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    @BindView(R.id.bottom_magin_show)
    TextView bottomMaginShow;
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.show_Insufficient_banlance)
    TextView showInsufficientBanlance;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.btn_to_pay_money)
    TextView btnToPayMoney;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.act_person_rec)
    RecyclerView actPersonRec;
    @BindView(R.id.act_im)
    ImageView actIm;
    @BindView(R.id.act_order_name)
    TextView actOrderName;
    @BindView(R.id.act_person_show)
    TextView actPersonShow;
    @BindView(R.id.act_person_connect_show)
    TextView actPersonConnectShow;
    @BindView(R.id.act_time)
    TextView actTime;
    @BindView(R.id.act_person_rt)
    RelativeLayout actPersonRt;
    @BindView(R.id.act_person_connect_rt)
    RelativeLayout actPersonConnectRt;

    /**
     * Created in initView and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;

    private String orderid;
    /**
     * Set only by getAccountInfo, so it stays false until that response arrives; a pay tap in mode
     * 2 before then leads to the set-password screen.
     */
    private boolean hasPassword;
    private double totalScore;
    /**
     * This field and contractAccountId are filled only when the order's payWay is 2 and it carries
     * accountInfo; otherwise they stay null and are passed through unchanged to the cancel,
     * confirm and password-pay requests.
     */
    private String jiaFenAccountType;
    private String contractAccountId;
    /**
     * Defaults to 2 (account payment) until the order details response replaces it; commit and the
     * cancel button both read whatever value it holds at tap time.
     */
    private int payWay = 2;
    /**
     * Ends up holding the server's paymentPrice once details load, and is the amount shown in the
     * password dialog.
     */
    private double allMoney = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_act_wait_pay_money;
    }

    /**
     * Central tap handler; pay and cancel both pass a debounce check before doing any work.
     */
    @OnClick({R.id.back, R.id.pay_rt, R.id.btn_to_pay_money, R.id.cancel_order})
    protected void onActWaitPayMoneyClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_to_pay_money:
                // The method returns unless CommonUtils.isFastClick() is true, so a rejected tap
                // does nothing at all.
                if (!CommonUtils.isFastClick()) {
                    return;
                }
                commit();
                break;
            case R.id.cancel_order:
                if (!CommonUtils.isFastClick()) {
                    return;
                }
                // Type 1 marks a cancel request, while every pay path sends type 0.
                cancelOrder(orderid, 1, payWay);
                break;
        }
    }

    @Override
    protected void initView() {
        // Status bar is set to a tinted colour with dark icons; the null check guards init in case
        // with() returns nothing.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .init();
        }
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        // The account request and the order-details request both run asynchronously, and their
        // responses may land in either order; each one writes different fields.
        getAccountInfo();
        initData();
        // "findpwd" opens the find-password screen and closes the order-entry screen; "close" only
        // closes the order-entry screen; any other or missing flag leaves the back stack alone.
        String flag = intent.getStringExtra("flag");
        if ("findpwd".equals(flag)) {
            //设置密码页面
            startActivity(new Intent(this, FindPayPassWordActivity.class));
            // Removing the finished activity from LActivityManager keeps later getActivity lookups
            // from returning a closed screen.
            TravelActOrderActivity travelActOrderActivity = LActivityManager.getActivity(TravelActOrderActivity.class);
            if (travelActOrderActivity != null) {
                travelActOrderActivity.finish();
                LActivityManager.removeActivity(travelActOrderActivity);
            }
        } else if ("close".equals(flag)) {
            //finish界面
            TravelActOrderActivity travelActOrderActivity = LActivityManager.getActivity(TravelActOrderActivity.class);
            if (travelActOrderActivity != null) {
                travelActOrderActivity.finish();
                LActivityManager.removeActivity(travelActOrderActivity);
            }
        }
    }

    private void initData() {
        // Auto-measure lets the price-row list size itself to its few rows inside the page layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        actPersonRec.setLayoutManager(layoutManager);
        RetrofitService.getActOrderMsg(orderid)
                .subscribe(new RxSubscribe<ActDetail>(ActWaitPayMoneyActivity.this) {
                    @Override
                    protected void _onNext(ActDetail actDetail) {
                        // Only api_code "0" fills the page; any other code, and _onError, leave
                        // the views as inflated and the fields at their defaults.
                        if (TextUtils.equals(actDetail.getApi_code(), "0")) {
                            ActDetail.ApiDataBean api_data = actDetail.getApi_data();
                            String cover = api_data.getCover();
                            GlideUtils.getInstance().loadImage(ActWaitPayMoneyActivity.this,
                                    cover,
                                    actIm, R.mipmap.default_icon180);
                            actOrderName.setText(api_data.getActivityName());
                            // Dates are expected as yyyy-MM-dd; a parse failure is only logged and
                            // leaves the matching Date null.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String startDate = api_data.getStartDate();
                            String endDate = api_data.getEndDate();
                            Date startDate1 = null;
                            try {
                                startDate1 = sdf.parse(startDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar startcalendar = Calendar.getInstance();
                            if (startDate1 != null) {
                                startcalendar.setTime(startDate1);
                            }
                            Date endDate1 = null;
                            try {
                                endDate1 = sdf.parse(endDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar endcalendar = Calendar.getInstance();
                            if (endDate1 != null) {
                                endcalendar.setTime(endDate1);
                            }
                            // Calendar.MONTH is zero-based, hence the +1; the text reads as start
                            // month 月 start day 日至 end month 月 end day 日.
                            String dateStr = startcalendar.get(Calendar.MONTH) + 1 + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日至"
                                    + (endcalendar.get(Calendar.MONTH) + 1) + "月" + endcalendar.get(Calendar.DAY_OF_MONTH) + "日";
                            // The range is shown only when both dates parsed, since an unparsed
                            // side would otherwise display the current date.
                            if (startDate1 != null && endDate1 != null) {
                                actTime.setText(dateStr);
                            }
                            // The server's pay mode overwrites the default and drives the icons,
                            // the payment label and the later commit routing.
                            payWay = api_data.getPayWay();
                            moneyImgChange(payWay);
                            ActDetail.ApiDataBean.AccountInfoBean accountInfo = api_data.getAccountInfo();
                            if (payWay == 2) {
                                if (accountInfo != null) {
                                    tvPayTypeShow.setText(accountInfo.getJiaFenAccountName());
                                    jiaFenAccountType = accountInfo.getJiaFenAccountType();
                                    contractAccountId = accountInfo.getContractAccountId();
                                    // Account type "B" is labelled as gift points; any other type,
                                    // including null, is labelled as rent balance.
                                    if ("B".equals(jiaFenAccountType)) {
                                        showInsufficientBanlance.setText("(赠送加分)");
                                    } else {
                                        showInsufficientBanlance.setText("(房租余额)");
                                    }
                                }
                            } else {
                                switch (payWay) {
                                    case 0:
                                        tvPayTypeShow.setText("支付宝支付");
                                        payTypeImg.setImageResource(R.mipmap.ali_pay_img);
                                        break;
                                    case 1:
                                        tvPayTypeShow.setText("微信");
                                        payTypeImg.setImageResource(R.mipmap.wechat_pay_img);
                                        break;
                                }
                            }

                            // tourists is used without a null check, so the response must always
                            // include a list, even an empty one.
                            List<ActDetail.ApiDataBean.TouristsBean> tourists = api_data.getTourists();
                            // Only with more than three travellers does tapping the traveller row
                            // open a bottom sheet that lists everyone; with three or fewer the row
                            // has no tap action.
                            if (tourists.size() > 3) {
                                actPersonRt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        NiceDialog.init()
                                                .setLayoutId(R.layout.live_person_bottom_show)
                                                .setConvertListener(new ViewConvertListener() {
                                                    @Override
                                                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                        RecyclerView rec = holder.getView(R.id.rec_live_person);
                                                        LinearLayoutManager layoutManager = new LinearLayoutManager(ActWaitPayMoneyActivity.this);
                                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                        rec.setLayoutManager(layoutManager);
                                                        TravelPersonAdapter travelPersonAdapter = new TravelPersonAdapter(R.layout.item_live_person_bottom_show, tourists);
                                                        rec.setAdapter(travelPersonAdapter);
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
                            int size = tourists.size();
                            for (int i = 0; i < size; i++) {
                                allLivePerson.add(tourists.get(i).getUserName());
                            }
                            // With more than three travellers, only the first two names are shown,
                            // followed by the count; for five travellers A, B, C, D and E the text
                            // is "A／B等5人". With three or fewer, every name is joined with '／'.
                            if (size > 3) {
                                String allNamesStr = listToString(allLivePerson.subList(0, 2), '／');
                                actPersonShow.setText(allNamesStr + "等" + size + "人");
                            } else {
                                String allNamesStr = listToString(allLivePerson, '／');
                                actPersonShow.setText(allNamesStr);
                            }
                            actPersonConnectShow.setText(api_data.getContact());
                            orderNum.setText(api_data.getActivityOrderNo());
                            orderTime.setText(api_data.getCreateDate());
                            int adultNum = api_data.getAdultNum();
                            int childNum = api_data.getChildNum();
                            double activityPrice = api_data.getActivityPrice();
                            double activityChildPrice = api_data.getActivityChildPrice();
                            // Two adults at 100 and one child at 50 give 250 here, but the
                            // assignment below replaces this with the server's paymentPrice.
                            allMoney = adultNum * activityPrice + childNum * activityChildPrice;
                            List<PersonMsg> persons = new ArrayList<>();
                            // A price row is added only for a non-zero head count, so an
                            // adults-only order shows a single row.
                            if (adultNum > 0) {
                                PersonMsg personMsg = new PersonMsg("成人", payWay, adultNum, activityPrice);
                                persons.add(personMsg);
                            }
                            if (childNum > 0) {
                                PersonMsg personMsg = new PersonMsg("儿童", payWay, childNum, activityChildPrice);
                                persons.add(personMsg);
                            }
                            ActPersonShowAdapter actPersonShowAdapter = new ActPersonShowAdapter(R.layout.item_act_person_show, persons);
                            actPersonRec.setAdapter(actPersonShowAdapter);

                            double totalPrice = api_data.getTotalPrice();
                            double couponPrice = api_data.getCouponPrice();
                            double paymentPrice = api_data.getPaymentPrice();
                            allMoney = paymentPrice;

                            // All amounts are formatted to two decimals, and the coupon discount
                            // is prefixed with a minus sign.
                            costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice));
                            couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                            realityPayMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                            tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Mode 2 shows the balance label, the bottom margin and the points icons; any other mode hides
     * the label and margin and switches to the RMB icons.
     */
    private void moneyImgChange(int payAway) {
        if (payAway == 2) {
            imgA.setImageResource(R.mipmap.jifen_bule);
            showInsufficientBanlance.setVisibility(View.VISIBLE);
            bottomMaginShow.setVisibility(View.VISIBLE);
            imgMoneyTotal.setImageResource(R.mipmap.money_total);
        } else {
            showInsufficientBanlance.setVisibility(View.GONE);
            bottomMaginShow.setVisibility(View.GONE);
            imgA.setImageResource(R.mipmap.jifen_bule_rmb);
            imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);
        }
    }

    @Override
    protected void refreshLogin() {
        getAccountInfo();
    }

    /**
     * Modes 0 and 1 share payOrder, which picks the SDK from the server's reply. Mode 2 needs a
     * payment password first: without one, the user is sent to set it up, and nothing is charged.
     * Any other payWay value does nothing.
     */
    private void commit() {
        switch (payWay) {
            case 0:
                payOrder(orderid, 0, payWay);
                break;
            case 1:
                payOrder(orderid, 0, payWay);
                break;
            case 2:
                if (!hasPassword) {
                    startActivity(new Intent(this, SettingPayPassWordsActivity.class));
                    break;
                }
                orderHandle();
                break;
        }
    }

    /**
     * The cancel request is sent only after the user confirms in the dialog, not when the cancel
     * button is tapped.
     */
    private void cancelOrder(String orderid, int type, int payWay) {
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        dialog.show("确定取消该订单吗？", "取消后该订单将被删除", "取消订单", "再想一下", true);
        dialog.show();
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The account fields come from the loaded order details, and the last argument is
                // sent as an empty string.
                RetrofitService.handleActOrder(orderid, type, payWay, contractAccountId, jiaFenAccountType, "")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(ActWaitPayMoneyActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean jsonObject) {
                                // On api_code "0" with api_data true, a sticky refresh event is
                                // posted, so a list screen that subscribes later still receives
                                // it; then a toast shows and the screen finishes. The server
                                // message is also toasted on the "0" path whether or not api_data
                                // is true.
                                if (TextUtils.equals(jsonObject.getApi_code(), "0")) {
                                    if (jsonObject.isApi_data()) {
                                        RxBusNew.getDefault().postSticky(new RefreshActOrderListBean(true));
                                        ToastUtils.init(ActWaitPayMoneyActivity.this).show("操作成功");
                                        finish();
                                    }
                                    ToastUtils.init(ActWaitPayMoneyActivity.this).show(jsonObject.getApi_message());
                                } else {
                                    ToastUtils.init(ActWaitPayMoneyActivity.this).show(jsonObject.getApi_message());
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
     * Account payment takes two steps: this call confirms the order with the server, and only a
     * "0" reply opens the password dialog; any other reply, or an error, just shows a toast.
     */
    private void orderHandle() {
        //确认下单接口
        RetrofitService.handleActOrderPay(orderid, 0, payWay, contractAccountId, jiaFenAccountType)
                .subscribe(new RxSubscribe<GoodsHandleResult>(ActWaitPayMoneyActivity.this) {
                    @Override
                    protected void _onNext(GoodsHandleResult goodsHandleResult) {
                        if (TextUtils.equals(goodsHandleResult.getApi_code(), "0")) {
                            //确认下单成功,展示密码dialog
                            showPasswordDialog(orderid, allMoney);
                        } else {
                            ToastUtils.init(ActWaitPayMoneyActivity.this).show(goodsHandleResult.getApi_message());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.init(ActWaitPayMoneyActivity.this).show(message);
                    }
                });
    }

    /**
     * The dialog ignores taps outside it, so it closes only through the close button or after a
     * successful payment.
     */
    private void showPasswordDialog(final String orderId, final double totalPrice) {
        NiceDialog.init()
                .setLayoutId(R.layout.jiafen_pay_password_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView jiafen_show = holder.getView(R.id.jiafen_show_dialog);
                        // totalPrice is the allMoney value captured when the dialog opened, that
                        // is, the server's paymentPrice.
                        jiafen_show.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice));

                        holder.setOnClickListener(R.id.pay_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.forget_pswd, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转找回密码页面
                                startActivity(new Intent(ActWaitPayMoneyActivity.this, FindPayPassWordActivity.class));
                            }
                        });
                        final TextView pay_hint_show = holder.getView(R.id.dialog_error_hint);
                        final ImageView pay_hint_img = holder.getView(R.id.dialog_error_hint_img);
                        final GridPasswordView pswView = holder.getView(R.id.pswView);
                        // The call runs 100 ms after the view is posted, and any exception it
                        // throws is only logged, so the dialog still works if it fails.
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
                                // Once the user deletes digits, the previous error hint is hidden
                                // again.
                                if (psw.length() < 6) {
                                    pay_hint_show.setVisibility(View.GONE);
                                    pay_hint_img.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onInputFinish(String password) {
                                String md5StringPwd = MD5Util.getMD5String(password);
                                RetrofitService.JiaFenActPayBack(orderId, md5StringPwd, contractAccountId, jiaFenAccountType)
                                        .subscribe(new RxSubscribe<PayResultBean>(ActWaitPayMoneyActivity.this) {
                                            @Override
                                            protected void _onNext(PayResultBean payResultBean) {
                                                if (TextUtils.equals(payResultBean.getApi_code(), "0")) {
                                                    int status = payResultBean.getApi_data().getStatus();
                                                    String api_message = payResultBean.getApi_message();
                                                    // Inside a "0" reply, status 0 means paid; any other
                                                    // status keeps the dialog open and shows the server
                                                    // message as an inline error, so the user can retry.
                                                    if (status == 0) {
                                                        pay_hint_show.setVisibility(View.GONE);
                                                        pay_hint_img.setVisibility(View.GONE);
                                                        // The price passed on is the one returned by the
                                                        // server, not the locally held allMoney.
                                                        String price1 = "" + payResultBean.getApi_data().getPrice();
                                                        String orderId1 = payResultBean.getApi_data().getOrderId();
                                                        startActivity(new Intent(ActWaitPayMoneyActivity.this, ActWaitJournActivity.class)
                                                                .putExtra("price", price1)
                                                                .putExtra("orderid", orderId1));
                                                        // This event is posted without sticky, unlike the
                                                        // cancel and Alipay paths, so only subscribers that
                                                        // are active right now receive it.
                                                        RxBusNew.getDefault().post(new RefreshActOrderListBean(true));
                                                        TravelActOrderActivity activity = LActivityManager.getActivity(TravelActOrderActivity.class);
                                                        if (activity != null) {
                                                            activity.finish();
                                                            LActivityManager.removeActivity(activity);
                                                        }
                                                        // Both screens are finished, so the result page
                                                        // takes over from the order flow.
                                                        finish();
                                                    } else {
                                                        //支付失败，显示错误提示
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

    /**
     * The server's reply carries its own payWay, which chooses the SDK; a value other than 0 or 1
     * does nothing. Network failure is ignored silently.
     */
    private void payOrder(String orderid, int type, int payWay) {
        NetUtils<BaseObjectModel<CreatOrderBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().payActOrder(orderid, type, payWay), new ResponseCallBack<BaseObjectModel<CreatOrderBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<CreatOrderBean> creatOrderBeanBaseObjectModel) {
                if (TextUtils.equals(creatOrderBeanBaseObjectModel.api_code, "0")) {
                    final CreatOrderBean data = creatOrderBeanBaseObjectModel.getData();
                    int payWay = data.getPayWay();
                    switch (payWay) {
                        case 0:
                            alipay(data);
                            break;
                        case 1:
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
     * PayTask.payV2 blocks until the user finishes in the Alipay flow, so it runs on a new
     * background thread. The startActivity and finish calls below are also made from that thread.
     */
    private void alipay(final CreatOrderBean data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask payTask = new PayTask(ActWaitPayMoneyActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = payTask.payV2(data.getAlipay(), true);

                if (null != result) {
                    // Only the result status "9000" leads to the success path; any other status,
                    // or a null map, leaves this screen open with no message.
                    if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                        startActivity(new Intent(ActWaitPayMoneyActivity.this, ActWaitJournActivity.class)
                                .putExtra("orderid", data.getOrderId()));
                        TravelActOrderActivity travelActOrderActivity = LActivityManager.getActivity(TravelActOrderActivity.class);
                        if (travelActOrderActivity != null) {
                            travelActOrderActivity.finish();
                            LActivityManager.removeActivity(travelActOrderActivity);
                        }
                        finish();
                        // The refresh is posted sticky after finish, so the order list picks it up
                        // even if it subscribes later.
                        RxBusNew.getDefault().postSticky(new RefreshActOrderListBean(true));
                    }
                }
            }
        }).start();
    }

    /**
     * Starts WeChat payment and returns at once; no result is handled in this method.
     */
    private void wechat(CreatOrderBean data) {
        //将前台需要的参数存储到全局
        MerchantPayParams payParams = new MerchantPayParams();
        payParams.orderId = data.getOrderId();
        payParams.price = data.getPrice();
        payParams.creatOrder = false;
        payParams.payHotleOrGoodsOrAct = 2;
        MApplication.getInstance().setMerchantPayParams(payParams);

        // The wechatPay JSON arrives with escaping backslashes; they are stripped before Gson
        // parses it into the request fields.
        String replace = data.wechatPay.replace("\\", "");
        Gson gson = new Gson();
        CreatOrderBean.wechatPay wechatPay = gson.fromJson(replace, CreatOrderBean.wechatPay.class);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wechatPay.appid;
        request.partnerId = wechatPay.partnerid;
        request.prepayId = wechatPay.prepayid;
        // The package value is fixed to "Sign=WXPay", as the WeChat SDK's app payment request
        // expects, while the other fields are copied from the server's signed data.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechatPay.noncestr;
        request.timeStamp = wechatPay.timestamp;
        request.sign = wechatPay.sign;
        api.sendReq(request);
    }

    /**
     * Fetches the current user to learn whether a payment password exists; refreshLogin calls it
     * again.
     */
    private void getAccountInfo() {
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    hasPassword = objectModel.getData().hasPassword;
                    totalScore = objectModel.getData().score;
                    // The current token from MApplication is copied onto the returned User before
                    // it is stored, so replacing the stored user keeps the session token.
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
     * Releases the status-bar helper created in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
