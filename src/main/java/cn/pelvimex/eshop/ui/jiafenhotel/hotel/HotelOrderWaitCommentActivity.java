/*
 * Shows a hotel order that is waiting for the guest's review. `initView` reads the order id from
 * the launching intent and fetches the order. On success it fills the bound views with the hotel,
 * prices, payment method, stay dates and guest names. The payment type picks which price breakdown
 * and money icons appear. The review button opens `WriteLiveCommentActivity` with the order id and
 * a bean holding the picture, room name and price copied from the response. If it is tapped before
 * the response arrives, that bean still has none of those values.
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
import cn.pelvimex.eshop.beans.HotelOrdersNewBean;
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

public class HotelOrderWaitCommentActivity extends BaseActivity {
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
    @BindView(R.id.tv_time_choose_show)
    TextView tvTimeChooseShow;
    @BindView(R.id.live_person_show)
    TextView livePersonShow;
    @BindView(R.id.tv_connect_person_show)
    TextView tvConnectPersonShow;
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.btn_to_comment)
    TextView btnToComment;
    @BindView(R.id.live_person_rt)
    RelativeLayout livePersonRt;
    /**
     * `moneyImgChange` switches this icon between the RMB image and the points image.
     */
    @BindView(R.id.img_a)
    ImageView imgA; //RMB

    private ImmersionBar mImmersionBar;
    /**
     * Read from the intent in `initView`, then used both for the fetch and for the review screen.
     * It is null if the extra is absent.
     */
    private String orderid;
    private String contractAccountId;
    /**
     * Set from the account info. "A" selects the rent-balance label; any other value, including
     * null, selects the gifted-points label.
     */
    private String jiaFenAccountType;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal; // 总价钱前RMB
    @BindView(R.id.show_Insufficient_banlance)
    TextView showInsufficientBanlance;
    @BindView(R.id.user_suggestion)
    TextView userSuggestion;
    @BindView(R.id.discount_ln)
    LinearLayout discountLn;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.member_discount)
    TextView memberDiscount;
    @BindView(R.id.reduce_money)
    TextView reduceMoney;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoney;
    @BindView(R.id.reality_money)
    TextView realityMoney;
    @BindView(R.id.discount_line_tv)
    TextView discountLineTv;
    @BindView(R.id.pay_type_img)
    ImageView payTypeImg;
    /**
     * Created empty and filled with only three values once the response succeeds. Because
     * `putExtra` takes it as an object, it has to be Serializable or Parcelable.
     */
    private HotelOrdersNewBean hotelOrdersNewBean = new HotelOrdersNewBean();
    @BindView(R.id.margin_bottom_tv)
    TextView marginBottomTv;
    @BindView(R.id.tv_member)
    TextView tvMember;

    /**
     * This layout must contain every id bound above.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_order_wait_comment;
    }

    /***
     *去填写住客点评
     */
    @OnClick({R.id.back, R.id.btn_to_comment})
    protected void onHotelOrderWaitCommentClicked(View view) {
        // Back closes the screen. The comment button starts the review screen without finishing
        // this one.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_to_comment:
                // Sends whatever `orderid` and the bean hold at tap time.
                startActivity(new Intent(this, WriteLiveCommentActivity.class)
                        .putExtra("orderid", orderid)
                        .putExtra("hotelMsg", hotelOrdersNewBean));
                break;
        }
    }

    @Override
    protected void initView() {
        // Styles the status bar. The bar object is released in `onDestroy`.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_tm) // 状态栏颜色
                    .statusBarDarkFont(true)
                    .init();
        }
        // Must be read before `initData`, because the request is built from it.
        orderid = getIntent().getStringExtra("orderid");
        initData();
    }

    private void initData() {
        NetUtils<BaseObjectModel<HotelOrderNewBean>> netUtils =
                new NetUtils<BaseObjectModel<HotelOrderNewBean>>(HotelOrderWaitCommentActivity.this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().getOrderHotelNew(orderid), new ResponseCallBack<BaseObjectModel<HotelOrderNewBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<HotelOrderNewBean> hotelOrderNewBeanBaseObjectModel) {
                // The screen is filled only when `api_code` equals "0". Any other code, and the
                // empty failure callback, leave the layout as inflated.
                if (TextUtils.equals(hotelOrderNewBeanBaseObjectModel.api_code, "0")) {
                    HotelOrderNewBean data = hotelOrderNewBeanBaseObjectModel.getData();
                    // 支付方式 0支付宝 1微信 2加分支付
                    int payType = data.getPayWay();
                    String picture = data.getPicture();
                    GlideUtils.getInstance().loadImage(HotelOrderWaitCommentActivity.this, picture, hotelOrderIm, R.mipmap.default_icon180);
                    hotelOrdersNewBean.setPicture(picture);
                    hotelOrdersNewBean.setHresourceName(data.getHresourceName());
                    hotelOrdersNewBean.setPrice(data.getPrice());
                    hotelOrderNameAdr.setText(data.getBusinessName());
                    hotelOrderType.setText(data.getHresourceName());
                    // 酒店总价
                    double totalPrice = data.getTotalPrice();
                    // 房态优惠(减钱)
                    double discountPrice = data.getDiscountPrice();
                    // 优惠券减钱
                    double couponPrice = data.getCouponPrice();
                    // 实际付款金额
                    double paymentPrice = data.getPaymentPrice();
                    // 账户信息
                    HotelOrderNewBean.AccountInfoBean accountInfo = data.getAccountInfo();
                    // Without account info, nothing in this block runs. The account name, the
                    // balance label and the total amount then stay unset; pay types 0 and 1 still
                    // get their names from the switch below.
                    if (accountInfo != null) {
                        String jiaFenAccountName = accountInfo.getJiaFenAccountName();
                        boolean myProject = accountInfo.isMyProject();
                        double discount = accountInfo.getDiscount();
                        // The discount is stored as a fraction, so 0.9 becomes 9.0 here. `getOne`
                        // then formats that value into the "自住/换住…折扣" label.
                        double discountTenths = discount * 10;
                        String one = DoubleToIntgerUtils.getOne(discountTenths);
                        contractAccountId = accountInfo.getContractAccountId();
                        jiaFenAccountType = accountInfo.getJiaFenAccountType();
                        tvPayTypeShow.setText(jiaFenAccountName);
                        // 账户类型显示的标签
                        if ("A".equals(jiaFenAccountType)) {
                            showInsufficientBanlance.setText("(房租余额)");
                        } else {
                            showInsufficientBanlance.setText("(赠送加分)");
                        }
                        // Only points payment (type 2) shows the breakdown. Amounts joined with ""
                        // use `Double.toString`, so a total of 200 shows as "200.0", while the two
                        // reductions go through `formatDoubleTwo`.
                        if (payType == 2) {
                            costTotolMoney.setText(totalPrice + "");
                            if (myProject) {
                                memberDiscount.setText("(自住" + one + "折扣)");
                            } else {
                                memberDiscount.setText("(换住" + one + "折扣)");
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
                    // The literal text "null" counts as no remark, in the same way as an empty or
                    // missing one.
                    if (TextUtils.isEmpty(data.getRemark()) || "null".equals(data.getRemark())) {
                        userSuggestion.setText("您没有告诉商家任何留言～");
                    } else {
                        // 住客留言
                        userSuggestion.setText(data.getRemark());
                    }
                    // Runs for every pay type; values other than 0, 1 and 2 leave the icons
                    // untouched.
                    moneyImgChange(payType);
                    // For pay types 0 and 1 this replaces the account name set above with the
                    // payment channel name. Any other value leaves the visibilities as inflated.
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
                    hotelItemMoney.setText(data.getPrice() + "");
                    // Shows the room count after an "X", as a multiplier.
                    hotelOrderTotal.setText("X" + data.getRoomCount());
                    String orderNumber = data.getOrderNumber();
                    orderNum.setText(orderNumber);
                    String createDate = data.getCreateDate();
                    orderTime.setText(createDate);
                    // Start and end dates are expected as yyyy-MM-dd. A parse failure is
                    // printed and the stay date line is left unset.
                    String starttime = data.getStartDate();//借宿开始日
                    // Both parses use this pattern. A date in any other form fails, the failure is
                    // printed, and the date stays null.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = null;
                    try {
                        date1 = sdf.parse(starttime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    //得到开始日期的年份  月份  日
                    Calendar startcalendar = Calendar.getInstance();
                    if (date1 != null) {
                        startcalendar.setTime(date1);
                    }

                    //借宿结束日
                    String endtime = data.getEndDate();
                    Date date2 = null;
                    try {
                        date2 = sdf.parse(endtime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    //得到结束日期的年份  月份  日
                    Calendar endcalendar = Calendar.getInstance();
                    if (date2 != null) {
                        endcalendar.setTime(date2);
                    }

                    //入住日月份
                    if (date1 != null && date2 != null) {
                        // `Calendar.MONTH` is zero-based, hence the +1. Only the start month is
                        // printed, so for a stay that crosses a month end only the end day is
                        // shown, not the end month.
                        tvTimeChooseShow.setText((startcalendar.get(Calendar.MONTH) + 1) + "月" + startcalendar.get(Calendar.DATE) + "日至" + endcalendar.get(Calendar.DATE) + "日");
                    }
                    String contact = data.getContact();
                    tvConnectPersonShow.setText(contact);
                    // The code reads the size of this list without a null check, so the response
                    // must always include it.
                    List<HotelOrderNewBean.OrderTouristsBean> orderTourists = data.getOrderTourists();
                    // With more than three guests, tapping the guest row opens a bottom dialog
                    // listing all of them. With three or fewer, the row gets no click listener.
                    if (orderTourists.size() > 3) {
                        livePersonRt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NiceDialog.init().setLayoutId(R.layout.live_person_bottom_show).
                                        setConvertListener(new ViewConvertListener() {
                                    @Override
                                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                        RecyclerView rec = holder.getView(R.id.rec_live_person);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(HotelOrderWaitCommentActivity.this);
                                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        rec.setLayoutManager(layoutManager);
                                        // The dialog's adapter shows the same list the summary
                                        // below was built from.
                                        LivePersonAdapter livePersonAdapter = new LivePersonAdapter(R.layout.item_live_person_bottom_show, orderTourists);
                                        rec.setAdapter(livePersonAdapter);
                                    }
                                }).setOutCancel(true).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.EnterExitAnimation)
                                        .show(getSupportFragmentManager());
                            }
                        });
                    }
                    List<String> allLivePerson = new ArrayList<>();
                    int size = orderTourists.size();
                    for (int i = 0; i < size; i++) {
                        allLivePerson.add(orderTourists.get(i).getUserName());
                    }
                    // Above three guests, only the first two names are shown, followed by the
                    // count. For example, five guests show as "A／B等5人"; three guests show all
                    // three names.
                    if (size > 3) {
                        String s = listToString(allLivePerson.subList(0, 2), '／');
                        livePersonShow.setText(s + "等" + size + "人");
                    } else {
                        String s = listToString(allLivePerson, '／');
                        livePersonShow.setText(s);
                    }
                }

            }

            @Override
            public void onFailureCallback() {

            }
        });

    }

    /**
     * Pay types 0 and 1 use the RMB icons and type 2 uses the points icons. Any other value keeps
     * the layout's images.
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
     * Binds each guest to one row of the dialog list, showing the name and the ID card number.
     */
    private class LivePersonAdapter extends BaseQuickAdapter<HotelOrderNewBean.OrderTouristsBean, BaseViewHolder> {
        public LivePersonAdapter(@LayoutRes int layoutResId, @Nullable List<HotelOrderNewBean.OrderTouristsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelOrderNewBean.OrderTouristsBean item) {
            helper.setText(R.id.name, item.getUserName());
            // Wraps the ID card number in parentheses after the name.
            helper.setText(R.id.card, "(" + item.getIDCard() + ")");
        }
    }


    @Override
    protected void onDestroy() {
        // The activity's own teardown runs first, then the status bar object is released if
        // `initView` created it.
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
