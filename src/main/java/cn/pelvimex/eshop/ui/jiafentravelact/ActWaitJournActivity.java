/*
 * Shows an activity order that is waiting for the trip, and lets the user go back or open the
 * refund-reason screen. initView reads the order id from the launching intent and calls initData.
 * initData requests the order from the server and, only when api_code is "0", fills the cover,
 * name, date range, payment method, traveller names, contact, order number, per-person price rows
 * and money totals. payWay starts at 2 and is replaced by the response, and it is passed on to the
 * refund screen. cancelOrder asks for confirmation, then sends a refund request and reports the
 * outcome in a toast or a dialog.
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
import cn.pelvimex.eshop.beans.ActDetail;
import cn.pelvimex.eshop.beans.PersonMsg;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.dialog.ToLiveReturnMoneyDialog;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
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

public class ActWaitJournActivity extends BaseActivity {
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
    @BindView(R.id.app_for_refund)
    TextView appForRefund;
    @BindView(R.id.pay_rt)
    RelativeLayout payRt;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_pay_money)
    TextView realityPayMoney;
    /**
     * Taken from the "orderid" intent extra; used to fetch the order and forwarded to the refund
     * screen.
     */
    private String orderid;
    /**
     * 2 selects the points-account display, 0 Alipay and 1 WeChat; it keeps the default 2 until
     * the order response arrives.
     */
    private int payWay = 2;
    // 如果是用家分付
    private String jiaFenAccountType;
    //合同账户id
    private String contractAccountId;

    /**
     * Dispatches on view id, because one handler serves both the back and refund views.
     */
    @OnClick({R.id.back,R.id.app_for_refund})
    protected void onActWaitJournClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.app_for_refund://申请退款
                // Forwards orderid and payWay as extras; if tapped before the response, payWay is
                // still the default 2.
                startActivity(new Intent(this,ReasonOfActRefundActivity.class).putExtra("orderid",orderid).putExtra("payWay",payWay));
                break;
        }
    }
    /**
     * Created in initView and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_act_wait_journ;
    }

    @Override
    protected void initView() {
        // Sets the status bar colour and dark status-bar icons for this screen.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm).statusBarDarkFont(true).init();
        }
        // May be null if the extra is missing; the value is passed unchanged to the order request.
        orderid = getIntent().getStringExtra("orderid");
        initData();
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the price list size itself to its rows.
        layoutManager.setAutoMeasureEnabled(true);
        actPersonRec.setLayoutManager(layoutManager);
        RetrofitService.getActOrderMsg(orderid)
                .subscribe(new RxSubscribe<ActDetail>(this) {
                    @Override
                    protected void _onNext(ActDetail actDetail) {
                        // Any other api_code leaves the views as the layout defines them.
                        if (TextUtils.equals(actDetail.getApi_code(), "0")) {
                            final ActDetail.ApiDataBean api_data = actDetail.getApi_data();
                            String cover = api_data.getCover();
                            GlideUtils.getInstance().loadImage(ActWaitJournActivity.this, cover, actIm, R.mipmap.default_icon180);
                            actOrderName.setText(api_data.getActivityName());
                            // Dates are parsed as "yyyy-MM-dd"; if parsing fails, the stack trace
                            // is printed and the Date stays null.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String startDate = api_data.getStartDate();
                            String endDate = api_data.getEndDate();
                            Date startDate1 = null;
                            try {
                                startDate1 = sdf.parse(startDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // If parsing failed, the calendar keeps the current time, but the text
                            // built from it is not shown; see the check below.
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
                            // Calendar.MONTH is zero-based, hence the +1. In the first part,
                            // month+1 is added as ints before the string join, because the
                            // evaluation runs left to right. The end month is bracketed because it
                            // comes after a string. A start month index of 2 on day 5 gives
                            // "3月5日至…".
                            String dateStr = startcalendar.get(Calendar.MONTH)+1 + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日至"+
                                    (endcalendar.get(Calendar.MONTH)+1)+"月"+endcalendar.get(Calendar.DAY_OF_MONTH)+"日";
                            // The range is shown only when both dates parsed; otherwise actTime
                            // keeps its layout text.
                            if (startDate1 != null && endDate1 != null) {
                                actTime.setText(dateStr);
                            }
                            payWay = api_data.getPayWay();
                            // Switches icons and label visibility before the payment-specific text
                            // is filled.
                            moneyImgChange(payWay);
                            ActDetail.ApiDataBean.AccountInfoBean accountInfo = api_data.getAccountInfo();

                            // For payWay 2 with no accountInfo, tvPayTypeShow and the balance
                            // label keep their previous text.
                            if (payWay == 2){
                                if (accountInfo != null){
                                    tvPayTypeShow.setText(accountInfo.getJiaFenAccountName());
                                    jiaFenAccountType = accountInfo.getJiaFenAccountType();
                                    contractAccountId = accountInfo.getContractAccountId();
                                    // Type "B" gets the gifted-points label; any other type,
                                    // including null, gets the rent-balance label.
                                    if ("B".equals(jiaFenAccountType)){
                                        showInsufficientBanlance.setText("(赠送加分)");
                                    }else {
                                        showInsufficientBanlance.setText("(房租余额)");
                                    }
                                }
                            }else {
                                // Values other than 0 and 1 leave both the text and the icon
                                // unchanged.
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
                            // tourists is used without a null check, so a null list would fail at
                            // size().
                            final List<ActDetail.ApiDataBean.TouristsBean> tourists = api_data.getTourists();
                            // Only with more than three travellers does the traveller row become
                            // tappable, opening a bottom sheet that lists everyone.
                            if (tourists.size()>3){
                                actPersonRt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A fresh dialog is built on each tap; convertView fills
                                        // its list from the same tourists list captured above.
                                        NiceDialog.init()
                                                .setLayoutId(R.layout.live_person_bottom_show)
                                                .setConvertListener(new ViewConvertListener() {
                                                    @Override
                                                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                        RecyclerView rec = holder.getView(R.id.rec_live_person);
                                                        LinearLayoutManager layoutManager = new LinearLayoutManager(ActWaitJournActivity.this);
                                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                        rec.setLayoutManager(layoutManager);
                                                        TravelPersonAdapter travelPersonAdapter = new TravelPersonAdapter(R.layout.item_live_person_bottom_show,tourists);
                                                        rec.setAdapter(travelPersonAdapter);
                                                    }
                                                })
                                                .setOutCancel(true)
                                                .setGravity(Gravity.BOTTOM)// 底部弹出
                                                .setAnimStyle(R.style.EnterExitAnimation)// 添加动画
                                                .show(getSupportFragmentManager());
                                    }
                                });
                            }

                            List<String> allLivePerson = new ArrayList<>();
                            int size = tourists.size();
                            for (int i = 0; i < size; i++) {
                                allLivePerson.add(tourists.get(i).getUserName());
                            }
                            // With 5 travellers, subList(0, 2) takes the first two names, joins
                            // them with '／' and appends "等5人". With three or fewer, all names are
                            // joined.
                            if (size>3){
                                String allNamesStr = listToString(allLivePerson.subList(0, 2), '／');
                                actPersonShow.setText(allNamesStr+"等"+size+"人");
                            }else {
                                String allNamesStr = listToString(allLivePerson, '／');
                                actPersonShow.setText(allNamesStr);
                            }
                            actPersonConnectShow.setText(api_data.getContact());

                            orderNum.setText(api_data.getActivityOrderNo());
                            orderTime.setText(api_data.getCreateDate());

                            // An adult row is added only for adultNum > 0 and a child row only for
                            // childNum > 0, so an order with neither gives an empty list.
                            int adultNum = api_data.getAdultNum();
                            int childNum = api_data.getChildNum();
                            double activityPrice = api_data.getActivityPrice();
                            double activityChildPrice = api_data.getActivityChildPrice();
                            List<PersonMsg> persons = new ArrayList<>();
                            if (adultNum>0){
                                PersonMsg personMsg = new PersonMsg("成人", payWay, adultNum, activityPrice);
                                persons.add(personMsg);
                            }
                            if (childNum>0){
                                PersonMsg personMsg = new PersonMsg("儿童", payWay, childNum, activityChildPrice);
                                persons.add(personMsg);
                            }
                            ActPersonShowAdapter actPersonShowAdapter = new ActPersonShowAdapter(R.layout.item_act_person_show, persons);
                            actPersonRec.setAdapter(actPersonShowAdapter);
                            // Amounts are formatted to two places. The coupon amount gets a
                            // leading "-", and paymentPrice fills both the paid amount and the
                            // bottom total.
                            double totalPrice = api_data.getTotalPrice();
                            double couponPrice = api_data.getCouponPrice();
                            double paymentPrice = api_data.getPaymentPrice();
                            costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice));
                            couponReduceMoney.setText("-"+DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                            realityPayMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                            tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                        }
                    }

                    // Errors are ignored, so the screen keeps its layout defaults.
                    @Override
                    protected void _onError(String message) {

                    }
                });

    }
    /**
     * 2 shows the points icons, the balance label and the bottom spacer view. Any other value
     * hides the label and spacer and uses the RMB icons.
     */
    private void moneyImgChange(int payAway) {
        if (payAway==2){
            imgA.setImageResource(R.mipmap.jifen_bule);
            showInsufficientBanlance.setVisibility(View.VISIBLE);
            bottomMaginShow.setVisibility(View.VISIBLE);
            imgMoneyTotal.setImageResource(R.mipmap.money_total);
        }else {
            showInsufficientBanlance.setVisibility(View.GONE);
            bottomMaginShow.setVisibility(View.GONE);
            imgA.setImageResource(R.mipmap.jifen_bule_rmb);
            imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);
        }
    }
    /**
     * The request is sent only from the dialog's listener, so nothing is posted until the user
     * confirms.
     */
    private void cancelOrder(final String orderid, final int type, final int payWay) {
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(ActWaitJournActivity.this);
        dialog.show("确定要申请退款吗？", "符合退款规定将自动退回到您的账户", "退款", "再想一下", true);
        dialog.show();
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the order id, type and payWay with three empty strings.
                RetrofitService.handleActOrder(orderid, type, payWay,"","","")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(ActWaitJournActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean jsonObject) {
                                // Code "0" with api_data true means the refund went through, so
                                // the screen closes. Code "0" with false shows a dialog saying the
                                // refund period has passed. Any other code shows the server's
                                // message.
                                if (TextUtils.equals(jsonObject.getApi_code(), "0")) {
                                    if (jsonObject.isApi_data()) {
                                        ToastUtils.init(ActWaitJournActivity.this).show("操作成功");
                                        finish();
                                    } else {
                                        ToLiveReturnMoneyDialog toLiveReturnMoneyDialog = new ToLiveReturnMoneyDialog(ActWaitJournActivity.this);
                                        toLiveReturnMoneyDialog.showMsg("退款失败", "超过活动规定的退款时间");
                                        toLiveReturnMoneyDialog.show();
                                    }
                                } else {
                                    ToastUtils.init(ActWaitJournActivity.this).show(jsonObject.getApi_message());
                                }

                            }

                            // Failures are ignored and the screen stays open.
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
        // Releases the status-bar setup made in initView.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
