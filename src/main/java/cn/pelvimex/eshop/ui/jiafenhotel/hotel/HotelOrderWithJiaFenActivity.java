/*
 * Runs the hotel booking page for one room type. It collects dates, room count, guests, a contact,
 * a coupon and a payment account, keeps the payable total in step with them, then creates and pays
 * the order. Per-date prices come from getHotelCondition into the static mDatePriceMap1 and the
 * calendar fragment, which reports the chosen stay back through process. The room-count listener,
 * the coupon and account results and the default-account reply all change allmoney,
 * couponReduceMoney, discount or payType, and each then calls JiafenDisAccount to recompute
 * jiafenRealPayNum and the amount views. commit validates the people and creates the order. With
 * payType 2 it then asks for a payment password; otherwise it hands off to Alipay or WeChat
 * according to the server's payWay.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.DefaultHotelAccount;
import cn.pelvimex.eshop.beans.FirstPageBean;
import cn.pelvimex.eshop.beans.MerchantPayParams;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.beans.UsualUser;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.coupon.ChooseCouponListActivity;
import cn.pelvimex.eshop.ui.coupon.CouponList;
import cn.pelvimex.eshop.ui.jiafenhotel.ChooseHotelPayAccountActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.chooseliveperson.ChooseLivePersonActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.CreatOrderBean;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.PayResultBean;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.ChildAccount;
import cn.pelvimex.eshop.ui.profile.JiafenPayAgreementActivityActivity;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;
import cn.pelvimex.eshop.ui.search.adapter.ConsumerListAdapter;
import cn.pelvimex.eshop.ui.search.hotelpricecalendar.HotelDateConditionBean;
import cn.pelvimex.eshop.ui.search.hotelpricecalendar.HotelItemConditionBean;
import cn.pelvimex.eshop.ui.search.hotelpricecalendar.HotelPriceCalendarFragment;
import cn.pelvimex.eshop.ui.search.hotelpricecalendar.NoteHotelOrder;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.utils.common.MD5Util;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.StringUtils;
import cn.pelvimex.eshop.utils.common.TimeFormatUtils;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.utils.common.UserPrivateMothodUtils;
import cn.pelvimex.eshop.view.AmountView;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jungly.gridpasswordview.GridPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * Implements FragmentInteraction so HotelPriceCalendarFragment can report the chosen dates and the
 * one-room stay price through process. Money state lives in plain fields shared by the click
 * handler, onActivityResult, the network callbacks and JiafenDisAccount, and commit reads it back
 * when the order is created.
 */
public class HotelOrderWithJiaFenActivity extends BaseActivity implements HotelPriceCalendarFragment.FragmentInteraction {
    /*-------------控件-----------------*/
    @BindView(R.id.hotel_order_im)
    ImageView hotelOrderIm;
    @BindView(R.id.hotel_order_type)
    TextView  hotelOrderType;
    @BindView(R.id.hotel_item_money)
    TextView  hotelItemMoney;
    @BindView(R.id.tv_time_choose_show)
    TextView  tvTimeChooseShow;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.tv_order_total_money_show)
    TextView   tvOrderTotalMoneyShow;
    @BindView(R.id.tv_pay_type_show)
    TextView   tvPayTypeShow;
    @BindView(R.id.member_discount)
    TextView   memberDiscount;
    @BindView(R.id.img_a)
    ImageView  imgA;
    @BindView(R.id.reduce_money)
    TextView   reduceMoney;
    @BindView(R.id.img_money_total)
    ImageView  imgMoneyTotal;
    @BindView(R.id.cost_totol_money)
    TextView   costTotolMoney;
    @BindView(R.id.reality_money)
    TextView   realityMoney;
    @BindView(R.id.show_Insufficient_banlance)
    TextView   showInsufficientBanlance;
    @BindView(R.id.btn_to_pay)
    TextView   btnToPay;
    @BindView(R.id.live_person_show)
    TextView   livePersonShow;

    @BindView(R.id.hotel_date_select_fragment)
    FrameLayout             hotelDateSelectFragment;
    @BindView(R.id.hotel_order_bottom)
    LinearLayout            hotelOrderBottom;
    @BindView(R.id.user_suggestion)
    EditText                userSuggestion;
    @BindView(R.id.commit_hint_img)
    ImageView               commitHintImg;
    @BindView(R.id.tv_connect_person_show)
    TextView                tvConnectPersonShow;
    @BindView(R.id.agreemen_tv)
    TextView                agreemenTv;
    @BindView(R.id.agreement_img)
    ImageView               agreementImg;
    @BindView(R.id.jiafen_agree_rt)
    RelativeLayout          jiafenAgreeRt;
    @BindView(R.id.member_can_hide_rt)
    RelativeLayout          memberCanHideRt;
    @BindView(R.id.hint_tv)
    TextView                hintTv;
    @BindView(R.id.bottom_magin_show)
    TextView                bottomMaginShow;
    @BindView(R.id.discount_ln)
    LinearLayout            discountLn;
    @BindView(R.id.coupon_choose_show)
    TextView                couponChooseShow;
    @BindView(R.id.coupon_reduce_money)
    TextView                couponReduceMoneyTv;
    /*--------------初始化一些属性-----------------*/

    private static int           HOTEL_ORDER_ACCOUNT = 300;
    private        boolean       roomUp              = false;
    /**
     * Guests returned by ChooseLivePersonActivity; commit needs at least one, and the first
     * entry's userName is sent as the contact name.
     */
    private        List<UsualUser> users               = new ArrayList<>();
    /**
     * Contact list; each result handler clears it before filling it, and only index 0 is ever
     * read, for the shown name and the phone sent by commit.
     */
    private        List<UsualUser> usersConnects       = new ArrayList<>();
    private        FragmentManager fragmentManager;
    private        FragmentTransaction transaction;
    private        ImmersionBar          mImmersionBar;
    private        ConsumerListAdapter   consumerListAdapter;
    private        HotelPriceCalendarFragment hotelPriceCalendarFragment;
    /**
     * Per-date entries from getHotelCondition; while this is empty the date row only shows a toast
     * instead of opening the calendar.
     */
    private        ArrayList<HotelItemConditionBean> hotelItemConditionBeen = new ArrayList<>();
    private        String                startDate;
    private        String                endDate;
    private        double                itemPrice;
    /**
     * Gross amount, totalPrice times selectRooms, before the account discount or coupon; until
     * getHotelCondition answers it holds the room's list price from the intent.
     */
    private        double                allmoney;
    private        String                maxTime;
    private        String                roomId;
    private        Date                  startDate1;
    private        Date                  endDate1;
    /**
     * Public and static, so it outlives this activity until onDestroy clears it; keyed by each
     * HotelItemConditionBean's getTime() string, and process reads the start date's price from it.
     */
    public static  Map<String, HotelItemConditionBean> mDatePriceMap1 = new HashMap<>();
    /**
     * Passed with maxTime to the calendar fragment when setTabSelection first creates it; set from
     * the condition response's amount.
     */
    private        int                                 maxMonthPeroid = 1;
    private        int                                 status;
    /**
     * Stay price for one room: the first date's price after getHotelCondition, then whatever the
     * calendar passes to process.
     */
    private double       totalPrice  = 0;
    private int          totalDays   = 1;
    private FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean hotelOrderRoomMsg = new FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean();
    private String       hotelId;
    private boolean      approveStatus;
    /*--------------数据属性-----------------*/
    private int          selectRooms  = 1;
    private int chooseType = 0;
    private boolean    isAggreementJFpay   = true;
    private boolean             useJiaFen = true;
    private String              jiaFenAccountName;
    private boolean             isMyProject =true;
    private String jiaFenAccountType;
    /**
     * Account discount as a fraction of the price: 0.8 is displayed as 8 tenths with 折 and takes
     * 20% off the gross amount.
     */
    private double discount =0 ;
    /**
     * 2 pays from a JiaFen account with a password; otherwise the labels map 0 to Alipay and 1 to
     * WeChat. Starting at 2 means the first JiafenDisAccount calls already take the account
     * discount.
     */
    private int payType =2;
    /**
     * While true, room-count changes keep the account the user picked instead of re-asking
     * getDefaultAccount; the insufficient-balance branch clears it again.
     */
    private boolean payChosen; //用户已选择支付方式
    private String contractAccountId;
    /**
     * Request codes for the pickers; the guest and contact pickers share ChooseLivePersonActivity,
     * so onActivityResult also checks chooseType to tell their results apart.
     */
    private int                 HOTEL_CHOOSE_LIVE_PERSON    = 1007;
    private int HOTEL_CHOOSE_CONNECT_PERSON=1008;
    private int                 HOTEL_CHOOSE_COUPON    = 1009;
    private String             COUPON_HOTEL_TYPE="1";
    private double             couponReduceMoney       =0.0; //优惠券减免的金额
    /**
     * 0 is a fixed-amount coupon (cutPrice), 1 a spend-threshold coupon (fullPrice and
     * fullCutPrice), 2 a percentage coupon (couponDiscount). 0 is also the value before any coupon
     * is picked, with cutPrice still 0.
     */
    private int couponRule;
    private double cutPrice; //抵扣券金额
    private double fullPrice; //满减券 满xx
    /**
     * Amount left to pay after the discount and coupon, set by JiafenDisAccount; it can drop below
     * zero, which the views show as 0 and commit clamps before sending.
     */
    private double jiafenRealPayNum;
    private double couponDiscount;
    /**
     * Amount taken off by the account discount, allmoney × (1 − discount); JiafenDisAccount
     * recomputes it only while payType is 2.
     */
    private double reduceMoneyNum;
    /**
     * Balance of the selected account, from the default-account reply or parsed from a picked
     * account; it is compared with jiafenRealPayNum only after a manual pick.
     */
    private double userScore;
    private double totalScore;
    private String userCouponId ="";  //用户使用优惠券后返回的id  userCouponId
    /**
     * Set by getAccountInfo and false until that reply arrives; while false, commit sends the user
     * to set a payment password instead of creating a JiaFen order.
     */
    private boolean             hasPassword;
    private ChildAccount                    accountMsg;
    /**
     * Kept so onDestroy can unsubscribe from the bus.
     */
    private Subscription                    noteHotelOrderSubscription;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_order_with_jia_fen;
    }

    /**
     * The login-gated pickers send a logged-out user to LoginActivity with openType 1 instead;
     * nothing is remembered, so the user taps again after logging in.
     */
    @OnClick({R.id.back, R.id.coupon_rt, R.id.tv_time_choose_rt, R.id.live_person_rt, R.id.tv_connect_person_rt, R.id.pay_rt, R.id.btn_to_pay})
    protected void onHotelOrderWithJiaFenClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_rt: //选择支付账户
                if (LoginUtils.isLogined()) {
                    // Passes the gross amount, the current account, its type and payType; the
                    // picked account comes back in onActivityResult under HOTEL_ORDER_ACCOUNT.
                    startActivityForResult(new Intent(HotelOrderWithJiaFenActivity.this, ChooseHotelPayAccountActivity.class)
                            .putExtra("allmoney", allmoney)
                            .putExtra("projectName", jiaFenAccountName)
                            .putExtra("contractAccountId", contractAccountId)
                            .putExtra("jiaFenAccountType", jiaFenAccountType)
                            .putExtra("payType", payType)
                            .putExtra("hotelId",hotelId), HOTEL_ORDER_ACCOUNT);
                } else {
                    startActivity(new Intent(HotelOrderWithJiaFenActivity.this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.back: //关闭页面
                finish();
                break;
            case R.id.coupon_rt: //优惠劵
                if (LoginUtils.isLogined()) {
                    // The coupon list gets the amount after the account discount only while paying
                    // by account. With allmoney 500 and discount 0.8 it receives 400; with WeChat
                    // or Alipay reduceMoneyNum is zeroed first and it receives 500.
                    if (payType != 2) {
                        reduceMoneyNum = 0;
                    }
                    startActivityForResult(new Intent(this, ChooseCouponListActivity.class).putExtra("useType", COUPON_HOTEL_TYPE).putExtra("correlationId",hotelId)
                            .putExtra("allMoney", allmoney - reduceMoneyNum), HOTEL_CHOOSE_COUPON);
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.btn_to_pay: //去支付
                // Checks the label text as well as the disabled button: while the
                // insufficient-balance text is shown, the tap does nothing.
                if (showInsufficientBanlance.getText().toString().contains("余额不足")) {
                    return;
                } else {
                    // commit runs only when CommonUtils.isFastClick() returns true.
                    if (CommonUtils.isFastClick()) {
                        commit();
                    }
                }
                break;
            case R.id.agreemen_tv: //支付协议
                startActivity(JiafenPayAgreementActivityActivity.class);
                break;
            case R.id.tv_time_choose_rt: //选择日历
                // The calendar is built from the date list from getHotelCondition; until that list
                // has entries, only a toast is shown.
                if (hotelItemConditionBeen != null && hotelItemConditionBeen.size() > 0) {
                    setTabSelection(0, hotelItemConditionBeen);
                } else {
                    ToastUtils.init(this).show("房型搜索中~");
                }
                break;

            case R.id.live_person_rt: //入住人
                if (LoginUtils.isLogined()) {
                    // chooseType records which people picker is open; onActivityResult accepts a
                    // people result only when both the request code and chooseType match.
                    chooseType = 0;
                    // Sends the current guests' ids joined by commas, for example ids 3 and 7 give
                    // "3,7", plus how many there are.
                    String orderHotelTouristsStr = "";
                    int chooseUserSize = users.size();
                    for (UsualUser usualUser : users) {
                        if (TextUtils.isEmpty(orderHotelTouristsStr)) {
                            orderHotelTouristsStr = usualUser.id;
                        } else {
                            orderHotelTouristsStr += "," + usualUser.id;
                        }
                    }
                    startActivityForResult(new Intent(this, ChooseLivePersonActivity.class).putExtra("userIds", orderHotelTouristsStr)
                                    .putExtra("chooseUserSize", chooseUserSize),
                            HOTEL_CHOOSE_LIVE_PERSON);
                } else {
                    startActivity(new Intent(HotelOrderWithJiaFenActivity.this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.tv_connect_person_rt: //联系人
                if (LoginUtils.isLogined()) {
                    chooseType = 1;
                    String orderHotelTouristsStr = "";
                    if (usersConnects.size() == 0) {
                        orderHotelTouristsStr = "";
                    } else {
                        // With a contact chosen, the id is sent after a leading comma, for example
                        // ",42"; with none, an empty string is sent.
                        orderHotelTouristsStr += "," + usersConnects.get(0).id;
                    }
                    startActivityForResult(new Intent(this, ChooseLivePersonActivity.class).putExtra("userIds", orderHotelTouristsStr).putExtra
                            ("chooseType", chooseType), HOTEL_CHOOSE_CONNECT_PERSON);
                } else {
                    startActivity(new Intent(HotelOrderWithJiaFenActivity.this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        //初始化
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_huise).statusBarDarkFont(true).init();
        }
        // The account fetch supplies hasPassword for commit. initDate then sets up the room, the
        // dates and the listeners, and starts the price and default-account requests.
        getAccountInfo();
        initDate();
        //日期选择完成后隐藏日历
        noteHotelOrderSubscription = RxBusNew.getDefault().toObservable(NoteHotelOrder.class).subscribe(new Subscriber<NoteHotelOrder>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NoteHotelOrder noteHotelOrder) {
                // Any NoteHotelOrder on the bus hides the calendar, because setTabSelection with a
                // non-zero index only hides fragments.
                setTabSelection(1, null);
            }
        });
    }

    private void initDate() {
        //初始化参数
        fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        if (intent != null) {
            // The caller must supply HotelOrderRoomMsg, since getRoomId is called on it at once;
            // if there is no intent, the empty RoomBean from field initialisation is used.
            hotelOrderRoomMsg = (FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean) intent.getSerializableExtra("HotelOrderRoomMsg");
            hotelId = intent.getStringExtra("hotelId");
            roomId = hotelOrderRoomMsg.getRoomId();
        }
        // Starts the asynchronous price request before allmoney is set below; its reply later
        // replaces allmoney with the first date's price times the room count.
        getHotelCondition();
        GlideUtils.getInstance().loadImage(this, hotelOrderRoomMsg.getPicture(), hotelOrderIm, R.mipmap.default_icon450_450);
        itemPrice = hotelOrderRoomMsg.getPrice();
        // Until calendar prices arrive, the room's list price is the gross amount, and
        // getDefaultAccount below is asked with it.
        allmoney = itemPrice;//酒店金额
        hotelItemMoney.setText(DoubleToIntgerUtils.doubleTransIntger(itemPrice));
        hotelOrderType.setText(hotelOrderRoomMsg.getRoomName());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The default stay is one night from today; Calendar.add rolls the month, so 31 January
        // gives an end date of 1 February.
        startDate1 = new Date(System.currentTimeMillis());
        Calendar startcalendar = Calendar.getInstance();
        startcalendar.setTime(startDate1);
        Calendar endcalendar = Calendar.getInstance();
        endcalendar.setTime(startDate1);
        endcalendar.add(Calendar.DATE, 1);
        startDate = TimeFormatUtils.DateToString(startDate1);
        endDate = simpleDateFormat.format(endcalendar.getTime());
        getDefaultAccount();

        // Calendar.MONTH is zero-based, hence + 1. The first sum stays numeric because evaluation
        // starts with two ints; the end month needs brackets because by then the expression is a
        // String, e.g. 1月31日至2月1日.
        tvTimeChooseShow.setText(startcalendar.get(Calendar.MONTH) + 1 + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日至" + (endcalendar.get(Calendar.MONTH) + 1) + "月" + endcalendar.get
                (Calendar.DAY_OF_MONTH) + "日");

        amountView.setGoods_storage(20);
        // Changing the room count rescales the total and drops any fixed-amount coupon whose
        // threshold is no longer exceeded. JiafenDisAccount first works out reduceMoneyNum for the
        // new count.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                selectRooms = amount;
                // Rescales from the one-room stay price, so 2 rooms at 300 give 600.
                allmoney = totalPrice * selectRooms;
                JiafenDisAccount();
                //优惠券操作
                if (couponRule == 2) {
                    // A percentage coupon scales with the new total: 600 with 120 account discount
                    // and a 0.9 coupon gives (600 − 120) × 0.1 = 48.
                    couponReduceMoney = (allmoney - reduceMoneyNum) * (1 - couponDiscount);
                }
                if (couponRule == 1 && allmoney - reduceMoneyNum < fullPrice) {
                    couponReduceMoney = 0;
                    couponChooseShow.setHint("请选择");
                    couponChooseShow.setText("");
                    userCouponId = "";
                }
                // With no coupon picked, couponRule is 0 and cutPrice 0, so this branch fires only
                // when the discounted total is 0 or less.
                if (couponRule == 0 && allmoney - reduceMoneyNum <= cutPrice) {
                    couponReduceMoney = 0;
                    couponChooseShow.setHint("请选择");
                    couponChooseShow.setText("");
                    userCouponId = "";
                }
                // Runs again so the coupon change above reaches couponReduceMoneyTv and
                // jiafenRealPayNum.
                JiafenDisAccount();
                // A manually chosen account is kept; otherwise the server picks an account again
                // for the new amount.
                if (!payChosen) {
                    getDefaultAccount();
                }
            }
        });
        userSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint image shows only while the note field is empty.
                if (s.length() > 0) {
                    commitHintImg.setVisibility(View.GONE);
                } else {
                    commitHintImg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //入住人
        if (requestCode == HOTEL_CHOOSE_LIVE_PERSON && resultCode == RESULT_OK && chooseType == 0) {
            if (users == null) {
                users = new ArrayList<>();
            }
            if (users.size() > 0) {
                users.clear();
            }
            // The picker must return a "users" list; addAll would throw on null.
            List<UsualUser> usualUsers = (List<UsualUser>) data.getSerializableExtra("users");
            users.addAll(usualUsers);
            int size = users.size();
            // An empty selection clears the guest and contact labels and stops here.
            if (size == 0) {
                livePersonShow.setText("");
                tvConnectPersonShow.setText("");
                return;
            } else if (size == 0) {
                return;
            }
            List<String> nameStrs = new ArrayList<>();
            if (nameStrs.size() > 0) {
                nameStrs.clear();
            }
            for (int i = 0; i < size; i++) {
                nameStrs.add(users.get(i).userName);
            }
            // Over three guests, the label shows two names and the count: A, B, C and D give
            // A／B等4人. Three or fewer guests show every name joined by ／ through listToString.
            if (size > 3) {
                String allNamesStr = listToString(nameStrs.subList(0, 2), '／');
                livePersonShow.setText(allNamesStr + "等" + size + "人");
            } else {
                String allNamesStr = listToString(nameStrs, '／');
                livePersonShow.setText(allNamesStr);
            }
            if (usersConnects.size() > 0) {
                usersConnects.clear();
            }
            // The first guest becomes the contact, replacing any contact picked before.
            usersConnects.add(users.get(0));
            tvConnectPersonShow.setText(usersConnects.get(0).userName);
        }
        //优惠券
        if (requestCode == HOTEL_CHOOSE_COUPON && resultCode == RESULT_OK) {
            CouponList.ApiDataBean couponBean = (CouponList.ApiDataBean) data.getSerializableExtra("couponBean");
            if (couponBean != null) {
                couponRule = couponBean.getCouponRule();
                // Each rule sets couponReduceMoney its own way: 0 takes cutPrice, 1 takes
                // fullCutPrice and keeps fullPrice as the threshold, and 2 works from the total
                // after the account discount. Any other value updates couponRule but keeps the
                // previous amount.
                switch (couponRule) {
                    case 0:
                        cutPrice = couponBean.getCutPrice();
                        couponReduceMoney = cutPrice;
                        couponChooseShow.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
                        break;
                    case 1:
                        couponReduceMoney = couponBean.getFullCutPrice();
                        fullPrice = couponBean.getFullPrice();
                        couponChooseShow.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
                        break;
                    case 2:
                        double discount = couponBean.getDiscount();
                        couponDiscount = discount;
                        // The fraction is shown in tenths with 折, so 0.85 is formatted from 8.5.
                        couponChooseShow.setText(DoubleToIntgerUtils.formatDoubleTwo(discount * 10) + "折");
                        // Example: allmoney 500, reduceMoneyNum 100 and discount 0.9 give (500 −
                        // 100) × 0.1 = 40 off.
                        couponReduceMoney = (allmoney - reduceMoneyNum) * (1 - discount);
                        break;
                }

                JiafenDisAccount();
                // commit sends this id; the room-count and date handlers blank it when the coupon
                // stops applying.
                userCouponId = couponBean.getUserCouponId();
            }
        }
        //联系人
        if (requestCode == HOTEL_CHOOSE_CONNECT_PERSON && resultCode == RESULT_OK && chooseType == 1) {
            if (usersConnects == null) {
                usersConnects = new ArrayList<>();
            }
            if (usersConnects.size() > 0) {
                usersConnects.clear();
            }
            List<UsualUser> usualUsers = (List<UsualUser>) data.getSerializableExtra("users");
            usersConnects.addAll(usualUsers);
            int size = usersConnects.size();
            if (size == 0) {
                return;
            }
            tvConnectPersonShow.setText(usersConnects.get(0).userName);
        }
        //支付方式选择
        if (requestCode == HOTEL_ORDER_ACCOUNT && resultCode == RESULT_OK) {
            // Set first; the insufficient-balance branch below clears it, so room-count changes
            // ask the server for a default account again.
            payChosen = true;
            accountMsg = (ChildAccount) data.getSerializableExtra("accountMsg");
            // An account result overrides this to 2; without an account, payType is read again
            // below with a default of 1.
            payType = data.getIntExtra("payType", 2);
            if (accountMsg != null) {
                moneyImgChange(true);
                payType = 2;
                discount = accountMsg.getDiscount();
                jiaFenAccountName = accountMsg.getProjectName();
                tvPayTypeShow.setText(jiaFenAccountName);
                String childRentBalance = accountMsg.getChildRentBalance();
                // The type code comes from the account's balance label: the rent-balance label
                // gives A, any other label gives B.
                if ("房租余额".equals(childRentBalance)) {
                    jiaFenAccountType = "A";
                } else {
                    jiaFenAccountType = "B";
                }
                contractAccountId = accountMsg.getContractAccountId();

                String childRentBalanceScore = accountMsg.getChildRentBalanceScore();
                // The balance must be a numeric string; parseDouble throws on null or anything
                // else.
                userScore = Double.parseDouble(childRentBalanceScore);
                // jiafenRealPayNum worked out at the new account's discount.
                JiafenDisAccount();
                // Example: a balance of 300 against 370 to pay disables the button and writes the
                // insufficient text, which the pay handler also checks. The second hintTv text
                // replaces the first.
                if (userScore < jiafenRealPayNum) {
                    payChosen = false;
                    memberCanHideRt.setVisibility(View.GONE);
                    hintTv.setVisibility(View.VISIBLE);
                    hintTv.setText("所有账户余额均不可支付");
                    tvPayTypeShow.setText("无可支付账户");
                    showInsufficientBanlance.setText("(余额不足)");
                    showInsufficientBanlance.setTextColor(getResources().getColor(R.color.no_money));
                    hintTv.setText("余额不足可尝试选择其他账户");
                    btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_no_pay_bg));
                    btnToPay.setClickable(false);
                } else {
                    hintTv.setVisibility(View.GONE);
                    memberCanHideRt.setVisibility(View.VISIBLE);
                    discountLn.setVisibility(View.VISIBLE);
                    btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                    btnToPay.setClickable(true);
                    showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                    // On success the label shows the account's balance label, not the amount.
                    showInsufficientBanlance.setText(childRentBalance);
                }
            } else {
                // External payment: re-enables the pay button and switches to the RMB icons. 0 is
                // labelled Alipay and 1 WeChat; any other value leaves the old label.
                btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                btnToPay.setClickable(true);
                payType = data.getIntExtra("payType", 1);
                moneyImgChange(false);
                hintTv.setVisibility(View.GONE);
                hintTv.setText("所有账户余额均不可支付");
                showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                showInsufficientBanlance.setText(getResources().getString(R.string.commend_jiafen_hint));
                switch (payType) {
                    case 0:
                        tvPayTypeShow.setText("支付宝支付");
                        break;
                    case 1:
                        tvPayTypeShow.setText("微信支付");
                        break;
                }
            }
            // Recomputes with the final payType; without an account, reduceMoneyNum no longer
            // enters the payable amount.
            JiafenDisAccount();
        }

    }

    //获取时间
    @Override
    public void process(String startDate, String endDate, double totalPrice) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.totalPrice = totalPrice;
        Activity activity = (Activity) tvOrderTotalMoneyShow.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same order as in the room-count listener: first the total and the account
                // discount, then the coupon checks against the discounted amount.
                allmoney = totalPrice * selectRooms;
                JiafenDisAccount();

                //优惠券操作
                if (couponRule == 2) {
                    couponReduceMoney = (allmoney - reduceMoneyNum) * (1 - couponDiscount);
                }
                // As in the room-count listener, a total exactly equal to fullPrice keeps the
                // coupon here.
                if (couponRule == 1 && allmoney - reduceMoneyNum < fullPrice) {
                    couponReduceMoney = 0;
                    couponChooseShow.setHint("请选择");
                    couponChooseShow.setText("");
                    // Unlike the room-count listener, these branches also reset the coupon amount
                    // row to -0 at once.
                    couponReduceMoneyTv.setText("-0");
                    userCouponId = "";
                }
                if (couponRule == 0 && allmoney - reduceMoneyNum <= cutPrice) {
                    couponReduceMoney = 0;
                    couponChooseShow.setHint("请选择");
                    couponChooseShow.setText("");
                    couponReduceMoneyTv.setText("-0");
                    userCouponId = "";
                }
                // A date change always asks for a default account again, even after a manual pick;
                // a successful reply runs JiafenDisAccount once more.
                getDefaultAccount();
                // The unit price shown is the start date's entry, so startDate must be one of the
                // dates loaded by getHotelCondition.
                double itemprice = mDatePriceMap1.get(startDate).getPrice();
                hotelItemMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(itemprice));
                JiafenDisAccount();
                //更新日历显示
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The label is rebuilt from the fragment's date strings, parsed as yyyy-MM-dd; a
                // parse failure is only printed.
                startDate1 = null;
                try {
                    startDate1 = sdf.parse(startDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar startcalendar = Calendar.getInstance();
                startcalendar.setTime(startDate1);
                endDate1 = null;
                try {
                    endDate1 = sdf.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar endcalendar = Calendar.getInstance();
                endcalendar.setTime(endDate1);
                tvTimeChooseShow.setText(startcalendar.get(Calendar.MONTH) + 1 + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日至" + (endcalendar.get(Calendar.MONTH) + 1) + "月" + endcalendar
                        .get(Calendar.DAY_OF_MONTH) + "日");
            }
        });
    }

    @Override
    protected void refreshLogin() {
        // Reloads hasPassword and the default payment account for the user who is now logged in.
        getAccountInfo();
        getDefaultAccount();
    }

    /**
     * 日历显示时返回键先关闭日历
     */
    @Override
    public void onBackPressed() {
        // Hides the calendar if it is on screen; otherwise, or if it was never created, the page
        // closes.
        if (hotelPriceCalendarFragment != null) {
            if (hotelPriceCalendarFragment.isVisible()) {
                setTabSelection(1, null);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 选择支付时计算金额
     */
    private void JiafenDisAccount() {
        //计算可抵多少
        if (payType == 2) {
            // getOne formats the fraction in tenths, so 0.8 appears as 8 with 折, after one of two
            // prefixes chosen by isMyProject.
            double discountTenths = discount * 10;
            String one = DoubleToIntgerUtils.getOne(discountTenths);
            if(isMyProject){
                memberDiscount.setText("自住"+one + "折");
            }
            else {
                memberDiscount.setText("换住"+one + "折");
            }
            // Worked case: allmoney 500, discount 0.8 and coupon 30 give reduceMoneyNum 100 and
            // jiafenRealPayNum 500 − 30 − 100 = 370.
            reduceMoneyNum = allmoney * (1 - discount);
            reduceMoney.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(reduceMoneyNum));

            couponReduceMoneyTv.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));

            jiafenRealPayNum = allmoney - couponReduceMoney - reduceMoneyNum;
            costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(allmoney));
            //最终需要实付的金额
            if (jiafenRealPayNum < 0) {
                realityMoney.setText("0");
                tvOrderTotalMoneyShow.setText("0");
            } else {
                realityMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(jiafenRealPayNum));
                tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(jiafenRealPayNum));
            }

        } else {
            // Without an account, only the coupon is taken off: 500 with a 30 coupon gives 470.
            // reduceMoneyNum keeps its last value but is not used here.
            couponReduceMoneyTv.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
            jiafenRealPayNum = allmoney - couponReduceMoney;
            costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(allmoney));
            couponReduceMoneyTv.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
            if (jiafenRealPayNum < 0) {
                realityMoney.setText("0");
                tvOrderTotalMoneyShow.setText("0");
            } else {
                realityMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(jiafenRealPayNum));
                tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(jiafenRealPayNum));
            }
        }
    }

    /**
     * 获取支付账户设置默认
     */
    public void getDefaultAccount() {
        // The server picks the default payment account for the current amount and hotel, so this
        // is re-requested when the dates change, and when the room count does while no account
        // has been chosen. Only api_code "0" is acted on; errors are ignored and the page keeps
        // its previous state.
        RetrofitService.getDefaultHotelAccount(allmoney, hotelId)
                .subscribe(new RxSubscribe<DefaultHotelAccount>(HotelOrderWithJiaFenActivity.this) {
                    @Override
                    protected void _onNext(DefaultHotelAccount defaultHotelAccount) {
                        // Each successful reply sets the useJiaFen and isMyProject flags; the
                        // balance is taken only when the reply carries an account.
                        if (TextUtils.equals(defaultHotelAccount.getApi_code(), "0")) {
                            useJiaFen = defaultHotelAccount.getApi_data().isUseJiaFen();
                            isMyProject = defaultHotelAccount.getApi_data().isMyProject();
                            if (defaultHotelAccount.getApi_data().getJiaFenAccount() != null) {
                                userScore = defaultHotelAccount.getApi_data().getJiaFenAccount().getBalance();
                            }
                            moneyImgChange(useJiaFen);
                            // Three outcomes. JiaFen allowed with a named account selects payType
                            // 2 and fills in discount, account id, name and type. JiaFen allowed
                            // without one falls back to WeChat, payType 1. JiaFen not allowed also
                            // sets payType 1.
                            if (useJiaFen) {
                                DefaultHotelAccount.ApiDataBean.JiaFenAccountBean jiaFenAccount = defaultHotelAccount.getApi_data().getJiaFenAccount();
                                if (jiaFenAccount != null && jiaFenAccount.getJiaFenAccountName() != null) {
                                    discountLn.setVisibility(View.VISIBLE);
                                    memberCanHideRt.setVisibility(View.VISIBLE);
                                    payType = 2;
                                    discount = jiaFenAccount.getDiscount();
                                    contractAccountId = jiaFenAccount.getContractAccountId();
                                    hintTv.setVisibility(View.GONE);
                                    jiaFenAccountName = jiaFenAccount.getJiaFenAccountName();
                                    tvPayTypeShow.setText(jiaFenAccount.getJiaFenAccountName());
                                    jiaFenAccountType = jiaFenAccount.getJiaFenAccountType();
                                    // Type B shows the gifted-points label; any other type shows
                                    // the rent-balance label.
                                    if ("B".equals(jiaFenAccountType)) {
                                        showInsufficientBanlance.setText("赠送加分");
                                    } else {
                                        showInsufficientBanlance.setText("房租余额");
                                    }
                                    showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                                    btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                                    // This path enables the pay button directly; only the
                                    // manual-pick path compares the balance with jiafenRealPayNum.
                                    btnToPay.setClickable(true);
                                } else {
                                    payType = 1;
                                    moneyImgChange(false);
                                    memberCanHideRt.setVisibility(View.GONE);
                                    hintTv.setVisibility(View.GONE);
                                    tvPayTypeShow.setText("微信支付");
                                    showInsufficientBanlance.setText(getResources().getString(R.string.commend_jiafen_hint));
                                    showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                                }
                            } else {
                                btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                                btnToPay.setClickable(true);
                                memberCanHideRt.setVisibility(View.GONE);
                                payType = 1;
                                // payType was set to 1 just above, so the case 1 branch always
                                // runs.
                                switch (payType) {
                                    case 0:
                                        hintTv.setVisibility(View.GONE);
                                        tvPayTypeShow.setText("支付宝支付");
                                        showInsufficientBanlance.setText(getResources().getString(R.string.commend_jiafen_hint));
                                        showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                                        break;
                                    case 1:
                                        hintTv.setVisibility(View.GONE);
                                        tvPayTypeShow.setText("微信支付");
                                        showInsufficientBanlance.setText(getResources().getString(R.string.commend_jiafen_hint));
                                        showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                                        break;
                                }
                            }
                            // Recomputed here because payType and discount may have just changed.
                            JiafenDisAccount();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 选择房间日历
     */
    private void getHotelCondition() {
        NetUtils<BaseObjectModel<HotelDateConditionBean>> netUtils = new NetUtils(HotelOrderWithJiaFenActivity.this);
        netUtils.enqueue(NetworkRequest.getInstance().getHotelCondition(hotelOrderRoomMsg.getRoomId(), 1), new ResponseCallBack<BaseObjectModel<HotelDateConditionBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<HotelDateConditionBean> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    // Limits for the calendar fragment, used only when setTabSelection first
                    // creates it.
                    maxMonthPeroid = objectModel.getData().getAmount();
                    maxTime = objectModel.getData().getMaxTime();
                    List<HotelItemConditionBean> dateAndPrices = objectModel.getData().getDateAndPrices();

                    // The first date's price is the starting stay price. An empty list leaves
                    // totalPrice and allmoney as they were, and only the labels read 0.
                    int size = dateAndPrices.size();
                    if (size > 0) {
                        //初始化总价
                        totalPrice = dateAndPrices.get(0).getPrice();
                        allmoney = totalPrice * selectRooms;
                        tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(allmoney));
                        costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(allmoney));
                        JiafenDisAccount(); // the account may have answered first: its discount stays in the total
                    } else {
                        tvOrderTotalMoneyShow.setText("0");
                        costTotolMoney.setText("0");
                    }
                    // An entry whose time string repeats overwrites the earlier one.
                    for (int i = 0; i < size; i++) {
                        mDatePriceMap1.put(dateAndPrices.get(i).getTime(), dateAndPrices.get(i));
                    }
                    // The cast assumes the parsed list is an ArrayList, the type setTabSelection
                    // takes. On failure the callback is empty, so the date row keeps showing its
                    // toast.
                    hotelItemConditionBeen = (ArrayList<HotelItemConditionBean>) dateAndPrices;
                }
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }

    /**
     * 支付密码弹窗
     */
    private void showPasswordDialog(String orderId, double price) {
        // Opened by commit after a JiaFen order is created, so orderId already exists; the close
        // button opens HotelOrderWaitConFirmActivity for that order with flag close.
        NiceDialog.init().setLayoutId(R.layout.jiafen_pay_password_layout).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView jiafen_show = holder.getView(R.id.jiafen_show_dialog);
                // Shows the price from the order response, not jiafenRealPayNum.
                jiafen_show.setText(price + "");

                holder.setOnClickListener(R.id.pay_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HotelOrderWithJiaFenActivity.this, HotelOrderWaitConFirmActivity.class).putExtra("flag", "close")
                                .putExtra("orderid", orderId));
                        dialog.dismiss();
                    }
                });
                //忘记密码
                holder.setOnClickListener(R.id.forget_pswd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forgot-password opens the same page with flag findpwd and leaves the
                        // dialog open.
                        startActivity(new Intent(HotelOrderWithJiaFenActivity.this, HotelOrderWaitConFirmActivity.class).putExtra("flag", "findpwd")
                                .putExtra("orderid", orderId));
                    }
                });
                final TextView pay_hint_show = holder.getView(R.id.dialog_error_hint);
                final ImageView pay_hint_img = holder.getView(R.id.dialog_error_hint_img);
                final GridPasswordView pswView = holder.getView(R.id.pswView);
                // UserPrivateMothodUtils.setObjectFunction gets the password view 100 ms after it
                // is set up; any exception is only printed.
                pswView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UserPrivateMothodUtils.setObjectFunction(pswView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 100);
                pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                    @Override
                    public void onTextChanged(String psw) {
                        // Editing back below six digits hides the previous error line.
                        if (psw.length() < 6){
                            pay_hint_show.setVisibility(View.GONE);
                            pay_hint_img.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onInputFinish(String password) {
                        // The server receives only the MD5 hex of the entered digits, with the
                        // order id and the account id and type chosen earlier.
                        String md5StringPwd = MD5Util.getMD5String(password);
                        RetrofitService.JiaFenPayNewBack(orderId, md5StringPwd, contractAccountId, jiaFenAccountType)
                                .subscribe(new RxSubscribe<PayResultBean>(HotelOrderWithJiaFenActivity.this) {
                                    @Override
                                    protected void _onNext(PayResultBean payResultBean) {
                                        if (TextUtils.equals(payResultBean.getApi_code(), "0")) {
                                            status = payResultBean.getApi_data().getStatus();
                                            String api_message = payResultBean.getApi_message();
                                            // Status 0 means success: the order is saved as
                                            // MerchantPayParams in MApplication with jiafen true,
                                            // the result page opens with jiafen 0, and the dialog
                                            // and the activity both close.
                                            if (status == 0) {
                                                pay_hint_show.setVisibility(View.GONE);
                                                pay_hint_img.setVisibility(View.GONE);
                                                String price1 = "" + payResultBean.getApi_data().getPrice();
                                                String orderId1 = payResultBean.getApi_data().getOrderId();

                                                //保存信息
                                                MerchantPayParams payParams = new MerchantPayParams();
                                                payParams.orderId = orderId1;
                                                payParams.price = payResultBean.getApi_data().getPrice();
                                                payParams.payHotleOrGoodsOrAct = 0;
                                                payParams.creatOrder = true;
                                                payParams.jiafen = true;
                                                MApplication.getInstance().setMerchantPayParams(payParams);

                                                startActivity(new Intent(HotelOrderWithJiaFenActivity.this, PayResultActivity.class).putExtra("price", price1)
                                                        .putExtra("orderid", orderId1).putExtra("jiafen", 0).putExtra("payHotleOrGoods",0));
                                                dialog.dismiss();
                                                finish();
                                            } else {
                                                // Any other status keeps the dialog open and shows
                                                // the server message under the digits, so the user
                                                // can try again.
                                                pay_hint_show.setVisibility(View.VISIBLE);
                                                pay_hint_img.setVisibility(View.VISIBLE);
                                                pay_hint_show.setText(api_message);
                                            }
                                        } else {
                                            showToast(payResultBean.getApi_message());
                                        }
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                    }
                                });
                    }
                });
            }
        }).setWidth(300).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getSupportFragmentManager());
    }

    /**
     * 提交表单
     */
    private void commit() {
        // Checks run in order: guests, contact, contact phone. The first failure shows a toast and
        // stops.
        if (users == null || users.size() == 0) {
            ToastUtils.init(HotelOrderWithJiaFenActivity.this).show("请选择入住人");
            return;
        }
        int size = usersConnects.size();
        if (size == 0) {
            ToastUtils.init(HotelOrderWithJiaFenActivity.this).show("请选择联系人");
            return;
        }

        //入住人
        String connectuserName = users.get(0).userName;
        //联系人
        String connectphone = usersConnects.get(0).phone;
        // The contact name sent is the first guest's, while the phone comes from the chosen
        // contact and must pass StringUtils.isMobileNO.
        if (!StringUtils.isMobileNO(connectphone)) {
            showToast("请输入有效的联系电话");
            return;
        }

        String orderHotelTouristsStr = "";
        // Guest ids go comma-joined, as in the picker request.
        for (UsualUser usualUser : users) {
            if (TextUtils.isEmpty(orderHotelTouristsStr)) {
                orderHotelTouristsStr = usualUser.id;
            } else {
                orderHotelTouristsStr += "," + usualUser.id;
            }
        }
        // Clamped so that a coupon larger than the remainder sends 0 rather than a negative
        // amount.
        if (jiafenRealPayNum < 0) {
            jiafenRealPayNum = 0;
        }
        if (payType == 2) {
            // Without a payment password the user is sent to set one, and must tap pay again
            // afterwards.
            if (hasPassword) {
                //已设置支付密码，创建订单后输入密码
                NetUtils<BaseObjectModel<CreatOrderBean>> netUtils = new NetUtils<BaseObjectModel<CreatOrderBean>>(HotelOrderWithJiaFenActivity.this, getString(R.string.tips_data_loading));
                // Sends the discounted amount and the user's note; on success the returned orderId
                // and price go to the password dialog.
                netUtils.enqueue(NetworkRequest.getInstance().commitHotelOrder(selectRooms, startDate, endDate,
                        connectuserName, connectphone, userSuggestion.getText().toString(), jiafenRealPayNum,
                        orderHotelTouristsStr, hotelOrderRoomMsg.getRoomId(), payType, contractAccountId, jiaFenAccountType
                        , userCouponId), new ResponseCallBack<BaseObjectModel<CreatOrderBean>>() {
                    @Override
                    public void onResponseCallback(BaseObjectModel<CreatOrderBean> creatOrderBeanBaseObjectModel) {
                        if (TextUtils.equals(creatOrderBeanBaseObjectModel.api_code, "0")) {
                            CreatOrderBean data = creatOrderBeanBaseObjectModel.getData();
                            final String orderId = data.getOrderId();
                            final double price = data.getPrice();
                            showPasswordDialog(orderId, price);
                        } else {
                            showToast(creatOrderBeanBaseObjectModel.api_message);
                        }
                    }

                    @Override
                    public void onFailureCallback() {

                    }
                });
            } else {
                startActivity(new Intent(HotelOrderWithJiaFenActivity.this, SettingPayPassWordsActivity.class));
            }
        } else {
            // External payment sends the gross totalPrice × selectRooms and a single space as the
            // note; the coupon id is still sent. The server's payWay, not payType, then picks
            // Alipay (0) or WeChat (1), and any other value does nothing.
            NetUtils<BaseObjectModel<CreatOrderBean>> netUtils = new NetUtils<BaseObjectModel<CreatOrderBean>>(HotelOrderWithJiaFenActivity.this, getString(R.string.tips_data_loading));
            netUtils.enqueue(NetworkRequest.getInstance().commitHotelOrder(selectRooms, startDate, endDate,
                    connectuserName, connectphone, " ", totalPrice * selectRooms,
                    orderHotelTouristsStr, hotelOrderRoomMsg.getRoomId(), payType, contractAccountId, jiaFenAccountType, userCouponId), new ResponseCallBack<BaseObjectModel<CreatOrderBean>>() {
                @Override
                public void onResponseCallback(BaseObjectModel<CreatOrderBean> creatOrderBeanBaseObjectModel) {
                    if (TextUtils.equals(creatOrderBeanBaseObjectModel.api_code, "0")) {
                        CreatOrderBean data = creatOrderBeanBaseObjectModel.getData();
                        int payWay = data.getPayWay();
                        switch (payWay) {
                            case 0:
                                //支付宝支付
                                alipay(data);
                                break;
                            case 1:
                                //微信支付
                                wechat(data);
                                break;
                        }
                    } else {
                        showToast(creatOrderBeanBaseObjectModel.api_message);
                    }
                }

                @Override
                public void onFailureCallback() {

                }
            });
        }
    }

    private void getAccountInfo() {
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> objectModel) {
                if (TextUtils.equals(objectModel.api_code, "0")) {
                    //是否是加分咪加分认证会员
                    approveStatus = objectModel.getData().approveStatus;
                    hasPassword = objectModel.getData().hasPassword;
                    // The token MApplication already holds is copied onto the fetched User before
                    // that User replaces the stored one.
                    String token = MApplication.getInstance().getToken();
                    User user = objectModel.getData();
                    user.token = token;
                    MApplication.getInstance().setUser(user);
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });
    }

    private void alipay(CreatOrderBean data) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread; true asks the
        // SDK to show its loading view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(HotelOrderWithJiaFenActivity.this);
                Map<String, String> result = payTask.payV2(data.getAlipay(), true);
                if (result != null) {
                    // Only resultStatus 9000 saves MerchantPayParams and opens the result page
                    // with jiafen 1; any other status leaves this page open without a message.
                    if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                        //保存信息
                        MerchantPayParams payParams = new MerchantPayParams();
                        payParams.orderId = data.getOrderId();
                        payParams.price = data.getPrice();
                        payParams.payHotleOrGoodsOrAct = 0;
                        payParams.creatOrder = true;
                        payParams.jiafen = false;
                        MApplication.getInstance().setMerchantPayParams(payParams);

                        startActivity(new Intent(HotelOrderWithJiaFenActivity.this, PayResultActivity.class).putExtra("price", data.getPrice())
                                .putExtra("orderid", data.getOrderId()).putExtra("jiafen", 1));
                        finish();
                    }
                }
            }
        }).start();
    }

    private void wechat(CreatOrderBean data) {
        //保存信息
        MerchantPayParams payParams = new MerchantPayParams();
        payParams.orderId = data.getOrderId();
        payParams.price = data.getPrice();
        payParams.payHotleOrGoodsOrAct = 0;
        payParams.creatOrder = true;
        payParams.jiafen = false;
        MApplication.getInstance().setMerchantPayParams(payParams);

        // The order carries the WeChat payload as an escaped JSON string; backslashes are stripped
        // before Gson parses it into wechatPay.
        String wechatPayStr = data.wechatPay.replace("\\", "");
        Gson gson = new Gson();
        CreatOrderBean.wechatPay wechatPay = gson.fromJson(wechatPayStr, CreatOrderBean.wechatPay.class);
        IWXAPI api = WXAPIFactory.createWXAPI(HotelOrderWithJiaFenActivity.this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wechatPay.appid;
        request.partnerId = wechatPay.partnerid;
        request.prepayId = wechatPay.prepayid;
        // Sign=WXPay is the fixed package value for WeChat app payment; the other fields are
        // copied unchanged from the server's signed payload.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechatPay.noncestr;
        request.timeStamp = wechatPay.timestamp;
        request.sign = wechatPay.sign;
        api.sendReq(request);
    }

    /**
     * 页面不同现实
     */
    private void moneyImgChange(boolean isJiaFfen) {
        // true shows the discount and member rows with the point icons. false hides only the
        // member row, leaving discountLn as it was, and switches to the RMB icons.
        if (isJiaFfen) {
            discountLn.setVisibility(View.VISIBLE);
            memberCanHideRt.setVisibility(View.VISIBLE);
            imgA.setImageResource(R.mipmap.jifen_bule);
            imgMoneyTotal.setImageResource(R.mipmap.money_total);
        } else {
            memberCanHideRt.setVisibility(View.GONE);
            imgA.setImageResource(R.mipmap.jifen_bule_rmb);
            imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);
        }
    }

    /**
     * 碎片事件
     *
     * @param index 0 显示日期选择，其他值只隐藏
     */
    private void setTabSelection(int index, ArrayList<HotelItemConditionBean> list) {
        // 开启一个Fragment事务
        transaction = fragmentManager.beginTransaction();
        // 设置Fragment进出动画
        transaction.setCustomAnimations(R.anim.share_dialog_enter, R.anim.share_dialog_exit, R.anim.share_dialog_enter, R.anim.share_dialog_exit);
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // The fragment is built once, with the list and limits of that first call; later calls
        // only show it again. Any index other than 0 just hides it.
        switch (index) {
            case 0:
                //显示日期选择fragment
                if (hotelPriceCalendarFragment == null) {
                    hotelPriceCalendarFragment = HotelPriceCalendarFragment.newInstance(list, maxMonthPeroid,
                            maxTime);
                    transaction.add(R.id.hotel_date_select_fragment, hotelPriceCalendarFragment);
                } else {
                    transaction.show(hotelPriceCalendarFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the change commit even after the activity's state is saved,
        // though such a change is not restored with that state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param transaction 事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (hotelPriceCalendarFragment != null) {
            transaction.hide(hotelPriceCalendarFragment);
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Unsubscribes so that bus events no longer reach a destroyed page.
        if (noteHotelOrderSubscription != null && !noteHotelOrderSubscription.isUnsubscribed()) {
            noteHotelOrderSubscription.unsubscribe();
        }
        // Cleared because the map is static; otherwise this hotel's dates would carry into the
        // next booking page.
        if (mDatePriceMap1 != null && mDatePriceMap1.size() > 0) {
            mDatePriceMap1.clear();
        }
    }
}
