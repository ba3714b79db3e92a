/*
 * Lets a user top up a phone number by picking a plan from a server-loaded grid, choosing one of
 * three payment tiles, and submitting an order that is then paid by in-app jiafen balance with a
 * password, by Alipay, or by WeChat. initView styles the status bar, builds the grid, greys out
 * every payment tile through defaultShowChoose(""), and loads the plans. Tapping a plan enables
 * tiles according to its supportPayWay string and, for verified users, fetches a default jiafen
 * account. The fields payType, productId, payPrice, contractAccountId and jiaFenAccountType carry
 * the current selection into commit(). The contact picker (request 48) and the account chooser
 * (TELEPHONE_ORDER_ACCOUNT) report back through onActivityResult and overwrite those same fields.
 */
package cn.pelvimex.eshop.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.TelephoneBillInvestAdapter;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.DefaultTeleAccount;
import cn.pelvimex.eshop.beans.MerchantPayParams;
import cn.pelvimex.eshop.beans.TelephonegBillInvestChoose;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.PayResultActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotelbean.PayResultBean;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.ChildAccount;
import cn.pelvimex.eshop.ui.jiafenmarket.goodsorderbean.CreatGoodsOrder;
import cn.pelvimex.eshop.ui.profile.pay.FindPayPassWordActivity;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.LoginUtils;
import cn.pelvimex.eshop.utils.common.MD5Util;
import cn.pelvimex.eshop.utils.common.SharePreHelper;
import cn.pelvimex.eshop.utils.common.StringUtils;
import cn.pelvimex.eshop.utils.common.UserPrivateMothodUtils;
import cn.pelvimex.eshop.view.GridSpacingItemDecoration;
import cn.pelvimex.eshop.view.ZpPhoneEditText;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jungly.gridpasswordview.GridPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 话费充值
 */

public class TelephoneBillActivity extends BaseActivity {
    /**
     * Number to top up; commit() reads it with spaces stripped, and the debounced watcher in
     * initData validates it as the user types.
     */
    @BindView(R.id.et_phone)
    ZpPhoneEditText et_PhoneNum;//手机号码

    @BindView(R.id.rec_telephone_bill_choose)
    RecyclerView recTelephoneBillChoose;
    private TelephoneBillInvestAdapter telephoneBillInvestAdapter;
    private ImmersionBar mImmersionBar;
    /**
     * Index of the highlighted plan; -1 means nothing is highlighted. It changes only when a
     * logged-in user taps a plan.
     */
    private int choosePosition = -1;

    /**
     * Corner badge icons that mark which payment tile is selected; at most one is made visible by
     * each selection path.
     */
    @BindView(R.id.wechat_right_top)
    ImageView wechatRightTop;
    @BindView(R.id.ali_right_top)
    ImageView aliRightTop;
    @BindView(R.id.jifen_right_top)
    ImageView jifenRightTop;
    /**
     * Price of the current plan as text. It starts as "0" so Double.valueOf in the account-chooser
     * click always has a number to parse, then takes the first plan's price on load and the tapped
     * plan's price on each click.
     */
    private String payPrice = "0" ;
    /**
     * Id of the current plan; sent as costPlanId when the order is created and used for the
     * default-account lookup.
     */
    private String productId = ""; //套餐支付id

    @Override
    protected int getLayoutID() {
        return R.layout.activity_telephone_bill;
    }

    @OnClick({R.id.back,
            R.id.read_sym_person_btn,
            R.id.rt_wechat_pay,
            R.id.rt_ali_pay,
            R.id.btn_invest_history,
            R.id.rt_jiafen_pay,
            R.id.jifen_rt_right_btn,
            R.id.btn_invest,})
    protected void onButtonClicked(final View view) {
        switch (view.getId()) {
            case R.id.back://返回
                // finish() only schedules teardown, so the window and its token still exist for
                // hiding the soft keyboard right after.
                finish();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                }
                break;
            case R.id.read_sym_person_btn://手机同步
                intoSymConnectPersonList();
                break;
            case R.id.rt_wechat_pay://微信支付
                // Each tile click goes through choosePayTypeBgChange, which both restyles the
                // tiles and sets payType.
                choosePayTypeBgChange(rtWechatPay);
                break;
            case R.id.rt_ali_pay://阿里支付
                choosePayTypeBgChange(rtAliPay);
                break;
            case R.id.btn_invest_history://投资记录
                if (LoginUtils.isLogined()) {
                    startActivity(TelephoneInvestHistoryActivity.class);
                } else {
                    // Logged-out users are sent to login with openType 1 instead of the history
                    // screen.
                    startActivity(new Intent(this, LoginActivity.class).putExtra("openType", 1));
                }
                break;
            case R.id.rt_jiafen_pay://加分支付
                choosePayTypeBgChange(rtJiafenPay);
                break;
            case R.id.jifen_rt_right_btn://加分支付 - 基地选择
                // A logged-out user gets no response here. A verified user reaches the chooser
                // only if the current plan allows jiafen ("2" in supportPayWay), and an unverified
                // user gets the verification notice.
                if (LoginUtils.isLogined()) {
                    if (approveStatus) {
                        if (supportPayWay.contains("2")) {
                            // Hands the chooser the price as a double plus the current account
                            // name, account type, payType and plan id; the choice returns in
                            // onActivityResult under TELEPHONE_ORDER_ACCOUNT.
                            startActivityForResult(new Intent(this, ChooseTelePayAccountActivity.class).putExtra("allmoney", Double.valueOf(payPrice)).putExtra("projectName", jiaFenAccountName).putExtra("jiaFenAccountType", jiaFenAccountType).putExtra("payType", payType).putExtra("productId", productId), TELEPHONE_ORDER_ACCOUNT);
                        }
                    } else {
                        hintDialog();
                    }
                }
                break;
            case R.id.btn_invest://立即投资
                // The order goes ahead only when CommonUtils.isFastClick() returns true.
                if (CommonUtils.isFastClick()) {

                    // Jiafen payment needs approveStatus. Alipay and WeChat submit without that
                    // check.
                    if (payType == 2) {
                        if (approveStatus) {//已认证才能加分支付
                            commit();
                        } else {
                            hintDialog();
                        }
                    } else {
                        commit();
                    }
                }
                break;
        }
    }

    //请认证提示框
    private void hintDialog() {
        // Notice dialog, 280 wide, that touching outside cannot dismiss; only the bottom_close
        // button closes it.
        NiceDialog.init().setLayoutId(R.layout.noticedialog_sure_hint).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {


                holder.setOnClickListener(R.id.bottom_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        }).setWidth(280)//宽度
                .setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    //初始化标题栏
    @Override
    protected void initView() {

        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_base_project).init();
        }
        // Order matters: the grid needs its layout manager before initData sets an adapter, and
        // defaultShowChoose("") disables all three tiles until a plan is tapped.
        initParems();
        defaultShowChoose("");
        initData();
    }

    @Override
    protected void refreshLogin() {
        // Re-reads the verification flag and the has-payment-password flag from the application's
        // user object, so click handlers and commit() check current values.
        User user = MApplication.getInstance().getUser_2();
        approveStatus = user.approveStatus;
        hasPassword = user.hasPassword;
    }

    private void initParems() {
        // Two-column vertical grid of plans; nested scrolling is off and the item size is fixed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recTelephoneBillChoose.setLayoutManager(layoutManager);
        recTelephoneBillChoose.setHasFixedSize(true);
        recTelephoneBillChoose.setNestedScrollingEnabled(false);
        recTelephoneBillChoose.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.margin_10), true));
    }

    private String contractAccountId;
    private String jiaFenAccountType;
    private String jiaFenAccountName;
    private boolean approveStatus;
    private boolean hasPassword;
    /**
     * Request code for the account chooser. It is kept apart from 48, used by the contact picker,
     * and from 1, used for the permission request.
     */
    private static int TELEPHONE_ORDER_ACCOUNT = 300;

    private void initData() {
        // Prefills the number from the stored "_name" preference when one exists.
        String mobile = SharePreHelper.getIns().getTextData("_name");
        if (!TextUtils.isEmpty(mobile)) {
            et_PhoneNum.setText(mobile);
        }
        // The cursor stays hidden until the user taps the field.
        et_PhoneNum.setCursorVisible(false);
        et_PhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_PhoneNum.setCursorVisible(true);
            }
        });
        // textChanges emits on every edit. With the 2000 ms debounce only the text left after two
        // quiet seconds passes on, and empty text is then dropped, so a half-typed number gets no
        // warning while the user is still typing.
        RxTextView.textChanges(et_PhoneNum).debounce(2000, TimeUnit.MILLISECONDS).map(new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence charSequence) {
                return charSequence.toString();
            }
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return s.length() > 0;
            }
        }).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                // Spaces are removed before validating, as commit() does, so for example "138 1234
                // 5678" is checked as "13812345678".
                String phoneStr = s.replace(" ", "");
                if (!StringUtils.isMobileNO(phoneStr)) {
                    showToast("请输入有效的手机号");
                }
            }
        });
        // When nobody is logged in both flags keep their false default, which blocks jiafen
        // payment and routes jiafen users to the notice dialog.
        if (LoginUtils.isLogined()) {
            User user = MApplication.getInstance().getUser_2();
            approveStatus = user.approveStatus;
            hasPassword = user.hasPassword;
        }
        //话费列表查询
        RetrofitService.TelephoneBillChooseList().subscribe(new RxSubscribe<TelephonegBillInvestChoose>() {
            @Override
            protected boolean showDialog() {
                return false;
            }

            @Override
            protected void _onNext(TelephonegBillInvestChoose telephonegBillInvestChoose) {
                // Only api_code "0" builds the list. Other codes, and errors passed to _onError,
                // leave the grid empty without a message.
                if (TextUtils.equals(telephonegBillInvestChoose.getApi_code(), "0")) {
                    final List<TelephonegBillInvestChoose.ApiDataBean> telephonegBillInvestChooseList = telephonegBillInvestChoose.getApi_data();
                    telephoneBillInvestAdapter = new TelephoneBillInvestAdapter(R.layout.item_telephone_invest, telephonegBillInvestChooseList);
                    recTelephoneBillChoose.setAdapter(telephoneBillInvestAdapter);
                    // On first load choosePosition is still -1, so no plan appears selected.
                    telephoneBillInvestAdapter.setCheckItem(choosePosition);
                    TelephonegBillInvestChoose.ApiDataBean apiDataBean1;
                    // The first plan's price, id and supportPayWay become the defaults, but the
                    // tiles stay as defaultShowChoose("") left them until a plan is tapped.
                    if (telephonegBillInvestChooseList != null && telephonegBillInvestChooseList.size() > 0) {
                        apiDataBean1 = telephonegBillInvestChooseList.get(0);
                        payPrice = apiDataBean1.getPrice() + "";
                        productId = apiDataBean1.getId();
                        supportPayWay = apiDataBean1.getSupportPayWay();
                    }
                    telephoneBillInvestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //只有登录的才会有选中状态
                            if (LoginUtils.isLogined()) {
                                // Order: highlight the plan, store its payment ways, reset the
                                // tiles (which may set payType), then store price and id. Those
                                // new values are what getDefaultAccount receives below.
                                choosePosition = position;
                                telephoneBillInvestAdapter.setCheckItem(choosePosition);
                                TelephonegBillInvestChoose.ApiDataBean apiDataBean = telephonegBillInvestChooseList.get(position);
                                supportPayWay = apiDataBean.getSupportPayWay();
                                defaultShowChoose(supportPayWay);
                                payPrice = apiDataBean.getPrice() + "";
                                productId = apiDataBean.getId();
                                if (approveStatus) {
                                    if (supportPayWay.contains("2")) {
                                        // For a verified user on a plan that allows jiafen, asks
                                        // the server for a default account, and that request may
                                        // switch the selection to the jiafen tile.
                                        getDefaultAccount(productId,payPrice);
                                    }
                                } else {
                                    if (supportPayWay.contains("2")) {
                                        // For an unverified user the three jiafen text views show
                                        // prompts to verify in place of account details.
                                        tvProjectJfFromTypeShow.setText("去认证");
                                        tvProjectJfFromTypeShow.setTextColor(getResources().getColor(R.color.color_base_project));
                                        tvDefalutProjectShow.setText("请认证");
                                        tvDefalutProjectShow.setTextColor(getResources().getColor(R.color.color_AAAAAA));
                                        tvTotalJfShow.setText("认证后即可进行加分支付");
                                        tvTotalJfShow.setTextColor(getResources().getColor(R.color.color_AAAAAA));
                                    }
                                }
                            } else {
                                // Tapping a plan while logged out opens login and leaves the
                                // selection unchanged.
                                startActivity(new Intent(TelephoneBillActivity.this, LoginActivity.class).putExtra("openType", 1));
                            }
                        }
                    });
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    //获取默认的加分账户
    private void getDefaultAccount(String productId, String price) {
        // Fills the jiafen panel only when the code is "0", useJiaFen is true and the account has
        // a non-null name; otherwise the panel keeps its previous text.
        RetrofitService.getDefalutTelePhoneBillAccount(productId, price).subscribe(new RxSubscribe<DefaultTeleAccount>(this) {
            @Override
            protected void _onNext(DefaultTeleAccount defaultTeleAccount) {
                if (TextUtils.equals(defaultTeleAccount.getApi_code(), "0")) {
                    DefaultTeleAccount.ApiDataBean api_data = defaultTeleAccount.getApi_data();
                    boolean useJiaFen = api_data.isUseJiaFen();
                    if (useJiaFen) {
                        DefaultTeleAccount.ApiDataBean.JiaFenAccountBean jiaFenAccount = api_data.getJiaFenAccount();
                        if (jiaFenAccount != null && jiaFenAccount.getJiaFenAccountName() != null) {
                            contractAccountId = jiaFenAccount.getContractAccountId();
                            // Selecting the jiafen tile sets payType to 2 and un-highlights the
                            // other tiles that this plan allows.
                            choosePayTypeBgChange(rtJiafenPay);
                            jiaFenAccountName =  jiaFenAccount.getJiaFenAccountName();
                            tvDefalutProjectShow.setText(jiaFenAccountName);
                            jiaFenAccountType = jiaFenAccount.getJiaFenAccountType();
                            // Type "B" gets one label; any other value, including null, gets the
                            // rent-balance label. onActivityResult maps the labels back the same
                            // way.
                            if ("B".equals(jiaFenAccountType)) {
                                tvProjectJfFromTypeShow.setText("赠送加分");
                            } else {
                                tvProjectJfFromTypeShow.setText("房租余额");
                            }
                            tvDefalutProjectShow.setTextColor(getResources().getColor(R.color.color_base_project));
                            tvTotalJfShow.setText(jiaFenAccount.getBalance() + "");
                            tvTotalJfShow.setTextColor(getResources().getColor(R.color.color_base_project));
                        }
                    }
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    //支付时选择的基地
    private ChildAccount accountMsg;
    //支付方式：0 支付宝，1 微信，2 加分
    private int payType = 2;
    /**
     * Payment ways allowed by the current plan, tested with contains() against the payType digits.
     * For example a value containing "1" and "2" enables WeChat and jiafen. It is empty before any
     * plan is known.
     */
    private String supportPayWay = "";


    //提交充值订单
    private void commit() {
        // An empty field and an invalid number each stop here with a toast, and no request is
        // sent.
        String phoneStr = et_PhoneNum.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            showToast("请输入手机号");
        } else {
            phoneStr = phoneStr.replace(" ", "");
            if (!StringUtils.isMobileNO(phoneStr)) {
                showToast("请输入有效的手机号");
            } else {
                // Form fields are sent as RequestBody parts with no media type. The account id and
                // account type are added only when paying by jiafen.
                Map<String, RequestBody> map = new HashMap<>();
                map.put("payWay", RequestBody.create(null, payType + ""));
                map.put("phone", RequestBody.create(null, phoneStr + ""));
                if (payType == 2) {
                    map.put("contractAccountId", RequestBody.create(null, contractAccountId + ""));
                    map.put("jiaFenAccountType", RequestBody.create(null, jiaFenAccountType + ""));
                }
                map.put("costPlanId", RequestBody.create(null, productId + ""));
                // After creation the branch follows the payWay the server returns, not the local
                // payType, and the account details passed on also come from the response.
                RetrofitService.commitTeleOrder(map).subscribe(new RxSubscribe<CreatGoodsOrder>(this) {
                    @Override
                    protected void _onNext(CreatGoodsOrder creatGoodsOrder) {
                        if (TextUtils.equals(creatGoodsOrder.getApi_code(), "0")) {
                            CreatGoodsOrder.ApiDataBean api_data = creatGoodsOrder.getApi_data();
                            if (api_data != null) {
                                int payWay = api_data.getPayWay();
                                if (payWay == 2) {
                                    // Without a payment password the order is still created, but
                                    // the user is sent to set a password instead of paying.
                                    if (hasPassword) {
                                        String contractAccountId = api_data.getContractAccountId();
                                        String jiaFenAccountType = api_data.getJiaFenAccountType();
                                        String orderId = api_data.getOrderId();
                                        double price = api_data.getPrice();
                                        showPasswordDialog(orderId, price, contractAccountId, jiaFenAccountType);
                                    } else {
                                        startActivity(new Intent(TelephoneBillActivity.this, SettingPayPassWordsActivity.class));
                                    }
                                } else {
                                    // 0 starts Alipay and 1 starts WeChat; any other value does
                                    // nothing.
                                    switch (payWay) {
                                        case 0://阿里
                                            alipay(creatGoodsOrder);
                                            break;
                                        case 1://微信
                                            goodsWechat(creatGoodsOrder);
                                            break;
                                    }
                                }
                            }
                        } else {
                            // A non-"0" code shows the server's message and no payment starts.
                            showToast(creatGoodsOrder.getApi_message());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });

            }
        }
    }

    /**
     * Password dialog for jiafen payment. It shows the price to two decimals and pays once the
     * grid is filled. On status 0 it moves to the result page; on any other status it shows the
     * server message inline and stays open.
     */
    private void showPasswordDialog(final String orderId, final double price, final String contractAccountId, final String accountType) {
        NiceDialog.init().setLayoutId(R.layout.jiafen_pay_password_layout).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                //加分显示
                TextView jiafen_show = holder.getView(R.id.jiafen_show_dialog);
                jiafen_show.setText(DoubleToIntgerUtils.formatDoubleTwo(price));
                //点击×
                holder.setOnClickListener(R.id.pay_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.forget_pswd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(TelephoneBillActivity.this, FindPayPassWordActivity.class).putExtra("flag", "findpwd").putExtra("orderid", orderId));
                        dialog.dismiss();
                    }
                });
                final TextView pay_hint_show = holder.getView(R.id.dialog_error_hint);
                final ImageView pay_hint_img = holder.getView(R.id.dialog_error_hint_img);
                final GridPasswordView pswView = holder.getView(R.id.pswView);
                // Runs UserPrivateMothodUtils.setObjectFunction on the grid 100 ms after binding.
                // Any exception is only printed, so the dialog still works.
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
                        // Dropping below six digits after a failed attempt hides the inline error,
                        // so it disappears as soon as the user starts correcting.
                        if (psw.length() < 6) {
                            pay_hint_show.setVisibility(View.GONE);
                            pay_hint_img.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onInputFinish(final String password) {
                        // Only the MD5 string from MD5Util is sent, never the typed password
                        // itself.
                        String md5StringPwd = MD5Util.getMD5String(password);
                        RetrofitService.JiaFenTelePayBack(orderId, md5StringPwd, contractAccountId, accountType)
                                .subscribe(new RxSubscribe<PayResultBean>(TelephoneBillActivity.this) {
                                    @Override
                                    protected void _onNext(PayResultBean payResultBean) {
                                        if (TextUtils.equals(payResultBean.getApi_code(), "0")) {
                                            int status = payResultBean.getApi_data().getStatus();
                                            String api_message = payResultBean.getApi_message();
                                            if (status == 0) {
                                                pay_hint_show.setVisibility(View.GONE);
                                                pay_hint_img.setVisibility(View.GONE);
                                                String price = payResultBean.getApi_data().getPrice() + "";
                                                String orderId = payResultBean.getApi_data().getOrderId();
                                                // Result details are left on the application object
                                                // before opening PayResultActivity.
                                                // payHotleOrGoodsOrAct 3 and creatOrder true are
                                                // shared with the Alipay and WeChat paths, and only
                                                // jiafen differs.
                                                MerchantPayParams payParams = new MerchantPayParams();
                                                payParams.orderId = orderId;
                                                if (price != null){
                                                    payParams.price = Double.parseDouble(price);
                                                }
                                                payParams.payHotleOrGoodsOrAct = 3;
                                                payParams.creatOrder = true;
                                                payParams.jiafen = true;
                                                MApplication.getInstance().setMerchantPayParams(payParams);
                                                startActivity(new Intent(TelephoneBillActivity.this, PayResultActivity.class));
                                                // The dialog closes only after a successful payment;
                                                // failures keep it open for another try.
                                                dialog.dismiss();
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
                                        // Network or parse errors show a toast and leave the
                                        // dialog open.
                                        showToast(message);
                                    }
                                });
                    }
                });
            }
        })
                .setWidth(300)//宽度
                .setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    //支付宝
    private void alipay(final CreatGoodsOrder data) {
        // payV2 is called on a new worker thread so the main thread is not held while the Alipay
        // SDK runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TelephoneBillActivity.this);
                Map<String, String> result = alipay.payV2(data.getApi_data().getAlipay(), true);
                String s = result.get("resultStatus");
                // Only a resultStatus of "9000" leads to the result page. Any other outcome leaves
                // the user on this screen with no message.
                if (result != null && TextUtils.equals(result.get("resultStatus"), "9000")) {
                    MerchantPayParams payParams = new MerchantPayParams();
                    payParams.orderId = data.getApi_data().getOrderId();
                    payParams.price = data.getApi_data().getPrice();
                    payParams.payHotleOrGoodsOrAct = 3;
                    payParams.creatOrder = true;
                    payParams.jiafen = false;
                    MApplication.getInstance().setMerchantPayParams(payParams);
                    startActivity(new Intent(TelephoneBillActivity.this, PayResultActivity.class));
                }
            }
        }).start();
    }

    //微信
    private void goodsWechat(CreatGoodsOrder data) {
        // Result details are stored before the WeChat request is sent, in the same shape the
        // Alipay path uses.
        MerchantPayParams payParams = new MerchantPayParams();
        payParams.orderId = data.getApi_data().getOrderId();
        payParams.price = data.getApi_data().getPrice();
        payParams.payHotleOrGoodsOrAct = 3;
        payParams.creatOrder = true;
        payParams.jiafen = false;
        MApplication.getInstance().setMerchantPayParams(payParams);
        // The wechatPay field arrives as JSON text with escaping backslashes; removing every
        // backslash turns {\"appid\":...} into {"appid":...} so Gson can parse it.
        String replace = data.getApi_data().wechatPay.replace("\\", "");
        Gson gson = new Gson();
        CreatGoodsOrder.ApiDataBean.wechatPay wechatPay1 = gson.fromJson(replace,
                CreatGoodsOrder.ApiDataBean.wechatPay.class);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wechatPay1.appid;
        request.partnerId = wechatPay1.partnerid;
        request.prepayId = wechatPay1.prepayid;
        // packageValue is the fixed "Sign=WXPay"; every other request field is copied from the
        // parsed server object.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechatPay1.noncestr;
        request.timeStamp = wechatPay1.timestamp;
        request.sign = wechatPay1.sign;
        api.sendReq(request);
    }

    //获取通讯录内容
    //需要进入通讯录界面
    private void intentToContact() {
        // ACTION_PICK on the phone_v2 directory type lists phone entries, not whole contacts. The
        // pick returns with request code 48.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, 48);
    }

    //通讯录
    private void intoSymConnectPersonList() {
        // From Android M on, READ_CONTACTS must be granted at runtime; on older versions the
        // picker opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断当前手机版本
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is matched in onRequestPermissionsResult, which opens the picker
                // once the permission is granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS}, 1);//1 请求码
            } else {
                intentToContact();
            }
        } else {
            intentToContact();
        }
    }

    //请求权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1://判断请求码
                // An empty grantResults array counts as a denial, so a cancelled request shows the
                // same toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    intentToContact();
                } else {
                    //权限被禁止
                    Toast.makeText(this, "授权被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //获取通讯录选中的号码，以及加分账户选择的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, which comes back when the picker is left without a choice, leaves
        // the field unchanged.
        if (requestCode == 48 && data != null) {
            Uri uri = data.getData();//选中联系人的Uri
            String num = null;
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                // Reads display_name and data1 from the picked row; for phone entries data1 holds
                // the number.
                cursor = contentResolver.query(uri, new String[]{"display_name", "data1"}, null, null, null);
            }
            if (cursor != null) {
                // If several rows come back, the last one's number wins; the display name is read
                // but not kept.
                while (cursor.moveToNext()) {
                    cursor.getString(cursor.getColumnIndex("display_name"));
                    String contactNum = cursor.getString(cursor.getColumnIndex("data1"));
                    num = contactNum;
                }
                cursor.close();
            }
            if (num != null) {
                // Dashes become spaces and then all spaces are removed, so "138-1234-5678" becomes
                // "13812345678".
                num = num.replaceAll("-", " ").replaceAll(" ", "");
            }
            // With no number found this sets null, which leaves the field empty; the cursor then
            // moves to the end.
            et_PhoneNum.setText(num);
            et_PhoneNum.setSelection(et_PhoneNum.length());
        }

        // The chooser reports payType, defaulting to 2. A returned account forces jiafen and
        // replaces name, type, account id and the shown balance.
        if (requestCode == TELEPHONE_ORDER_ACCOUNT && resultCode == RESULT_OK) {
            accountMsg = (ChildAccount) data.getSerializableExtra("accountMsg");
            payType = data.getIntExtra("payType", 2);
            if (accountMsg != null) {
                payType = 2;
                jiaFenAccountName = accountMsg.getProjectName();
                tvDefalutProjectShow.setText(jiaFenAccountName);
                String childRentBalance = accountMsg.getChildRentBalance();
                // Type is derived from the balance label: exactly "房租余额" maps to "A" and anything
                // else to "B", matching the labels getDefaultAccount sets.
                if ("房租余额".equals(childRentBalance)) {
                    jiaFenAccountType = "A";
                } else {
                    jiaFenAccountType = "B";
                }
                contractAccountId = accountMsg.getContractAccountId();
                String childRentBalanceScore = accountMsg.getChildRentBalanceScore();//获得的剩余分
                tvTotalJfShow.setText(childRentBalanceScore);
            }
        }
    }

    //根据选中的支付方式切换背景和角标
    private void choosePayTypeBgChange(View view) {
        // Highlights the tapped tile and sets payType. It resets only the other tiles that
        // supportPayWay allows, so disabled tiles keep their greyed background. For example, with
        // "1" and "2" allowed, picking WeChat un-highlights jiafen while Alipay stays grey.
        switch (view.getId()) {
            case R.id.rt_wechat_pay:
                rtWechatPay.setBackgroundResource(R.drawable.rectrg_tele_mode_select);
                payType = 1;
                wechatRightTop.setVisibility(View.VISIBLE);
                if (supportPayWay.contains("0")) {
                    aliRightTop.setVisibility(View.GONE);
                    rtAliPay.setBackgroundResource(R.drawable.rectrg_tele_mode_normal);
                }
                if (supportPayWay.contains("2")) {
                    jifenRightTop.setVisibility(View.GONE);
                    rtJiafenPay.setBackgroundResource(R.drawable.rectrg_tele_mode_normal);
                }
                break;
            case R.id.rt_ali_pay:
                rtAliPay.setBackgroundResource(R.drawable.rectrg_tele_mode_select);
                aliRightTop.setVisibility(View.VISIBLE);
                if (supportPayWay.contains("1")) {
                    rtWechatPay.setBackgroundResource(R.drawable.rectrg_tele_mode_normal);
                    wechatRightTop.setVisibility(View.GONE);
                }
                if (supportPayWay.contains("2")) {
                    rtJiafenPay.setBackgroundResource(R.drawable.rectrg_tele_mode_normal);
                    jifenRightTop.setVisibility(View.GONE);
                }
                payType = 0;
                break;
            case R.id.rt_jiafen_pay:
                rtJiafenPay.setBackgroundResource(R.drawable.rectrg_tele_mode_select);
                jifenRightTop.setVisibility(View.VISIBLE);
                payType = 2;
                if (supportPayWay.contains("1")) {
                    rtWechatPay.setBackgroundResource(R.drawable.rectrg_tele_mode_normal);
                    wechatRightTop.setVisibility(View.GONE);
                }
                if (supportPayWay.contains("0")) {
                    rtAliPay.setBackgroundResource(R.drawable.rectrg_tele_mode_normal);
                    aliRightTop.setVisibility(View.GONE);
                }
                break;
        }
    }

    @BindView(R.id.rt_wechat_pay)
    RelativeLayout rtWechatPay;
    @BindView(R.id.rt_ali_pay)
    RelativeLayout rtAliPay;
    @BindView(R.id.rt_jiafen_pay)
    RelativeLayout rtJiafenPay;
    @BindView(R.id.tv_defalut_project_show)
    TextView tvDefalutProjectShow;
    @BindView(R.id.tv_project_jf_from_type_show)
    TextView tvProjectJfFromTypeShow;
    @BindView(R.id.tv_total_jf_show)
    TextView tvTotalJfShow;

    /**
     * Enables each tile that supportPayWay allows and picks a default with priority jiafen "2",
     * then WeChat "1", then Alipay "0". For example, a value with "0" and "1" disables jiafen,
     * selects WeChat with payType 1, and leaves Alipay enabled but not highlighted.
     */
    private void defaultShowChoose(String supportPayWay) {
        if (TextUtils.isEmpty(supportPayWay) || supportPayWay == null) {
            // With no payment ways all three tiles are dimmed to 0.3 and made unclickable, and
            // payType keeps its current value.
            rtJiafenPay.setBackground(getResources().getDrawable(R.drawable.rectrg_tele_cant_pay_bg));
            rtJiafenPay.setAlpha(0.3f);
            rtJiafenPay.setClickable(false);
            rtJiafenPay.setEnabled(false);
            jifenRightTop.setVisibility(View.GONE);
            rtWechatPay.setBackground(getResources().getDrawable(R.drawable.rectrg_tele_cant_pay_bg));
            rtWechatPay.setAlpha(0.3f);
            rtWechatPay.setClickable(false);
            rtWechatPay.setEnabled(false);
            rtAliPay.setBackground(getResources().getDrawable(R.drawable.rectrg_tele_cant_pay_bg));
            rtAliPay.setAlpha(0.3f);
            rtAliPay.setClickable(false);
            rtAliPay.setEnabled(false);
        } else {
            if (supportPayWay.contains("2")) {
                payType = 2;
                rtJiafenPay.setBackground(getResources().getDrawable(R.drawable.rectrg_tele_mode_select));
                rtJiafenPay.setAlpha(1.0f);
                jifenRightTop.setVisibility(View.VISIBLE);
                wechatRightTop.setVisibility(View.GONE);
                aliRightTop.setVisibility(View.GONE);
                rtJiafenPay.setClickable(true);
                rtJiafenPay.setEnabled(true);
            } else {
                rtJiafenPay.setBackground(getResources().getDrawable(R.drawable.rectrg_tele_cant_pay_bg));
                rtJiafenPay.setAlpha(0.3f);
                rtJiafenPay.setClickable(false);
                rtJiafenPay.setEnabled(false);
                jifenRightTop.setVisibility(View.GONE);
            }
            if (supportPayWay.contains("1")) {
                rtWechatPay.setAlpha(1.0f);
                // WeChat becomes the default only when jiafen is not allowed.
                if (!supportPayWay.contains("2")) {
                    payType = 1;
                    rtWechatPay.setBackground(getResources().getDrawable(R.drawable.rectrg_tele_mode_select));
                    wechatRightTop.setVisibility(View.VISIBLE);
                    jifenRightTop.setVisibility(View.GONE);
                    aliRightTop.setVisibility(View.GONE);
                } else {
                    rtWechatPay.setBackgroundResource(R.drawable.rectrg_tele_mode_normal);
                }
                rtWechatPay.setClickable(true);
                rtWechatPay.setEnabled(true);
            } else {
                rtWechatPay.setBackground(getResources().getDrawable(R.drawable.rectrg_tele_cant_pay_bg));
                rtWechatPay.setAlpha(0.3f);
                rtWechatPay.setClickable(false);
                rtWechatPay.setEnabled(false);
            }
            if (supportPayWay.contains("0")) {
                rtAliPay.setAlpha(1.0f);
                // Alipay becomes the default only when neither WeChat nor jiafen is allowed.
                if (!supportPayWay.contains("1") && !supportPayWay.contains("2")) {
                    payType = 0;
                    rtAliPay.setBackground(getResources().getDrawable(R.drawable.rectrg_tele_mode_select));
                    aliRightTop.setVisibility(View.VISIBLE);
                    wechatRightTop.setVisibility(View.GONE);
                    jifenRightTop.setVisibility(View.GONE);
                } else {
                    rtAliPay.setBackgroundResource(R.drawable.rectrg_tele_mode_normal);
                }
                rtAliPay.setClickable(true);
                rtAliPay.setEnabled(true);
            } else {
                rtAliPay.setBackground(getResources().getDrawable(R.drawable.rectrg_tele_cant_pay_bg));
                rtAliPay.setAlpha(0.3f);
                rtAliPay.setClickable(false);
                rtAliPay.setEnabled(false);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initView, then hides the soft keyboard in case the
        // phone field still had it open.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
