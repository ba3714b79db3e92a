/*
 * Shows one hotel order's details and lets the user delete it. initView reads the "orderid" extra
 * and calls initData, which fetches the order and fills the bound views from the response. The pay
 * type stored there in payType drives the currency icons and the pay-method rows, and it is passed
 * with the order id when deleting. Deleting goes through a confirmation dialog and a
 * handleHotelOrder request; on success it posts a sticky RefreshOrderListBean and closes the
 * screen. When there are more than three tourists, tapping the tourist row opens a bottom dialog
 * that lists all of them through LivePersonAdapter.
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

public class HotelOrderHadOverdueActivity extends BaseActivity {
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
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.tv_time_choose_show)
    TextView tvTimeChooseShow;
    @BindView(R.id.tv_connect_person_show)
    TextView tvConnectPersonShow;
    @BindView(R.id.live_person_rt)
    RelativeLayout livePersonRt;
    @BindView(R.id.show_Insufficient_banlance)
    TextView showInsufficientBanlance;
    @BindView(R.id.discount_line_tv)
    TextView discountLineTv;
    @BindView(R.id.member_discount)
    TextView memberDiscount;
    @BindView(R.id.discount_ln)
    LinearLayout discountLn;
    @BindView(R.id.live_person_show)
    TextView livePersonShow;
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.user_suggestion)
    TextView userSuggestion;
    @BindView(R.id.margin_bottom_tv)
    TextView marginBottomTv;
    @BindView(R.id.btn_to_delete_order)
    TextView btnToDeleteOrder;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.reduce_money)
    TextView reduceMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_money)
    TextView realityMoney;
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;

    /**
     * Set from the response's pay way in initData; it keeps the int default 0 until that response
     * arrives, so a delete started before loading sends 0 as the pay way.
     */
    private int payType;

    private String contractAccountId;
    /**
     * Read back only to choose the balance label: "A" gives one label, any other value (null
     * included) gives the other.
     */
    private String jiaFenAccountType;
    private ImmersionBar mImmersionBar;
    /**
     * Filled from the "orderid" intent extra; it is null when the extra is absent, and it is
     * passed to both the detail request and the delete request.
     */
    private String orderid;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_order_had_overdue;
    }

    /**
     * Handles the back button and the delete button; the delete button only opens the confirmation
     * dialog, and the actual request is sent later from that dialog.
     */
    @OnClick({R.id.back, R.id.btn_to_delete_order})
    protected void onHotelOrderHadOverdueClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_to_delete_order:
                if (CommonUtils.isFastClick()) {
                    // The dialog only opens when CommonUtils.isFastClick returns true; 2 is the
                    // type value handed to handleHotelOrder for this action.
                    cancelOrder(orderid, 2, payType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {

        // The status bar set up here is released again in onDestroy.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(true)//状态栏字体是深色，不写默认为白色
                    .init();
        }
        Intent intent = getIntent();
        // This must run before initData, because the request is built from orderid.
        orderid = intent.getStringExtra("orderid");
        initData();


    }

    private void initData() {
        // The loading message is given to NetUtils, which runs the request and reports the result
        // through the callback below.
        NetUtils<BaseObjectModel<HotelOrderNewBean>> netUtils = new NetUtils<>(HotelOrderHadOverdueActivity.this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getOrderHotelNew(orderid), new ResponseCallBack<BaseObjectModel<HotelOrderNewBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<HotelOrderNewBean> hotelOrderNewBeanBaseObjectModel) {
                // Only an api_code of "0" fills the screen; any other code leaves every view as
                // the layout defined it.
                if (TextUtils.equals(hotelOrderNewBeanBaseObjectModel.api_code, "0")) {
                    HotelOrderNewBean data = hotelOrderNewBeanBaseObjectModel.getData();
                    // Stored here so that moneyImgChange, the switch below and a later delete all
                    // use the same pay type.
                    payType = data.getPayWay();
                    String picture = data.getPicture();
                    GlideUtils.getInstance().loadImage(HotelOrderHadOverdueActivity.this, picture, hotelOrderIm, R.mipmap.default_icon180);
                    String businessName = data.getBusinessName();
                    hotelOrderNameAdr.setText(businessName);
                    String hresourceName = data.getHresourceName();
                    hotelOrderType.setText(hresourceName);
                    double totalPrice = data.getTotalPrice();
                    double discountPrice = data.getDiscountPrice();
                    double couponPrice = data.getCouponPrice();
                    double paymentPrice = data.getPaymentPrice();
                    HotelOrderNewBean.AccountInfoBean accountInfo = data.getAccountInfo();
                    // The whole price breakdown sits inside this check, so without account info
                    // tvOrderTotalMoneyShow and the discount texts are never set, whatever the pay
                    // type.
                    if (accountInfo != null) {
                        String jiaFenAccountName = accountInfo.getJiaFenAccountName();
                        boolean myProject = accountInfo.isMyProject();
                        double balance = accountInfo.getBalance();
                        double discount1 = accountInfo.getDiscount();
                        // The discount is scaled by ten before formatting, so 0.85 becomes 8.5,
                        // and getOne's text goes between the prefix and 折.
                        double discount = discount1 * 10;
                        String one = DoubleToIntgerUtils.getOne(discount);

                        contractAccountId = accountInfo.getContractAccountId();
                        jiaFenAccountType = accountInfo.getJiaFenAccountType();
                        tvPayTypeShow.setText(jiaFenAccountName);
                        if ("A".equals(jiaFenAccountType)) {
                            showInsufficientBanlance.setText("(房租余额)");
                        } else {
                            showInsufficientBanlance.setText("(赠送加分)");
                        }
                        // For pay type 2 all four amounts come from the server and none is
                        // computed here. For example, total 300, discount 30, coupon 20 and
                        // payment 250 show "300.0", "-" plus formatDoubleTwo(30), "-" plus
                        // formatDoubleTwo(20), and "250.0", because concatenating a double prints
                        // it with a decimal point. Other pay types only show the total price as
                        // the order total.
                        if (payType == 2) {
                            costTotolMoney.setText(totalPrice + "");
                            // isMyProject picks between the 自住 and 换住 prefixes of the discount
                            // label.
                            if (myProject) {
                                memberDiscount.setText("(自住" + one + "折)");
                            } else {
                                memberDiscount.setText("(换住" + one + "折)");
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

                    // The literal text "null" is handled like an empty remark, so both show the
                    // placeholder message.
                    if (!TextUtils.isEmpty(data.getRemark()) && !"null".equals(data.getRemark())) {
                        userSuggestion.setText(data.getRemark());
                    } else {
                        userSuggestion.setText("您没有告诉商家任何留言～");
                    }
                    // Icons are switched before the per-type rows below; the two steps are
                    // independent, and both key on the same payType.
                    moneyImgChange(payType);
                    // For 0 and 1 the method name replaces the account name set above, and the
                    // discount rows and balance label are hidden. For 2 the account name stays and
                    // only the pay icon is hidden. Any other value changes no visibility.
                    switch (payType) {
                        //支付类型：0-支付宝；1-微信；2-加分余额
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
                    // Unit price and "X" plus the room count are shown as separate texts.
                    hotelItemMoney.setText("" + data.getPrice());
                    hotelOrderTotal.setText("X" + data.getRoomCount());
                    String orderNumber = data.getOrderNumber();
                    orderNum.setText(orderNumber);
                    String createDate = data.getCreateDate();
                    orderTime.setText(createDate);
                    String starttime = data.getStartDate();
                    // Both dates use the yyyy-MM-dd pattern. A failed parse is only logged and
                    // leaves the Date null, so its Calendar keeps the current time.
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
                        // Calendar.MONTH starts at zero, hence the +1: month index 2 with start
                        // day 5 and end day 7 gives 3月5日至7日. Only the end day is shown, not the
                        // end month, and the text is set only when both dates parsed.
                        tvTimeChooseShow.setText(startcalendar.get(Calendar.MONTH) + 1 + "月" + startcalendar.get(Calendar.DATE) + "日至" + endcalendar.get(Calendar.DATE) + "日");
                    }

                    String contact = data.getContact();
                    //入住联系人
                    tvConnectPersonShow.setText(contact);
                    //入住人
                    final List<HotelOrderNewBean.OrderTouristsBean> orderTourists = data.getOrderTourists();
                    // The list is used without a null check, so it must be non-null. The tap
                    // listener is attached only for more than three tourists, when the inline text
                    // is shortened.
                    if (orderTourists.size() > 3) {
                        livePersonRt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap builds a new bottom dialog that closes when the user
                                // taps outside it. Its RecyclerView gets a fresh vertical layout
                                // manager and an adapter over the full tourist list.
                                NiceDialog.init()
                                        .setLayoutId(R.layout.live_person_bottom_show)     //设置dialog布局文件
                                        .setConvertListener(new ViewConvertListener() {                                  //进行相关View操作的回调
                                            @Override
                                            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                RecyclerView rec = holder.getView(R.id.rec_live_person);

                                                final LinearLayoutManager layoutManager = new LinearLayoutManager(HotelOrderHadOverdueActivity.this);
                                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                rec.setLayoutManager(layoutManager);
                                                LivePersonAdapter livePersonAdapter = new LivePersonAdapter(R.layout.item_live_person_bottom_show, orderTourists);
                                                rec.setAdapter(livePersonAdapter);
                                            }
                                        })
                                        .setOutCancel(true)     //点击外部区域关闭dialog
                                        .setGravity(Gravity.BOTTOM)
                                        .setAnimStyle(R.style.EnterExitAnimation)
                                        .show(getSupportFragmentManager());
                            }
                        });
                    }
                    // Names are collected in the list's order, so the first two shown inline are
                    // the first two tourists.
                    List<String> allLivePerson = new ArrayList<>();
                    int size = orderTourists.size();
                    for (int i = 0; i < size; i++) {
                        allLivePerson.add(orderTourists.get(i).getUserName());
                    }
                    //入住人数多于3人 显示两位名字
                    if (size > 3) {

                        String allNamesStr = listToString(allLivePerson.subList(0, 2), '／');
                        livePersonShow.setText(allNamesStr + "等" + size + "人");
                    } else {
                        String allNamesStr = listToString(allLivePerson, '／');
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
     * Pay types 0 and 1 share the same RMB icons and 2 uses the points icons. Any other value
     * leaves both images as they were.
     */
    private void moneyImgChange(int type) {
        switch (type) {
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
     * The dialog is shown first, and the request is only sent from the listener registered with
     * setOnClickCancelListener. Closing the dialog any other way sends nothing.
     */
    private void cancelOrder(final String orderid, final int type, final int payWay) {
        final HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        dialog.show("确定要删除订单吗？", " ", "删除", "再想一下", false);
        dialog.show();
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order id, the type and the pay way are passed as given, and the last two
                // arguments are empty strings.
                RetrofitService.handleHotelOrder(orderid, type, payWay, "", "")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(HotelOrderHadOverdueActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean jsonObject) {
                                // Success needs both an api_code of "0" and a true api_data.
                                // Either failure shows the server's api_message and keeps the
                                // screen open.
                                if (TextUtils.equals(jsonObject.getApi_code(), "0")) {
                                    if (jsonObject.isApi_data()) {
                                        ToastUtils.init(HotelOrderHadOverdueActivity.this).show("操作成功");

                                        // The sticky refresh event is posted before finish, so it
                                        // is already on the bus when this screen closes.
                                        RxBusNew.getDefault().postSticky(new RefreshOrderListBean(true));
                                        finish();


                                    } else {
                                        ToastUtils.init(HotelOrderHadOverdueActivity.this).show(jsonObject.getApi_message());
                                    }

                                } else {
                                    ToastUtils.init(HotelOrderHadOverdueActivity.this).show(jsonObject.getApi_message());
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
        // The null check matches initView, which only configures the bar when ImmersionBar.with
        // returns one.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * Binds each tourist in the bottom dialog: the name, and the ID card number in parentheses.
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
