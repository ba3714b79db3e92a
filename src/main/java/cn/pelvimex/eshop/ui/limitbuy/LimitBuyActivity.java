/*
 * Shows flash-sale time slots in a horizontal strip and the goods of the selected slot in a
 * vertical list, with a live hours, minutes and seconds countdown. initView sets up the status bar
 * and both layout managers, then initData fetches the slots. The first slot, and any slot tapped
 * later, sets the shared fields status, dateStr and isStart, loads that slot's goods through
 * goodsList and calls countDownTotal. countDownTotal redraws the countdown and posts message 0 to
 * handler one second later, and handler calls it again. The loop stops when the target time is
 * reached or when onDestroy clears the handler, and tapping a goods item opens
 * LimitBuyWebActivity.
 */
package cn.pelvimex.eshop.ui.limitbuy;

import android.content.Intent;
import android.net.ParseException;
import android.os.Handler;
import android.os.Message;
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
import cn.pelvimex.eshop.adapter.LimitBuyGoodsAdapter;
import cn.pelvimex.eshop.adapter.LimitBuyTimeAdapter;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.LimitBuyTimeList;
import cn.pelvimex.eshop.beans.LimitbuyGoodsList;
import cn.pelvimex.eshop.beans.SeckillActivityVoBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.TimeFormatUtils;
import cn.pelvimex.eshop.view.MyDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LimitBuyActivity extends BaseActivity {
    @BindView(R.id.limit_buy_start_time_rec)
    RecyclerView limitBuyStartTimeRec;
    /**
     * Target time text in "yyyy-MM-dd HH:mm:ss" form: the slot's start date when status is 1 and
     * its end date when status is 2; countDownTotal reads it on every tick.
     */
    private String dateStr;
    /**
     * True while the selected slot is running (status 2); picks the "to end" label over the "to
     * start" label.
     */
    boolean isStart;
    /**
     * Status of the selected slot, 1 for upcoming and 2 for in progress; it is also handed to
     * LimitBuyGoodsAdapter when a goods list arrives.
     */
    private int status;
    private ImmersionBar mImmersionBar;
    @BindView(R.id.tv_isStart)
    TextView tvIsStart;
    @BindView(R.id.tv_miaosha_shi)
    TextView tvMiaoshaShi;
    @BindView(R.id.tv_miaosha_minter)
    TextView tvMiaoshaMinter;
    @BindView(R.id.tv_miaosha_second)
    TextView tvMiaoshaSecond;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.hint_text)
    TextView hintText;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.goods_rec)
    RecyclerView goodsRec;
    @BindView(R.id.tv_advise)
    TextView tvAdvise;
    @BindView(R.id.ln_time)
    LinearLayout lnTime;
    private LimitBuyGoodsAdapter limitBuyGoodsAdapter;
    /**
     * Goods of the current slot, replaced by every goods response and indexed by the goods click
     * listener; it is separate from the local time-slot list of the same name in initData.
     */
    private List<SeckillActivityVoBean.GoodsLsitBean> api_data;
    /**
     * Set on each goods tap and sent to the detail screen.
     */
    private String seckillActivityId;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_limit_buy;
    }


    /**
     * Only the back view is bound to this handler, so the switch finishes the activity; any other
     * id falls through to default.
     */
    @OnClick(R.id.back)
    protected void onLimitBuyClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_tm).statusBarDarkFont(false).init();
        }
        // Must run before initData so both RecyclerViews already have layout managers when the
        // responses set their adapters.
        initViewParams();
        initData();
    }

    private void initData() {
        RetrofitService.getLimitBuyTimeList().subscribe(new RxSubscribe<LimitBuyTimeList>(this) {
            @Override
            protected void _onNext(LimitBuyTimeList limitBuyTimeList) {
                // Only api_code "0" is handled; any other code, a null or empty slot list, or an
                // error (the _onError body is empty) leaves the screen without slots, goods or
                // countdown.
                if (TextUtils.equals(limitBuyTimeList.getApi_code(), "0")) {
                    final List<LimitBuyTimeList.ApiDataBean> api_data = limitBuyTimeList.getApi_data();
                    if (api_data == null || api_data.isEmpty()) {
                        return;
                    }
                    // The first slot is preselected: its status decides which date feeds the
                    // countdown, and its id loads the goods.
                    LimitBuyTimeList.ApiDataBean apiDataBean = api_data.get(0);
                    status = apiDataBean.getStatus();
                    String id = apiDataBean.getId();
                    //商品列表
                    goodsList(id);
                    // A status other than 1 or 2 leaves dateStr and isStart as they were, so the
                    // countdown keeps their previous values.
                    switch (status) {
                        //即将开抢
                        case 1:
                            dateStr = apiDataBean.getStartDate();
                            isStart = false;
                            tvAdvise.setText("即将开抢，数量有限，先下单先得");
                            break;
                        //正在抢购
                        case 2:
                            dateStr = apiDataBean.getEndDate();
                            isStart = true;
                            tvAdvise.setText("抢购中，数量有限，先下单先的得");
                            break;
                    }
                    // First tick; from here on countDownTotal reschedules itself every second.
                    countDownTotal(dateStr);

                    final LimitBuyTimeAdapter limitBuyTimeAdapter = new LimitBuyTimeAdapter(R.layout.item_limitbuy_hor_time, api_data);
                    //加头部区域
                    View top1 = getLayoutInflater().inflate(R.layout.search_three_header, (ViewGroup) limitBuyStartTimeRec.getParent(), false);
                    limitBuyTimeAdapter.addHeaderView(top1, 0, 0);
                    limitBuyStartTimeRec.setAdapter(limitBuyTimeAdapter);
                    limitBuyTimeAdapter.setCheckItem(0);
                    limitBuyTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Indexes the local time-slot list captured by this listener, not the
                            // goods field.
                            LimitBuyTimeList.ApiDataBean apiDataBean = api_data.get(position);
                            status = apiDataBean.getStatus();
                            limitBuyTimeAdapter.setCheckItem(position);
                            switch (status) {
                                //即将开抢
                                case 1:
                                    dateStr = apiDataBean.getStartDate();
                                    isStart = false;
                                    tvAdvise.setText("即将开抢，数量有限，先下单先得");
                                    break;
                                //正在抢购
                                case 2:
                                    dateStr = apiDataBean.getEndDate();
                                    isStart = true;
                                    tvAdvise.setText("抢购中，数量有限，先下单先的得");
                                    break;
                            }
                            // Pending tick messages are dropped before the new countdown starts;
                            // without this each tap would add another one-second loop and the
                            // digits would update more and more often.
                            handler.removeMessages(0);
                            countDownTotal(dateStr);
                            // The goods of the tapped slot replace the current list and adapter.
                            String id = api_data.get(position).getId();
                            goodsList(id);

                        }
                    });


                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    private void goodsList(String activityId) {
        RetrofitService.getLimitBuyGoods(activityId).subscribe(new RxSubscribe<LimitbuyGoodsList>(this) {
            @Override
            protected boolean showDialog() {
                return false;
            }

            @Override
            protected void _onNext(LimitbuyGoodsList limitbuyGoodsList) {
                if (TextUtils.equals(limitbuyGoodsList.getApi_code(), "0")) {
                    // A new adapter is built for each response, using status as it stands when the
                    // response arrives.
                    api_data = limitbuyGoodsList.getApi_data();
                    limitBuyGoodsAdapter = new LimitBuyGoodsAdapter(R.layout.item_limit_buy_goods, api_data, status);
                    goodsRec.setAdapter(limitBuyGoodsAdapter);
                    limitBuyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            SeckillActivityVoBean.GoodsLsitBean goodsLsitBean = api_data.get(position);
                            SeckillActivityVoBean.GoodsLsitBean.ShowTagBean showTag = goodsLsitBean.getShowTag();
                            // Cleared first, so an item with no show tag or no seckill activity
                            // sends null instead of the id from an earlier tap.
                            seckillActivityId = null;
                            if (showTag != null) {
                                SeckillActivityVoBean.GoodsLsitBean.ShowTagBean.SeckillActivityBean seckillActivity = showTag.getSeckillActivity();
                                if (seckillActivity != null) {
                                    seckillActivityId = seckillActivity.getId();
                                }
                            }
                            String productId = goodsLsitBean.getId();
                            String detailUrl = goodsLsitBean.getDetailUrl();
                            // The detail screen receives the product id, the seckill activity id
                            // (possibly null), the detail URL and the whole goods bean under
                            // "limitGoodsMsg".
                            Intent intent = new Intent(LimitBuyActivity.this, LimitBuyWebActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("seckillActivityId", seckillActivityId);
                            intent.putExtra("detailUrl", detailUrl);
                            intent.putExtra("limitGoodsMsg", goodsLsitBean);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    private void initViewParams() {
        // Horizontal slot strip with a divider decoration.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        limitBuyStartTimeRec.addItemDecoration(new MyDividerItemDecoration(this, 1, R.drawable.recycle_divider_1));
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        limitBuyStartTimeRec.setHasFixedSize(true);
        limitBuyStartTimeRec.setNestedScrollingEnabled(true);
        limitBuyStartTimeRec.setLayoutManager(layoutManager);

        // Vertical goods list.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        goodsRec.setLayoutManager(layoutManager1);
    }

    private int mill = 9;

    /**
     * Sends message 0 for an immediate tick, plus message 11, which handleMessage sends to its
     * default branch.
     */
    private void startCountDown() {
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessage(11);
    }

    /**
     * Created with the looper of the thread that builds the activity; message 0 is the countdown
     * tick and every other what is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    countDownTotal(dateStr);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets the label from isStart, works out the time left from now until endDateStr, fills the
     * hour, minute and second views, then posts the next tick.
     */
    private void countDownTotal(String endDateStr) {
        if (isStart) {

            tvIsStart.setText("距结束");
        } else {
            tvIsStart.setText("距开始");
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        try {

            // The current time is formatted and parsed back so that it loses its milliseconds,
            // which makes the difference a whole number of seconds.
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String curDateStr = df.format(curDate);
            Date endDate = df.parse(endDateStr);
            Date curDateParsed = df.parse(curDateStr);
            // Example: a difference of 90,061,000 ms gives days 1, hours 1, minute 1 and a
            // remainder of 1000 ms, so second is 1; the views then show "25", "01" and "01".
            long defferenttime = endDate.getTime() - curDateParsed.getTime();
            long days = defferenttime / (1000 * 60 * 60 * 24);
            long hours = (defferenttime - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minute = (defferenttime - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))
                    / (1000 * 60);
            // The millisecond remainder within the current minute, rounded to the nearest whole
            // second.
            long seconds = (defferenttime % (1000 * 60));
            long second = Math.round(seconds / 1000f);
            // Zero or less ends the loop: this return skips the reschedule at the bottom.
            if (defferenttime <= 0) {
                // On reaching zero only the seconds view is set, to "00" one second later; the
                // hour and minute views keep their last values.
                tvMiaoshaShi.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvMiaoshaSecond.setText("00");
                    }
                }, 1000);
                // 倒计时结束，不再继续刷新
                return;
            } else {
                // Widths from CommonUtils.dpTopx for 20 and 25: the narrow one for two-digit hour
                // counts, the wider one for three or more digits.
                int secSp = CommonUtils.dpTopx(this, 20);
                int thrSp = CommonUtils.dpTopx(this, 25);

                // The first 11 characters, "yyyy-MM-dd ", are the date part, and comparing them
                // tells whether the start is today. This reads the dateStr field, which every
                // caller also passes in as endDateStr; a shorter string throws and is caught by
                // the last catch.
                String startSubstring = dateStr.substring(0, 11);
                String cursubstring = curDateStr.substring(0, 11);

                if (status == 1) {//判断即将开抢时间
                    if (cursubstring.equals(startSubstring)) {//开始时间是否为当天
                        lnTime.setVisibility(View.VISIBLE);
                        //根据剩余时间宽度设置
                        ViewGroup.LayoutParams layoutParams = tvMiaoshaShi.getLayoutParams();
                        // Days are folded into the hours, so 1 day 3 hours shows "27"; values
                        // under 10 get a leading zero.
                        long totalHours = days * 24 + hours;
                        if (totalHours < 100) {
                            layoutParams.width = secSp;
                            if (totalHours < 10) {
                                tvMiaoshaShi.setText("0" + totalHours);
                            } else {
                                tvMiaoshaShi.setText(totalHours + "");
                            }
                        } else {
                            layoutParams.width = thrSp;
                            tvMiaoshaShi.setText(totalHours + "");
                        }
                        tvMiaoshaShi.setLayoutParams(layoutParams);
                        if (minute < 10) {
                            tvMiaoshaMinter.setText(0 + "" + minute + "");
                        } else {
                            tvMiaoshaMinter.setText(minute + "");
                        }
                        if (second < 10) {
                            tvMiaoshaSecond.setText(0 + "" + second + "");
                        } else {
                            tvMiaoshaSecond.setText(second + "");
                        }
                    } else {//非当天
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date curDay = dayFormat.parse(cursubstring);
                        Date startDay = dayFormat.parse(startSubstring);
                        // The result of TimeFormatUtils.getDayDiff minus one; when it equals 1 the
                        // countdown is shown, and any other value shows the start date text
                        // instead.
                        int selectDay = TimeFormatUtils.getDayDiff(curDay, startDay) - 1;


                        if (selectDay == 1) {
                            lnTime.setVisibility(View.VISIBLE);
                            //根据剩余时间宽度设置
                            ViewGroup.LayoutParams layoutParams = tvMiaoshaShi.getLayoutParams();
                            long totalHours = days * 24 + hours;
                            if (totalHours < 100) {
                                layoutParams.width = secSp;
                                if (totalHours < 10) {
                                    tvMiaoshaShi.setText("0" + totalHours);
                                } else {
                                    tvMiaoshaShi.setText(totalHours + "");
                                }
                            } else {
                                layoutParams.width = thrSp;
                                tvMiaoshaShi.setText(totalHours + "");
                            }
                            tvMiaoshaShi.setLayoutParams(layoutParams);
                            if (minute < 10) {
                                tvMiaoshaMinter.setText(0 + "" + minute + "");
                            } else {
                                tvMiaoshaMinter.setText(minute + "");
                            }
                            if (second < 10) {
                                tvMiaoshaSecond.setText(0 + "" + second + "");
                            } else {
                                tvMiaoshaSecond.setText(second + "");
                            }
                        } else {
                            //显示开抢日期和时间
                            String startDateHour = dateStr.substring(11, 16);//活动开抢小时分钟

                            String startDateMonth = dateStr.substring(5, 7);//活动开抢月
                            String startDateDay = dateStr.substring(8, 10);//活动开抢天
                            if (startDateMonth.startsWith("0")) {
                                startDateMonth = startDateMonth.substring(1);
                            }
                            lnTime.setVisibility(View.GONE);
                            tvIsStart.setText("" + startDateMonth + "月" + startDateDay + "日" + startDateHour + "开抢");
                        }
                    }
                } else {//进行中的状态
                    // Any status other than 1 counts down to the slot's end date.
                    lnTime.setVisibility(View.VISIBLE);
                    //根据剩余时间宽度设置
                    ViewGroup.LayoutParams layoutParams = tvMiaoshaShi.getLayoutParams();
                    long totalHours = days * 24 + hours;
                    if (totalHours < 100) {
                        layoutParams.width = secSp;
                        if (totalHours < 10) {
                            tvMiaoshaShi.setText("0" + totalHours);
                        } else {
                            tvMiaoshaShi.setText(totalHours + "");
                        }
                    } else {
                        layoutParams.width = thrSp;
                        tvMiaoshaShi.setText(totalHours + "");
                    }
                    tvMiaoshaShi.setLayoutParams(layoutParams);
                    if (minute < 10) {
                        tvMiaoshaMinter.setText(0 + "" + minute + "");
                    } else {
                        tvMiaoshaMinter.setText(minute + "");
                    }
                    if (second < 10) {
                        tvMiaoshaSecond.setText(0 + "" + second + "");
                    } else {
                        tvMiaoshaSecond.setText(second + "");
                    }
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            //捕获可能发生的其他未知错误
        }

        // Reached after a normal draw or a caught exception, but not after the zero branch, which
        // returns first.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that no queued tick runs countDownTotal against the
        // views of a finished activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
