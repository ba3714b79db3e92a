/*
 * Shows the details of one hotel order and lets the user delete it. initView reads the order id
 * from the intent and calls initData, which requests the order and, when the response code is "0",
 * fills the bound views with the picture, prices, pay-way labels and icons, stay dates, contact
 * and guest names. The response also sets payType, which the delete button later hands to
 * cancelOrder. cancelOrder asks for confirmation, then sends the delete request; on success it
 * posts a sticky list-refresh event and closes the screen.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.HotelOrderNewBean;
import cn.pelvimex.eshop.beans.RefreshOrderListBean;
import cn.pelvimex.eshop.beans.cancelOrderResultBean;
import cn.pelvimex.eshop.dialog.HotelOrderCanCelDialog;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every view field below is injected by ButterKnife in onCreate, so none of them can be used
 * before that bind call.
 */
public class HotelOrderCompleteActivity extends BaseActivity {

    @BindView(R.id.hotel_order_name_adr)
    TextView hotelOrderNameAdr;
    @BindView(R.id.hotel_order_type)
    TextView hotelOrderType;
    @BindView(R.id.hotel_order_im)
    ImageView hotelOrderIm;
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
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.user_suggestion)
    TextView userSuggestion;
    @BindView(R.id.btn_to_delete_order)
    TextView btnToDeleteOrder;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.reduce_money)
    TextView reduceMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_money)
    TextView realityMoney;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.margin_bottom_tv)
    TextView marginBottomTv;
    @BindView(R.id.member_discount)
    TextView memberDiscount;
    @BindView(R.id.discount_line_tv)
    TextView discountLineTv;
    @BindView(R.id.discount_ln)
    LinearLayout discountLn;
    @BindView(R.id.show_Insufficient_banlance)
    TextView showInsufficientBanlance;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.live_person_rt)
    RelativeLayout livePersonRt;
    @BindView(R.id.pay_rt)
    RelativeLayout payRt;
    /**
     * Pay way from the loaded order: 0 and 1 switch the screen to the Alipay and WeChat layouts,
     * and 2 shows the discount block. It stays 0 until the response arrives, so a delete started
     * before loading finishes passes 0.
     */
    private int payType;
    private ImmersionBar mImmersionBar;
    /**
     * Read from the "orderid" intent extra; the same value is used for both the load request and
     * the delete request.
     */
    private String orderid;
    /**
     * Copied from the order's account info when that block is present; otherwise it stays null.
     */
    private String contractAccountId;
    /**
     * Account type from the response; "A" selects the rent-balance label in initData.
     */
    private String jiaFenAccountType;

    /**
     * 返回与删除订单按钮响应
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.btn_to_delete_order})
    protected void onHotelOrderCompleteClicked(View view) {
        // Dispatches on the clicked view's id: back closes the screen, and the delete button
        // starts the confirm-and-delete flow.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_to_delete_order:
                // The confirm dialog opens only when CommonUtils.isFastClick returns true for this
                // click.
                if (CommonUtils.isFastClick()) {
                    // Passes the fixed type 2 and whatever payType the last response set.
                    cancelOrder(orderid, 2, payType);
                }
                break;
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_order_complete;
    }

    @Override
    protected void initView() {
        // Sets a status bar colour with dark icons; the same instance is released in onDestroy.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)
                    .init();
        }
        // Must be read before initData, because the request is built from this id.
        orderid = getIntent().getStringExtra("orderid");
        initData();
    }


    private void initData() {
        // Wraps the request with a loading message taken from string resources.
        NetUtils<BaseObjectModel<HotelOrderNewBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getOrderHotelNew(orderid), new ResponseCallBack<BaseObjectModel<HotelOrderNewBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<HotelOrderNewBean> hotelOrderNewBeanBaseObjectModel) {
                // Views are filled only for api_code "0"; any other code leaves the layout as
                // inflated.
                if (TextUtils.equals(hotelOrderNewBeanBaseObjectModel.api_code, "0")) {
                    HotelOrderNewBean data = hotelOrderNewBeanBaseObjectModel.getData();
                    // Stored first, because the account block, moneyImgChange and the pay-way
                    // switch below all read it.
                    payType = data.getPayWay();
                    String picture = data.getPicture();
                    GlideUtils.getInstance().loadImage(HotelOrderCompleteActivity.this, picture, hotelOrderIm, R.mipmap.default_icon180);
                    hotelOrderNameAdr.setText(data.getBusinessName());
                    hotelOrderType.setText(data.getHresourceName());
                    double totalPrice = data.getTotalPrice();
                    double discountPrice = data.getDiscountPrice();
                    double couponPrice = data.getCouponPrice();
                    double paymentPrice = data.getPaymentPrice();
                    HotelOrderNewBean.AccountInfoBean accountInfo = data.getAccountInfo();
                    // Without account info, the pay label, the balance label and both total fields
                    // are never set.
                    if (accountInfo != null) {
                        String jiaFenAccountName = accountInfo.getJiaFenAccountName();
                        boolean myProject = accountInfo.isMyProject();
                        double balance = accountInfo.getBalance();
                        double discount = accountInfo.getDiscount();
                        // Scales the discount to the ten-based form shown before 折. For example,
                        // 0.85 becomes 8.5 before getOne turns it into label text.
                        double discount1 = discount * 10;
                        String one = DoubleToIntgerUtils.getOne(discount1);
                        contractAccountId = accountInfo.getContractAccountId();
                        jiaFenAccountType = accountInfo.getJiaFenAccountType();
                        tvPayTypeShow.setText(jiaFenAccountName);
                        // Only type "A" gets the rent-balance label; every other value, null
                        // included, gets the bonus-points label.
                        if ("A".equals(jiaFenAccountType)) {
                            showInsufficientBanlance.setText("(房租余额)");
                        } else {
                            showInsufficientBanlance.setText("(赠送加分)");
                        }
                        // Only pay way 2 fills the price breakdown (total, discount, coupon,
                        // amount paid) and shows the amount paid as the order total. Other pay
                        // ways show totalPrice as the total.
                        if (payType == 2) {
                            costTotolMoney.setText(totalPrice + "");
                            // myProject picks the own-stay prefix; otherwise the exchange-stay
                            // prefix is used.
                            if (myProject){
                                memberDiscount.setText("(自住" + one + "折)");//折扣
                            } else {
                                memberDiscount.setText("(换住" + one + "折)");//折扣
                            }
                            costTotolMoney.setText(totalPrice + "");
                            reduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(discountPrice));
                            couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponPrice));
                            // Doubles are turned into text by string concatenation, so 120.0 shows
                            // as "120.0", while the two reductions go through formatDoubleTwo.
                            realityMoney.setText(paymentPrice + "");
                            tvOrderTotalMoneyShow.setText(paymentPrice + "");
                        }else {
                            tvOrderTotalMoneyShow.setText(totalPrice + "");
                        }
                    }
                    // A remark that is empty, null or the literal text "null" is replaced by the
                    // placeholder message.
                    if (!TextUtils.isEmpty(data.getRemark()) && !"null".equals(data.getRemark())) {
                        userSuggestion.setText(data.getRemark());
                    } else {
                        userSuggestion.setText("您没有告诉商家任何留言～");
                    }
                    // Sets the currency icons from the same pay way that the switch below uses.
                    moneyImgChange(payType);
                    // Cases 0 and 1 replace the account name set above with the payment channel
                    // name and hide the discount block. Case 2 keeps the account name and hides
                    // the pay icon. Any other value changes none of these views.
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
                    // Unit price and room count, with the count shown as "X" followed by the
                    // number.
                    hotelItemMoney.setText("" + data.getPrice());
                    hotelOrderTotal.setText("X" + data.getRoomCount());

                    String orderNumber = data.getOrderNumber();
                    orderNum.setText(orderNumber);
                    String createDate = data.getCreateDate();
                    orderTime.setText(createDate);

                    String starttime = data.getStartDate();//开始时间
                    // Both dates use the yyyy-MM-dd pattern. If parsing fails, the date stays null
                    // and its Calendar keeps the current time.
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
                    String endtime = data.getEndDate();//结束时间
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

                    // Text is set only when both dates parsed. MONTH is zero-based, hence the +1.
                    // The end month is not printed, so a stay that crosses months shows only the
                    // end day.
                    if (date1 != null && date2 != null) {
                        tvTimeChooseShow.setText(startcalendar.get(Calendar.MONTH) + 1 + "月" +
                                startcalendar.get(Calendar.DAY_OF_MONTH) + "日至" + endcalendar.get(Calendar.DAY_OF_MONTH) + "日");
                    }
                    String contact = data.getContact();
                    tvConnectPersonShow.setText(contact);//联系人

                    List<HotelOrderNewBean.OrderTouristsBean> orderTourists = data.getOrderTourists();
                    // Only with more than three guests does the row get a click listener that
                    // opens a bottom dialog listing every guest.
                    if (orderTourists.size() > 3) {
                        livePersonRt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NiceDialog.init().setLayoutId(R.layout.live_person_bottom_show).setConvertListener(new ViewConvertListener() {
                                    @Override
                                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        // 入住人列表
                                        RecyclerView rec = holder.getView(R.id.rec_live_person);

                                        LinearLayoutManager layoutManager = new LinearLayoutManager(HotelOrderCompleteActivity.this);
                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        rec.setLayoutManager(layoutManager);
                                        // The dialog adapter gets the full guest list from this
                                        // response.
                                        LivePersonAdapter livePersonAdapter = new LivePersonAdapter(R.layout.item_live_person_bottom_show, orderTourists);
                                        rec.setAdapter(livePersonAdapter);
                                    }
                                }).setOutCancel(true).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.EnterExitAnimation).show(getSupportFragmentManager());

                            }
                        });
                    }
                    List<String> allLivePerson = new ArrayList<>();
                    int size = orderTourists.size();
                    for (int i = 0; i < size; i++) {
                        allLivePerson.add(orderTourists.get(i).getUserName());
                    }
                    String allNamesStr;
                    // With more than three guests, subList(0, 2) takes the first two names. For
                    // example, five guests A to E show as "A／B等5人". Otherwise all names are joined
                    // with the same separator.
                    if (size > 3) {
                        allNamesStr = listToString(allLivePerson.subList(0, 2), '／');
                        livePersonShow.setText(allNamesStr + "等" + size + "人");
                    } else {
                        allNamesStr = listToString(allLivePerson, '／');
                        livePersonShow.setText(allNamesStr);
                    }
                }
            }

            // On failure this screen does nothing itself; any feedback comes from NetUtils.
            @Override
            public void onFailureCallback() {

            }
        });
    }

    /**
     * Pay ways 0 and 1 use the RMB icons and 2 uses the points icons; other values leave both
     * icons unchanged.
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
     * Binds one guest per row: the name, and the ID card number in parentheses.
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
     * 删除订单
     */
    private void cancelOrder(String orderid, int type, int payWay) {
        // The dialog is given its texts and then shown. The delete request runs only from the
        // listener registered with setOnClickCancelListener.
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        dialog.show("确定要删除订单吗？", " ", "删除", "再想一下", false);
        dialog.show();
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the order id, type and pay way, followed by two empty strings.
                RetrofitService.handleHotelOrder(orderid, type, payWay,"","")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(HotelOrderCompleteActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean jsonObject) {
                                // Success needs both api_code "0" and api_data true. In that case
                                // it shows a toast and posts a sticky RefreshOrderListBean, so a
                                // subscriber that registers later still receives it, then closes
                                // the screen. Either failure shows the server message.
                                if (TextUtils.equals(jsonObject.getApi_code(), "0")) {
                                    if (jsonObject.isApi_data()) {
                                        ToastUtils.init(HotelOrderCompleteActivity.this).show("操作成功");
                                        RxBusNew.getDefault().postSticky(new RefreshOrderListBean(true));
                                        finish();
                                    } else {
                                        ToastUtils.init(HotelOrderCompleteActivity.this).show(jsonObject.getApi_message());
                                    }
                                } else {
                                    ToastUtils.init(HotelOrderCompleteActivity.this).show(jsonObject.getApi_message());
                                }
                            }

                            // Errors are not handled here beyond what RxSubscribe itself does.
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
        // Binds the annotated view fields and click handlers after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bar created in initView; the null check covers the case where initView
        // never set it.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }


}
