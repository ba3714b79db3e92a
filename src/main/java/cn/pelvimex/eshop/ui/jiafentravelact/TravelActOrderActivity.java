/*
 * Runs the order screen for one travel activity: it shows the activity passed in the launching
 * intent, lets the user pick travelers, a contact, a coupon and a payment account through child
 * screens, and submits the order. Results from those child screens come back through
 * onActivityResult, which works out allmoney from the adult and child counts, keeps or clears the
 * coupon, and asks again for the default account, after which discount() redraws the totals.
 * getAccountInfo fills in the verified user's defaults and the password flag that commitOrder
 * reads. commitOrder posts the order, then sends payment to a points password dialog, the Alipay
 * SDK or the WeChat SDK. These store MerchantPayParams on the application once payment succeeds,
 * or for WeChat before the request is sent.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.AccountAndAddress;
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
import cn.pelvimex.eshop.ui.jiafenhotel.chooseliveperson.ChooseLivePersonActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.PayResultActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.PayResultBean;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.ChildAccount;
import cn.pelvimex.eshop.ui.jiafenmarket.goodsorderbean.CreatGoodsOrder;
import cn.pelvimex.eshop.ui.profile.ActAgreementActivity;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;
import cn.pelvimex.eshop.utils.cfprove.CertificateNo;
import cn.pelvimex.eshop.utils.cfprove.ResultDTO;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.utils.common.MD5Util;
import cn.pelvimex.eshop.utils.common.UserPrivateMothodUtils;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

import okhttp3.RequestBody;

/**
 * Screen state is kept in fields shared by the click handler, the network callbacks and
 * onActivityResult, so the order in which those callbacks run decides what the totals and labels
 * show.
 */
public class TravelActOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.act_im)
    ImageView actIm;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.click_tv)
    TextView clickTv;
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;
    @BindView(R.id.btn_to_pay)
    TextView btnToPay;
    @BindView(R.id.tv_pay_type_show)
    TextView tvPayTypeShow;
    /**
     * Set from the account response in getAccountInfo. commitOrder reads it to choose between the
     * points password dialog and the set-password screen.
     */
    private boolean hasPassword;
    @BindView(R.id.reality_pay_money)
    TextView realityPayMoney;
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.coupon_choose_show)
    TextView couponChooseShow;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoneyTv;
    @BindView(R.id.act_order_name)
    TextView actOrderName;
    @BindView(R.id.act_time)
    TextView actTime;
    @BindView(R.id.act_person_connect_show)
    TextView actPersonConnectShow;
    @BindView(R.id.act_person_show)
    TextView actPersonShow;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.show_Insufficient_banlance)
    TextView showInsufficientBanlance;
    private ImmersionBar mImmersionBar;
    @BindView(R.id.act_person_connect_rt)
    RelativeLayout actPersonConnectRt;
    @BindView(R.id.act_person_rt)
    RelativeLayout actPersonRt;
    @BindView(R.id.act_person_rec)
    RecyclerView actPersonRec;
    @BindView(R.id.agreement_img)
    ImageView agreementImg;
    @BindView(R.id.agreemen_tv)
    TextView agreemenTv;
    @BindView(R.id.agree_rt)
    RelativeLayout agreeRt;
    /**
     * Account returned by the account chooser. When it is non-null, the user picked a points
     * account rather than Alipay or WeChat.
     */
    private ChildAccount accountMsg;
    /**
     * Points account id. It is sent with a points order and passed to the account chooser so that
     * screen knows the current choice.
     */
    private String contractAccountId;
    /**
     * Kind of points account: "B" is labelled as gifted points, and any other value is labelled as
     * rent balance.
     */
    private String jiaFenAccountType;
    private String projectName;
    /**
     * Balance of the chosen points account. It is compared with allmoney to decide whether the pay
     * button stays enabled.
     */
    private double userScorecore;
    /**
     * Travelers picked in the person chooser. Their ids go into touristIds, and their ID card
     * numbers decide the adult and child counts.
     */
    private List<UsualUser> users = new ArrayList<>();
    /**
     * Holds at most one entry after any selection path here. Element 0 gives the contact phone
     * that commitOrder sends.
     */
    private List<UsualUser> usersConnects = new ArrayList<>();
    private boolean isAgree = true;
    private String activityId;
    /**
     * Tells the chooser whether it is picking travelers (0) or the contact (1). onActivityResult
     * also checks it so a result is applied to the matching list.
     */
    private int chooseType = 0;
    private int ACT_CHOOSE_TRAVEL_PERSON = 1000;
    private int ACT_CHOOSE_CONNECT_PERSON = 1001;
    private ActListBean.ApiDataBean actItemBean;
    /**
     * Unit prices from the activity bean. allmoney is adultPrice times adultNum plus childPrice
     * times childNum.
     */
    private double adultPrice = 0;
    private double childPrice = 0;
    /**
     * Set from the default-account response. When it is true the points icon is shown and a points
     * account is preferred.
     */
    private boolean useJiaFen;
    /**
     * Payment channel sent as payWay: 0 shows Alipay, 1 shows WeChat, 2 goes through the points
     * password flow. It starts at 2 until the default-account response overrides it.
     */
    private int payType = 2;
    /**
     * Passed to the traveler chooser so it can apply the rules for trips abroad.
     */
    private boolean abroad = false;
    private boolean isAct = true;
    /**
     * Order total before any coupon. It stays 0 until travelers are chosen, so the first
     * default-account request is sent with 0.
     */
    private double allmoney = 0;
    private int CHOOSE_ACT_ACCOUNT = 100;
    /**
     * State of the agreement checkbox. commitOrder refuses to submit while it is false.
     */
    private boolean isCheckAgree = true;
    private int ACT_CHOOSE_COUPON = 1002;
    /**
     * useType value that ChooseCouponListActivity receives for activity coupons.
     */
    private String COUPON_ACT_TYPE = "2";//活动使用
    /**
     * Amount taken off allmoney in discount(). It is recomputed for discount coupons when the
     * travelers change and set to 0 when a threshold coupon no longer applies.
     */
    private double couponReduceMoney = 0;
    /**
     * Threshold of a full-reduction coupon (rule 1). The coupon is dropped once allmoney is not
     * above it.
     */
    private double fullPrice;
    /**
     * Face value of a cut coupon (rule 0). It is also the bound at or below which the coupon is
     * dropped when the travelers change.
     */
    private double cutPrice;
    /**
     * Empty means no coupon. It is always sent as userCouponId, so an empty value submits an order
     * without a coupon.
     */
    private String userCouponId = "";
    /**
     * 0 is a fixed cut, 1 is a full-reduction, 2 is a discount rate. It keeps the last chosen
     * coupon's rule after that coupon is cleared.
     */
    private int couponRule;
    /**
     * Multiplier kept from a discount coupon. For example, 0.8 leaves 80 percent of the total to
     * pay.
     */
    private double couponDiscount;
    /**
     * True when the account response marks the user as verified. Only then are defaultName and
     * defaultPhone filled and used as fallbacks.
     */
    private boolean approveStatus;
    private String defaultName;
    private String defaultPhone;
    /**
     * Built again on every traveler selection. It stays null until the first non-empty selection.
     */
    private ActPersonShowAdapter actPersonShowAdapter;

    /**
     * One Butterknife handler for every tappable row. The chooser rows send users to LoginActivity
     * first when they are not logged in, and each chooser's result comes back in onActivityResult
     * under its own request code.
     */
    @OnClick({R.id.act_person_rt,
            R.id.act_person_connect_rt,
            R.id.pay_rt,
            R.id.back, R.id.coupon_rt,
            R.id.btn_to_pay, R.id.agreemen_tv, R.id.click_tv})
    protected void onTravelActOrderClicked(View v) {

        switch (v.getId()) {
            case R.id.act_person_rt:
                //旅游人信息
                if (LoginUtils.isLogined()) {
                    chooseType = 0;
                    String orderHotelTouristsStr = "";
                    // Joins the current traveler ids with commas so the chooser can preselect
                    // them. For example, ids a and b become "a,b".
                    for (UsualUser usualUser : users) {
                        if (TextUtils.isEmpty(orderHotelTouristsStr)) {
                            orderHotelTouristsStr = usualUser.id;
                        } else {
                            orderHotelTouristsStr = orderHotelTouristsStr + "," + usualUser.id;
                        }
                    }
                    // The activity id and the abroad flag are passed so the chooser can filter who
                    // may join this activity.
                    startActivityForResult(new Intent(this, ChooseLivePersonActivity.class)
                            .putExtra("userIds", orderHotelTouristsStr)
                            .putExtra("isAct", isAct)
                            .putExtra("chooseType", chooseType)
                            .putExtra("isAbroad", abroad)
                            .putExtra("activityId", activityId), ACT_CHOOSE_TRAVEL_PERSON);
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));

                }
                break;
            case R.id.act_person_connect_rt:
                //联系人信息
                if (LoginUtils.isLogined()) {
                    chooseType = 1;
                    String orderHotelTouristsStr = "";
                    // Only the first contact is sent. A non-empty list gives its id with a leading
                    // comma.
                    if (usersConnects.size() == 0) {
                        orderHotelTouristsStr = "";
                    } else {
                        orderHotelTouristsStr = orderHotelTouristsStr + "," + usersConnects.get(0).id;
                    }

                    startActivityForResult(new Intent(this, ChooseLivePersonActivity.class)
                            .putExtra("userIds", orderHotelTouristsStr)
                            .putExtra("isAct", isAct)
                            .putExtra("chooseType", chooseType), ACT_CHOOSE_CONNECT_PERSON);

                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));

                }
                break;
            case R.id.pay_rt:
                //选择支付方式
                if (LoginUtils.isLogined()) {
                    // The shown account label decides whether the chooser may open. An empty label
                    // means no account was set up by the default-account response.
                    String payAccountStr = tvPayTypeShow.getText().toString();
                    if (TextUtils.isEmpty(payAccountStr)) {
                        showToast("暂无可支付账户");
                        return;
                    }
                    // The current total, account and payType go to the chooser so it can show
                    // which accounts can cover allmoney.
                    startActivityForResult(new Intent(this, ChooseActPayAccountActivity.class)
                            .putExtra("allmoney", allmoney)
                            .putExtra("projectName", projectName)
                            .putExtra("contractAccountId", contractAccountId)
                            .putExtra("jiaFenAccountType", jiaFenAccountType)
                            .putExtra("payType", payType)
                            .putExtra("activityId", activityId), CHOOSE_ACT_ACCOUNT);
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.coupon_rt:
                //选择优惠券
                if (LoginUtils.isLogined()) {
                    // The coupon list is filtered by activity usage, this activity id and the
                    // current total, so the coupons offered depend on the travelers already
                    // chosen.
                    startActivityForResult(new Intent(this, ChooseCouponListActivity.class)
                            .putExtra("useType", COUPON_ACT_TYPE)
                            .putExtra("correlationId", activityId)
                            .putExtra("allMoney", allmoney), ACT_CHOOSE_COUPON);
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));

                }
                break;
            case R.id.btn_to_pay:
                //支付
                if (CommonUtils.isFastClick()) {
                    commitOrder();
                }
                break;
            case R.id.agreemen_tv:
                startActivity(new Intent(this, ActAgreementActivity.class));
                break;
            case R.id.click_tv:
                // Flips the agreement flag. The icon must be updated with it, because commitOrder
                // reads only the flag.
                isCheckAgree = !isCheckAgree ? true : false;
                agreementImg.setImageResource(isCheckAgree ? R.mipmap.selected_xieyi : R.mipmap.unselected_xieyi);

                break;
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_travel_act_order;
    }

    @Override
    protected void initView() {
        // Tints the status bar and uses dark icons. onDestroy releases the same instance.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_huise)
                    .statusBarDarkFont(true)
                    .init();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the traveler summary list size to its rows inside the scrolling
        // layout.
        layoutManager.setAutoMeasureEnabled(true);
        actPersonRec.setLayoutManager(layoutManager);
        // Loads the data only after the RecyclerView has its layout manager, because later results
        // attach an adapter to it.
        initData();
    }

    @Override
    protected void refreshLogin() {
        // After a login from this screen, the account is fetched again so the password flag and
        // verified defaults are current.
        getAccountInfo();
    }

    /**
     * Needs an "actItemBean" serializable extra. actItemBean is dereferenced right away, so
     * launching without it fails here.
     */
    private void initData() {
        // Runs without waiting for a result. Its callback may later overwrite the traveler and
        // contact labels with the verified name.
        getAccountInfo();
        Intent intent = getIntent();
        if (intent != null) {
            actItemBean = (ActListBean.ApiDataBean) intent.getSerializableExtra("actItemBean");
        }
        String cover = actItemBean.getCover();
        GlideUtils.getInstance().loadImage(this, cover, actIm, R.mipmap.default_icon450_450);
        //名称
        String name = actItemBean.getName();
        actOrderName.setText(name);
        //价格
        adultPrice = actItemBean.getPrice();//成人
        childPrice = actItemBean.getChildPrice();//儿童
        abroad = actItemBean.isAbroad();
        activityId = actItemBean.getActivityId();
        // Asks for the default account while allmoney is still 0. onActivityResult asks again once
        // a total exists.
        getActDefault();

        //日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = actItemBean.getStartDate();
        String endDate = actItemBean.getEndDate();
        Date startDate1 = null;
        try {
            // A date that cannot be parsed is logged and left null. The range label is then
            // skipped, as the check below shows.
            startDate1 = sdf.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.getInstance starts at the current time, so a failed parse would otherwise show
        // today. This is why the label is set only when both dates parsed.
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
        // Calendar.MONTH counts from 0, so 1 is added to show the month the user expects.
        String actDate = (startcalendar.get(Calendar.MONTH) + 1) + "月" + startcalendar.get(Calendar.DAY_OF_MONTH) + "日" + "至" + (endcalendar.get(Calendar.MONTH) + 1) + "月" + endcalendar.get(Calendar.DAY_OF_MONTH) + "日";
        if (startDate1 != null && endDate1 != null) {
            actTime.setText(actDate);
        }

    }

    /**
     * Fetches the default payment account for the current total and activity, then sets payType,
     * the account fields, the labels and the pay button. Success goes through moneyImgChange, and
     * errors call discount() directly, so the totals are redrawn either way.
     */
    private void getActDefault() {
        RetrofitService.getDefaultActAccount(allmoney, activityId).subscribe(new RxSubscribe<AccountAndAddress>(this) {
            @Override
            protected boolean showDialog() {
                // Runs without a progress dialog, because it is sent again quietly after every
                // traveler change.
                return false;
            }

            @Override
            protected void _onNext(AccountAndAddress actAccount) {
                AccountAndAddress.ApiDataBean api_data = actAccount.getApi_data();
                useJiaFen = api_data.isUseJiaFen();
                // Sets the total icon and, through discount(), redraws the totals before a branch
                // picks the account.
                moneyImgChange(useJiaFen);
                if (useJiaFen) {
                    //默认选择加分支付
                    AccountAndAddress.ApiDataBean.JiaFenAccountBean jiaFenAccount = api_data.getJiaFenAccount();
                    // A points account with no name is treated as having none, so the screen falls
                    // back to WeChat with the non-points icon.
                    if (jiaFenAccount == null || jiaFenAccount.getJiaFenAccountName() == null) {
                        //默认选择微信
                        payType = 1;
                        moneyImgChange(false);
                        hintTv.setVisibility(View.GONE);
                        tvPayTypeShow.setText("微信支付");
                        showInsufficientBanlance.setText(getResources().getString(R.string.commend_jiafen_hint));
                        showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));

                    } else {
                        payType = 2;
                        userScorecore = api_data.getJiaFenAccount().getBalance();
                        contractAccountId = jiaFenAccount.getContractAccountId();
                        hintTv.setVisibility(View.GONE);
                        projectName = jiaFenAccount.getJiaFenAccountName();
                        tvPayTypeShow.setText(jiaFenAccount.getJiaFenAccountName());
                        jiaFenAccountType = jiaFenAccount.getJiaFenAccountType();
                        // Only "B" is labelled as gifted points. Every other type is labelled as
                        // rent balance.
                        if ("B".equals(jiaFenAccountType)) {
                            showInsufficientBanlance.setText("赠送加分");
                        } else {
                            showInsufficientBanlance.setText("房租余额");
                        }
                        tvPayTypeShow.setTextColor(getResources().getColor(R.color.have_money));
                        btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                        // Turns the pay button back on, which may have been turned off for a low
                        // balance after an earlier account choice.
                        btnToPay.setClickable(true);

                    }

                } else {

                    btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                    btnToPay.setClickable(true);
                    // Sets WeChat as the default channel. The switch then applies the labels for
                    // whatever payType holds.
                    payType = 1;
                    switch (payType) {
                        case 0:
                            hintTv.setVisibility(View.GONE);
                            hintTv.setText("所有账户余额均不可支付");
                            tvPayTypeShow.setText("支付宝支付");
                            showInsufficientBanlance.setText(getResources().getString(R.string.commend_jiafen_hint));
                            showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                            break;
                        case 1:
                            hintTv.setVisibility(View.GONE);
                            hintTv.setText("所有账户余额均不可支付");
                            tvPayTypeShow.setText("微信支付");
                            showInsufficientBanlance.setText(getResources().getString(R.string.commend_jiafen_hint));
                            showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                            break;

                    }

                }

            }

            @Override
            protected void _onError(String message) {
                // Redraws the totals even when the account lookup fails, so a new allmoney still
                // shows.
                discount();
                showToast(message);
            }
        });
    }

    /**
     * Handles the four request codes in separate blocks. Each block runs only on RESULT_OK, and
     * the traveler and contact blocks also check chooseType, so a result is applied only to the
     * list that asked for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACT_CHOOSE_TRAVEL_PERSON && resultCode == RESULT_OK && chooseType == 0) {
            // The counts are reset before being rebuilt from the new selection, because the
            // adapter reads them when it binds.
            adultNum = 0;
            childNum = 0;
            //旅游人
            if (actPersonShowAdapter != null) {
                // Drops the old rows before the lists are cleared and the adapter is replaced.
                actPersonRec.removeAllViews();
                actPersonShowAdapter.notifyDataSetChanged();
            }
            if (users == null) {
                users = new ArrayList<>();
            }
            if (users.size() > 0) {
                users.clear();
            }
            if (integerList.size() > 0) {
                integerList.clear();
            }
            // Expects a "users" list in the result. The whole selection replaces the earlier
            // travelers.
            List<UsualUser> usualUsers = (List<UsualUser>) data.getSerializableExtra("users");
            users.addAll(usualUsers);
            int size = users.size();
            // An empty selection sets the total to 0 and restores the verified user's name when
            // there is one. It returns before any coupon check or account request.
            if (size == 0) {
                if (approveStatus) {
                    actPersonShow.setText(defaultName);
                    actPersonConnectShow.setText(defaultName);
                } else {
                    actPersonShow.setText("");
                    actPersonConnectShow.setText("");
                }
                allmoney = 0;
                if (actPersonShowAdapter != null) {
                    actPersonShowAdapter.notifyDataSetChanged();
                }
                discount();
                return;
            }
            // The ID card parser is created on first use and then reused.
            if (certificateNo==null){
                certificateNo = new CertificateNo();
            }
            //区分成人儿童
            if (users.size() > 0) {
                for (int i = 0; i < users.size(); i++) {
                    String iDcard = users.get(i).IDCard;
                    ResultDTO resultDTO = certificateNo.parseCertificateNo(iDcard);
                    int age = resultDTO.getAge();
                    // Anyone over 12 counts as an adult. An age of 12 or less counts as a child.
                    if (age > 12) {
                        adultNum++;
                    } else {
                        childNum++;
                    }
                }
                // Adds a summary row per category that exists: 0 for adults, 1 for children. For
                // example, two adults and one child give the rows [0, 1].
                if (adultNum > 0) {
                    integerList.add(0);
                }
                if (childNum > 0) {
                    integerList.add(1);
                }
            }

            actPersonShowAdapter = new ActPersonShowAdapter(R.layout.item_act_person_show, integerList);
            actPersonRec.setAdapter(actPersonShowAdapter);
            //计算价格
            allmoney = adultPrice * adultNum + childPrice * childNum;
            // A discount coupon follows the new total. With a rate of 0.8 and a total of 260, the
            // reduction is 260 × 0.2 = 52.
            if (couponRule == 2) {
                couponReduceMoney = allmoney * (1 - couponDiscount);
            }
            if (couponRule == 1) {
                // A full-reduction coupon applies only while the total is above its threshold.
                // With a threshold of 300 and a total of 260, the coupon is cleared and
                // userCouponId is emptied.
                if (allmoney <= fullPrice) {
                    couponReduceMoney = 0;
                    couponReduceMoneyTv.setText("-0");
                    couponChooseShow.setHint("请选择");
                    couponChooseShow.setText("");
                    userCouponId = "";
                }
            }

            if (couponRule == 0) {
                // A cut coupon is dropped when the total is not above its value. For example, a 50
                // cut is dropped for a total of 50 or less.
                if (allmoney <= cutPrice) {
                    couponReduceMoney = 0;
                    couponReduceMoneyTv.setText("-0");
                    couponChooseShow.setHint("请选择");
                    couponChooseShow.setText("");
                    userCouponId = "";
                }
            }

            // Asks for the account again with the new total. Its callback redraws the amounts
            // through moneyImgChange or discount().
            getActDefault();

            List<String> nameStrs = new ArrayList<>();
            if (nameStrs.size() > 0) {
                nameStrs.clear();
            }
            for (int i = 0; i < size; i++) {
                nameStrs.add(users.get(i).userName);
            }

            // More than three travelers show only the first two names and a count. For example, A,
            // B, C, D and E show as "A／B等5人", while three or fewer show every name.
            if (size > 3) {
                String allNamesStr = listToString(nameStrs.subList(0, 2), '／');
                actPersonShow.setText(allNamesStr + "等" + size + "人");
            } else {
                String allNamesStr = listToString(nameStrs, '／');
                actPersonShow.setText(allNamesStr);

            }
            if (usersConnects.size() > 0) {
                usersConnects.clear();
            }
            // The first traveler becomes the contact, replacing any contact chosen earlier.
            usersConnects.add(users.get(0));
            actPersonConnectShow.setText(usersConnects.get(0).userName);
        }


        if (requestCode == ACT_CHOOSE_CONNECT_PERSON && resultCode == RESULT_OK && chooseType == 1) {
            //联系人
            if (usersConnects == null) {
                usersConnects = new ArrayList<>();
            }
            if (usersConnects.size() > 0) {
                usersConnects.clear();
            }
            // Replaces the contact list with the result. An empty result returns and leaves the
            // old label, even though the list is now empty.
            List<UsualUser> usualUsers = (List<UsualUser>) data.getSerializableExtra("users");
            usersConnects.addAll(usualUsers);
            int size = usersConnects.size();
            if (size == 0) {
                return;
            }
            actPersonConnectShow.setText(usersConnects.get(0).userName);
        }

        if (requestCode == ACT_CHOOSE_COUPON && resultCode == RESULT_OK) {
            // A missing coupon extra leaves the earlier coupon state as it was.
            CouponList.ApiDataBean couponBean = (CouponList.ApiDataBean) data.getSerializableExtra("couponBean");
            if (couponBean != null) {
                couponRule = couponBean.getCouponRule();
                switch (couponRule) {
                    case 0:
                        // Rule 0 takes the fixed cut value off whatever the total is.
                        cutPrice = couponBean.getCutPrice();
                        couponReduceMoney = cutPrice;
                        couponReduceMoneyTv.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
                        couponChooseShow.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));

                        break;
                    case 1:
                        // Rule 1 stores the reduction and its threshold. The threshold is checked
                        // again only when the travelers change.
                        couponReduceMoney = couponBean.getFullCutPrice();
                        fullPrice = couponBean.getFullPrice();
                        couponReduceMoneyTv.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
                        couponChooseShow.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));

                        break;
                    case 2:
                        //打折
                        double discount = couponBean.getDiscount();
                        couponDiscount = discount;
                        // The label shows the rate in tenths. For example, 0.85 becomes 8.5
                        // followed by 折, and the reduction is allmoney × 0.15.
                        couponChooseShow.setText(DoubleToIntgerUtils.formatDoubleTwo(discount * 10) + "折");

                        couponReduceMoney = allmoney * (1 - discount);
                        couponReduceMoneyTv.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));

                        break;
                }
                // Redraws the cost and pay amounts with the new reduction. The coupon id is stored
                // after that for commitOrder.
                discount();
                userCouponId = couponBean.getUserCouponId();
            }


        }
        if (requestCode == CHOOSE_ACT_ACCOUNT && resultCode == RESULT_OK) {
            //选择账户返回，微信是payType=1，支付宝payType=0，加分使用payType=2
            accountMsg = (ChildAccount) data.getSerializableExtra("accountMsg");
            if (accountMsg != null) {
                moneyImgChange(true);
                payType = 2;
                projectName = accountMsg.getProjectName();
                tvPayTypeShow.setText(projectName);
                String childRentBalance = accountMsg.getChildRentBalance();
                // The type is taken from the balance label: the rent-balance label maps to "A",
                // and any other label maps to "B".
                if ("房租余额".equals(childRentBalance)) {
                    jiaFenAccountType = "A";
                } else {
                    jiaFenAccountType = "B";
                }
                contractAccountId = accountMsg.getContractAccountId();
                String childRentBalanceScore = accountMsg.getChildRentBalanceScore();
                // The score string must parse as a double. The balance is compared with allmoney,
                // the total before the coupon.
                userScorecore = Double.parseDouble(childRentBalanceScore);
                // For example, a balance of 200 against a total of 260 shows the low-balance hint
                // and turns off the pay button.
                if (userScorecore < allmoney) {
                    hintTv.setVisibility(View.VISIBLE);
                    hintTv.setText("余额不足可尝试选择其他账户");
                    tvPayTypeShow.setText("无可支付账户");
                    showInsufficientBanlance.setText("(余额不足)");
                    showInsufficientBanlance.setTextColor(getResources().getColor(R.color.no_money));
                    btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_no_pay_bg));
                    btnToPay.setClickable(false);
                } else {
                    hintTv.setVisibility(View.GONE);
                    showInsufficientBanlance.setText(childRentBalance + childRentBalanceScore);
                    showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                    btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                    btnToPay.setClickable(true);
                }

            } else {
                btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                btnToPay.setClickable(true);
                // Defaults to WeChat (1) when the chooser sends no channel.
                payType = data.getIntExtra("payType", 1);
                moneyImgChange(false);
                switch (payType) {
                    case 0:
                        hintTv.setVisibility(View.GONE);
                        hintTv.setText("所有账户余额均不可支付");
                        tvPayTypeShow.setText("支付宝支付");
                        showInsufficientBanlance.setText(getResources().getString(R.string.commend_jiafen_hint));
                        showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                        break;
                    case 1:
                        hintTv.setVisibility(View.GONE);
                        hintTv.setText("所有账户余额均不可支付");
                        tvPayTypeShow.setText("微信支付");
                        showInsufficientBanlance.setText(getResources().getString(R.string.commend_jiafen_hint));
                        showInsufficientBanlance.setTextColor(getResources().getColor(R.color.have_money));
                        break;

                }
            }
        }

    }

    /**
     * Summary rows for the adapter: 0 for adults and 1 for children, rebuilt on each traveler
     * selection.
     */
    List<Integer> integerList = new ArrayList<>();
    CertificateNo certificateNo = null;
    /**
     * Filled in onActivityResult and read by ActPersonShowAdapter when it binds the "x" count.
     */
    int adultNum = 0;
    int childNum = 0;

    /**
     * Checks the shown traveler and contact labels and the agreement flag, builds the multipart
     * fields, then creates the order. A points order must have a payment password. Cash orders go
     * to the SDK that matches the payWay the server returns.
     */
    private void commitOrder() {
        // Checks the label, not the users list. getAccountInfo can fill the label with the
        // verified name while no travelers are picked, so the check can pass with an empty list.
        String receiverNameStr = actPersonShow.getText().toString();
        if (TextUtils.isEmpty(receiverNameStr)) {
            showToast("请选择出行人");
            return;
        }
        String contactStr = actPersonConnectShow.getText().toString();
        if (TextUtils.isEmpty(contactStr)) {
            showToast("请选择联系人");
            return;
        }
        if (!isCheckAgree) {
            showToast("请阅读并同意参团协议");
            return;
        }

        List<String> strings = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            strings.add(users.get(i).id);
        }
        // Traveler ids joined with commas are sent as touristIds.
        String usersFlagIds = listToString(strings, ',');
        Map<String, RequestBody> map = new HashMap<>();
        // A null media type sends each value as a plain multipart part.
        map.put("activityId", RequestBody.create(null, activityId));
        map.put("touristIds", RequestBody.create(null, "" + usersFlagIds));

        map.put("contact", RequestBody.create(null, contactStr));
        int size = usersConnects.size();
        if (size > 0) {
            map.put("phone", RequestBody.create(null, usersConnects.get(0).phone));
        } else {
            // Without a picked contact, the verified user's phone is sent.
            map.put("phone", RequestBody.create(null, defaultPhone));

        }

        map.put("payWay", RequestBody.create(null, "" + payType));
        map.put("userCouponId", RequestBody.create(null, userCouponId));
        // Points orders send the account id and type. Creating the order returns the data the
        // password dialog needs.
        if (payType == 2) {
            //加分支付
            if (hasPassword) {
                map.put("contractAccountId", RequestBody.create(null, contractAccountId));
                map.put("jiaFenAccountType", RequestBody.create(null, jiaFenAccountType));
                RetrofitService.commitActOrder(map).subscribe(new RxSubscribe<CreatGoodsOrder>(this) {
                    @Override
                    protected void _onNext(CreatGoodsOrder creatGoodsOrder) {
                        if (TextUtils.equals(creatGoodsOrder.getApi_code(), "0")) {
                            //成功
                            CreatGoodsOrder.ApiDataBean api_data = creatGoodsOrder.getApi_data();
                            String orderId = api_data.getOrderId();
                            double price = api_data.getPrice();
                            String contractAccountId = api_data.getContractAccountId();
                            String jiaFenAccountType = api_data.getJiaFenAccountType();
                            // Uses the server's order id, price and account values, not the local
                            // fields, when confirming payment.
                            showPasswordDialog(orderId, price, contractAccountId, jiaFenAccountType);
                        } else {
                            showToast(creatGoodsOrder.getApi_message());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showToast(message);
                    }
                });
            } else {
                //没有密码去设置密码
                startActivity(new Intent(this, SettingPayPassWordsActivity.class));

            }

        } else {

            RetrofitService.commitActOrder(map).subscribe(new RxSubscribe<CreatGoodsOrder>(this) {
                @Override
                protected void _onNext(CreatGoodsOrder creatGoodsOrder) {
                    if (TextUtils.equals(creatGoodsOrder.getApi_code(), "0")) {
                        //成功
                        CreatGoodsOrder.ApiDataBean ApiDataBean = creatGoodsOrder.getApi_data();
                        if (ApiDataBean != null) {
                            int payWay = ApiDataBean.getPayWay();
                            // The server's payWay, not the local payType, chooses between Alipay
                            // (0) and WeChat (1). Any other value does nothing.
                            switch (payWay) {
                                case 0:
                                    alipay(creatGoodsOrder);
                                    break;
                                case 1:
                                    goodsWechat(creatGoodsOrder);
                                    break;
                            }
                        }

                    } else {
                        showToast(creatGoodsOrder.getApi_message());
                    }
                }

                @Override
                protected void _onError(String message) {

                    showToast(message);
                }
            });


        }
    }

    /**
     * Shows a password dialog that cannot be closed by touching outside it. Entering six digits
     * sends the MD5 of the password to confirm the points payment. Status 0 moves to
     * PayResultActivity, and any other status shows the server message inside the dialog.
     */
    private void showPasswordDialog(String orderId, double price, String contractAccountId, String jiaFenAccountType) {
        NiceDialog.init().setLayoutId(R.layout.jiafen_pay_password_layout).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView jiafen_show = holder.getView(R.id.jiafen_show_dialog);
                // Shows the amount charged, with two decimals.
                jiafen_show.setText(DoubleToIntgerUtils.formatDoubleTwo(price));
                holder.setOnClickListener(R.id.pay_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing leaves the order unpaid and opens the pending-payment screen for
                        // it.
                        startActivity(new Intent(TravelActOrderActivity.this, ActWaitPayMoneyActivity.class)
                                .putExtra("flag", "close")
                                .putExtra("orderid", orderId));
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.forget_pswd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open when the user leaves to recover a forgotten
                        // password.
                        startActivity(new Intent(TravelActOrderActivity.this, ActWaitPayMoneyActivity.class)
                                .putExtra("flag", "findpwd")
                                .putExtra("orderid", orderId));
                    }
                });
                TextView pay_hint_show = holder.getView(R.id.dialog_error_hint);
                ImageView pay_hint_img = holder.getView(R.id.dialog_error_hint_img);
                GridPasswordView pswView = holder.getView(R.id.pswView);
                // Runs the helper 100 ms after the view is set up. Any exception it throws is
                // logged and ignored.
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
                        // Hides the last error as soon as the user edits the digits again.
                        if (psw.length() < 6) {
                            pay_hint_show.setVisibility(View.GONE);
                            pay_hint_img.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onInputFinish(String password) {
                        // Only the MD5 of the entered digits is sent.
                        String md5StringPwd = MD5Util.getMD5String(password);
                        RetrofitService.JiaFenActPayBack(orderId, md5StringPwd, contractAccountId, jiaFenAccountType).subscribe(new RxSubscribe<PayResultBean>(TravelActOrderActivity.this) {
                            @Override
                            protected void _onNext(PayResultBean payResultBean) {
                                if (TextUtils.equals(payResultBean.getApi_code(), "0")) {

                                    int status = payResultBean.getApi_data().getStatus();
                                    String api_message = payResultBean.getApi_message();
                                    if (status == 0) {
                                        pay_hint_show.setVisibility(View.GONE);
                                        pay_hint_img.setVisibility(View.GONE);
                                        String orderId = payResultBean.getApi_data().getOrderId();

                                        // PayResultActivity gets the payment details from the
                                        // application object, not from intent extras.
                                        MerchantPayParams payParams = new MerchantPayParams();
                                        payParams.orderId = orderId;
                                        payParams.price = payResultBean.getApi_data().getPrice();
                                        payParams.payHotleOrGoodsOrAct = 2;
                                        payParams.creatOrder = true;
                                        payParams.jiafen = true;
                                        MApplication.getInstance().setMerchantPayParams(payParams);

                                        startActivity(new Intent(TravelActOrderActivity.this, PayResultActivity.class));
                                        dialog.dismiss();
                                        finish();
                                    } else {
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
                                showToast(message);
                            }
                        });
                    }
                });
            }
        }).setWidth(300).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getSupportFragmentManager());
    }

    /**
     * Loads the current account. On api_code "0" it records the password flag, fills the verified
     * name and phone, and saves the user with the current token.
     */
    private void getAccountInfo() {
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> userBaseObjectModel) {
                if (TextUtils.equals(userBaseObjectModel.api_code, "0")) {
                    User user = userBaseObjectModel.getData();
                    approveStatus = user.approveStatus;
                    if (approveStatus) {
                        defaultPhone = user.phone;
                        defaultName = user.name;
                        // Overwrites the traveler and contact labels. If this response arrives
                        // after a selection, those labels return to the verified name.
                        actPersonShow.setText(defaultName);
                        actPersonConnectShow.setText(defaultName);
                    }
                    hasPassword = user.hasPassword;
                    // The response carries no token, so the stored one is copied onto the user
                    // before the cached user is replaced.
                    String token = MApplication.getInstance().getToken();
                    user.token = token;
                    MApplication.getInstance().setUser(user);

                } else {
                    showToast(userBaseObjectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {

            }
        });

    }

    /**
     * payV2 waits until the user finishes in the Alipay flow, so it runs on a new thread. Only
     * resultStatus "9000" records the payment and opens the result screen.
     */
    private void alipay(CreatGoodsOrder data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(TravelActOrderActivity.this);
                Map<String, String> result = payTask.payV2(data.getApi_data().getAlipay(), true);
                // A null result, or any status other than "9000", leaves the user on this screen.
                if (result == null) {
                    return;
                }
                if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                    MerchantPayParams payParams = new MerchantPayParams();
                    payParams.orderId = data.getApi_data().getOrderId();
                    payParams.price = data.getApi_data().getPrice();
                    payParams.payHotleOrGoodsOrAct = 2;
                    payParams.creatOrder = true;
                    payParams.jiafen = false;
                    MApplication.getInstance().setMerchantPayParams(payParams);

                    startActivity(new Intent(TravelActOrderActivity.this, PayResultActivity.class));
                    finish();
                }
            }
        }).start();

    }

    /**
     * Stores the payment details, decodes the signed WeChat parameters from the order response,
     * and sends a PayReq. This method does not handle the result.
     */
    private void goodsWechat(CreatGoodsOrder data) {
        MerchantPayParams payParams = new MerchantPayParams();
        payParams.orderId = data.getApi_data().getOrderId();
        payParams.price = data.getApi_data().getPrice();
        payParams.payHotleOrGoodsOrAct = 2;
        payParams.creatOrder = true;
        payParams.jiafen = false;
        MApplication.getInstance().setMerchantPayParams(payParams);

        //微信支付，第一步：下单成功后，调起支付，传入生成的订单信息，启动微信支付
        Log.i("ceshi", "wechatPay:" + data.getApi_data().wechatPay);
        String wechatPayStr = data.getApi_data().wechatPay;
        // Backslashes are removed from the returned string before Gson parses it.
        wechatPayStr = wechatPayStr.replace("\\", "");
        Gson gson = new Gson();
        CreatGoodsOrder.ApiDataBean.wechatPay wechatPay1 = gson.fromJson(wechatPayStr, CreatGoodsOrder.ApiDataBean.wechatPay.class);

        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        PayReq req = new PayReq();
        req.appId = wechatPay1.appid;
        req.partnerId = wechatPay1.partnerid;
        req.prepayId = wechatPay1.prepayid;
        // The WeChat SDK expects this fixed package value for app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatPay1.noncestr;
        req.timeStamp = wechatPay1.timestamp;
        req.sign = wechatPay1.sign;
        api.sendReq(req);

    }

    /**
     * Points orders use the points icon, and cash orders use the currency icon. The totals are
     * redrawn after either change.
     */
    private void moneyImgChange(boolean isJiaFfen) {
        if (isJiaFfen) {
            imgMoneyTotal.setImageResource(R.mipmap.money_total);

        } else {
            imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);

        }
        discount();
    }

    /**
     * Shows allmoney as the cost and allmoney minus couponReduceMoney as the amount to pay. For
     * example, 260 − 52 shows 208.00, while a 50 cut on a 30 total goes below zero and shows "0".
     */
    private void discount() {
        costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(allmoney));
        double reallyPayMoney = allmoney - couponReduceMoney;
        if (reallyPayMoney < 0) {
            realityPayMoney.setText("0");
            tvOrderTotalMoneyShow.setText("0");

        } else {
            realityPayMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(reallyPayMoney));
            tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(reallyPayMoney));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 必须调用该方法，防止内存泄漏
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * Binds one summary row per category in integerList. The count comes from adultNum or childNum
     * and the unit price from adultPrice or childPrice.
     */
    private class ActPersonShowAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        public ActPersonShowAdapter(@LayoutRes int layoutResId, @Nullable List<Integer> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer str) {
            if (str == 0){
                helper.setText(R.id.adult_or_child,"成人");
                helper.setText(R.id.person_num,"x"+adultNum);
                helper.setText(R.id.money_tv_show,DoubleToIntgerUtils.formatDoubleTwo(adultPrice));
            }
            if (str == 1){
                helper.setText(R.id.adult_or_child,"儿童");
                helper.setText(R.id.person_num,"x"+childNum);
                helper.setText(R.id.money_tv_show,DoubleToIntgerUtils.formatDoubleTwo(childPrice));
            }

            ImageView img = helper.getView(R.id.jiafen_or_money_img);
            // The icon is chosen when the row binds, so a later change of payType shows only after
            // the adapter is rebuilt.
            if (payType==2){
                img.setImageResource(R.mipmap.jifen_bule);
            }else {
                img.setImageResource(R.mipmap.jifen_bule_rmb);
            }
        }
    }
}
