/*
 * Shows a rental cash-back summary for the contract account named in the intent and lets the user
 * request a withdrawal. initView styles the status bar and calls initViewParams to set up four
 * non-scrolling lists. It then calls initData, which fetches the summary, fills the lists through
 * four row adapters and hides the header of any empty group. While loading, initData also adds up
 * the withdrawable amount into cashBackMoney and stores the server's cashBackStatus. The withdraw
 * button reads both, and cashBack opens a confirmation dialog that sends the request only when the
 * status is true and the sum is positive.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.CashBackResult;
import cn.pelvimex.eshop.beans.RentMoneyTotalBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RentMoneyTotalActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.current_rec)
    RecyclerView currentRec;
    @BindView(R.id.noactivate_rec)
    RecyclerView noactivateRec;
    @BindView(R.id.nogrant_rec)
    RecyclerView nograntRec;
    @BindView(R.id.grant_rec)
    RecyclerView grantRec;
    @BindView(R.id.activity_rent_money_total)
    LinearLayout activityRentMoneyTotal;
    @BindView(R.id.rt_current)
    RelativeLayout rtCurrent;
    @BindView(R.id.rt_noactivate)
    RelativeLayout rtNoactivate;
    @BindView(R.id.rt_nogrant)
    RelativeLayout rtNogrant;
    @BindView(R.id.rt_grant)
    RelativeLayout rtGrant;
    private ImmersionBar mImmersionBar;

    /**
     * Set only from the server response, so it is false until that arrives and the withdraw button
     * shows the not-yet toast.
     */
    private boolean cashBackStatus; //是否过结算日
    private String contractAccountId;
    /**
     * initData replaces this with today's date before any comparison, written without zero
     * padding, e.g. 2019-4-8.
     */
    private String currentDate="2019-04-18";
    /**
     * Starts at 0 and only grows in initData, by the given coin of each current item whose end
     * date has been reached; cashBack displays it but does not send it.
     */
    double cashBackMoney; //可提现金额


    @Override
    protected int getLayoutID() {
        return R.layout.activity_rent_money_total;
    }

    /**
     * Back closes the screen. Withdraw has three outcomes: status false gives one toast, status
     * true with a sum of 0 or less gives another, and only status true with a positive sum, e.g.
     * 150.5, opens the dialog.
     */
    @OnClick({R.id.back, R.id.btn_money_withdraw})
    protected void onRentMoneyTotalClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_money_withdraw:
                if (cashBackStatus){
                    if (cashBackMoney <=0){
                        showToast("未到结算日期，不能提现");
                    }else {
                        cashBack(cashBackMoney);
                    }
                    }else{
                        showToast("未到提现日期");
                    }
                break;
        }
    }


    @Override
    protected void initView() {

        // White status bar with dark icons, so the icons stay visible against it.
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }
        // initViewParams runs first, so the lists are configured before initData's response sets
        // adapters on them.
        initViewParams();
        initData();


    }
    private void  initViewParams(){

        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(RentMoneyTotalActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The next call replaces this shared manager, which detaches it. Because RecyclerView
        // rejects a manager that is still attached to another list, that detach is what lets the
        // later setLayoutManager(layoutManager) calls on the other lists go through.
        currentRec.setLayoutManager(layoutManager);

        // Each list ends up with its own manager whose canScrollVertically returns false, with
        // nested scrolling off, so the lists themselves never scroll.
        currentRec.setLayoutManager(new LinearLayoutManager(RentMoneyTotalActivity.this){
            //      禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        currentRec.setNestedScrollingEnabled(false);


        noactivateRec.setLayoutManager(layoutManager);
        noactivateRec.setLayoutManager(new LinearLayoutManager(RentMoneyTotalActivity.this){
            //      禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        noactivateRec.setNestedScrollingEnabled(false);

        grantRec.setLayoutManager(layoutManager);

        grantRec.setLayoutManager(new LinearLayoutManager(RentMoneyTotalActivity.this){
            //      禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        grantRec.setNestedScrollingEnabled(false);


        nograntRec.setLayoutManager(layoutManager);

        nograntRec.setLayoutManager(new LinearLayoutManager(RentMoneyTotalActivity.this){
            //      禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        nograntRec.setNestedScrollingEnabled(false);
    }

    private  void  initData(){
        // getStringExtra returns null when the extra is absent; the value is passed unchanged to
        // both requests.
        contractAccountId = getIntent().getStringExtra("contractAccountId");


        Calendar startcalendar = Calendar.getInstance();
        int defaultYear = startcalendar.get(Calendar.YEAR);

        // Calendar months count from 0, hence the +1.
        int defaultMonth = startcalendar.get(Calendar.MONTH) + 1;

        int defaultDay =startcalendar.get(Calendar.DAY_OF_MONTH);
        // Example: 8 April 2019 gives 2019-4-8. isDate1Bigger still parses this, because
        // SimpleDateFormat ignores the width of numeric fields when parsing.
        currentDate= defaultYear+"-"+defaultMonth+"-"+defaultDay;

        RetrofitService.getRentMoneyTotalDeatail(contractAccountId)
                .subscribe(new RxSubscribe<RentMoneyTotalBean>(RentMoneyTotalActivity.this) {
                    @Override
                    protected void _onNext(RentMoneyTotalBean rentMoneyTotalBean) {
                        // Only api_code "0" fills the screen. Any other code leaves the screen as
                        // laid out, and _onError below does nothing either.
                        if (TextUtils.equals(rentMoneyTotalBean.getApi_code(), "0")) {
                            RentMoneyTotalBean.ApiDataBean api_data = rentMoneyTotalBean.getApi_data();

                            //获取cashBackStatus.....
                             cashBackStatus = api_data.isCashBackStatus();
                             List<RentMoneyTotalBean.ApiDataBean.CurrentBean> current = api_data.getCurrent();
                            // A null or empty current group hides its header. The adapter still
                            // receives the list, and BaseQuickAdapter treats null as an empty
                            // list.
                            if (current==null||current.size()==0){
                                rtCurrent.setVisibility(View.GONE);
                            }

                             if (current!=null&&current.size()>0){
                                 for (int i=0;i<current.size();i++){
                                     String  endDate=current.get(i).getEndDate();
                                     //比较当前时间大于结束时间
                                    boolean DateBig= isDate1Bigger(currentDate,endDate);
                                     if (DateBig){

                                         // Double.parseDouble throws NumberFormatException for
                                         // text that is not a number, and NullPointerException for
                                         // null.
                                         cashBackMoney += Double.parseDouble(current.get(i).getGivenCoin());
                                     }

                                }
                            }
                            CurrentAdapter currentAdapter = new CurrentAdapter(R.layout.item_rentmoneytotal_current, current);
                            currentRec.setAdapter(currentAdapter);
                            // The noGrant data goes to NoActivateAdpater, the noactivate list and
                            // the rtNoactivate header. The noActivate data below goes to
                            // NoGrantAdapter and the nogrant side. An empty group hides its
                            // header, but its list still gets an adapter.
                            List<RentMoneyTotalBean.ApiDataBean.NoGrantBean> noGrant = api_data.getNoGrant();
                            if (noGrant.size()==0){
                                rtNoactivate.setVisibility(View.GONE);
                            }

                            NoActivateAdpater noActivateAdpater = new NoActivateAdpater(R.layout.item_rentmoneytotal_noactivate, noGrant);
                            noactivateRec.setAdapter(noActivateAdpater);


                            List<RentMoneyTotalBean.ApiDataBean.NoActivateBean> noActivate = api_data.getNoActivate();
                            if (noActivate.size()==0){
                                rtNogrant.setVisibility(View.GONE);
                            }
                            NoGrantAdapter noGrantAdapter = new NoGrantAdapter(R.layout.item_rentmoneytotal_nogrant, noActivate);
                            nograntRec.setAdapter(noGrantAdapter);


                            List<RentMoneyTotalBean.ApiDataBean.GrantBean> grant = api_data.getGrant();
                            if (grant.size()==0){
                                rtGrant.setVisibility(View.GONE);
                            }
                            GrantAdapter grantAdapter = new GrantAdapter(R.layout.item_rentmoneytotal_grant, grant);
                            grantRec.setAdapter(grantAdapter);


                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });


    }


    /**
     * Returns true when date1 is the same day as date2 or later, with both read as yyyy-MM-dd in
     * the default time zone. The else-if branch always holds when the first test fails, so the
     * result is simply dt1 >= dt2.
     */
    public  static boolean isDate1Bigger(String date1, String date2) {
        boolean isBigger = false;
        //把字符串转换成时间类型再取得毫秒值
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(date1);
            dt2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() >= dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Shows a dialog of width 280, dimmed at 0.3, that displays money. The wait and close buttons
     * dismiss it. with_draw sends the request for contractAccountId with an empty second argument,
     * so the amount is not part of the request.
     */
    private void cashBack(final double money) {

        NiceDialog.init()
                .setLayoutId(R.layout.noticedialog_money_withdraw)   //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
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
                        TextView money_show =holder. <TextView>getView(R.id.money_show);
                        // Rounded half up to cents: 150.5 shows as ¥150.50 and 100 as ¥100.00.
                        money_show.setText("合计：¥"+DoubleToIntgerUtils.formatDoubleTwo(money));


                        holder.setOnClickListener(R.id.with_draw, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               // The dialog closes only when api_code is "0". The server's message
                               // is shown as a toast whatever the code, and a failed call shows
                               // nothing.
                               RetrofitService.cashBack(contractAccountId,"")
                                       .subscribe(new RxSubscribe<CashBackResult>(RentMoneyTotalActivity.this) {
                                           @Override
                                           protected void _onNext(CashBackResult cashBackResult) {
                                               if (TextUtils.equals(cashBackResult.getApi_code(),"0")){
                                                   dialog.dismiss();
                                               }
                                               showToast(cashBackResult.getApi_message());
                                           }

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
     * The four adapters differ only in row layout and item type. Each one sets start date, end
     * date and given coin as text into the same three view ids of its row.
     */
    private class CurrentAdapter extends BaseQuickAdapter<RentMoneyTotalBean.ApiDataBean.CurrentBean, BaseViewHolder> {

        public CurrentAdapter(@LayoutRes int layoutResId, @Nullable List<RentMoneyTotalBean.ApiDataBean.CurrentBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RentMoneyTotalBean.ApiDataBean.CurrentBean item) {

            helper.setText(R.id.start_date, item.getStartDate());
            helper.setText(R.id.end_date, item.getEndDate());
            helper.setText(R.id.given_coin, item.getGivenCoin());
        }
    }

    private class NoActivateAdpater extends BaseQuickAdapter<RentMoneyTotalBean.ApiDataBean.NoGrantBean, BaseViewHolder> {

        public NoActivateAdpater(@LayoutRes int layoutResId, @Nullable List<RentMoneyTotalBean.ApiDataBean.NoGrantBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RentMoneyTotalBean.ApiDataBean.NoGrantBean item) {

            helper.setText(R.id.start_date, item.getStartDate());
            helper.setText(R.id.end_date, item.getEndDate());
            helper.setText(R.id.given_coin, item.getGivenCoin());
        }

    }


    private class NoGrantAdapter extends BaseQuickAdapter<RentMoneyTotalBean.ApiDataBean.NoActivateBean, BaseViewHolder> {

        public NoGrantAdapter(@LayoutRes int layoutResId, @Nullable List<RentMoneyTotalBean.ApiDataBean.NoActivateBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RentMoneyTotalBean.ApiDataBean.NoActivateBean item) {

            helper.setText(R.id.start_date, item.getStartDate());
            helper.setText(R.id.end_date, item.getEndDate());
            helper.setText(R.id.given_coin, item.getGivenCoin());
        }

    }


    private class GrantAdapter extends BaseQuickAdapter<RentMoneyTotalBean.ApiDataBean.GrantBean, BaseViewHolder> {

        public GrantAdapter(@LayoutRes int layoutResId, @Nullable List<RentMoneyTotalBean.ApiDataBean.GrantBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RentMoneyTotalBean.ApiDataBean.GrantBean item) {

            helper.setText(R.id.start_date, item.getStartDate());
            helper.setText(R.id.end_date, item.getEndDate());
            helper.setText(R.id.given_coin, item.getGivenCoin());
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
