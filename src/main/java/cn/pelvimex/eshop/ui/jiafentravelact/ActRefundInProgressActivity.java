/*
 * Shows the details of one activity order whose refund is in progress. initView tints the status
 * bar, reads the order id from the intent and calls initData. initData gives the price-row list a
 * layout manager, then requests the order; when the callback gets an api_code of "0", it fills the
 * cover, name, date range, payment method, traveller names, contact, order number and price lines.
 * moneyImgChange switches icons and balance labels between account payment and other payment ways.
 * When more than three travellers are listed, tapping their row opens a bottom sheet with the full
 * list.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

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
import cn.pelvimex.eshop.beans.ActDetail;
import cn.pelvimex.eshop.beans.PersonMsg;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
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

/**
 * 加分旅行活动退款申请中
 */
public class ActRefundInProgressActivity extends BaseActivity {

    /**
     * The view fields below are filled from the layout ids named in each annotation and are only
     * valid while the activity's views are bound.
     */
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
    @BindView(R.id.call_phone)
    TextView callPhone;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_pay_money)
    TextView realityPayMoney;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;

    /**
     * Created in initView and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Taken from the "orderid" intent extra; it is null if the launching intent lacks it.
     */
    private String orderid;
    /**
     * Payment way from the order response (0, 1 or 2, per moneyImgChange). It holds 2 until the
     * response overwrites it.
     */
    private int payWay = 2;//默认是加分
    /**
     * Both are set from accountInfo only for account payment (payWay 2) and are otherwise left
     * null.
     */
    private String jiaFenAccountType;
    private String contractAccountId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_act_refund_in_progress;
    }


    @OnClick({R.id.back, R.id.call_phone})
    protected void onActRefundInProgressClicked(View view) {
        // Both ids share this handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone:
                UtilsWithPermission.makeCall(ActRefundInProgressActivity.this, "02800000000");
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null)
            mImmersionBar
                    .statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .init();
        // Read before initData because the request uses this id.
        orderid = getIntent().getStringExtra("orderid");
        initData();
    }

    private void initData() {
        // The layout manager is attached before the request so actPersonRec can take its adapter
        // as soon as the response arrives; auto-measure lets the list size itself to its rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        actPersonRec.setLayoutManager(layoutManager);
        RetrofitService.getActOrderMsg(orderid).subscribe(new RxSubscribe<ActDetail>(this) {
            @Override
            protected void _onNext(ActDetail actDetail) {
                // Only an api_code of "0" fills the screen; any other code changes nothing.
                if (TextUtils.equals(actDetail.getApi_code(), "0")) {
                    ActDetail.ApiDataBean api_data = actDetail.getApi_data();
                    String cover = api_data.getCover();
                    GlideUtils.getInstance().loadImage(ActRefundInProgressActivity.this, cover, actIm, R.mipmap.default_icon180);
                    actOrderName.setText(api_data.getActivityName());
                    // Dates are expected as yyyy-MM-dd. A string that fails to parse is logged and
                    // leaves its Date null.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String startDate = api_data.getStartDate();
                    String endDate = api_data.getEndDate();
                    Date startDate1 = null;
                    try {
                        startDate1 = sdf.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Calendar.getInstance starts at the current time, so an unparsed date would
                    // read as today. The check before setText keeps that case off screen.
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
                    //拼接开始和结束日期的月和日
                    String dateStr = (startcalendar.get(Calendar.MONTH) + 1) + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日" + "至" + (endcalendar.get(Calendar.MONTH) + 1) + "月" + endcalendar.get(Calendar.DAY_OF_MONTH) + "日";
                    // Calendar.MONTH is zero-based, hence the +1 when dateStr is built: month
                    // index 0 is shown as 1月. The text is set only when both dates parsed;
                    // otherwise actTime keeps its layout text.
                    if (startDate1 != null && endDate1 != null) {
                        actTime.setText(dateStr);
                    }
                    // Must run before the pay-type branch and before the PersonMsg rows are built,
                    // because both read payWay.
                    payWay = api_data.getPayWay();
                    moneyImgChange(payWay);
                    ActDetail.ApiDataBean.AccountInfoBean accountInfo = api_data.getAccountInfo();
                    // For account payment, the name and label come from accountInfo. If
                    // accountInfo is null, the pay-type text and label keep whatever the layout
                    // holds.
                    if (payWay == 2) {//账户支付
                        if (accountInfo != null) {
                            tvPayTypeShow.setText(accountInfo.getJiaFenAccountName());
                            jiaFenAccountType = accountInfo.getJiaFenAccountType();
                            contractAccountId = accountInfo.getContractAccountId();
                            // "B" shows (赠送加分); any other type, including null, shows (房租余额).
                            if ("B".equals(jiaFenAccountType)) {
                                showInsufficientBanlance.setText("(赠送加分)");
                            } else {
                                showInsufficientBanlance.setText("(房租余额)");
                            }
                        }
                    } else {//其他微信或者支付宝两种情况
                        // Only 0 and 1 are handled; any other value leaves tvPayTypeShow and
                        // payTypeImg unchanged.
                        switch (payWay) {
                            case 0://支付宝
                                tvPayTypeShow.setText("支付宝支付");
                                payTypeImg.setImageResource(R.mipmap.ali_pay_img);
                                break;
                            case 1://微信
                                tvPayTypeShow.setText("微信");
                                payTypeImg.setImageResource(R.mipmap.wechat_pay_img);
                                break;
                        }
                    }
                    // Declared final so the click listener below can capture the list.
                    final List<ActDetail.ApiDataBean.TouristsBean> tourists = api_data.getTourists();
                    // The full-list sheet is wired only for more than three travellers; with three
                    // or fewer, the row gets no listener here.
                    if (tourists.size() > 3) {//点击查看全部人员
                        actPersonRt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A new dialog is built on each tap. It lists every traveller
                                // vertically through TravelPersonAdapter, is anchored at the
                                // bottom of the screen and can be dismissed by tapping outside it.
                                final NiceDialog niceDialog = NiceDialog.init();
                                niceDialog.setLayoutId(R.layout.live_person_bottom_show)
                                        .setConvertListener(new ViewConvertListener() {
                                            @Override
                                            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                RecyclerView rec = holder.getView(R.id.rec_live_person);
                                                LinearLayoutManager layoutManager = new LinearLayoutManager(ActRefundInProgressActivity.this);
                                                //设置方向
                                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                rec.setLayoutManager(layoutManager);
                                                TravelPersonAdapter travelPersonAdapter = new TravelPersonAdapter(R.layout.item_live_person_bottom_show, tourists);
                                                rec.setAdapter(travelPersonAdapter);
                                            }
                                        }).setOutCancel(true)
                                        .setGravity(Gravity.BOTTOM)
                                        .setAnimStyle(R.style.EnterExitAnimation)
                                        .show(getSupportFragmentManager());
                            }
                        });
                    }
                    // Names are collected in server order; the summary text below reads from this
                    // list.
                    List<String> allLivePerson = new ArrayList<>();
                    int size = tourists.size();
                    for (int i = 0; i < size; i++) {
                        allLivePerson.add(tourists.get(i).getUserName());
                    }
                    // For more than three travellers, the first two names are joined with '／' and
                    // followed by 等 and the count, so five travellers give "A／B等5人". For three or
                    // fewer, every name is joined.
                    if (size > 3) {
                        String allNamesStr = listToString(allLivePerson.subList(0, 2), '／');
                        actPersonShow.setText(allNamesStr + "等" + size + "人");
                    } else {
                        String allNamesStr = listToString(allLivePerson, '／');
                        actPersonShow.setText(allNamesStr);
                    }
                    // Contact, order number and creation time are shown exactly as the response
                    // gives them.
                    actPersonConnectShow.setText(api_data.getContact());
                    orderNum.setText(api_data.getActivityOrderNo());
                    orderTime.setText(api_data.getCreateDate());
                    int adultNum = api_data.getAdultNum();
                    int childNum = api_data.getChildNum();
                    double activityPrice = api_data.getActivityPrice();
                    double activityChildPrice = api_data.getActivityChildPrice();
                    // One PersonMsg row is built per nonzero group, each tagged with payWay. For
                    // example, 2 adults and 0 children give a single 成人 row at activityPrice.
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
                    // The bottom total repeats paymentPrice, not totalPrice, so it matches the
                    // paid line rather than the cost line. The coupon amount is prefixed with a
                    // minus sign.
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
     *
     * @param payAway 0:支付宝 1:微信 2:账户余额
     */
    private void moneyImgChange(int payAway) {
        // Account payment (2) shows the balance label and bottom margin text with the points
        // icons. Every other value, not only 0 and 1, hides both and uses the RMB icons.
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
    protected void onDestroy() {
        // super.onDestroy runs first, then the status-bar helper created in initView is destroyed.
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
