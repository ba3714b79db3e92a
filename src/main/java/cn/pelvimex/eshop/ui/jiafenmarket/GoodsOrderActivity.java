/*
 * Builds one goods order screen: it shows a single product, lets the user pick a quantity, a
 * delivery address, a coupon and a payment method, shows the amount due, and then submits and pays
 * the order. Product data comes either from a flash-sale bean passed in the intent or from a
 * product request. After that, getDefaultAccount asks the server for the default account, address
 * and postage for the current total. The click handler opens picker screens, and onActivityResult
 * writes their results into shared fields such as payType, contractAccountId, couponReduceMoney
 * and postage. Every change to those fields should end in discountMoney, which redraws the totals.
 * commitOrder then creates the order and pays it with an account password, Alipay or WeChat; each
 * successful payment stores MerchantPayParams on MApplication before PayResultActivity opens.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.AccountAndAddress;
import cn.pelvimex.eshop.beans.GoodsItemListBean;
import cn.pelvimex.eshop.beans.InterFirstPage;
import cn.pelvimex.eshop.beans.MerchantPayParams;
import cn.pelvimex.eshop.beans.OneGoodMsg;
import cn.pelvimex.eshop.beans.SeckillActivityVoBean;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.coupon.ChooseCouponListActivity;
import cn.pelvimex.eshop.ui.coupon.CouponList;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.PayResultActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.PayResultBean;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.ChildAccount;
import cn.pelvimex.eshop.ui.jiafenmarket.address.AddressItem;
import cn.pelvimex.eshop.ui.jiafenmarket.address.RecGoodsAdrListActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.goodsorderbean.CreatGoodsOrder;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.utils.common.MD5Util;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class GoodsOrderActivity extends BaseActivity {

    /**
     * Request code for ChoosePayAccountActivity. onActivityResult tells the three pickers apart by
     * this value and by GOODS_ORDER_ADDRESS and GOODS_CHOOSE_COUPON, so the three values must stay
     * distinct.
     */
    private static int GOODS_ORDER_ACCOUNT = 100;
    /**
     * Request code for RecGoodsAdrListActivity, checked in onActivityResult.
     */
    private static int GOODS_ORDER_ADDRESS = 200;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.location_btn)
    TextView locationBtn;
    @BindView(R.id.jiafen_from)
    TextView jiafenFrom;
    @BindView(R.id.adr_rt)
    RelativeLayout adrRt;
    @BindView(R.id.btn_to_pay)
    TextView btnToPay;
    @BindView(R.id.img_money_total)
    ImageView imgMoneyTotal;
    @BindView(R.id.reality_money)
    TextView realityMoney;
    @BindView(R.id.message_from_user_et)
    EditText messageFromUserEt;
    @BindView(R.id.goods_im)
    ImageView goodsIm;
    @BindView(R.id.goods_order_name)
    TextView goodsOrderName;
    @BindView(R.id.goods_item_money)
    TextView goodsItemMoney;
    @BindView(R.id.stock_tv)
    TextView stockTv;
    @BindView(R.id.receiver_name)
    TextView receiverName;
    @BindView(R.id.receiver_adr)
    TextView receiverAdr;
    @BindView(R.id.receiver_phone)
    TextView receiverPhone;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.coupon_choose_show)
    TextView couponChooseShow;
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.coupon_reduce_money)
    TextView couponReduceMoneyTv;   //优惠券优惠了多少钱
    @BindView(R.id.cost_totol_money)
    TextView costTotolMoney;   //累计消费多少钱
    @BindView(R.id.tv_order_total_money_show)
    TextView tvOrderTotalMoneyShow;   //实支付多少钱
    @BindView(R.id.postage_money)
    TextView postageMoney;
    private ChildAccount accountMsg;
    private String addressId;
    /**
     * Quantity from the AmountView. It starts at 1 to match allmoney being set to one unit price
     * when the product loads, and it is sent as "number" when the order is committed.
     */
    private int selectGoodsNums = 1;
    private int stock;//库存
    private List<ChildAccount> childAccounts = new ArrayList<>();
    private double itemPrice = 0.0;  //每一个商品的价格
    /**
     * Local copy of the goods total (unit price times quantity) with no coupon or postage. The
     * server receives it in getDefaultAccount and the coupon picker receives it as "allMoney", so
     * it must be updated before either call.
     */
    private double allmoney = 0.0;   //选择商品的数量 乘以 商品单价
    private String seckillActivityId = "";   //秒杀活动id
    private String contractAccountId = "";  //加分账户id
    private String jiaFenAccountType = "";  //加分账户类型
    /**
     * Address picked in RecGoodsAdrListActivity. While it is non-null, its postage and receiver
     * fields take priority over the default address returned by getDefaultAccount.
     */
    private AddressItem.ApiDataBean addressMsg;
    /**
     * Request code for ChooseCouponListActivity; it differs from GOODS_ORDER_ADDRESS by one.
     */
    private int GOODS_CHOOSE_COUPON = 201;
    private ImmersionBar mImmersionBar;
    private String COUPON_GOODS_TYPE = "0"; //优惠券使用范围：0商品
    /**
     * Rule of the chosen coupon as read in onActivityResult: 0 is a fixed cut of cutPrice, 1 is a
     * cut that needs a minimum of fullPrice, and 2 is a discount factor of couponDiscount.
     */
    private int couponRule;   //优惠券使用规则
    private double cutPrice;  //优惠券金额
    private double fullPrice; //优惠券满减规则需要满足的金额
    private double couponDiscount; //优惠券折扣
    /**
     * Amount the current coupon takes off the total. It is set from the chosen coupon and
     * recomputed or zeroed when the quantity changes; discountMoney subtracts it.
     */
    private double couponReduceMoney = 0.0;  //优惠了多少钱
    /**
     * Empty means no coupon. It is sent as "userCouponId" on commit and cleared when a quantity
     * change makes the coupon invalid.
     */
    private String userCouponId = "";
    private double postage;   //邮费
    /**
     * Payment method sent as "payWay": 2 pays from an account with a password, and 0 and 1 are
     * shown as Alipay and WeChat. The account branch in commitOrder runs only when this is 2.
     */
    private int payType = 2;  //什么支付类别 默认加分账户支付
    /**
     * True once the user has come back from the account picker with a usable account. It is reset
     * to false when that account's balance is too low, so later quantity changes ask the server
     * for a default account again.
     */
    private boolean payChosen; //用户已选择支付方式
    /**
     * Set from the server's isUseJiaFen in getDefaultAccount. It picks the icon set in
     * moneyImgChange and decides whether an account can become the default payer.
     */
    private boolean useJiaFen = true; //是否能使用加分账户支付 true:能使用加分余额支付，false 不能使用加分余额支付
    private String projectName;  //加分项目名称
    private boolean approveStatus;  //是否个人认证
    /**
     * Filled by getAccountInfo. commitOrder reads it to choose between creating an account-paid
     * order and opening SettingPayPassWordsActivity.
     */
    private boolean hasPassword; //是否设置支付密码
    /**
     * Balance of the selected account. onActivityResult compares it against allmoney to decide
     * whether the pay button stays enabled.
     */
    private double userScorecore; //账户余额
    private String productId;
    private Object oneGoodMsg;
    private GoodsItemListBean goodsItemBean;
    private InterFirstPage.ApiDataBean goodsItemBean1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_order;
    }

    /**
     * Every picker is opened for a result and only when logged in; otherwise LoginActivity opens
     * with openType 1 and nothing is stored. The pay button goes through CommonUtils.isFastClick
     * so repeated taps do not submit the order twice.
     */
    @OnClick({R.id.pay_rt, R.id.back, R.id.adr_rt, R.id.coupon_rt, R.id.btn_to_pay})
    protected void onGoodsOrderClicked(View v) {
        switch (v.getId()) {
            case R.id.pay_rt:
                if (LoginUtils.isLogined()) {
                    // Passes the current total and current account selection so the picker can
                    // compare balances against allmoney and mark what is already chosen. The
                    // result comes back with request code GOODS_ORDER_ACCOUNT.
                    startActivityForResult(new Intent(this, ChoosePayAccountActivity.class)
                            .putExtra("allmoney", allmoney)
                            .putExtra("projectName", projectName)
                            .putExtra("contractAccountId", contractAccountId)
                            .putExtra("jiaFenAccountType", jiaFenAccountType)
                            .putExtra("payType", payType)
                            .putExtra("productId", productId), GOODS_ORDER_ACCOUNT);
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.back:
                finish();
                break;

            case R.id.adr_rt:
                if (LoginUtils.isLogined()) {
                    startActivityForResult(new Intent(this, RecGoodsAdrListActivity.class), GOODS_ORDER_ADDRESS);
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;

            case R.id.coupon_rt:
                if (LoginUtils.isLogined()) {
                    // useType "0" limits the coupon list to goods coupons. correlationId and
                    // allMoney let the list filter by product and order total, and the result
                    // comes back with GOODS_CHOOSE_COUPON.
                    startActivityForResult(new Intent(this, ChooseCouponListActivity.class)
                            .putExtra("useType", COUPON_GOODS_TYPE)
                            .putExtra("correlationId", productId)
                            .putExtra("allMoney", allmoney), GOODS_CHOOSE_COUPON);
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.btn_to_pay:
                if (CommonUtils.isFastClick()) {
                    commitOrder();
                }
                break;
        }

    }

    @Override
    protected void initView() {
        // ImmersionBar is kept in a field so onDestroy can release it.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_huise)
                    .statusBarDarkFont(true)
                    .init();
        }
        // Sets 100 as the AmountView's storage value. The real stock check happens in the amount
        // listener, which compares against the loaded stock.
        amountView.setGoods_storage(100);
        Intent inviteIntent = getIntent();
        if (inviteIntent != null) {
            // A non-null "limitGoodsMsg" bean lets initData use flash-sale data directly instead
            // of requesting the product. It must be read before initData runs.
            goodsLsitBean = (SeckillActivityVoBean.GoodsLsitBean) inviteIntent.getSerializableExtra("limitGoodsMsg");
            productId = inviteIntent.getStringExtra("productId");//商品id
            seckillActivityId = inviteIntent.getStringExtra("seckillActivityId");   //秒杀活动id
            // Runs before the listener is attached, so the first totals come from the product load
            // and not from a quantity change.
            initData(productId);
            amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    selectGoodsNums = amount;
                    // Quantity above stock disables the pay button and leaves allmoney and the
                    // coupon alone. Example: stock 3 and quantity 4 shows the low-stock text and
                    // keeps the last valid total.
                    if (selectGoodsNums > stock) {
                        stockTv.setText("库存不足");
                        btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_no_pay_bg));
                        btnToPay.setClickable(false);
                    } else {
                        stockTv.setText("");
                        btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                        btnToPay.setClickable(true);
                        // Example: unit price 30 and quantity 2 give allmoney 60. The checks below
                        // then decide whether the coupon still applies to that total.
                        allmoney = itemPrice * selectGoodsNums;
                        // A discount coupon scales with the total. With a factor of 0.8, a total
                        // of 60 gives a reduction of 60 × 0.2 = 12.
                        if (couponRule == 2) {
                            couponReduceMoney = (allmoney) * (1 - couponDiscount);
                        }
                        // A minimum-spend coupon is dropped once the total falls below its
                        // threshold. Example: fullPrice 100, and going from 4 to 3 items at 30
                        // gives 90, so the reduction, coupon id and labels are cleared.
                        if (couponRule == 1 && allmoney < fullPrice) {
                            couponReduceMoney = 0;
                            couponChooseShow.setHint("请选择");
                            couponChooseShow.setText("");
                            couponReduceMoneyTv.setText("-0");
                            userCouponId = "";
                        }
                        // A fixed-cut coupon is dropped when the total is not above the cut.
                        // Example: cutPrice 10 and a total of 10 clears it; a total of 11 keeps
                        // it.
                        if (couponRule == 0 && allmoney <= cutPrice) {
                            couponReduceMoney = 0;
                            couponChooseShow.setHint("请选择");
                            couponChooseShow.setText("");
                            couponReduceMoneyTv.setText("-0");
                            userCouponId = "";
                        }
                        // With a user-chosen account, only the local totals are redrawn. Otherwise
                        // the server is asked again, because the default account and postage it
                        // returns depend on allmoney.
                        if (payChosen) {
                            discountMoney();
                        } else {
                            getDefaultAccount();
                        }
                    }
                }
            });
        }
    }
    /**
     * Flash-sale product passed in by the caller; null means the product is loaded with
     * getOneGoodMsg.
     */
    private SeckillActivityVoBean.GoodsLsitBean goodsLsitBean;
    @Override
    protected void refreshLogin() {
        // After a login, reloads the password and approval flags and the default account and
        // address, since the user-dependent fields are still empty.
        getAccountInfo();
        getDefaultAccount();
    }

    @Override
    protected void handleMessage(String messageType) {
        super.handleMessage(messageType);
        //收货地址修改且设为默认地址
        if (TextUtils.equals(messageType, "address_user_update")) {
            // An edited default address can change the receiver shown and the postage, so both are
            // fetched again.
            getDefaultAccount();
        }
    }

    /*
       回调处理：选择加分账户界面 选择收获地址界面 选择优惠券界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOODS_ORDER_ACCOUNT && resultCode == RESULT_OK) {
            // Set before the balance check; the check below resets it to false when the account
            // cannot cover the total.
            payChosen = true;
            accountMsg = (ChildAccount) data.getSerializableExtra("accountMsg");  //选择加分账户后回调数据
            if (accountMsg != null) {
                moneyImgChange(true);
                payType = 2;
                projectName = accountMsg.getProjectName();
                tvPayAccount.setText(projectName);
                String childRentBalance = accountMsg.getChildRentBalance();//房租余额
                // Only a label exactly equal to the rent-balance text maps to account type "A";
                // any other label, including null, maps to "B". The type is sent with
                // contractAccountId when the order is created.
                if ("房租余额".equals(childRentBalance))
                    jiaFenAccountType = "A";
                else
                    jiaFenAccountType = "B";
                contractAccountId = accountMsg.getContractAccountId();
                String childRentBalanceScore = accountMsg.getChildRentBalanceScore();//房租余额对应的积分数量
                // The score string must parse as a double, because Double.parseDouble throws on
                // null or non-numeric text.
                userScorecore = Double.parseDouble(childRentBalanceScore);
                // Compares against allmoney, which is the goods total before coupon and postage.
                // Example: balance 50 and total 60 disables the pay button and shows the
                // low-balance hint; balance 60 enables it.
                if (userScorecore < allmoney) {
                    payChosen = false;
                    hintTv.setVisibility(View.VISIBLE);
                    hintTv.setText("余额不足可尝试选择其他账户");
                    tvPayAccount.setText("无可支付账户");
                    jiafenFrom.setText("(余额不足)");
                    jiafenFrom.setTextColor(getResources().getColor(R.color.no_money));
                    btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_no_pay_bg));
                    btnToPay.setClickable(false);
                } else {
                    hintTv.setVisibility(View.GONE);
                    jiafenFrom.setText(childRentBalance + childRentBalanceScore);
                    jiafenFrom.setTextColor(getResources().getColor(R.color.have_money));
                    btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                    btnToPay.setClickable(true);
                }
            } else {
                // A null account means the picker returned a third-party method. The int extra is
                // read with 1 as the fallback, and only 0 and 1 get a label here.
                btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                btnToPay.setClickable(true);
                payType = data.getIntExtra("payType", 1); //选择其他支付方式后回调数据
                moneyImgChange(false);
                hintTv.setVisibility(View.GONE);
                hintTv.setText("所有账户余额均不可支付");
                jiafenFrom.setText(getResources().getString(R.string.commend_jiafen_hint));
                jiafenFrom.setTextColor(getResources().getColor(R.color.have_money));
                switch (payType) {
                    case 0:
                        tvPayAccount.setText("支付宝支付");
                        break;
                    case 1:
                        tvPayAccount.setText("微信支付");
                        break;
                }
            }
        }
        if (requestCode == GOODS_CHOOSE_COUPON && resultCode == RESULT_OK) {
            CouponList.ApiDataBean couponBean = (CouponList.ApiDataBean) data.getSerializableExtra("couponBean");
            if (couponBean != null) {
                couponRule = couponBean.getCouponRule();  //所使用的优惠券是什么type
                // Each rule branch sets couponReduceMoney and the two labels. For rule 2 the label
                // shows the factor times ten, so a factor of 0.85 shows "8.50" followed by the
                // discount suffix.
                switch (couponRule) {
                    case 0:
                        cutPrice = couponBean.getCutPrice();
                        // A fixed cut takes off its full value, even when that is more than the
                        // total. discountMoney then shows 0 rather than a negative amount.
                        couponReduceMoney = cutPrice;
                        couponReduceMoneyTv.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
                        couponChooseShow.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
                        break;
                    case 1:
                        couponReduceMoney = couponBean.getFullCutPrice();
                        fullPrice = couponBean.getFullPrice();
                        couponReduceMoneyTv.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
                        couponChooseShow.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
                        break;
                    case 2:
                        couponDiscount = couponBean.getDiscount();
                        couponChooseShow.setText(DoubleToIntgerUtils.formatDoubleTwo(couponDiscount * 10) + "折");
                        // Uses the allmoney in place at pick time; later quantity changes
                        // recompute it in the amount listener.
                        couponReduceMoney = (allmoney) * (1 - couponDiscount);
                        couponReduceMoneyTv.setText("-" + DoubleToIntgerUtils.formatDoubleTwo(couponReduceMoney));
                        break;
                }
                // Totals are redrawn before the coupon id is stored, but both happen in the same
                // pass, so the screen and the commit data agree.
                discountMoney();
                userCouponId = couponBean.getUserCouponId();
            }
        }
        if (requestCode == GOODS_ORDER_ADDRESS && resultCode == RESULT_OK) {
            addressMsg = (AddressItem.ApiDataBean) data.getSerializableExtra("addressMsg");
            if (addressMsg != null) {
                addressId = addressMsg.getId();
                // The picked address's postage replaces the server default and is kept across
                // later getDefaultAccount calls, because addressMsg is now non-null.
                postage = addressMsg.getPostage();   //设置邮费
                receiverName.setText(addressMsg.getReceiver());
                receiverAdr.setText(addressMsg.getProvince() + addressMsg.getCity() + addressMsg.getCounty() + addressMsg.getAddress());
                receiverPhone.setText(addressMsg.getReceiverTel());
                // Keeps the current icon set and redraws the totals with the new postage.
                moneyImgChange(useJiaFen);
            }
        }
    }

    private void initData(String productId) {
        // The flash-sale path uses getShowTag's price when a show tag exists and otherwise the
        // bean's own price. Either path sets stock, itemPrice and allmoney before
        // getDefaultAccount runs.
        if (goodsLsitBean == null) {
            getOneGoodMsg(productId);
        } else {
            stock = goodsLsitBean.getStock();
            List<String> picture = goodsLsitBean.getPicture();
            if (picture != null && picture.size() > 0) {
                GlideUtils.getInstance().loadImage(this, picture.get(0), goodsIm, R.mipmap.default_icon450_450);//图片
            }
            String name = goodsLsitBean.getName();//标题
            goodsOrderName.setText(name);
            itemPrice = goodsLsitBean.getShowTag() == null ? goodsLsitBean.getPrice() : goodsLsitBean.getShowTag().getPrice();
            allmoney = itemPrice;
            getDefaultAccount();
        }
        //获取当前用户信息
        getAccountInfo();
    }

    /**
     * Checks run on the text currently shown, not on the fields: an empty receiver name means no
     * address, and an empty pay-account label means no payment method.
     */
    private void commitOrder() {
        String receiverNameStr = receiverName.getText().toString();
        if (TextUtils.isEmpty(receiverNameStr)) {
            showToast("请选择收货地址");
        } else {
            String payAccountStr = tvPayAccount.getText().toString();
            if (TextUtils.isEmpty(payAccountStr)) {
                showToast("暂无可支付账户");
            } else {
                Map<String, RequestBody> map = new HashMap<>();
                map.put("productId", RequestBody.create(null, productId + ""));
                // The flash-sale id is added only when present, so normal orders are created
                // without it.
                if (seckillActivityId != null && !TextUtils.isEmpty(seckillActivityId))
                    map.put("seckillActivityId", RequestBody.create(null, seckillActivityId + ""));   // 秒杀活动id
                map.put("number", RequestBody.create(null, selectGoodsNums + ""));  //数量
                map.put("addressId", RequestBody.create(null, addressId + ""));  //地址id
                map.put("comment", RequestBody.create(null, messageFromUserEt.getText().toString()));   //备注
                map.put("payWay", RequestBody.create(null, payType + ""));   //什么方式支付
                // Always sent; an empty value means no coupon.
                map.put("userCouponId", RequestBody.create(null, userCouponId));  //优惠券id
                // Account payment first needs a payment password. Without one, no order is created
                // and the user is sent to set one.
                if (payType == 2) {
                    if (hasPassword) {
                        map.put("contractAccountId", RequestBody.create(null, contractAccountId));
                        map.put("jiaFenAccountType", RequestBody.create(null, jiaFenAccountType));
                        // The server creates the order and returns its id, the price to pay and
                        // the account to charge. These values, not the local fields, are passed to
                        // the password dialog.
                        RetrofitService.commitGoodsOrder(map).subscribe(new RxSubscribe<CreatGoodsOrder>(this) {
                            @Override
                            protected void _onNext(CreatGoodsOrder creatGoodsOrder) {
                                if (TextUtils.equals(creatGoodsOrder.getApi_code(), "0")) {
                                    CreatGoodsOrder.ApiDataBean api_data = creatGoodsOrder.getApi_data();
                                    String orderId = api_data.getOrderId();
                                    double price = api_data.getPrice();
                                    String contractAccountId = api_data.getContractAccountId();
                                    String jiaFenAccountType = api_data.getJiaFenAccountType();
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
                        startActivity(new Intent(this, SettingPayPassWordsActivity.class));
                    }
                } else {
                    // For third-party payment the order is created first, and the server's payWay
                    // decides which SDK gets the returned payment data; any other payWay does
                    // nothing.
                    RetrofitService.commitGoodsOrder(map).subscribe(new RxSubscribe<CreatGoodsOrder>(this) {
                        @Override
                        protected void _onNext(CreatGoodsOrder creatGoodsOrder) {
                            if (TextUtils.equals(creatGoodsOrder.getApi_code(), "0")) {
                                CreatGoodsOrder.ApiDataBean api_data = creatGoodsOrder.getApi_data();
                                if (api_data != null) {
                                    int payWay = api_data.getPayWay();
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
        }
    }

    /**
     * The password dialog for account payment. Its total shows the server price with two decimals,
     * and it cannot be dismissed by touching outside. Closing it or tapping forgot-password opens
     * GoodsWaitPayActivity with the order id and a "close" or "findpwd" flag, because the order
     * already exists unpaid.
     */
    private void showPasswordDialog(String orderId, double price, String contractAccountId, String accountType) {
        NiceDialog.init()
                .setLayoutId(R.layout.jiafen_pay_password_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView jiafen_show = holder.getView(R.id.jiafen_show_dialog);
                        jiafen_show.setText(DoubleToIntgerUtils.formatDoubleTwo(price));
                        holder.setOnClickListener(R.id.pay_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(GoodsOrderActivity.this, GoodsWaitPayActivity.class).putExtra("flag", "close").putExtra("orderid", orderId));
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.forget_pswd, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(GoodsOrderActivity.this, GoodsWaitPayActivity.class).putExtra("flag", "findpwd").putExtra("orderid", orderId));
                            }
                        });


                        final TextView pay_hint = holder.getView(R.id.dialog_error_hint);
                        final ImageView pay_hint_img = holder.getView(R.id.dialog_error_hint_img);
                        final GridPasswordView pswView = holder.getView(R.id.pswView);
                        // Runs UserPrivateMothodUtils.setObjectFunction on the password view 100
                        // ms after the view is built. Any exception is only printed, so the dialog
                        // still opens.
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
                                // Any edit below six digits hides the previous error hint.
                                if (psw.length() < 6) {
                                    pay_hint.setVisibility(View.GONE);
                                    pay_hint_img.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onInputFinish(String password) {
                                // Only the MD5 hash of the entered password is sent, with the
                                // order id, account id and account type.
                                String md5StringPwd = MD5Util.getMD5String(password);
                                RetrofitService.JiaFenGoodsPayBack(orderId, md5StringPwd, contractAccountId, accountType).subscribe(new RxSubscribe<PayResultBean>(GoodsOrderActivity.this) {
                                    @Override
                                    protected void _onError(String message) {
                                        showToast(message);
                                    }

                                    @Override
                                    protected void _onNext(PayResultBean payResultBean) {
                                        if (TextUtils.equals(payResultBean.getApi_code(), "0")) {
                                            int status = payResultBean.getApi_data().getStatus();
                                            String api_message = payResultBean.getApi_message();
                                            // Status 0 means paid: MerchantPayParams is stored on
                                            // MApplication for PayResultActivity, marked as a
                                            // goods order (payHotleOrGoodsOrAct 1) paid by account
                                            // (jiafen true), and both the dialog and this screen
                                            // close. Any other status keeps the dialog open and
                                            // shows the server message.
                                            if (status == 0) {
                                                pay_hint.setVisibility(View.GONE);
                                                pay_hint_img.setVisibility(View.GONE);
                                                String orderId = payResultBean.getApi_data().getOrderId();
                                                //支付成功
                                                MerchantPayParams params = new MerchantPayParams();
                                                params.orderId = orderId;
                                                params.price = payResultBean.getApi_data().getPrice();
                                                params.payHotleOrGoodsOrAct = 1;
                                                params.creatOrder = true;
                                                params.jiafen = true;
                                                MApplication.getInstance().setMerchantPayParams(params);
                                                startActivity(new Intent(GoodsOrderActivity.this, PayResultActivity.class));
                                                dialog.dismiss();
                                                finish();
                                            } else {
                                                pay_hint.setVisibility(View.VISIBLE);
                                                pay_hint_img.setVisibility(View.VISIBLE);
                                                pay_hint.setText(api_message);
                                            }
                                        } else {
                                            showToast(payResultBean.getApi_message());
                                        }
                                    }
                                });
                            }
                        });
                    }
                }).setWidth(300)
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /*
     获取商品信息
      */
    public void getOneGoodMsg(String productId) {
        // Loads the product when no flash-sale bean was passed. The loading dialog is turned off,
        // and a response with a non-"0" code leaves the screen unfilled.
        RetrofitService.getOneGoodsMsg(productId).subscribe(new RxSubscribe<OneGoodMsg>(this) {
            @Override
            protected boolean showDialog() {
                return false;
            }

            @Override
            protected void _onNext(OneGoodMsg oneGoodMsg) {
                if (TextUtils.equals(oneGoodMsg.getApi_code(), "0")) {
                    OneGoodMsg.ApiDataBean api_data = oneGoodMsg.getApi_data();
                    // Stock, unit price and the starting total are set before getDefaultAccount,
                    // which sends allmoney to the server.
                    stock = api_data.getStock();
                    List<String> picture = api_data.getPicture();
                    if (picture != null && picture.size() > 0) {
                        GlideUtils.getInstance().loadImage(GoodsOrderActivity.this, picture.get(0), goodsIm, R.mipmap.default_icon450_450);//图片
                    }
                    String name = api_data.getName();
                    goodsOrderName.setText(name);
                    itemPrice = api_data.getPrice();
                    allmoney = itemPrice;
                    getDefaultAccount();
                }
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Reads the account flags used at commit time. It also stores the returned User on
     * MApplication with the existing token copied in, so the saved user keeps its session token;
     * failures are ignored.
     */
    private void getAccountInfo() {
        NetUtils<BaseObjectModel<User>> netUtils = new NetUtils<BaseObjectModel<User>>(this);
        netUtils.enqueue(NetworkRequest.getInstance().account(), new ResponseCallBack<BaseObjectModel<User>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<User> userBaseObjectModel) {
                if (TextUtils.equals(userBaseObjectModel.api_code, "0")) {
                    approveStatus = userBaseObjectModel.getData().approveStatus;
                    hasPassword = userBaseObjectModel.getData().hasPassword;
                    String token = MApplication.getInstance().getToken();
                    User user = userBaseObjectModel.getData();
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

    /*
    进入界面 拿默认地址和和账户
     */
    public void getDefaultAccount() {
        // Asks the server what the current total can be paid with, plus postage and the default
        // address. It runs silently, and errors change nothing on screen.
        RetrofitService.getDefaultAdrAndAccount(allmoney, productId).subscribe(new RxSubscribe<AccountAndAddress>(this) {
            @Override
            protected boolean showDialog() {
                return false;
            }

            @Override
            protected void _onNext(AccountAndAddress accountAndAddress) {
                if (TextUtils.equals(accountAndAddress.getApi_code(), "0")) {
                    AccountAndAddress.ApiDataBean api_data = accountAndAddress.getApi_data();
                    useJiaFen = api_data.isUseJiaFen();
                    // A user-picked address keeps its own postage; only without one does the
                    // server value apply.
                    postage = addressMsg == null ? api_data.getPostage() : addressMsg.getPostage(); //邮费
                    moneyImgChange(useJiaFen);
                    if (useJiaFen) {
                        AccountAndAddress.ApiDataBean.JiaFenAccountBean jiaFenAccount = api_data.getJiaFenAccount();
                        // An account is used only when the server returns one with a name.
                        // Otherwise the screen falls back to WeChat (payType 1) with the RMB
                        // icons.
                        if (jiaFenAccount != null && jiaFenAccount.getJiaFenAccountName() != null) {
                            payType = 2;
                            userScorecore = api_data.getJiaFenAccount().getBalance();
                            contractAccountId = jiaFenAccount.getContractAccountId();
                            hintTv.setVisibility(View.GONE);
                            projectName = jiaFenAccount.getJiaFenAccountName();
                            tvPayAccount.setText(jiaFenAccount.getJiaFenAccountName());
                            jiaFenAccountType = jiaFenAccount.getJiaFenAccountType();
                            // Type "B" shows the gift-points label and any other type shows the
                            // rent-balance label.
                            if ("B".equals(jiaFenAccountType)) {
                                jiafenFrom.setText("赠送加分");
                            } else {
                                jiafenFrom.setText("房租余额");
                            }
                            jiafenFrom.setTextColor(getResources().getColor(R.color.have_money));
                            btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                            btnToPay.setClickable(true);
                        }else {
                            payType = 1;
                            hintTv.setVisibility(View.GONE);
                            hintTv.setText("所有账户余额均不可支付");
                            tvPayAccount.setText("微信支付");
                            jiafenFrom.setText(getResources().getString(R.string.commend_jiafen_hint));
                            jiafenFrom.setTextColor(getResources().getColor(R.color.have_money));
                            moneyImgChange(false);
                        }
                    } else {
                        btnToPay.setBackground(getResources().getDrawable(R.drawable.rectrg_pay_bg));
                        btnToPay.setClickable(true);
                        payType = 1;
                        // payType is set to 1 just above, so only the case 1 branch runs here and
                        // the screen shows WeChat payment.
                        switch (payType) {
                            case 0:
                                hintTv.setVisibility(View.GONE);
                                hintTv.setText("所有账户余额均不可支付");
                                tvPayAccount.setText("支付宝支付");
                                jiafenFrom.setText(getResources().getString(R.string.commend_jiafen_hint));
                                jiafenFrom.setTextColor(getResources().getColor(R.color.have_money));
                                break;
                            case 1:
                                hintTv.setVisibility(View.GONE);
                                hintTv.setText("所有账户余额均不可支付");
                                tvPayAccount.setText("微信支付");
                                jiafenFrom.setText(getResources().getString(R.string.commend_jiafen_hint));
                                jiafenFrom.setTextColor(getResources().getColor(R.color.have_money));
                                break;
                        }
                    }
                    AccountAndAddress.ApiDataBean.AddressBean address = api_data.getAddress();
                    // Fills the receiver only when the user has not picked an address. With no
                    // default address either, the fields are cleared and hints ask the user to add
                    // one, which makes commitOrder stop at the address check.
                    if (addressMsg == null && address != null) {
                        addressId = address.getId();
                        receiverName.setText(address.getReceiver().trim());
                        receiverAdr.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getAddress());
                        receiverPhone.setText(address.getReceiverTel().trim());
                    } else if (addressMsg == null) {
                        receiverName.setText("");
                        receiverName.setHint(("+添加收货地址"));
                        receiverPhone.setText("");
                        receiverPhone.setHint("");
                        receiverAdr.setText("");
                        receiverAdr.setHint("(您当前还没有收货地址)");
                    }
                }
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /*
     选择支付宝支付（下单后跳转到支付宝界面支付订单）
      */
    private void alipay(CreatGoodsOrder data) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and not the
        // UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsOrderActivity.this);
                Map<String, String> result = alipay.payV2(data.getApi_data().getAlipay(), true);
                // Only a resultStatus of "9000" is treated as paid. Any other result or a null map
                // leaves this screen open with no message.
                if (result != null && TextUtils.equals(result.get("resultStatus"), "9000")) {
                    //支付成功
                    MerchantPayParams params = new MerchantPayParams();
                    params.orderId = data.getApi_data().getOrderId();
                    params.price = data.getApi_data().getPrice();
                    params.payHotleOrGoodsOrAct = 1;
                    params.creatOrder = true;
                    params.jiafen = false;
                    MApplication.getInstance().setMerchantPayParams(params);
                    startActivity(new Intent(GoodsOrderActivity.this, PayResultActivity.class));
                    finish();
                }
            }
        }).start();
    }

    /**
     * Stores the payment params for a WeChat goods order (jiafen false) before handing the
     * server's prepay data to the WeChat SDK. sendReq returns before the payment finishes, so the
     * stored params must already be in place.
     */
    private void goodsWechat(CreatGoodsOrder api_data) {
        MerchantPayParams params = new MerchantPayParams();
        params.orderId = api_data.getApi_data().getOrderId();
        params.price = api_data.getApi_data().getPrice();
        params.payHotleOrGoodsOrAct = 1;
        params.creatOrder = true;
        params.jiafen = false;
        MApplication.getInstance().setMerchantPayParams(params);

        Log.i("ceshi", "wechatPay:" + api_data.getApi_data().wechatPay);
        // Strips every backslash from the server string before Gson parses it into the WeChat pay
        // fields.
        String wechatPayStr = api_data.getApi_data().wechatPay.replace("\\", "");
        Gson gson = new Gson();
        CreatGoodsOrder.ApiDataBean.wechatPay wechatPay = gson.fromJson(wechatPayStr, CreatGoodsOrder.ApiDataBean.wechatPay.class);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq requests = new PayReq();
        requests.appId = wechatPay.appid;
        requests.partnerId = wechatPay.partnerid;
        requests.prepayId = wechatPay.prepayid;
        // The WeChat SDK expects the package value "Sign=WXPay" for app payments. The other
        // request fields are copied unchanged from the server data.
        requests.packageValue = "Sign=WXPay";
        requests.nonceStr = wechatPay.noncestr;
        requests.timeStamp = wechatPay.timestamp;
        requests.sign = wechatPay.sign;
        api.sendReq(requests);
    }

    /*
       加分 金额 图标替换
        */
    private void moneyImgChange(boolean useJiaFen) {
        // Switches the unit-price and total icons between the points set and the RMB set. It then
        // redraws the totals, so callers get a refresh along with the icon change.
        if (useJiaFen) {
            imgA.setImageResource(R.mipmap.jifen_bule);
            imgMoneyTotal.setImageResource(R.mipmap.money_total);
        } else {
            imgA.setImageResource(R.mipmap.jifen_bule_rmb);
            imgMoneyTotal.setImageResource(R.mipmap.money_rmb_total);
        }
        discountMoney();
    }

    /*
    显示优惠了多少钱
     */
    private void discountMoney() {
        goodsItemMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(itemPrice)); //商品单价
        costTotolMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(allmoney));  //商品单价 * 商品数量 累计消费
        postageMoney.setText("+" + DoubleToIntgerUtils.formatDoubleTwo(postage));  //邮费
        //当前支付消费 = 累计消费 - 优惠券 + 邮费
        double reallyPayMoney = allmoney - couponReduceMoney + postage;
        if (reallyPayMoney < 0) {
            tvOrderTotalMoneyShow.setText("0");
            realityMoney.setText("0");
        } else {
            tvOrderTotalMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(reallyPayMoney)); //最终花多少钱
            realityMoney.setText(DoubleToIntgerUtils.formatDoubleTwo(reallyPayMoney));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar created in initView; the null check covers the case where
        // initView never ran.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
