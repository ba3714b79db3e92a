/*
 * Shows the point-withdrawal entries for the contract account and status passed in the launching
 * Intent, and lets the user ask for a cash-back when the server allows it. initView styles the
 * status bar, sets up the refresh layout and list, and reads the extras. It then loads once with a
 * progress dialog, and each pull-to-refresh reloads without one. Each successful load rebuilds the
 * list, recomputes cashBackMoney and sets cashBackStatus, and the button click reads both to open
 * the withdrawal dialog. A successful withdrawal closes the dialog, reloads the list and posts an
 * RxNotifWithdraw event on RxBusNew.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.CashBackResult;
import cn.pelvimex.eshop.beans.RxNotifWithdraw;
import cn.pelvimex.eshop.beans.WithDrawMoneyMsgBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.view.customrefresh.MaterialHeader;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @describe  提现加分
 */

public class WithdrawCashActivity extends BaseActivity {

    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_status)
    TextView titleStatus;
    @BindView(R.id.btn_status)
    TextView btnStatus;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    /**
     * Kept in a field so onDestroy can release the same instance that initView set up.
     */
    private ImmersionBar mImmersionBar;
    private MaterialHeader mMaterialHeader;
    /**
     * The "status" extra, sent with every list request; "1" shows the pending title and hides the
     * withdraw button, and any other value, null included, shows it.
     */
    private String status;
    //申请提现的客户账号ID
    private String  contractAccountId;
    /**
     * Sum of givenCoin over entries with status 1 from the latest non-empty load; an empty or null
     * result leaves the old sum, but cashBackStatus is then false so the button ignores it.
     */
    double cashBackMoney;
    //是否可提现
    private boolean cashBackStatus;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_withdraw_cash;
    }

    @OnClick({R.id.back,R.id.btn_status})
    protected void onClicked(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btn_status:
                // cashBackStatus changes only after a successful load with api_data; an empty list
                // or none clears it. Until then it keeps its earlier value, which starts as false.
                if(cashBackStatus)
                    cashBack(cashBackMoney+"",contractAccountId);
                break;
        }
    }

    @Override
    protected void initView(){
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }
        // Configures the header and the RecyclerView's layout manager before any load can set an
        // adapter on rec.
        initParms();

        Intent intent = getIntent();
        // Without an Intent, contractAccountId and status stay null and are sent as null in the
        // list request.
        if(intent!=null){
            contractAccountId = intent.getStringExtra("contractAccountId");
             status = intent.getStringExtra("status");

             // Calling equals on the literal keeps a missing extra from throwing; null falls into
             // the else branch.
             if("1".equals(status)){
                 titleStatus.setText("即将提现加分");
                 btnStatus.setVisibility(View.GONE);
             }
             else{
                 btnStatus.setVisibility(View.VISIBLE);
                 titleStatus.setText("可提现加分");
             }
        }

        // Only the first load shows the request dialog; refreshes pass false because the pull
        // header already shows progress.
        initData(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(false);
            }
        });
    }

    /**
     * Fetches the entries for contractAccountId and status, then either fills rec and the button
     * state or shows the empty view; isShowDialog is returned from showDialog to RxSubscribe.
     */
    private void initData(boolean isShowDialog) {
        RetrofitService.withDrawMoneyMsg(contractAccountId,status).subscribe(new RxSubscribe<WithDrawMoneyMsgBean>(this) {
            @Override
            protected boolean showDialog() {
                return isShowDialog;
            }

            @Override
            protected void _onNext(WithDrawMoneyMsgBean withDrawMoneyBean) {
                // Stops the refresh header before the api_code check, so it stops on success and
                // on error codes alike.
                if(refreshLayout!=null)
                    refreshLayout.finishRefresh();
                // Any code other than "0" changes nothing: list, empty view, cashBackStatus and
                // cashBackMoney keep their earlier values.
                if (TextUtils.equals(withDrawMoneyBean.getApi_code(), "0")) {

                    WithDrawMoneyMsgBean.ApiDataBean api_data = withDrawMoneyBean.getApi_data();
                    if(api_data!=null){
                        List<WithDrawMoneyMsgBean.ApiDataBean.ListBean> list = api_data.getList();
                        if (list != null && list.size() > 0) {
                            emptylayout.setVisibility(View.GONE);
                            rec.setVisibility(View.VISIBLE);

                             // The server decides whether withdrawal is allowed; the button colour
                             // mirrors it, but the click handler reads the field, not the colour.
                             cashBackStatus = api_data.isCashBackStatus();
                             if(cashBackStatus)
                                 btnStatus.setBackgroundColor(getResources().getColor(R.color.color_base_project));
                             else
                                 btnStatus.setBackgroundColor(getResources().getColor(R.color.color_dedede));

                            // Always true here, because the outer check already required a
                            // non-empty list.
                            if(list!=null&&list.size()>0){
                                // Reset before summing so that each reload replaces the total
                                // instead of adding to the previous one.
                                cashBackMoney = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    WithDrawMoneyMsgBean.ApiDataBean.ListBean listBean = list.get(i);
                                    if(listBean.getStatus() == 1){
                                        // Adds through BigDecimal.valueOf so decimal amounts sum
                                        // as written, e.g. 0.1 and 0.2 give 0.3 rather than the
                                        // plain double 0.30000000000000004; entries with status 2
                                        // or 3 are not counted.
                                        cashBackMoney = BigDecimal.valueOf(cashBackMoney).add(BigDecimal.valueOf(Double.parseDouble(listBean.getGivenCoin()))).doubleValue();
                                    }
                                }
                                // A new adapter with its own footer is built on every load and
                                // replaces the previous one, so footers don't pile up.
                                WithDrawAdapter withDrawAdapter = new WithDrawAdapter(R.layout.item_withdraw_cash, list);
                                // Inflated against rec's parent for layout params but not
                                // attached, since the adapter adds it as a footer.
                                View foot1 = getLayoutInflater().inflate(R.layout.foot_common_bg, (ViewGroup) rec.getParent(), false);
                                withDrawAdapter.addFooterView(foot1);
                                rec.setAdapter(withDrawAdapter);

                            }
                        } else {
                            // An empty list clears cashBackStatus and greys the button, so a click
                            // after this load does nothing.
                            cashBackStatus = false;
                            btnStatus.setBackgroundColor(getResources().getColor(R.color.color_dedede));
                            emptylayout.setVisibility(View.VISIBLE);
                            rec.setVisibility(View.GONE);
                            emptyimt.setImageResource(R.mipmap.empty_withdraw);
                            emptytext.setText("暂无相关信息");
                        }
                    }
                    else{
                        // A missing api_data is handled the same as an empty list.
                        cashBackStatus = false;
                        btnStatus.setBackgroundColor(getResources().getColor(R.color.color_dedede));
                        emptylayout.setVisibility(View.VISIBLE);
                        rec.setVisibility(View.GONE);
                        emptyimt.setImageResource(R.mipmap.empty_withdraw);
                        emptytext.setText("暂无相关信息");
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // A failed request only stops the header; the shown list and the withdrawal state
                // stay as they were.
                if(refreshLayout!=null)
                    refreshLayout.finishRefresh();
            }
        });
    }

    private void initParms() {
        // The cast requires the layout's refresh header to be a MaterialHeader, otherwise initView
        // throws ClassCastException.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setHeaderTriggerRate(1.5f);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        //初始化布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        //数据不变性能改变
        rec.setHasFixedSize(true);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec.setLayoutManager(layoutManager);

    }

    /**
     * Binds each entry's start date, end date and givenCoin as text, and picks a status image: 1
     * waiting for withdrawal, 2 waiting for payment, 3 paid; any other status sets no image.
     */
    public class WithDrawAdapter extends BaseQuickAdapter<WithDrawMoneyMsgBean.ApiDataBean.ListBean,BaseViewHolder>{

        public WithDrawAdapter(@LayoutRes int layoutResId, @Nullable List<WithDrawMoneyMsgBean.ApiDataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WithDrawMoneyMsgBean.ApiDataBean.ListBean item) {
            helper.setText(R.id.effective_date,item.getStartDate());
            helper.setText(R.id.discount_date,item.getEndDate());
            helper.setText(R.id.with_draw_money,item.getGivenCoin());
            int status = item.getStatus();
            switch (status){
                case 1:
                    helper.setImageResource(R.id.with_draw_status_img,R.mipmap.img_wait_withdraw);
                    break;
                case 2:
                    helper.setImageResource(R.id.with_draw_status_img,R.mipmap.img_wait_payment);
                    break;
                case 3:
                    helper.setImageResource(R.id.with_draw_status_img,R.mipmap.img_had_payment);
                    break;
            }

        }
    }

    /**
     * Opens the withdrawal dialog; money is only shown as the total, while the request sends
     * contractAccountId and an empty second argument.
     */
    private void cashBack(String money, String contractAccountId) {

        NiceDialog.init().setLayoutId(R.layout.noticedialog_money_withdraw).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                // The wait, close and btn_know views all just dismiss the dialog without any
                // request.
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

                TextView tv_money_show = holder.getView(R.id.money_show);
                // Declared final because the request callback below uses these views to switch the
                // dialog into its message state.
                final TextView tv_money_withdraw_date = holder.getView(R.id.money_withdraw_date_show);
                final TextView tv_btn_know = holder.getView(R.id.btn_know);
                final LinearLayout ln_with_draw = holder.getView(R.id.ln_with_draw);
                tv_money_show.setText("合计：¥"+money);
                holder.setOnClickListener(R.id.with_draw, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is sent only when with_draw is tapped; opening the dialog
                        // sends nothing.
                        RetrofitService.cashBack(contractAccountId, "").subscribe(new RxSubscribe<CashBackResult>(WithdrawCashActivity.this) {
                            @Override
                            protected void _onNext(CashBackResult cashBackResult) {
                                // On code "0" the server message is toasted, and the list reloads
                                // without a dialog so that paid entries drop out of the total.
                                if(TextUtils.equals(cashBackResult.getApi_code(),"0")){
                                    showToast(cashBackResult.getApi_message());
                                    dialog.dismiss();
                                    initData(false);
                                    //通知加分记录更新
                                    RxBusNew.getDefault().post(new RxNotifWithdraw(true));
                                }
                                else{
                                    // On an error code the dialog stays open: the withdraw row is
                                    // hidden and the server message appears with btn_know, which
                                    // dismisses it.
                                    ln_with_draw.setVisibility(View.GONE);
                                    tv_money_withdraw_date.setVisibility(View.VISIBLE);
                                    tv_money_withdraw_date.setText(cashBackResult.getApi_message());
                                    tv_btn_know.setVisibility(View.VISIBLE);
                                }
                            }

                            // A network error leaves the dialog unchanged.
                            @Override
                            protected void _onError(String message) {

                            }
                        });

                    }
                });
            }
        }).setDimAmount(0.3f)
                .setWidth(280)
                .show(getSupportFragmentManager());

    }

    /**
     * 实际判断两个日期的前后
     * @param date1
     * @param date2
     * @return 前者大于或等于后者，返回true。否则返回false
     */
    public static boolean isDate1Bigger(String date1,String date2) {
        // Parses both strings as yyyy-MM-dd and compares the millisecond values, so two strings
        // for the same day return true.
        boolean isBigger = false;
        //SimpleDateFormat 类主要用于格式化日期
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            //parse()表示将字符串转为Date类型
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initView, after the base class has done its own
        // teardown.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
