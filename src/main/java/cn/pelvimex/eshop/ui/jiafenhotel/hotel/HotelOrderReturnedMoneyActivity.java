/*
 * Displays the details of a hotel order whose refund was requested. initView reads the order id,
 * the refund status and a phone number from the launching Intent, sets the refund header, and then
 * calls initData. initData fetches the order through NetworkRequest and fills the views from the
 * returned HotelOrderNewBean. The pay way field (payType) controls which price rows, icons and
 * payment labels appear. moneyImgChange and the resident dialog read state that initData sets
 * first. The back button closes the screen, and the phone button dials the number from the Intent.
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
import cn.pelvimex.eshop.beans.HotelOrderNewBean;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HotelOrderReturnedMoneyActivity extends BaseActivity {


    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.hotel_order_im)
    ImageView hotelOrderIm;
    @BindView(R.id.hotel_order_name_adr)
    TextView hotelOrderNameAdr;
    @BindView(R.id.hotel_order_type)
    TextView hotelOrderType;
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
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    @BindView(R.id.user_suggestion)
    TextView userSuggestion;
    @BindView(R.id.btn_to_connect_phone)
    TextView btnToConnectPhone;
    @BindView(R.id.img_right)
    ImageView imgRight;


    @BindView(R.id.discount_line_tv)
    TextView discountLineTv;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.member_discount)
    TextView memberDiscount;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.reduce_money)
    TextView reduceMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_money)
    TextView realityMoney;

    /**
     * Comes from the "phone" Intent extra and is used only by the call button. It can be null if
     * the caller did not supply it.
     */
    private String phone;
    /**
     * Read from the "orderid" extra in initView before initData runs, because the network request
     * needs it.
     */
    private String orderid;
    private ImmersionBar mImmersionBar;
    @BindView(R.id.margin_bottom_tv)
    TextView marginBottomTv;
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.live_person_show)
    TextView livePersonShow;
    @BindView(R.id.live_person_rt)
    RelativeLayout livePersonRt;
    @BindView(R.id.show_Insufficient_banlance)
    TextView showInsufficientBanlance;
    /**
     * Copied from the order's account info but not read again in this class.
     */
    private String contractAccountId;
    /**
     * Holds the order's pay way. 0 and 1 are the two third-party payment cases, and 2 is the
     * points-account case that shows the discount rows.
     */
    private int payType;
    /**
     * Filled from the account info. The value "A" selects the rent-balance label, and anything
     * else selects the bonus-points label.
     */
    private String jiaFenAccountType;
    @BindView(R.id.discount_ln)
    LinearLayout discountLn;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_order_returned_money;
    }

    /**
     * Handles both bound buttons through one method by switching on the clicked view id.
     */
    @OnClick({R.id.back, R.id.btn_to_connect_phone})
    protected void onHotelOrderReturnedMoneyClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_to_connect_phone:
                // Passes the Intent-supplied number to UtilsWithPermission, which is expected to
                // handle the call permission before dialing.
                UtilsWithPermission.makeCall(this, phone);
                break;
        }
    }

    @Override
    protected void initView() {
        // Sets up the status bar once per activity. The same instance is kept in a field so
        // onDestroy can release it.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm).statusBarDarkFont(true)
                    .init();
        }
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        // A missing extra defaults to 0, which shows the first (failure) header. Any non-zero
        // value shows the "refund in progress" header.
        int return_status = intent.getIntExtra("return_status", 0);
        phone = intent.getStringExtra("phone");

        if (return_status == 0) {
            tvA.setText("退款失败");
            tvB.setText("不符合退款规定");
            imgRight.setImageResource(R.mipmap.current_return);
        } else {
            tvA.setText("退款中");
            tvB.setText("已申请退款");
            imgRight.setImageResource(R.mipmap.return_error);
        }

        // Runs the network load only after orderid has been read from the Intent.
        initData();
    }

    private void initData() {
        // NetUtils shows the loading tip while the request runs and then delivers the parsed model
        // to one of the two callbacks.
        NetUtils<BaseObjectModel<HotelOrderNewBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getOrderHotelNew(orderid), new ResponseCallBack<BaseObjectModel<HotelOrderNewBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<HotelOrderNewBean> hotelOrderNewBeanBaseObjectModel) {

                // Only api_code "0" fills the page. Any other code leaves every view at its layout
                // default.
                if (TextUtils.equals(hotelOrderNewBeanBaseObjectModel.api_code, "0")) {
                    HotelOrderNewBean data = hotelOrderNewBeanBaseObjectModel.getData();
                    // Stored in the field before anything else, because the price block,
                    // moneyImgChange and the later switch all branch on it.
                    payType = data.getPayWay();

                    String picture = data.getPicture();
                    GlideUtils.getInstance().loadImage(HotelOrderReturnedMoneyActivity.this,
                            picture, hotelOrderIm, R.mipmap.default_icon180);
                    hotelOrderNameAdr.setText(data.getBusinessName());
                    hotelOrderType.setText(data.getHresourceName());


                    double totalPrice = data.getTotalPrice();
                    double discountPrice = data.getDiscountPrice();
                    double couponPrice = data.getCouponPrice();
                    double paymentPrice = data.getPaymentPrice();
                    HotelOrderNewBean.AccountInfoBean accountInfo = data.getAccountInfo();
                    if (accountInfo != null) {
                        String jiaFenAccountName = accountInfo.getJiaFenAccountName();
                        boolean myProject = accountInfo.isMyProject();
                        double balance = accountInfo.getBalance();
                        // Scales the account discount by ten before formatting. For example, 0.85
                        // becomes 8.5, and the result of getOne is embedded in the self-stay or
                        // exchange-stay discount label.
                        double discount = accountInfo.getDiscount() * 10;
                        String discountText  = DoubleToIntgerUtils.getOne(discount);
                        contractAccountId = accountInfo.getContractAccountId();
                        jiaFenAccountType = accountInfo.getJiaFenAccountType();
                        // This label is only kept for pay way 2. For pay ways 0 and 1 the switch
                        // below overwrites it with the payment channel name.
                        tvPayTypeShow.setText(jiaFenAccountName );
                        if ("A".equals(jiaFenAccountType)) {
                            showInsufficientBanlance.setText("(房租余额)");
                        } else {
                            showInsufficientBanlance.setText("(赠送加分)");
                        }

                        // Only the points payment shows the breakdown of original price, discount,
                        // coupon and actual payment. Its header total is the paid amount, while
                        // the other pay ways show the undiscounted total.
                        if (payType == 2) {
                            costTotolMoney.setText("" + totalPrice);

                            if (myProject) {
                                memberDiscount.setText("(自住" + discountText+ "折扣)");
                            }else{
                                memberDiscount.setText("(换住" + discountText+ "折扣)");
                            }

                            //原价
                            costTotolMoney.setText("" + totalPrice);
                            // Both deductions are formatted with two decimals and prefixed with a
                            // minus sign. The original and actual prices are shown through plain
                            // string concatenation.
                            reduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(discountPrice));
                            couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                            realityMoney.setText("" + paymentPrice);


                            tvOrderTotalMoneyShow.setText("" + paymentPrice);
                        } else {
                            tvOrderTotalMoneyShow.setText("" + totalPrice);
                        }
                    }


                    String remark = data.getRemark();
                    // Treats the literal text "null" the same as an empty remark, so a serialized
                    // null is replaced by the placeholder message.
                    if (TextUtils.isEmpty(remark) || "null".equals(remark)) {
                        userSuggestion.setText("您没有告诉商家任何留言～");
                    } else {
                        userSuggestion.setText(remark);
                    }

                    // Switches the currency icons to match the pay way read above. A value other
                    // than 0, 1 or 2 leaves the icons unchanged.
                    moneyImgChange(payType);

                    // Runs after the account block, so its channel names replace the account name
                    // for the non-points cases. The discount row, the extra margin and the balance
                    // label are hidden except for case 2.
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
                            //加分
                            payTypeImg.setVisibility(View.GONE);
                            marginBottomTv.setVisibility(View.VISIBLE);
                            showInsufficientBanlance.setVisibility(View.VISIBLE);
                            break;
                    }

                    hotelItemMoney.setText(data.getPrice() + "");
                    hotelOrderTotal.setText("X" + data.getRoomCount());

                    orderNum.setText(data.getOrderNumber());

                    //订单时间
                    String createDate = data.getCreateDate();
                    orderTime.setText(createDate);

                    //入住时间
                    String starttime = data.getStartDate();

                    // Both stay dates are parsed with this day-only pattern. If parsing fails, the
                    // stack trace is printed and that date stays null.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    Date date1 = null;
                    try {
                        date1 = sdf.parse(starttime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // getInstance starts at the current time. It is only replaced when parsing
                    // succeeded, and the display below is guarded so unparsed dates are never
                    // shown.
                    Calendar startcalendar = Calendar.getInstance();
                    if (date1 != null) {
                        startcalendar.setTime(date1);
                    }

                    //时间
                    String endtime = data.getEndDate();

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
                    if (date1 != null && date2 != null) {
                        // Calendar.MONTH is zero-based, so a March start date yields 2 and is
                        // shown as 3. Only the start month is printed, followed by the start day
                        // and the end day.
                        tvTimeChooseShow.setText(startcalendar.get(Calendar.MONTH) + 1 + "月" + startcalendar.get(Calendar.DAY_OF_MONTH)
                                + "日至" + endcalendar.get(Calendar.DAY_OF_MONTH) + "日");
                    }

                    String contact = data.getContact();
                    tvConnectPersonShow.setText(contact);

                    final List<HotelOrderNewBean.OrderTouristsBean> orderTourists = data.getOrderTourists();
                    // With more than three residents the row becomes clickable and opens a bottom
                    // dialog listing everyone. With three or fewer, no listener is attached.
                    if (orderTourists.size() > 3) {
                        livePersonRt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NiceDialog.init().setLayoutId(R.layout.live_person_bottom_show).setConvertListener(new ViewConvertListener() {
                                    @Override
                                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                                        RecyclerView rec = holder.getView(R.id.rec_live_person);

                                        LinearLayoutManager layoutManager = new LinearLayoutManager(HotelOrderReturnedMoneyActivity.this);
                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        rec.setLayoutManager(layoutManager);

                                        // The adapter receives the same list captured as final
                                        // above, so the dialog shows every resident and not the
                                        // shortened text.
                                        LivePersonAdapter livePersonAdapter = new LivePersonAdapter(R.layout.item_live_person_bottom_show, orderTourists);
                                        rec.setAdapter(livePersonAdapter);


                                    }

                                }).setOutCancel(true).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.EnterExitAnimation).show(getSupportFragmentManager());

                            }
                        });
                    }


                    // Collects every resident's user name in order, so it can be joined with the
                    // '／' separator by listToString.
                    List<String> allLivePerson = new ArrayList<>();
                    int size = orderTourists.size();

                    for (int i = 0; i < size; i++) {
                        HotelOrderNewBean.OrderTouristsBean orderTouristsBean = orderTourists.get(i);
                        String userName = orderTouristsBean.getUserName();
                        allLivePerson.add(userName);
                    }
                    // For more than three residents, only the first two names are joined and the
                    // total count is appended. For example, with five residents the text is the
                    // two names followed by "等5人".
                    if (size > 3) {
                        String allNamesStr = listToString(allLivePerson.subList(0, 2), '／');
                        livePersonShow.setText(allNamesStr+"等"+size+"人");
                    } else {
                        String allNamesStr = listToString(allLivePerson , '／');
                        livePersonShow.setText(allNamesStr);
                    }

                }

            }

            @Override
            public void onFailureCallback() {

            }
        });

    }

    /**
     * Cases 0 and 1 use the same RMB icons. Only case 2 uses the points icons.
     */
    private void moneyImgChange(int payType) {
        switch (payType) {
            case 0 :
                imgA.setImageResource(R.mipmap.jifen_bule_rmb);
                imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);
                break;
            case 1 :
                imgA.setImageResource(R.mipmap.jifen_bule_rmb);
                imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);
                break;
            case 2 :
                imgA.setImageResource(R.mipmap.jifen_bule);
                imgMoneyTotal.setImageResource(R.mipmap.money_total);
                break;
        }
    }

    /**
     * Releases the status-bar helper created in initView, after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Binds one resident per row for the bottom dialog, showing the user name and the ID card
     * wrapped in parentheses.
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
}
