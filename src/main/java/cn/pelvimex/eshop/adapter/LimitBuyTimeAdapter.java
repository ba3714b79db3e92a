/*
 * Binds the row of flash-sale time slots, showing each slot's start time and a phase label, and
 * highlights the chosen slot. Slots already running (status 2) show their HH:mm and 抢购中. Upcoming
 * slots (status 1) go through countDownTotal, which labels them as today, tomorrow or a month and
 * day. setCheckItem moves the highlight and rebinds all rows.
 */
package cn.pelvimex.eshop.adapter;

import android.net.ParseException;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.LimitBuyTimeList;
import cn.pelvimex.eshop.utils.common.TimeFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LimitBuyTimeAdapter extends BaseQuickAdapter<LimitBuyTimeList.ApiDataBean, BaseViewHolder> {
    /**
     * Index of the highlighted slot, compared with the adapter position minus one. A value of -1
     * leaves the row colors and the indicator as they were last bound.
     */
    private int checkItemPosition = 0;

    public LimitBuyTimeAdapter(@LayoutRes int layoutResId, @Nullable List<LimitBuyTimeList.ApiDataBean> data) {
        super(layoutResId, data);
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Every row is rebound because both the old and the new highlighted rows must change
        // style.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitBuyTimeList.ApiDataBean item) {
        //计算时间
        String startDate = item.getStartDate();
        TextView tvTime = helper.getView(R.id.limit_buy_time);
        TextView tvStatus = helper.getView(R.id.limit_buy_status);
        // Only statuses 1 and 2 set the time and label text; any other value leaves those views as
        // previously bound.
        int status = item.getStatus();

        switch (status) {
            case 1:
                //开启之前
                countDownTotal(startDate, tvTime, tvStatus);
                break;
            case 2:
                //开启之后
                String startDate1 = startDate.substring(11, 16);
                tvTime.setText(startDate1);
                tvStatus.setText("抢购中");
                break;

        }

        if (checkItemPosition != -1) {
            // Because of the minus one, a checkItemPosition of 0 highlights the row at adapter
            // position 1.
            if (checkItemPosition == (helper.getAdapterPosition() - 1)) {
                helper.setVisible(R.id.bottom_img, true);
                helper.setTextColor(R.id.limit_buy_status, mContext.getResources().getColor(R.color.color_white));
                helper.setTextColor(R.id.limit_buy_time, mContext.getResources().getColor(R.color.color_white));
            } else {
                helper.setVisible(R.id.bottom_img, false);
                helper.setTextColor(R.id.limit_buy_status, mContext.getResources().getColor(R.color.color_time_text_normal));
                helper.setTextColor(R.id.limit_buy_time, mContext.getResources().getColor(R.color.color_time_text_normal));
            }
        }

    }

    /**
     * @param dateStr：开始时间，格式 yyyy-MM-dd HH:mm:ss
     * @param limitBuyTvTop：顶部文字
     * @param limitBuyTvBottom：底部文字
     */
    private void countDownTotal(String dateStr, TextView limitBuyTvTop, TextView limitBuyTvBottom) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            /**当前日期*/
            Date curDate = new Date(System.currentTimeMillis());
            //获取当前时间，转化为字符串
            String curDateStr = df.format(curDate);
            Date dCur = df.parse(curDateStr);
            Date dStart = df.parse(dateStr);
            /**取得两个时间之间的时间差*/
            long defferenttime = dStart.getTime() - dCur.getTime();
            /**距离天数*/
            long days = defferenttime / (1000 * 60 * 60 * 24);
            /**距离小时*/
            long hours = (defferenttime - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            /**距离分钟*/
            long minutes = (defferenttime - days * (1000 * 60 * 60 * 24)
                    - hours * (1000 * 60 * 60)) / (1000 * 60);
            /**距离秒数*/
            long seconds = defferenttime % 60000;
            long second = Math.round((float) seconds / 1000);
            // The first 11 characters are the date plus the separating space, so equal prefixes
            // mean the slot starts on the current local day.
            String startSubstring = dateStr.substring(0, 11);
            String cursubstring = curDateStr.substring(0, 11);

            //判断是否为当天
            if (cursubstring.equals(startSubstring)) {
                String startDateHour = dateStr.substring(11, 16);
                limitBuyTvTop.setText(startDateHour);
                limitBuyTvBottom.setText("即将抢购");

            } else {
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                Date dCur1 = df1.parse(cursubstring);
                Date dStart1 = df1.parse(startSubstring);
                // Takes the day difference between the two date-only values minus one. A result of
                // 1 is shown as 明日开始, and anything else falls through to the month-day label.
                int selectDay = TimeFormatUtils.getDayDiff(dCur1, dStart1) - 1;
                //判断是否为明天


                if (selectDay == 1) {
                    String startDateHour = dateStr.substring(11, 16);
                    limitBuyTvTop.setText(startDateHour);
                    limitBuyTvBottom.setText("明日开始");
                } else {
                    String startDateHour = dateStr.substring(11, 16);
                    limitBuyTvTop.setText(startDateHour);
                    // The month loses a leading zero but the day keeps its own, so month 07 and
                    // day 09 show as 7月09日.
                    String startDateMonth = dateStr.substring(5, 7);
                    String startDateDay = dateStr.substring(8, 10);
                    //过滤起始字符0

                    if (startDateMonth.startsWith("0")) {
                        startDateMonth = startDateMonth.substring(1);
                    }
                    limitBuyTvBottom.setText(startDateMonth + "月" + startDateDay + "日");
                }

            }

        } catch (ParseException e) {
            // Both ParseException types are only logged. Any other exception, such as substring
            // failing on a string that is too short, is swallowed. In every failure case the two
            // TextViews keep whatever text they had.
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }


}
