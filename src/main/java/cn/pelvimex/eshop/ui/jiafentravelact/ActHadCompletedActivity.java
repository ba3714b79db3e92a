/*
 * Shows one finished activity order and lets the user delete it. initView reads the order id from
 * the launching intent and hands off to initData, which requests the order details. When api_code
 * is "0", initData fills the cover, title, date range, payment method, traveller names, contact,
 * order number and price views. The payWay from that response is kept in a field, and cancelOrder
 * sends it back with the delete request; until the details arrive it stays at 2. A successful
 * delete posts a refresh event on RxBusNew and closes the screen.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.ActPersonShowAdapter;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.RefreshActOrderListBean;
import cn.pelvimex.eshop.beans.ActDetail;
import cn.pelvimex.eshop.beans.PersonMsg;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.gyf.barlibrary.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActHadCompletedActivity extends BaseActivity {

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
    @BindView(R.id.act_person_connect_rt)
    RelativeLayout actPersonConnectRt;
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    @BindView(R.id.show_Insufficient_banlance)
    TextView showInsufficientBanlance;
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
    @BindView(R.id.btn_to_delete_order)
    TextView btnToDeleteOrder;
    /**
     * Starts at 2 and is overwritten by initData's response, so a delete started before the
     * response arrives sends 2.
     */
    private int payWay = 2;
    private double discountPrice;
    private ImmersionBar mImmersionBar;
    /**
     * These two are filled only when payWay is 2 and the response carries account info; otherwise
     * they stay null.
     */
    private String jiaFenAccountType;
    private String contractAccountId;
    private String orderid;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_pay_money)
    TextView realityPayMoney;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_act_had_completed;
    }

    /**
     * Handles both bound clicks. The delete branch opens the confirmation dialog only when
     * CommonUtils.isFastClick() returns true, and it passes 2 as the handleActOrder type together
     * with the current payWay.
     */
    @OnClick({R.id.back, R.id.btn_to_delete_order})
    protected void onActHadCompletedClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_to_delete_order:
                if (CommonUtils.isFastClick()) {
                   cancelOrder(orderid, 2, payWay);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        // The status bar styling is applied only if ImmersionBar.with returns a bar; onDestroy
        // releases the same instance.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true).init();
        }

        // A missing "orderid" extra leaves orderid null, and that null is what initData and any
        // later delete request send.
        orderid = getIntent().getStringExtra("orderid");
        initData();

    }

    private void initData() {

        // Auto-measure lets the fee list size itself to its rows. The adapter is attached later,
        // once the order details arrive.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        actPersonRec.setLayoutManager(layoutManager);

        RetrofitService.getActOrderMsg(orderid)
                .subscribe(new RxSubscribe<ActDetail>(this) {
                    @Override
                    protected void _onNext(ActDetail actDetail) {
                        // Any other api_code leaves every view as laid out, and the error callback
                        // below does nothing either.
                        if (TextUtils.equals(actDetail.getApi_code(), "0")) {
                            ActDetail.ApiDataBean api_data = actDetail.getApi_data();
                            String cover = api_data.getCover();
                            GlideUtils.getInstance().loadImage(ActHadCompletedActivity.this, cover, actIm, R.mipmap.default_icon180);
                            actOrderName.setText(api_data.getActivityName());
                            // Both dates are parsed with the yyyy-MM-dd pattern. A parse failure
                            // is only printed, which leaves that Date null and its Calendar at the
                            // current time.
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
                            // Calendar months count from 0, hence the +1 on both months; the text
                            // joins start month, 月, day, 日, 至, then end month, 月, day, 日.
                            String dateStr = (startcalendar.get(Calendar.MONTH) + 1) + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日" + "至" + (endcalendar.get(Calendar.MONTH) + 1) + "月" + endcalendar.get(Calendar.DAY_OF_MONTH) + "日";
                            // The built text is shown only when both dates parsed, so a Calendar
                            // that fell back to the current time never reaches the screen.
                            if (startDate1 != null && endDate1 != null) {
                                actTime.setText(dateStr);
                            }
                            // The stored payWay is what a later delete sends. moneyImgChange runs
                            // before the label branch so that the icons and hint views match it.
                            payWay = api_data.getPayWay();
                            moneyImgChange(payWay);
                            ActDetail.ApiDataBean.AccountInfoBean accountInfo = api_data.getAccountInfo();
                            // For 2, the label and hint come from accountInfo: type "B" shows
                            // "(赠送加分)" and any other type shows "(房租余额)"; a null accountInfo
                            // leaves the label unchanged. 0 and 1 set the Alipay and WeChat text
                            // and icon, and any other value sets nothing.
                            if (payWay == 2) {
                                if (accountInfo != null) {
                                    tvPayTypeShow.setText(accountInfo.getJiaFenAccountName());
                                    jiaFenAccountType = accountInfo.getJiaFenAccountType();
                                    contractAccountId = accountInfo.getContractAccountId();
                                    if ("B".equals(jiaFenAccountType)) {
                                        showInsufficientBanlance.setText("(赠送加分)");
                                    } else {
                                        showInsufficientBanlance.setText("(房租余额)");
                                    }
                                }
                            }else {
                                switch (payWay){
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

                            // Declared final because the click listener below captures it.
                            // tourists must be non-null, since size() is called on it.
                            final List<ActDetail.ApiDataBean.TouristsBean> tourists = api_data.getTourists();
                            // Only a list of more than three gets a click handler. It opens a
                            // bottom sheet listing every tourist, which can be dismissed by
                            // touching outside it.
                            if (tourists.size() > 3) {
                                actPersonRt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NiceDialog.init()
                                                .setLayoutId(R.layout.live_person_bottom_show)
                                                .setConvertListener(new ViewConvertListener() {
                                                    @Override
                                                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                                                        RecyclerView rec = holder.getView(R.id.rec_live_person);
                                                        LinearLayoutManager layoutManager = new LinearLayoutManager(ActHadCompletedActivity.this);
                                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                        rec.setLayoutManager(layoutManager);
                                                        TravelPersonAdapter travelPersonAdapter = new TravelPersonAdapter(R.layout.item_live_person_bottom_show, tourists);
                                                        rec.setAdapter(travelPersonAdapter);

                                                    }
                                                })
                                                .setOutCancel(true)
                                                .setGravity(Gravity.BOTTOM)
                                                .setAnimStyle(R.style.EnterExitAnimation)
                                                .show(ActHadCompletedActivity.this.getSupportFragmentManager());
                                    }
                                });
                            }

                            List<String> allLivePerson = new ArrayList<>();

                            int size = tourists.size();
                            for (int i = 0; i < size; i++) {
                                allLivePerson.add(tourists.get(i).getUserName());
                            }

                            // Above three, the label shows just the first two names, subList(0,
                            // 2), then 等 and the full count. For example, five tourists give the
                            // first two names joined by ／ followed by 等5人. Three or fewer show
                            // every name.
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
                            // One row per group whose count is above 0, each carrying payWay and
                            // that group's unit price. With no adults and no children the list is
                            // empty.
                            List<PersonMsg> persons = new ArrayList<>();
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

                            // The coupon amount is prefixed with a minus sign, and the payment
                            // amount fills both the breakdown row and the bottom total.
                            double totalPrice = api_data.getTotalPrice();
                            double couponPrice = api_data.getCouponPrice();
                            double paymentPrice = api_data.getPaymentPrice();
                            costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice));
                            couponReduceMoney.setText("-"+DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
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
     * 2 shows the balance hint and the bottom spacer and uses the account icons. Any other value
     * hides both views and switches to the RMB icons.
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
    /**
     * The parameters shadow the fields of the same names. The request is sent only from the
     * dialog's cancel-listener callback, with empty strings for the last three arguments.
     */
    private void cancelOrder(String orderid, int type, int payWay) {
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        dialog.show("确定要删除订单吗？", " ", "删除", "再想一下", false);
        dialog.show();
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//取消
                RetrofitService.handleActOrder(orderid, type, payWay,"","","")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(ActHadCompletedActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean jsonObject) {
                                // Success needs both api_code "0" and api_data true. Every other
                                // reply shows api_message as a toast and keeps the screen open.
                                if (TextUtils.equals(jsonObject.getApi_code(), "0")) {
                                    if (jsonObject.isApi_data()) {
                                        ToastUtils.init(ActHadCompletedActivity.this).show("操作成功");
                                        // The refresh event goes out through postSticky before
                                        // finish() closes the screen.
                                        RxBusNew.getDefault().postSticky(new RefreshActOrderListBean(true));
                                        finish();
                                    } else {
                                        ToastUtils.init(ActHadCompletedActivity.this).show(jsonObject.getApi_message());
                                    }
                                } else {
                                    ToastUtils.init(ActHadCompletedActivity.this).show(jsonObject.getApi_message());
                                }
                            }

                            // Nothing is done in this callback, so a failed request leaves the
                            // screen open.
                            @Override
                            protected void _onError(String message) {

                            }
                        });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler through the
        // generated binding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The ImmersionBar created in initView is released after the base teardown, if one was
        // made.
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
