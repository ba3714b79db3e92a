/*
 * Shows the details of one activity order and lets the user delete it. initView reads the order id
 * from the intent extra "orderid", then initData fetches the order once through
 * RetrofitService.getActOrderMsg and fills the cover, name, date range, payment method, tourists,
 * per-person price rows and totals. The payWay field is overwritten by that response and later
 * passed to the delete request, so a delete tapped before the load finishes sends the default of
 * 2. Deleting goes through a confirm dialog, and when the server reports success the screen posts
 * a sticky RefreshActOrderListBean and closes.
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

/*
* 查看已退款订单
*
* */
public class ActHadRefundActivity extends BaseActivity {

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
    @BindView(R.id.act_person_connect_rt)
    RelativeLayout actPersonConnectRt;
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    @BindView(R.id.hint_tv)
    TextView hintTv;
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
    @BindView(R.id.btn_to_delete_order)
    TextView btnToDeleteOrder;
    @BindView(R.id.act_person_connect_show)
    TextView actPersonConnectShow;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_pay_money)
    TextView realityPayMoney;
    /**
     * Created in initView and released in onDestroy; both ends check for null before using it.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Read once from the intent and sent unchanged to both the detail request and the delete
     * request; it is null if the extra was not supplied.
     */
    private String orderid;
    /**
     * Payment method code of the loaded order: 2 is account payment, and 0 and 1 are the two
     * external methods handled in initData's switch. It stays 2 until the detail response replaces
     * it.
     */
    private int payWay = 2;
    /**
     * Filled only for payWay 2 orders that carry account info. "B" selects the gifted-points
     * label, and any other value, including null, selects the rent-balance label.
     */
    private String jiaFenAccountType;
    /**
     * Copied from account info under the same condition as jiaFenAccountType; it stays null for
     * other orders.
     */
    private String contractAccountId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_act_had_refund;
    }

    /**
     * Both ids arrive here through the click listeners set in the binding class.
     */
    @OnClick({R.id.back, R.id.btn_to_delete_order})
    protected void onActHadRefundClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_to_delete_order:
                // The confirm dialog opens only when CommonUtils.isFastClick returns true, which
                // keeps repeated taps from stacking dialogs.
                if (CommonUtils.isFastClick()) {
                    // Operation type 2 is passed through to handleActOrder, together with whatever
                    // payWay the last load stored.
                    cancelOrder(orderid, 2, payWay);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // The status bar gets the color_tm color with dark icons so they stay readable on a light
        // bar.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_tm)     //状态栏颜色
                    .statusBarDarkFont(true)
                    .init();
        }

        // The id must be read before initData, because the detail request uses it straight away.
        orderid = getIntent().getStringExtra("orderid");
        initData();
    }

    private void initData() {
        // The layout manager is attached before the request starts, so the adapter set in the
        // callback has a layout to render into.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list take its height from its rows when its own size is not fixed.
        layoutManager.setAutoMeasureEnabled(true);
        actPersonRec.setLayoutManager(layoutManager);

        RetrofitService.getActOrderMsg(orderid)
                .subscribe(new RxSubscribe<ActDetail>(this) {
                    @Override
                    protected void _onNext(ActDetail actDetail) {
                        // The screen is filled only for api_code "0"; any other code leaves the
                        // views as the layout defines them.
                        if (TextUtils.equals(actDetail.getApi_code(), "0")) {
                            ActDetail.ApiDataBean api_data = actDetail.getApi_data();
                            String cover = api_data.getCover();
                            GlideUtils.getInstance().loadImage(ActHadRefundActivity.this, cover, actIm, R.mipmap.default_icon180);
                            actOrderName.setText(api_data.getActivityName());

                            // The start and end dates are parsed with the pattern yyyy-MM-dd and
                            // then shown as month and day only.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String startDate = api_data.getStartDate();
                            String endDate = api_data.getEndDate();
                            Date d = null;
                            Calendar startcalendar=null;
                            try {
                                d = sdf.parse(startDate);
                                if (d !=null) {
                                     startcalendar = Calendar.getInstance();
                                    startcalendar.setTime(d);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // d is cleared so the end-date step cannot carry over the start date's
                            // parsed value.
                            d=null;
                            Calendar  endcalendar =null;
                            try {
                                d = sdf.parse(endDate);
                                if (d !=null) {
                                    endcalendar = Calendar.getInstance();
                                    endcalendar.setTime(d);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Calendar.MONTH is zero-based, so month index 4 is shown as 5. A
                            // start on index 4, day 3 and an end on index 4, day 6 read 5月3日至5月6日.
                            String dateStr = (startcalendar.get(Calendar.MONTH) + 1) + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日"
                                    + "至" + (endcalendar.get(Calendar.MONTH) + 1) + "月" + endcalendar.get(Calendar.DAY_OF_MONTH) + "日";
                            actTime.setText(dateStr);

                           // Stored in the field so a later delete sends this order's real payment
                           // method instead of the default.
                           payWay = api_data.getPayWay();
                            // Called before the labels are set, because it switches icons and
                            // shows or hides the balance label that the payWay 2 branch writes
                            // into.
                            moneyImgChange(payWay);
                            ActDetail.ApiDataBean.AccountInfoBean accountInfo = api_data.getAccountInfo();
                            // For account payment, the label, the account type and the contract id
                            // all come from account info. With no account info these views keep
                            // their layout text.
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
                            } else {
                                // Only 0 and 1 are handled; any other code leaves the payment
                                // label and icon unchanged.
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

                            final List<ActDetail.ApiDataBean.TouristsBean> tourists = api_data.getTourists();
                            // Only orders with more than three tourists get a tap action on the
                            // tourist row; with three or fewer every name already fits inline.
                            if (tourists.size() >3) {
                                actPersonRt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The bottom sheet closes on an outside tap and slides in
                                        // with EnterExitAnimation.
                                        NiceDialog.init()
                                                .setLayoutId(R.layout.live_person_bottom_show)
                                                .setConvertListener(new ViewConvertListener() {
                                                    @Override
                                                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                                                        // The dialog's list is built each time the dialog's
                                                        // view is converted, reusing the final tourists list
                                                        // captured from the response.
                                                        RecyclerView rec = holder.getView(R.id.rec_live_person);
                                                        LinearLayoutManager layoutManager = new LinearLayoutManager(ActHadRefundActivity.this);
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
                            String allNamesStr = null;


                            int size = tourists.size();
                            // Names are collected in the order the server lists the tourists.
                            for (int i = 0; i < size; i++) {
                                allLivePerson.add(tourists.get(i).getUserName());
                            }

                            // With five tourists A to E, subList(0, 2) takes A and B, and the row
                            // reads "A／B等5人". With three or fewer, all names are passed to
                            // listToString.
                            if (size > 3) {
                                allNamesStr = listToString(allLivePerson.subList(0, 2), '／');
                                actPersonShow.setText(allNamesStr + "等" + size + "人");

                            } else {
                                allNamesStr = listToString(allLivePerson, '／');

                                actPersonShow.setText(allNamesStr);
                            }



                            actPersonConnectShow.setText(api_data.getContact());

                            orderNum.setText(api_data.getActivityOrderNo());
                            orderTime.setText(api_data.getCreateDate());
                            //人数结算
                            int adultNum = api_data.getAdultNum();
                            int childNum = api_data.getChildNum();

                            double activityPrice = api_data.getActivityPrice();
                            double activityChildPrice = api_data.getActivityChildPrice();

                            // One row is added per group that has people. For example, 2 adults
                            // and 1 child give two rows, each carrying the payWay so the adapter
                            // can pick the unit, while 0 adults and 0 children give an empty list.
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


                            //合计
                            double totalPrice = api_data.getTotalPrice();
                            // The coupon amount is shown with a leading minus sign, and the paid
                            // amount fills both the breakdown and the bottom total.
                            double couponPrice = api_data.getCouponPrice();
                            double paymentPrice = api_data.getPaymentPrice();
                            costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(totalPrice));
                            couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                            realityPayMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                            // The bottom total repeats paymentPrice, not totalPrice, so it shows
                            // the amount after the coupon.
                            tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(paymentPrice));
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * For payWay 2, shows the balance-type label and the bottom margin and uses the points icons.
     * For any other value, hides both and switches to the RMB icons.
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
     * Builds a confirm dialog whose confirm callback sends the delete. The parameters are final
     * because the anonymous listeners read them later.
     */
    private void cancelOrder(final String orderid, final int type, final int payWay) {
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        // The dialog asks "delete this order?" with buttons 删除 and 再想一下, and the call shows it
        // again with no-argument show.
        dialog.show("确定要删除订单吗？", " ", "删除", "再想一下", false);
        dialog.show();
        // 取消按钮的回调
        dialog.setOnClickCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The three trailing empty strings fill parameters that this delete does not use.
                RetrofitService.handleActOrder(orderid, type, payWay, "", "", "")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(ActHadRefundActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean jsonObject) {
                                // The order counts as deleted only when api_code is "0" and
                                // api_data is true. Any other combination shows the server's
                                // api_message and keeps the screen open.
                                if (TextUtils.equals(jsonObject.getApi_code(), "0")) {
                                    if (jsonObject.isApi_data() == false) {
                                        ToastUtils.init(ActHadRefundActivity.this).show(jsonObject.getApi_message());
                                    } else {
                                        ToastUtils.init(ActHadRefundActivity.this).show("操作成功");
                                        // The event is sticky, so a list screen that subscribes
                                        // after this activity finishes still receives the refresh
                                        // request.
                                        RxBusNew.getDefault().postSticky(new RefreshActOrderListBean(true));
                                        finish();
                                    }
                                } else {
                                    ToastUtils.init(ActHadRefundActivity.this).show(jsonObject.getApi_message());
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
        // Releases the status-bar settings applied in initView when the activity is destroyed.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the views looked up by the @BindView ids must
        // already be in the content view at this point.
        ButterKnife.bind(this);
    }
}
