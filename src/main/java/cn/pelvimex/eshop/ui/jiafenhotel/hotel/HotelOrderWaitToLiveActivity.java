/*
 * Shows the details of one hotel order awaiting check-in and lets the user ask for a refund.
 * initView reads the order id from the launching intent, and initData fetches the order once and
 * fills the bound views from the response. The server's pay way decides which price rows, icons
 * and labels appear. The pay way and order id kept from that fetch are later handed to
 * cancelOrder, which asks for confirmation in a dialog before calling the refund endpoint. When an
 * order has more than three guests, LivePersonAdapter lists all of them in a bottom dialog.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.content.Intent;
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
import cn.pelvimex.eshop.dialog.ToLiveReturnMoneyDialog;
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

public class HotelOrderWaitToLiveActivity extends BaseActivity {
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
    @BindView(R.id.live_person_show)
    TextView livePersonShow;
    @BindView(R.id.live_person_rt)
    RelativeLayout livePersonRt;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.member_discount)
    TextView memberDiscount;
    @BindView(R.id.reduce_money)
    TextView reduceMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.user_suggestion)
    TextView userSuggestion;
    @BindView(R.id.btn_to_apply_after_sale)
    TextView btnToApplyAfterSale;
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    @BindView(R.id.margin_bottom_tv)
    TextView marginBottomTv;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.show_Insufficient_banlance)
    TextView showInsufficientBanlance;
    @BindView(R.id.reality_money)
    TextView realityMoney;
    @BindView(R.id.discount_line_tv)
    TextView discountLineTv;
    @BindView(R.id.discount_ln)
    LinearLayout discountLn;
    /**
     * Order id taken from the "orderid" intent extra. It is used by both the detail request and
     * the refund request, and stays null if the extra is absent.
     */
    private String orderid;
    private ImmersionBar mImmersionBar;
    /**
     * Starts at 2 and is replaced by the server's pay way once the detail response succeeds, so a
     * refund tapped before then sends 2. The switches below handle 0, 1 and 2, which the inline
     * comments label Alipay, WeChat and points.
     */
    private int payType = 2;
    /**
     * Both this and jiaFenAccountType are copied from the order's account info only when that info
     * is present; otherwise they stay null.
     */
    private String contractAccountId;
    private String jiaFenAccountType;

    @OnClick({R.id.back, R.id.btn_to_apply_after_sale})
    protected void onHotelOrderWaitToLiveClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_to_apply_after_sale:
                // The refund flow starts only when CommonUtils.isFastClick() returns true. It
                // always passes type 1 together with whatever payType holds at that moment.
                if (CommonUtils.isFastClick()) {
                    cancelOrder(orderid, 1, payType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_order_wait_to_live;
    }

    @Override
    protected void initView() {
        // The status bar is styled here and the same ImmersionBar instance is released in
        // onDestroy, so the field must keep this reference.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm).statusBarDarkFont(true).init();
        }
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        initData();
    }

    private void initData() {
        // NetUtils is given the loading text, and enqueue delivers the parsed model to the
        // callback below.
        NetUtils<BaseObjectModel<HotelOrderNewBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getOrderHotelNew(orderid),
                new ResponseCallBack<BaseObjectModel<HotelOrderNewBean>>() {
                    @Override
                    public void onResponseCallback(BaseObjectModel<HotelOrderNewBean> response) {
                        // Views are filled only when api_code is exactly "0". On any other code,
                        // and on failure, every view keeps its layout default.
                        if (TextUtils.equals(response.api_code, "0")) {
                            HotelOrderNewBean data = response.getData();
                            // Overwrites the default of 2, so the later switches, moneyImgChange
                            // and any refund request all follow the server's pay way.
                            payType = data.getPayWay();
                            String picture = data.getPicture();
                            GlideUtils.getInstance().loadImage(HotelOrderWaitToLiveActivity.this, picture, hotelOrderIm, R.mipmap.default_icon180);
                            String hotelName = data.getBusinessName();
                            hotelOrderNameAdr.setText(hotelName);
                            String hresourceName = data.getHresourceName();
                            hotelOrderType.setText(hresourceName);
                            // These four amounts feed the price breakdown. They are shown only for
                            // pay way 2 and only when account info exists.
                            double prodAmount = data.getTotalPrice();//商品总额
                            double discountAmount = data.getDiscountPrice();//加分会员折扣
                            double couponAmount = data.getCouponPrice();//优惠券
                            double realityTotalMoney = data.getPaymentPrice();//应付金额
                            HotelOrderNewBean.AccountInfoBean accoutInfoBean = data.getAccountInfo();
                            // A null account info skips this whole block, so even for pay way 2
                            // the breakdown and tvOrderTotalMoneyShow stay unfilled.
                            if (accoutInfoBean != null) {
                                String jiafenAccountName = accoutInfoBean.getJiaFenAccountName();
                                boolean isMyproject = accoutInfoBean.isMyProject();
                                double jifenBanlannceXianJin = accoutInfoBean.getBalance();
                                // The server discount is scaled by ten before formatting. For
                                // example, 0.85 becomes 8.5, which is then passed to
                                // DoubleToIntgerUtils.getOne.
                                double discount = 10d * accoutInfoBean.getDiscount();
                                String shopDiscount = DoubleToIntgerUtils.getOne(discount);
                                contractAccountId = accoutInfoBean.getContractAccountId();
                                jiaFenAccountType = accoutInfoBean.getJiaFenAccountType();
                                tvPayTypeShow.setText(jiafenAccountName);
                                // Only account type "A" gets the first balance label; any other
                                // value, including null, gets the second.
                                if ("A".equals(jiaFenAccountType)) {
                                    showInsufficientBanlance.setText("(房租余额)");
                                } else {
                                    showInsufficientBanlance.setText("(赠送加分)");
                                }
                                // Totals are joined with "" and so print Java's double form, for
                                // example 120.0. The two reductions go through formatDoubleTwo and
                                // get a leading minus sign.
                                if (payType == 2) {
                                    if (isMyproject) {
                                        memberDiscount.setText("(自住" + shopDiscount + "折)");
                                    } else {
                                        memberDiscount.setText("(换住" + shopDiscount + "折)");
                                    }
                                    costTotolMoney.setText(prodAmount + "");
                                    reduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(discountAmount));
                                    couponReduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponAmount));
                                    realityMoney.setText(realityTotalMoney + "");
                                    tvOrderTotalMoneyShow.setText(realityTotalMoney + "");
                                } else {
                                    // For a non-points pay way only the goods total is shown as
                                    // the order total; the discount and coupon amounts are
                                    // ignored.
                                    tvOrderTotalMoneyShow.setText(prodAmount + "");
                                }
                            }
                            // The server can send the literal text "null", so it is treated the
                            // same as an empty remark and replaced by a default message.
                            if (TextUtils.isEmpty(data.getRemark()) || "null".equals(data.getRemark())) {
                                userSuggestion.setText("您没有告诉商家任何留言～");
                            } else {
                                userSuggestion.setText(data.getRemark());
                            }
                            moneyImgChange(payType);
                            // This switch runs after the account block, so for pay ways 0 and 1 it
                            // overwrites the account name just written into tvPayTypeShow. A value
                            // outside 0 to 2 matches no case and leaves visibility untouched.
                            switch (payType) {
                                case 0://支付宝
                                    tvPayTypeShow.setText("支付宝");
                                    discountLn.setVisibility(View.GONE);
                                    payTypeImg.setImageResource(R.mipmap.ali_pay_img);
                                    marginBottomTv.setVisibility(View.GONE);
                                    showInsufficientBanlance.setVisibility(View.GONE);
                                    break;
                                case 1://微信
                                    tvPayTypeShow.setText("微信");
                                    discountLn.setVisibility(View.GONE);
                                    payTypeImg.setImageResource(R.mipmap.wechat_pay_img);
                                    marginBottomTv.setVisibility(View.GONE);
                                    showInsufficientBanlance.setVisibility(View.GONE);
                                    break;
                                case 2://积分
                                    discountLn.setVisibility(View.VISIBLE);
                                    // For points the pay-type icon is hidden, and the discount row
                                    // and balance label become visible.
                                    payTypeImg.setVisibility(View.GONE);
                                    marginBottomTv.setVisibility(View.VISIBLE);
                                    showInsufficientBanlance.setVisibility(View.VISIBLE);
                                    break;
                            }
                            // Shows the unit price, then the room count with an "X" prefix.
                            hotelItemMoney.setText("" + data.getPrice());
                            hotelOrderTotal.setText("X" + data.getRoomCount());
                            String ordernum = data.getOrderNumber();
                            orderNum.setText(ordernum);
                            String createdata = data.getCreateDate();
                            orderTime.setText(createdata);


                            String starttime = data.getStartDate();
                            // Dates are expected as year-month-day. A parse failure is only
                            // printed and leaves the Date null.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date date1 = null;
                            try {
                                date1 = sdf.parse(starttime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Calendar.getInstance() starts at the current time, but that fallback
                            // is never displayed because the text below needs both dates to parse.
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
                                // Calendar.MONTH is zero-based, hence the +1: a start in March
                                // reads 2 and prints 3. Only the end's day of month is printed, so
                                // a stay from the 30th into the next month shows "30" then "2".
                                tvTimeChooseShow.setText(startcalendar.get(Calendar.MONTH) + 1 + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日至" + endcalendar.get(Calendar.DAY_OF_MONTH) + "日");
                            }

                            String contact = data.getContact();
                            tvConnectPersonShow.setText(contact);

                            // The list is used without a null check. The full-list dialog is wired
                            // only for more than three guests; with three or fewer the row gets no
                            // click listener.
                            final List<HotelOrderNewBean.OrderTouristsBean> orderTourists = data.getOrderTourists();
                            if (orderTourists.size() > 3) {
                                livePersonRt.setOnClickListener(new View.OnClickListener() {//入住人点击显示入住人列表
                                    @Override
                                    public void onClick(View view) {
                                        NiceDialog.init()
                                                .setLayoutId(R.layout.live_person_bottom_show)     //设置dialog布局文件
                                                .setConvertListener(new ViewConvertListener() {
                                                                        @Override
                                                                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                                            RecyclerView rec = holder.getView(R.id.rec_live_person);
                                                                            LinearLayoutManager layoutManager = new LinearLayoutManager(HotelOrderWaitToLiveActivity.this);
                                                                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                                            rec.setLayoutManager(layoutManager);
                                                                            // The dialog's adapter shares the same tourist list
                                                                            // that builds the summary text below.
                                                                            LivePersonAdapter livePersonAdapter = new LivePersonAdapter(R.layout.item_live_person_bottom_show, orderTourists);
                                                                            rec.setAdapter(livePersonAdapter);
                                                                        }
                                                                    }
                                                )
                                                .setOutCancel(true)
                                                .setGravity(Gravity.BOTTOM)
                                                .setAnimStyle(R.style.EnterExitAnimation)
                                                .show(getSupportFragmentManager());
                                    }
                                });

                            }
                            // Collects guest names in server order for the summary line.
                            List<String> allLivePerson = new ArrayList<>();
                            int size = orderTourists.size();
                            for (int i = 0; i < size; i++) {
                                allLivePerson.add(orderTourists.get(i).getUserName());
                            }
                            // With five guests named A to E, the row reads "A／B" followed by the
                            // count, 5. With exactly three guests, all three names are joined.
                            if (size > 3) {
                                String allNamesStr = listToString(allLivePerson.subList(0, 2), '／');
                                livePersonShow.setText(allNamesStr + "等" + size + "人");
                            } else {
                                String allNamesStr = listToString(allLivePerson, '／');
                                livePersonShow.setText(allNamesStr);
                            }
                            //入住人姓名拼接格式  xxx/xxx/xxx
                        }
                    }

                    @Override
                    public void onFailureCallback() {

                    }
                });
    }

    /**
     * Picks the currency icons by pay way. Pay ways 0 and 1 share the same icons, 2 uses the
     * points icons, and any other value leaves the layout's images in place.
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
     * Opens a confirmation dialog and sends the refund request only from the dialog's
     * cancel-listener callback. Nothing is sent if the user dismisses the dialog another way.
     */
    private void cancelOrder(final String orderid, int type, final int payWay) {
        HotelOrderCanCelDialog dialog = new HotelOrderCanCelDialog(this);
        dialog.show("确定要申请退款吗？",
                "符合退款规定将自动退回到您的账户", "退款", "再想一下", true);
        dialog.show();
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last two arguments are always empty strings on this path.
                RetrofitService.handleHotelOrder(orderid, type, payWay, "", "")
                        .subscribe(new RxSubscribe<cancelOrderResultBean>(HotelOrderWaitToLiveActivity.this) {
                            @Override
                            protected void _onNext(cancelOrderResultBean jsonObject) {
                                // There are three outcomes. On code "0" with api_data true, the
                                // order list is told to refresh and the page closes. On code "0"
                                // with api_data false, a second dialog opens and the page stays.
                                // On any other code, the server's message is shown.
                                if (TextUtils.equals(jsonObject.getApi_code(), "0")) {
                                    if (jsonObject.isApi_data()) {
                                        // The RefreshOrderListBean(true) is posted with postSticky
                                        // before finish(), so it is sent before this activity
                                        // closes.
                                        RxBusNew.getDefault().postSticky(new RefreshOrderListBean(true));
                                        ToastUtils.init(HotelOrderWaitToLiveActivity.this).show("操作成功");
                                        finish();
                                    } else {
                                        // The activity stays open here, so the user remains on the
                                        // order details behind this dialog.
                                        final ToLiveReturnMoneyDialog toLiveReturnMoneyDialog = new ToLiveReturnMoneyDialog(HotelOrderWaitToLiveActivity.this);
                                        toLiveReturnMoneyDialog.show();
                                    }
                                } else {
                                    ToastUtils.init(HotelOrderWaitToLiveActivity.this).show(jsonObject.getApi_message());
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
        // Releases the ImmersionBar set up in initView after the base class has run its own
        // teardown.
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field. The detail callback writes to those fields, so they must be
        // bound before a response is handled.
        ButterKnife.bind(this);
    }

    /**
     * Lists every guest in the bottom dialog, one row per OrderTouristsBean in the list it is
     * given.
     */
    private class LivePersonAdapter extends BaseQuickAdapter<HotelOrderNewBean.OrderTouristsBean, BaseViewHolder> {
        public LivePersonAdapter(@LayoutRes int layoutResId, @Nullable List<HotelOrderNewBean.OrderTouristsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelOrderNewBean.OrderTouristsBean item) {
            helper.setText(R.id.name, item.getUserName());
            // The ID card number is shown wrapped in parentheses next to the name.
            helper.setText(R.id.card, "(" + item.getIDCard() + ")");
        }
    }
}
