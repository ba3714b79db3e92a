/*
 * Shows the user's account entries (given points, withdrawable and pending amounts, exchange
 * count) loaded from the server, with an empty-state panel when the list is null or empty.
 * initView sets up the list and loads once with a progress dialog. It then listens on RxBusNew for
 * RxNotifWithdraw events and reloads without a dialog when isWithdrawUpdate is true. Tapping a
 * row's child views opens WithdrawCashActivity or ExchangeDetailActivity, a bottom dialog of
 * yearly and monthly withdrawal entries, or the withdraw confirmation in cashBack, whose success
 * also reloads the list. The cashStatus field is written on each row tap and read by the nested
 * month adapters, so those dialogs follow the row tapped last.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.AcccountDetail;
import cn.pelvimex.eshop.beans.CashBackResult;
import cn.pelvimex.eshop.beans.RxNotifWithdraw;
import cn.pelvimex.eshop.beans.WithDrawMoneyMsgMonthListBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 账户明细
 */
public class AccountDetailFragment extends BaseFragment {

    /**
     * These four views are assigned by AccountDetailFragment_ViewBinding from the layout and set
     * back to null by its unbind, so they are only usable between those two points.
     */
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.account_detail_rec)
    RecyclerView accountDetailRec;
    @BindView(R.id.hint_text)
    TextView hintText;

    /**
     * Event-bus subscription opened in initView and released in onDestroy, so withdraw
     * notifications stop reaching the fragment once it is destroyed.
     */
    private Subscription subscribe;
    /**
     * Copied from the row last tapped in the main list. WithMonthWithDrawListAdapter and
     * WithMonthWithDrawItemAdapter read it, so the month dialog's colours and click gate reflect
     * that account rather than a value stored per row.
     */
    private boolean cashStatus;

    /**
     * The arguments bundle is empty; the fragment takes no parameters and fetches everything
     * itself.
     */
    public static AccountDetailFragment newInstance() {
        Bundle args = new Bundle();
        AccountDetailFragment fragment = new AccountDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Layout that must contain the emptyimt, emptylayout, account_detail_rec and hint_text views
     * required by the binding class.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_account_detail;
    }

    /**
     * The layout manager is set before initData installs an adapter, because a RecyclerView
     * without one lays out no rows. Only this first load passes true to show a progress dialog;
     * bus-driven reloads pass false.
     */
    @Override
    protected void initView() {
        initViewParams();
        initData(true);
        subscribe = RxBusNew.getDefault().toObservable(RxNotifWithdraw.class).subscribe(new Subscriber<RxNotifWithdraw>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RxNotifWithdraw rxNotifWithdraw) {
                // Events whose isWithdrawUpdate is false are ignored; only flagged events trigger
                // a reload of the account list.
                if (rxNotifWithdraw.isWithdrawUpdate()) {
                    initData(false);
                }
            }
        });
    }

    /**
     * Plain vertical list; rows come from AccountDetailNewAdapter created in initData.
     */
    private void initViewParams() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        accountDetailRec.setLayoutManager(manager);
    }

    /**
     * 获得账户明细信息
     */
    private void initData(final boolean isShowDialog) {
        // The isShowDialog flag reaches RxSubscribe through the showDialog override. Each
        // successful response builds a new AccountDetailNewAdapter with a fresh footer and click
        // listener and sets it on the list, replacing the previous adapter instead of updating its
        // data.
        RetrofitService.getJiafenFrom().subscribe(new RxSubscribe<AcccountDetail>(getActivity()) {
            @Override
            protected boolean showDialog() {
                return isShowDialog;
            }

            @Override
            protected void _onNext(AcccountDetail acccountDetail) {
                final List<AcccountDetail.ApiDataBean> api_data = acccountDetail.getApi_data();
                // A null or zero-size api_data hides the list and shows the empty panel with its
                // hint text; for example, an empty array from the server takes this branch.
                if (api_data == null || api_data.size() == 0) {
                    emptylayout.setVisibility(View.VISIBLE);
                    accountDetailRec.setVisibility(View.GONE);
                    hintText.setText("暂无账户明细");
                } else {
                    emptylayout.setVisibility(View.GONE);
                    accountDetailRec.setVisibility(View.VISIBLE);

                    final AccountDetailNewAdapter accountDetailAdapter = new AccountDetailNewAdapter(R.layout.item_account_detail_new, api_data);
                    accountDetailRec.setAdapter(accountDetailAdapter);
                    // The list's parent is passed only to supply layout parameters; attachToRoot
                    // is false because addFooterView attaches the footer itself.
                    View foot = getActivity().getLayoutInflater().inflate(R.layout.foot_account_detail_bg, (ViewGroup) accountDetailRec.getParent(), false);
                    accountDetailAdapter.addFooterView(foot);

                    // One listener serves every row. It reads the row's values from api_data, the
                    // same list the adapter was built from, and routes by the id of the tapped
                    // child view.
                    accountDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            AcccountDetail.ApiDataBean apiDataBean = api_data.get(position);
                            final String cashBackPrice = apiDataBean.getCashBackPrice();
                            final String contractAccountId = apiDataBean.getContractAccountId();
                            final Integer cashType = apiDataBean.getCashType();
                            // Stored in the field before any dialog opens, so the month adapters
                            // created later read this row's value.
                            cashStatus = apiDataBean.isCashStatus();
                            switch (view.getId()) {
                                // With cashType 0 and a cashBackPrice other than the string "0",
                                // the whole account is withdrawn through cashBack with an empty
                                // source id. With price "0", the same row shows "已提现完" and the tap
                                // does nothing. A non-zero cashType opens the monthly list dialog
                                // instead, and a null cashType ignores the tap.
                                case R.id.btn_with_draw: //提现
                                    if (cashType != null) {
                                        if(cashType == 0) {
                                            if (!"0".equals(cashBackPrice)) { //提现
                                                cashBack(cashBackPrice, contractAccountId, "");
                                            }
                                        }else{
                                            String recentCashBackDate = apiDataBean.getRecentCashBackDate();
                                            caseBackListDiaLog(recentCashBackDate, contractAccountId, cashStatus);
                                        }
                                    }
                                    break;
                                // Same cashType split as the button above, but cashType 0 opens
                                // WithdrawCashActivity with status "2". The pending block below
                                // passes "1", and it does so without checking cashType.
                                case R.id.ln_can_withdraw_jiafen: //可提现加分
                                    if (cashType != null) {
                                        if(cashType == 0) {
                                            startActivity(new Intent(getActivity(), WithdrawCashActivity.class).putExtra("contractAccountId", contractAccountId).putExtra("status", "2"));
                                        }else{
                                            String recentCashBackDate = apiDataBean.getRecentCashBackDate();
                                            caseBackListDiaLog(recentCashBackDate,contractAccountId, cashStatus);
                                        }
                                    }
                                    break;
                                case R.id.ln_will_withdraw_jiafen://待提现加分
                                    startActivity(new Intent(getActivity(), WithdrawCashActivity.class).putExtra("contractAccountId", contractAccountId).putExtra("status", "1"));
                                    break;
                                // Opens the exchange history for this account, keyed only by
                                // contractAccountId.
                                case R.id.tv_exchange_num:
                                    startActivity(new Intent(getActivity(), ExchangeDetailActivity.class).putExtra("contractAccountId", contractAccountId));
                                    break;
                            }
                        }
                    });
                }
            }


            @Override
            protected void _onError(String message) {
                hintText.setText(message);
            }
        });
    }

    //提现列表
    private void caseBackListDiaLog(final String recentCashBackDate, final String contractAccountId, final boolean cashStatus) {

        NiceDialog.init()
                .setLayoutId(R.layout.withdraw_bottom_show)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // The date is concatenated directly before the suffix "可提现", with no
                        // separator.
                        holder.setText(R.id.tv_withdraw_hint, recentCashBackDate+"可提现");
                        final RecyclerView rec = holder.getView(R.id.rec_with_draw);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rec.setLayoutManager(layoutManager);
                        // The second argument "2" is sent as is with the account id; the month
                        // rows' withdraw taps then go through cashBack with each month's source
                        // id.
                        RetrofitService.withDrawMoneyMsgMonthList(contractAccountId, "2").subscribe(new RxSubscribe<WithDrawMoneyMsgMonthListBean>(getActivity()) {
                            @Override
                            protected boolean showDialog() {
                                return false;
                            }

                            @Override
                            protected void _onNext(WithDrawMoneyMsgMonthListBean withDrawMoneyMsgMonthListBean) {
                                if (TextUtils.equals(withDrawMoneyMsgMonthListBean.getApi_code(), "0")) {
                                    List<WithDrawMoneyMsgMonthListBean.ApiDataBean> yearListData = withDrawMoneyMsgMonthListBean.getApi_data();
                                    WithMonthWithDrawListAdapter withMonthWithDrawListAdapter = new WithMonthWithDrawListAdapter(R.layout.item_withdraw_list, yearListData, contractAccountId);
                                    rec.setAdapter(withMonthWithDrawListAdapter);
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
                .show(getActivity().getSupportFragmentManager());
    }

    //提现
    private void cashBack(final String money, final String contractAccountId, final String contractAccountSourceId) {
        NiceDialog.init()
                .setLayoutId(R.layout.noticedialog_money_withdraw)// 设置dialog布局文件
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
                        holder.setOnClickListener(R.id.btn_know, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        final TextView tv_money_show = holder.getView(R.id.money_show);
                        final TextView tv_money_withdraw_date = holder.getView(R.id.money_withdraw_date_show);
                        final TextView tv_btn_know = holder.getView(R.id.btn_know);
                        final LinearLayout ln_with_draw = holder.getView(R.id.ln_with_draw);
                        // The amount string is shown unformatted after the prefix; for example,
                        // money "120.00" reads "合计：¥120.00".
                        tv_money_show.setText("合计：¥" + money);
                        holder.setOnClickListener(R.id.with_draw, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //提现接口

                                RetrofitService.cashBack(contractAccountId, contractAccountSourceId).subscribe(new RxSubscribe<CashBackResult>(getActivity()) {

                                    @Override
                                    protected void _onNext(CashBackResult cashBackResult) {
                                        // On api_code "0" the server message is toasted, the
                                        // dialog closes and the account list reloads without a
                                        // progress dialog. This refreshes the amounts the row
                                        // buttons rely on.
                                        if (TextUtils.equals(cashBackResult.getApi_code(), "0")) {
                                            showToast(cashBackResult.getApi_message());
                                            dialog.dismiss();
                                            initData(false);
                                        } else {
                                            // On any other code, the action row is replaced by the
                                            // single btn_know button and the server's message is
                                            // shown in the date text view, so the user can only
                                            // dismiss.
                                            ln_with_draw.setVisibility(View.GONE);
                                            tv_btn_know.setVisibility(View.VISIBLE);
                                            tv_money_withdraw_date.setVisibility(View.VISIBLE);
                                            tv_money_withdraw_date.setText(cashBackResult.getApi_message());
                                        }

                                    }

                                    // Network errors leave the dialog open and unchanged.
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
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * The null check covers a fragment destroyed before initView ran. The isUnsubscribed check
     * avoids releasing an already ended subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            if (!subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }
    }

    /**
     * 我的住宿 账户明细
     */
    private class AccountDetailAdapter extends BaseQuickAdapter<AcccountDetail.ApiDataBean, BaseViewHolder> {

        /**
         * Rows use the layout id passed in and the given list; BaseQuickAdapter handles the rest.
         */
        public AccountDetailAdapter(@LayoutRes int layoutResId, @Nullable List<AcccountDetail.ApiDataBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds project, room, given coin and interest coin. A null or empty end date shows "- -".
         * Taps on exchange_history_tv open ExchangeDetailActivity and taps on rent_balance_rt open
         * RentMoneyTotalActivity, both with the item's account id. one_exchange_history_rt gets a
         * listener with an empty body, which makes it clickable but does nothing.
         */
        @Override
        protected void convert(BaseViewHolder helper, final AcccountDetail.ApiDataBean item) {
            helper.setText(R.id.house_name, item.getProjectName());
            helper.setText(R.id.house_number, item.getRoomNumberDesc());
            helper.setText(R.id.give_score_tv, item.getGivenCoin());
            helper.setText(R.id.rent_balance_tv, item.getInterestCoin());
            String endDate = item.getEndDate();
            if (TextUtils.isEmpty(endDate) || endDate == null) {
                helper.setText(R.id.rent_balance_date_tv, "- -");
            } else {
                helper.setText(R.id.rent_balance_date_tv, item.getEndDate());
            }
            TextView textView = helper.getView(R.id.exchange_history_tv);
            RelativeLayout relativeLayout = helper.getView(R.id.one_exchange_history_rt);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ExchangeDetailActivity.class).putExtra("contractAccountId", item.getContractAccountId()));
                }
            });
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            RelativeLayout relativeLayout1 = helper.getView(R.id.rent_balance_rt);
            relativeLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), RentMoneyTotalActivity.class).putExtra("contractAccountId", item.getContractAccountId()));
                }
            });
        }
    }

    //账户明细
    private class AccountDetailNewAdapter extends BaseQuickAdapter<AcccountDetail.ApiDataBean, BaseViewHolder> {
        /**
         * Row adapter used by initData for the main account list.
         */
        public AccountDetailNewAdapter(@LayoutRes int layoutResId, @Nullable List<AcccountDetail.ApiDataBean> data) {
            super(layoutResId, data);
        }

        /**
         * A blank room description shows "临时" and hides the house view. Only the exact string "0"
         * as cashBackPrice gives the greyed "已提现完" button, matching the check in the click
         * handler; a value such as "0.00" still shows "提现". A positive expireDate shows a
         * countdown, e.g. 5 gives "5天后到期", while null, zero or negative hides it.
         */
        @Override
        protected void convert(BaseViewHolder helper, AcccountDetail.ApiDataBean item) {
            helper.setText(R.id.house_name, item.getProjectName());
            String roomNumberDesc = item.getRoomNumberDesc();
            if (roomNumberDesc == null || TextUtils.isEmpty(roomNumberDesc)) {
                helper.setText(R.id.house_number, "临时");
                helper.setVisible(R.id.house, false);
            } else {
                helper.setVisible(R.id.house, true);
                helper.setText(R.id.house_number, item.getRoomNumberDesc());
            }

            helper.setText(R.id.tv_give_jiafen_score, item.getGivenCoin());
            String cashBackPrice = item.getCashBackPrice();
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
            final TextView view = helper.getView(R.id.tv_withdraw_hint_day_num);
            if (expireDate != null && expireDate > 0) {
                view.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_withdraw_hint_day_num, expireDate + "天后到期");
            } else {
                view.setVisibility(View.GONE);
            }
            // A blank next date keeps the label without brackets; otherwise the date is shown in
            // parentheses after it.
            String nextCashBackDate = item.getNextCashBackDate();
            if (nextCashBackDate == null || TextUtils.isEmpty(nextCashBackDate)) {
                helper.setText(R.id.tv_will_withdraw_jiafen_status, "折现日期 ");
            } else {
                helper.setText(R.id.tv_will_withdraw_jiafen_status, "折现日期 (" + item.getNextCashBackDate() + ")");
            }
            helper.setText(R.id.tv_exchange_num, item.getRecordNum() + "笔");
            // These four ids are the only child clicks forwarded to the OnItemChildClickListener
            // set in initData, and they must match the ids in its switch.
            helper.addOnClickListener(R.id.btn_with_draw);
            helper.addOnClickListener(R.id.ln_can_withdraw_jiafen);
            helper.addOnClickListener(R.id.ln_will_withdraw_jiafen);
            helper.addOnClickListener(R.id.tv_exchange_num);
        }
    }

    /**
     * One row per year from the month-list response. Each bind creates a new vertical nested list
     * of months with its own WithMonthWithDrawItemAdapter and click listener. The layoutManager
     * field is replaced on every bind.
     */
    private class WithMonthWithDrawListAdapter extends BaseQuickAdapter<WithDrawMoneyMsgMonthListBean.ApiDataBean, BaseViewHolder> {
        private LinearLayoutManager layoutManager;
        private String contractAccountId;

        public WithMonthWithDrawListAdapter(@LayoutRes int layoutResId, @Nullable List<WithDrawMoneyMsgMonthListBean.ApiDataBean> data, String contractAccountId) {
            super(layoutResId, data);
            this.contractAccountId = contractAccountId;
        }

        @Override
        protected void convert(BaseViewHolder helper, WithDrawMoneyMsgMonthListBean.ApiDataBean item) {
            TextView textView = helper.getView(R.id.with_draw_year);
            // The year label is hidden only for the row at position 0; for rows 0, 1 and 2, only
            // rows 1 and 2 show their year.
            if (helper.getAdapterPosition() == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.with_draw_year, item.getYearName());
            RecyclerView rec = helper.getView(R.id.rec_year_withdraw);
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rec.setLayoutManager(layoutManager);
            final List<WithDrawMoneyMsgMonthListBean.ApiDataBean.ListBean> list = item.getList();
            final WithMonthWithDrawItemAdapter withMonthWithDrawItemAdapter = new WithMonthWithDrawItemAdapter(R.layout.item_withdraw_list_child, list);
            rec.setAdapter(withMonthWithDrawItemAdapter);
            // The listener captures this year's list, so the position refers to the nested month
            // list.
            withMonthWithDrawItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    WithDrawMoneyMsgMonthListBean.ApiDataBean.ListBean listBean = list.get(position);
                    String contractAccountSourceId = listBean.getContractAccountSourceId();
                    String givenCoin = listBean.getGivenCoin();
                    int status = listBean.getStatus();
                    // Nothing happens unless the fragment's cashStatus, taken from the last tapped
                    // account, is true. After that, only a month with status 1 proceeds. Both the
                    // text and the arrow call cashBack with that month's coin amount and source
                    // id.
                    if (!cashStatus) return;
                    if (status == 1) {
                        switch (view.getId()) {
                            case R.id.tv_withdraw_btn:
                                cashBack(givenCoin, contractAccountId, contractAccountSourceId);
                                break;
                            case R.id.img_2:
                                cashBack(givenCoin, contractAccountId, contractAccountSourceId);
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Month rows inside a year; their styling mirrors the click gate above.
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
}
