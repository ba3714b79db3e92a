/*
 * Shows the details of one activity order whose id comes from the launching Intent. After initView
 * styles the status bar, initData fetches the order through RetrofitService and fills each bound
 * view from the reply. The reply's pay way, kept in payWay, chooses both the icons and the payment
 * label text. The tourists list drives the name summary and, when there are more than three, a
 * bottom dialog listing everyone. Adult and child counts become rows for the price RecyclerView,
 * the totals fill the money fields, back closes the screen, the phone label dials a fixed number,
 * and onDestroy releases the status-bar helper.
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
 * Fields annotated with BindView are assigned by ActHadJournedActivity_ViewBinding and set back to
 * null by its unbind, so they are usable only while that binding is in place.
 */
public class ActHadJournedActivity extends BaseActivity {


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
    @BindView(R.id.pay_rt)
    RelativeLayout payRt;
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
    /**
     * Pay way code from the order reply: 2 means paying from the account named in the reply's
     * account info, 0 Alipay and 1 WeChat, as the branches in initData show; it stays 2 until a
     * reply arrives.
     */
    private int payWay = 2;
    private int payType = 2;
    /**
     * Copied from the reply's account info only when payWay is 2; a type of "B" selects the
     * bonus-points label and any other value selects the rent-balance label.
     */
    private String jiaFenAccountType;
    private String contractAccountId;
    /**
     * Created in initView and destroyed in onDestroy; both uses check it for null first.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Read from the Intent extra "orderid"; it is the only input to the detail request.
     */
    private String orderid;
    private double discountPrice;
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
        return R.layout.activity_act_had_journed;
    }

    /**
     * Shared click handler for the back arrow and the phone label, wired up by the view binding;
     * back finishes the activity and call_phone hands a fixed number to
     * UtilsWithPermission.makeCall.
     */
    @OnClick({R.id.back, R.id.call_phone})
    protected void onActHadJournedClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone:
                UtilsWithPermission.makeCall(this, "01234567890");
                break;
        }
    }

    /**
     * Sets a dark-font status bar over color_tm, then reads the order id before initData runs,
     * because the request needs it.
     */
    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true).init();
        }
        Intent it = getIntent();
        orderid = it.getStringExtra("orderid");
        initData();
    }

    private void initData() {
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(this);
        // Auto-measure makes the RecyclerView size itself to its rows instead of filling its
        // parent.
        layoutManager0.setAutoMeasureEnabled(true);
        actPersonRec.setLayoutManager(layoutManager0);


        // The reply arrives in _onNext, and only an api_code of "0" fills the screen; any other
        // code leaves the views as laid out, and _onError does nothing.
        RetrofitService.getActOrderMsg(orderid)
                .subscribe(new RxSubscribe<ActDetail>(this) {
                    @Override
                    protected void _onNext(ActDetail actDetail) {
                        if (TextUtils.equals(actDetail.getApi_code(), "0")) {
                            ActDetail.ApiDataBean api_data = actDetail.getApi_data();
                            String cover = api_data.getCover();
                            GlideUtils.getInstance().loadImage(ActHadJournedActivity.this, cover, actIm, R.mipmap
                                    .default_icon180);
                            actOrderName.setText(api_data.getActivityName());
                            // Dates are expected as year-month-day; an empty or unparseable string
                            // leaves the matching Date null, and the parse error is only printed,
                            // not thrown.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String startDate = api_data.getStartDate();
                            String endDate = api_data.getEndDate();
                            Date startDate1 = null;
                            try {
                                startDate1 = TextUtils.isEmpty(startDate) ? null : sdf.parse(startDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Without a parsed date the calendar keeps the current time, which
                            // never reaches the screen because the text is shown only when both
                            // dates parsed.
                            Calendar startcalendar = Calendar.getInstance();
                            if (startDate1 != null) {
                                startcalendar.setTime(startDate1);
                            }
                            Date endDate1 = null;
                            try {
                                endDate1 = TextUtils.isEmpty(endDate) ? null : sdf.parse(endDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar endcalendar = Calendar.getInstance();
                            if (endDate1 != null) {
                                endcalendar.setTime(endDate1);
                            }
                            // Calendar.MONTH counts from zero, so 1 is added and month index 0
                            // prints as 1月; the text reads start month and day, 至, then end month
                            // and day.
                            String dateStr = (startcalendar.get(Calendar.MONTH) + 1) + "月" + startcalendar.get
                                    (Calendar.DAY_OF_MONTH) + "日"
                                    + "至" + (endcalendar.get(Calendar.MONTH) + 1) + "月" + endcalendar.get
                                    (Calendar.DAY_OF_MONTH) + "日";
                            // If either date is missing, actTime keeps its layout text rather than
                            // showing a range built partly from the current time.
                            if (startDate1 != null && endDate1 != null) {
                                actTime.setText(dateStr);
                            }
                            //支付方式
                            payWay = api_data.getPayWay();
                            // Runs before the branch below, so the balance label's visibility is
                            // already set for this pay way, and its text is filled only when
                            // payWay is 2.
                            moneyImgChange(payWay);

                            ActDetail.ApiDataBean.AccountInfoBean accountInfo = api_data.getAccountInfo();
                            if (payWay == 2) {
                                // With no account info the payment label and the balance-type text
                                // keep their layout values.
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
                            } else {  //支付宝或者微信
                                // Codes other than 0 and 1 fall through and leave the payment
                                // label and icon as laid out.
                                switch (payWay) {
                                    case 0:  //支付宝
                                        tvPayTypeShow.setText("支付宝支付");
                                        payTypeImg.setImageResource(R.mipmap.ali_pay_img);
                                        break;
                                    case 1:  //微信
                                        tvPayTypeShow.setText("微信");
                                        payTypeImg.setImageResource(R.mipmap.wechat_pay_img);
                                        break;
                                }
                            }
                            List<ActDetail.ApiDataBean.TouristsBean> tourists = api_data.getTourists();
                            // The expanding dialog is attached only for more than three tourists;
                            // with three or fewer, this code adds no click action to the row.
                            if (tourists.size() > 3) {
                                actPersonRt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each tap builds a new bottom dialog that lists every
                                        // tourist through TravelPersonAdapter, using the list
                                        // captured from this reply.
                                        NiceDialog.init().setLayoutId(R.layout.live_person_bottom_show).setConvertListener
                                                (new ViewConvertListener() {
                                                    @Override
                                                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                        RecyclerView rec = holder.getView(R.id.rec_live_person);
                                                        LinearLayoutManager layoutManager = new LinearLayoutManager
                                                                (ActHadJournedActivity.this);
                                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                        rec.setLayoutManager(layoutManager);
                                                        TravelPersonAdapter travelPersonAdapter = new TravelPersonAdapter(R
                                                                .layout.item_live_person_bottom_show, tourists);
                                                        rec.setAdapter(travelPersonAdapter);
                                                    }
                                                }).setOutCancel(true)
                                                .setGravity(Gravity.BOTTOM)
                                                .setAnimStyle(R.style.EnterExitAnimation)
                                                .show(getSupportFragmentManager());
                                    }
                                });
                            }
                            // Collects user names in the tourists' order for the summary text.
                            List<String> allLivePerson = new ArrayList<>();
                            int size = tourists.size();
                            for (int i = 0; i < size; i++) {
                                allLivePerson.add(tourists.get(i).getUserName());
                            }
                            // Example: five tourists A to E show the names of A and B joined by
                            // '／', then 等5人; three or fewer show every name joined the same way.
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
                            //适配器的数据生成
                            List<PersonMsg> persons = new ArrayList<>();
                            // One PersonMsg row per group with a positive count, each carrying
                            // payWay, the count and that group's unit price; with no adults and no
                            // children the adapter gets an empty list.
                            if (adultNum > 0) {
                                PersonMsg personMsg = new PersonMsg("成人", payWay, adultNum, activityPrice);
                                persons.add(personMsg);
                            }
                            if (childNum > 0) {
                                PersonMsg personMsg = new PersonMsg("儿童", payWay, childNum,
                                        activityChildPrice);
                                persons.add(personMsg);
                            }
                            ActPersonShowAdapter actPersonShowAdapter = new ActPersonShowAdapter(R.layout
                                    .item_act_person_show, persons);
                            actPersonRec.setAdapter(actPersonShowAdapter);

                            //金额显示
                            double totalPrice = api_data.getTotalPrice();
                            double couponPrice = api_data.getCouponPrice();
                            double paymentPrice = api_data.getPaymentPrice();
                            // The coupon amount is shown with a leading minus sign, and the
                            // payment price fills both the breakdown line and the bottom total
                            // field.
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

    //根据支付方式切换图标和提示
    private void moneyImgChange(int payAway) {
        // Pay way 2 shows the balance-type label and the bottom spacer view and uses the points
        // icons; every other code hides both and switches the two icons to their RMB versions.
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
        // super.onDestroy runs first, then the status-bar helper is released if initView created
        // it.
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
