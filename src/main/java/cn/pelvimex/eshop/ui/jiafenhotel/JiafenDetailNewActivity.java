/*
 * Shows the score total of the user held by MApplication and a server-fetched list of per-contract
 * account rows, each with withdrawable and pending amounts, and lets the user withdraw from them.
 * initView sets up the status bar and list, loads the rows with a progress dialog, then listens on
 * the RxBusNew bus so that a withdraw notification reloads them silently. Tapping parts of a row
 * opens WithdrawCashActivity, opens the cashBack confirm dialog for a full withdrawal, or opens
 * the caseBackListDiaLog sheet of year and month entries, whose entries also call cashBack. The
 * shared cashStatus field, set on each row tap, controls which month entries look and act
 * withdrawable.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.beans.AcccountDetail;
import cn.pelvimex.eshop.beans.CashBackResult;
import cn.pelvimex.eshop.beans.OwnerAccountMsg;
import cn.pelvimex.eshop.beans.RxNotifWithdraw;
import cn.pelvimex.eshop.beans.User;
import cn.pelvimex.eshop.beans.WithDrawMoneyMsgMonthListBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class JiafenDetailNewActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bankcard_show_tv)
    TextView bankcardShowTv;
    @BindView(R.id.bankcard_img)
    ImageView bankcardImg;
    @BindView(R.id.owner_total_score)
    TextView ownerTotalScore;
    @BindView(R.id.img_arrow_right)
    ImageView imgArrowRight;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.hint_text)
    TextView hintText;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.account_detail_rec)
    RecyclerView accountDetailRec;
    /**
     * Created in initView and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Bus subscription made in initView and kept here so onDestroy can end it, which stops reloads
     * after the screen is gone.
     */
    private Subscription subscribe;
    /**
     * Copied from the most recently tapped row in the item-child listener. It is read by
     * WithMonthWithDrawItemAdapter when binding and by the month click listener, so the month
     * sheet follows the row that opened it.
     */
    private boolean cashStatus;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_jiafen_detail_new;
    }


    /**
     * Receives clicks from both ids through the debounced listeners that
     * JiafenDetailNewActivity_ViewBinding attaches.
     */
    @OnClick({R.id.back, R.id.tv_to_history})
    protected void onJiafenDetailNewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.tv_to_history:
                // Opens the history without a contractAccountId extra, unlike the per-row
                // tv_exchange_num tap, which passes one.
                startActivity(new Intent(this,ExchangeDetailActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_tm)
                    .statusBarDarkFont(false)
                    .init();
        }
        initViewParams();
        User user_2 = MApplication.getInstance().getUser_2();
        // Requires getUser_2 to return a user, because a null one would throw here before any data
        // loads.
        ownerTotalScore.setText(DoubleToIntgerUtils.getTwo(user_2.score));
        // The first load shows the progress dialog. Later reloads from the bus and after a
        // withdrawal pass false.
        initData(true);

        // Only events whose isWithdrawUpdate is true trigger a reload. Because onError is empty, a
        // bus error ends this subscription with no sign.
        subscribe = RxBusNew.getDefault().toObservable(RxNotifWithdraw.class)
                .subscribe(new Subscriber<RxNotifWithdraw>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RxNotifWithdraw rxNotifWithdraw) {
                        if (rxNotifWithdraw.isWithdrawUpdate()) {
                            initData(false);
                        }
                    }
                });
    }

    /**
     * The vertical layout manager has to be in place before initData attaches an adapter, or the
     * RecyclerView lays out no rows.
     */
    private void initViewParams() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        accountDetailRec.setLayoutManager(layoutManager);

    }

    private void initBaseData() {
        RetrofitService.getOwnerAccountMsg().subscribe(new RxSubscribe<OwnerAccountMsg>(this) {
            @Override
            protected boolean showDialog() {
                return false;
            }

            @Override
            protected void _onNext(OwnerAccountMsg ownerAccountMsg) {

            }

            @Override
            protected void _onError(String message) {
            }
        });

    }

    /**
     * Fetches the rows through getJiafenFrom. isShowDialog is returned from showDialog to decide
     * whether RxSubscribe shows its progress dialog. Each successful response builds a new
     * adapter, footer and click listener instead of updating the previous ones.
     */
    private void initData(boolean isShowDialog) {
        RetrofitService.getJiafenFrom().subscribe(new RxSubscribe<AcccountDetail>(JiafenDetailNewActivity.this) {
            @Override
            protected boolean showDialog() {
                return isShowDialog;
            }

            @Override
            protected void _onNext(AcccountDetail acccountDetail) {
                final List<AcccountDetail.ApiDataBean> api_data = acccountDetail.getApi_data();
                // A null or empty list hides the RecyclerView and shows the empty layout with a
                // fixed hint.
                if (api_data != null && api_data.size() != 0) {
                    emptylayout.setVisibility(View.GONE);
                    accountDetailRec.setVisibility(View.VISIBLE);
                    AccountDetailNewAdapter accountDetailNewAdapter = new AccountDetailNewAdapter(R.layout.item_account_detail_new, api_data);
                    accountDetailRec.setAdapter(accountDetailNewAdapter);

                    // The footer is inflated with the RecyclerView's parent for layout params, but
                    // with attachToRoot false, so it is added only as the adapter footer.
                    View foot1 = getLayoutInflater().inflate(R.layout.foot_account_detail_bg, (ViewGroup) accountDetailRec.getParent(), false);
                    accountDetailNewAdapter.addFooterView(foot1);

                    accountDetailNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                            // The adapter has no header, so the click position indexes api_data
                            // directly. The footer comes after every data row.
                            AcccountDetail.ApiDataBean apiDataBean = api_data.get(position);
                            final String cashBackPrice = apiDataBean.getCashBackPrice();
                            final String contractAccountId = apiDataBean.getContractAccountId();
                            final Integer cashType = apiDataBean.getCashType();
                            // Stored before the switch so that a month sheet opened below shows
                            // this row's flag.
                            JiafenDetailNewActivity.this.cashStatus = apiDataBean.isCashStatus();
                            switch (view.getId()) {
                                case R.id.ln_can_withdraw_jiafen://转正的积分
                                    // When cashType is null, a tap on this area does nothing. 0
                                    // means a full withdrawal and opens WithdrawCashActivity with
                                    // status "2". Any other value opens the month sheet, headed by
                                    // the row's recentCashBackDate.
                                    if (cashType != null) {
                                        if (cashType == 0) {//全部提取
                                            startActivity(new Intent(JiafenDetailNewActivity.this, WithdrawCashActivity.class).putExtra("contractAccountId", contractAccountId).putExtra("status", "2"));
                                        } else {//部分提取
                                            String recentCashBackDate = apiDataBean.getRecentCashBackDate();
                                            caseBackListDiaLog(recentCashBackDate, contractAccountId, cashStatus);
                                        }
                                    }
                                    break;
                                case R.id.btn_with_draw://提现按钮
                                    if (cashType != null) {
                                        if (cashType == 0) {//全部提取
                                            // For a full withdrawal the confirm dialog opens only
                                            // when cashBackPrice is not exactly "0". For example,
                                            // "0" does nothing, while "12.50" shows 合计：¥12.50. The
                                            // empty source id asks cashBack for the whole account.
                                            if (!"0".equals(cashBackPrice)) {
                                                cashBack(cashBackPrice, contractAccountId, "");
                                            }
                                        } else {//部分提取
                                            String recentCashBackDate = apiDataBean.getRecentCashBackDate();
                                            caseBackListDiaLog(recentCashBackDate, contractAccountId, cashStatus);
                                        }
                                    }
                                    break;
                                case R.id.ln_will_withdraw_jiafen:   //未到期的积分
                                    // Opens WithdrawCashActivity with status "1" whatever cashType
                                    // is.
                                    startActivity(new Intent(JiafenDetailNewActivity.this, WithdrawCashActivity.class).putExtra("contractAccountId", contractAccountId).putExtra("status", "1"));
                                    break;
                                case R.id.tv_exchange_num:  //兑换记录
                                    startActivity(new Intent(JiafenDetailNewActivity.this, ExchangeDetailActivity.class).putExtra("contractAccountId", contractAccountId));
                                    break;
                            }
                        }
                    });
                } else {
                    emptylayout.setVisibility(View.VISIBLE);
                    accountDetailRec.setVisibility(View.GONE);
                    hintText.setText("暂无账户明细");
                }
            }

            @Override
            protected void _onError(String message) {
                // Only the hint text changes and visibility is left as it was, so the message
                // shows only while the empty layout is visible.
                hintText.setText(message);
            }

        });
    }

    /**
     * 年份对应的月份
     */
    private void caseBackListDiaLog(final String recentCashBackDate, final String contractAccountId, boolean cashStatus) {
        // Bottom sheet 360 high that closes on an outside touch. Its header reads
        // "<recentCashBackDate>可提现", and it lists year sections with months for the contract.
        NiceDialog.init()
                .setLayoutId(R.layout.withdraw_bottom_show)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_withdraw_hint, recentCashBackDate + "可提现");
                        final RecyclerView rec = holder.getView(R.id.rec_with_draw);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(JiafenDetailNewActivity.this);
                        layoutManager.setOrientation(OrientationHelper.VERTICAL);
                        rec.setLayoutManager(layoutManager);
                        // The request is made inside convertView, so the months are fetched each
                        // time the sheet builds its view, with no progress dialog.
                        RetrofitService.withDrawMoneyMsgMonthList(contractAccountId, "2").subscribe(new RxSubscribe<WithDrawMoneyMsgMonthListBean>(JiafenDetailNewActivity.this) {
                            @Override
                            protected boolean showDialog() {
                                return false;
                            }

                            @Override
                            protected void _onNext(WithDrawMoneyMsgMonthListBean withDrawMoneyMsgMonthListBean) {
                                // Only api_code "0" fills the list. Other codes and request errors
                                // leave the sheet with an empty list.
                                if (TextUtils.equals(withDrawMoneyMsgMonthListBean.getApi_code(), "0")) {
                                    List<WithDrawMoneyMsgMonthListBean.ApiDataBean> yearListData = withDrawMoneyMsgMonthListBean.getApi_data();
                                    WithMonthWithDrawListAdapter withMonthWithDrawListAdapter = new WithMonthWithDrawListAdapter(R.layout.item_withdraw_list, yearListData, contractAccountId);
                                    rec.setAdapter(withMonthWithDrawListAdapter);
                                    //点击到month 可提取积分
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });

                    }
                })
                .setOutCancel(true)
                .setGravity(Gravity.BOTTOM)
                .setHeight(360)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());


    }

    /**
     * 提现确认弹窗
     */
    private void cashBack(final String money, final String contractAccountId, final String contractAccountSourceId) {

        // Confirm dialog, 280 wide with 0.3 dim, showing the total. The wait, close and btn_know
        // views only dismiss it. with_draw sends the request to the server.
        NiceDialog.init()
                .setLayoutId(R.layout.noticedialog_money_withdraw)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.wait, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_know, new View.OnClickListener() {//我知道了
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        final TextView tv_money_show = holder.getView(R.id.money_show);
                        final TextView tv_money_withdraw_date = holder.getView(R.id.money_withdraw_date_show);
                        final TextView tv_btn_know = holder.getView(R.id.btn_know);
                        final LinearLayout ln_with_draw = holder.getView(R.id.ln_with_draw);
                        tv_money_show.setText("合计：¥" + money);
                        holder.setOnClickListener(R.id.with_draw, new View.OnClickListener() {//立即提取
                            @Override
                            public void onClick(View v) {

                                // An empty contractAccountSourceId means the whole-account
                                // withdrawal from a row button. A month entry passes its own
                                // source id.
                                RetrofitService.cashBack(contractAccountId, contractAccountSourceId)
                                        .subscribe(new RxSubscribe<CashBackResult>(JiafenDetailNewActivity.this) {


                                            @Override
                                            protected void _onNext(CashBackResult cashBackResult) {
                                                // On api_code "0" the server message is toasted, the
                                                // dialog closes and the rows reload without a
                                                // progress dialog.
                                                if (TextUtils.equals(cashBackResult.getApi_code(), "0")) {
                                                    showToast(cashBackResult.getApi_message());
                                                    dialog.dismiss();
                                                    initData(false);
                                                } else {
                                                    // On any other code the action row is swapped for
                                                    // btn_know, and the server message is shown in the
                                                    // date line, so the dialog can only be dismissed.
                                                    ln_with_draw.setVisibility(View.GONE);
                                                    tv_btn_know.setVisibility(View.VISIBLE);
                                                    tv_money_withdraw_date.setVisibility(View.VISIBLE);
                                                    tv_money_withdraw_date.setText(cashBackResult.getApi_message());
                                                }
                                            }

                                            // A request error leaves the dialog unchanged.
                                            @Override
                                            protected void _onError(String message) {

                                            }
                                        });

                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setWidth(280)
                .show(getSupportFragmentManager());

    }

    /**
     * Binds one account row. Its click targets are routed to the listener set in initData.
     */
    private class AccountDetailNewAdapter extends BaseQuickAdapter<AcccountDetail.ApiDataBean, BaseViewHolder> {

        public AccountDetailNewAdapter(@LayoutRes int layoutResId, @Nullable List<AcccountDetail.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AcccountDetail.ApiDataBean item) {
            TextView tvHide = helper.getView(R.id.first_hide);
            // The spacer above a row is hidden only for the first row.
            if (helper.getAdapterPosition() == 0) {
                //第一条隐藏上面view
                tvHide.setVisibility(View.GONE);
            } else {
                tvHide.setVisibility(View.VISIBLE);
            }

            helper.setText(R.id.house_name, item.getProjectName());
            String roomNumberDesc = item.getRoomNumberDesc();
            // A null or empty room number shows 临时 and hides the house label.
            if (roomNumberDesc == null || TextUtils.isEmpty(roomNumberDesc)) {
                //不显示就是临时的
                helper.setText(R.id.house_number, "临时");
                helper.setVisible(R.id.house, false);
            } else {
                helper.setVisible(R.id.house, true);
                helper.setText(R.id.house_number, item.getRoomNumberDesc());
            }
            helper.setText(R.id.tv_give_jiafen_score, item.getGivenCoin());
            String cashBackPrice = item.getCashBackPrice();
            // Only the exact string "0" shows the greyed 已提现完 state. Any other value, such as
            // "0.00", shows 提现. The button still takes clicks in both states.
            if ("0".equals(cashBackPrice)) {
                helper.setBackgroundRes(R.id.btn_with_draw, R.drawable.rect_unwithdraw_cash_bg);
                helper.setText(R.id.btn_with_draw, "已提现完");
            } else {
                helper.setBackgroundRes(R.id.btn_with_draw, R.drawable.rect_withdraw_cash_bg);
                helper.setText(R.id.btn_with_draw, "提现");
            }
            helper.setText(R.id.tv_can_withdraw_score, cashBackPrice);
            helper.setText(R.id.tv_will_withdraw_score, item.getUnCashBackPrice());
            Integer expireDate = item.getExpireDate();
            TextView view = helper.getView(R.id.tv_withdraw_hint_day_num);
            // A positive expireDate shows, for example, 15 as "15天后到期". Null, 0 or a negative
            // value hides the hint.
            if (expireDate != null && expireDate > 0) {
                view.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_withdraw_hint_day_num, expireDate + "天后到期");
            } else {
                view.setVisibility(View.GONE);
            }

            String nextCashBackDate = item.getNextCashBackDate();
            // With no next date the label stands alone. Otherwise the date is appended in brackets
            // after it.
            if (nextCashBackDate == null || TextUtils.isEmpty(nextCashBackDate)) {
                helper.setText(R.id.tv_will_withdraw_jiafen_status, "折现日期 ");
            } else {
                helper.setText(R.id.tv_will_withdraw_jiafen_status, "折现日期 (" + item.getNextCashBackDate() + ")");
            }

            helper.setText(R.id.tv_exchange_num, item.getRecordNum() + "笔");

            // These four ids are the only children whose taps reach the activity's item-child
            // listener, which switches on exactly them.
            helper.addOnClickListener(R.id.btn_with_draw);
            helper.addOnClickListener(R.id.ln_can_withdraw_jiafen);
            helper.addOnClickListener(R.id.ln_will_withdraw_jiafen);
            helper.addOnClickListener(R.id.tv_exchange_num);

        }
    }

    /**
     * Binds one month entry. It is coloured and given the active arrow only when the activity's
     * cashStatus is true and the entry's status is 1. Every other case is greyed.
     */
    private class WithMonthWithDrawItemAdapter extends BaseQuickAdapter<WithDrawMoneyMsgMonthListBean.ApiDataBean.ListBean, BaseViewHolder> {


        public WithMonthWithDrawItemAdapter(@LayoutRes int layoutResId, @Nullable List<WithDrawMoneyMsgMonthListBean.ApiDataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WithDrawMoneyMsgMonthListBean.ApiDataBean.ListBean item) {
            helper.setText(R.id.tv_month, item.getMonthName());
            helper.setText(R.id.tv_withdraw_score, item.getGivenCoin());

            int status = item.getStatus();
            if (cashStatus) {
                if (status == 1) {
                    helper.setTextColor(R.id.tv_withdraw_btn, getResources().getColor(R.color.color_base_project));
                    helper.setImageResource(R.id.img_2, R.mipmap.withdraw_arrow_img);
                } else {
                    helper.setTextColor(R.id.tv_withdraw_btn, getResources().getColor(R.color.tv_cant_withdraw));
                    helper.setImageResource(R.id.img_2, R.mipmap.withdraw_arrow_not_img);
                }
            } else {
                helper.setTextColor(R.id.tv_withdraw_btn, getResources().getColor(R.color.tv_cant_withdraw));
                helper.setImageResource(R.id.img_2, R.mipmap.withdraw_arrow_not_img);
            }
            helper.addOnClickListener(R.id.tv_withdraw_btn);
            helper.addOnClickListener(R.id.img_2);
        }
    }

    /**
     * Binds one year section, each holding its own nested RecyclerView of month entries for
     * contractAccountId.
     */
    private class WithMonthWithDrawListAdapter extends BaseQuickAdapter<WithDrawMoneyMsgMonthListBean.ApiDataBean, BaseViewHolder> {

        private String contractAccountId;
        /**
         * Overwritten on every bind. Each nested list gets a fresh instance, since a layout
         * manager can serve only one RecyclerView.
         */
        private LinearLayoutManager layoutManager;

        public WithMonthWithDrawListAdapter(@LayoutRes int layoutResId, @Nullable List<WithDrawMoneyMsgMonthListBean.ApiDataBean> data, String contractAccountId) {
            super(layoutResId, data);
            this.contractAccountId = contractAccountId;
        }

        @Override
        protected void convert(BaseViewHolder helper, WithDrawMoneyMsgMonthListBean.ApiDataBean item) {

            TextView textView = helper.getView(R.id.with_draw_year);
            // The year header is hidden only for the first section.
            if (helper.getAdapterPosition() == 0) {//第一条不显示
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.with_draw_year, item.getYearName());
            //每年月份的显示
            RecyclerView rec = helper.getView(R.id.rec_year_withdraw);
            layoutManager = new LinearLayoutManager(JiafenDetailNewActivity.this);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            rec.setLayoutManager(layoutManager);
            final List<WithDrawMoneyMsgMonthListBean.ApiDataBean.ListBean> list = item.getList();

            // A new month adapter and listener are created on each bind, so a recycled section
            // view shows the months of the year it is now bound to.
            WithMonthWithDrawItemAdapter withMonthWithDrawItemAdapter = new WithMonthWithDrawItemAdapter(R.layout.item_withdraw_list_child, list);
            rec.setAdapter(withMonthWithDrawItemAdapter);

            withMonthWithDrawItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    WithDrawMoneyMsgMonthListBean.ApiDataBean.ListBean listBean = list.get(position);

                    final String contractAccountSourceId = listBean.getContractAccountSourceId();
                    final String givenCoin = listBean.getGivenCoin();
                    int status = listBean.getStatus();
                    // This uses the same test as the colouring: only when cashStatus is true and
                    // status is 1 does a tap on the arrow or the text open cashBack with the
                    // month's givenCoin and source id. For example, cashStatus true with status 2
                    // ignores the tap.
                    if (cashStatus) {
                        if (status == 1) {//提现积分
                            switch (view.getId()) {
                                case R.id.img_2://箭头
                                    cashBack(givenCoin, contractAccountId, contractAccountSourceId);
                                    break;
                                case R.id.tv_withdraw_btn:
                                    cashBack(givenCoin, contractAccountId, contractAccountSourceId);
                                    break;
                            }
                        }
                    }

                }
            });

        }
    }


    /**
     * Ending the bus subscription keeps later withdraw events from calling initData on a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            if (!subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
