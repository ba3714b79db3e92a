/*
 * Binds coupons in a selection list against an order total given to the constructor. Each row
 * shows the coupon's amount and threshold according to couponRule, and is dimmed when the total
 * does not exceed that threshold. useType sets the row's icon and availability text, and the row
 * at checkItemPosition is marked as chosen. countDownTotal turns the expiry string into either a
 * plain date or a short countdown, measured against the current time at one-second precision.
 */
package cn.pelvimex.eshop.ui.coupon;

import android.net.ParseException;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChooseCouponAdapter extends BaseQuickAdapter<CouponList.ApiDataBean, BaseViewHolder> {
    /**
     * Adapter position of the chosen coupon; -1 means none has been chosen yet.
     */
    private int checkItemPosition = -1;
    /**
     * Order total compared with each coupon's threshold.
     */
    private double allMoney;

    public ChooseCouponAdapter(@LayoutRes int layoutResId, @Nullable List<CouponList.ApiDataBean> data, double allMoney) {
        super(layoutResId, data);

        this.allMoney = allMoney;

    }


    /**
     * The visible rows are rebound, so the row chosen before loses its highlight as the new row
     * gains it.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponList.ApiDataBean item) {
        int useType = item.getUseType();

        LinearLayout linearLayout = helper.getView(R.id.coupon_choose_bg);

        // Rows are recycled, so alpha goes back to full before a dimming rule may lower it again.
        linearLayout.setAlpha(1f);

        TextView textViewLimit = helper.getView(R.id.tv_use_limit);

        TextView textViewLook = helper.getView(R.id.look_can_user);

        int couponRule = item.getCouponRule();

        //0 无门槛券 2 折扣券 其他 满减券

        if (couponRule == 2) {
            // Discount coupons show the discount times ten, so 0.85 becomes 8.5 before formatting;
            // they have no threshold text.
            helper.setText(R.id.tv_coupon_num, DoubleToIntgerUtils.formatDoubleOne(item.getDiscount() * 10) + "折");

            helper.setText(R.id.tv_use_limit, "");

            helper.setTextColor(R.id.look_can_user, mContext.getResources().getColor(R.color.color_base_project));

        } else {

            helper.setText(R.id.tv_coupon_num, item.getName());

            if (couponRule == 0) {
                //0  无门槛券
                double cutPrice = item.getCutPrice();

                // The row is dimmed when the total is not above the cut amount, for example
                // cutPrice 20 with allMoney 20. The two labels are brought to the front so they
                // draw above the other children of their parent.
                if (allMoney <= cutPrice) {

                    linearLayout.setAlpha(0.6f);

                    textViewLimit.bringToFront();
                    textViewLook.bringToFront();

                    helper.setTextColor(R.id.tv_use_limit, mContext.getResources().getColor(R.color.color_coupon_will_past));

                    helper.setTextColor(R.id.look_can_user, mContext.getResources().getColor(R.color.color_999999));


                } else {
                    helper.setTextColor(R.id.tv_use_limit, mContext.getResources().getColor(R.color.color_33333));

                    helper.setTextColor(R.id.look_can_user, mContext.getResources().getColor(R.color.color_base_project));

                }

                helper.setText(R.id.tv_coupon_num, "¥" + DoubleToIntgerUtils.formatDoubleOne(item.getCutPrice()));

                helper.setText(R.id.tv_use_limit, "无门槛使用");
            } else {
                //满减
                double fullPrice = item.getFullPrice();

                // Same rule against the full-reduction threshold: with fullPrice 100, a total of
                // 100 dims the row and 100.01 does not.
                if (allMoney <= fullPrice) {

                    linearLayout.setAlpha(0.6f);

                    textViewLimit.bringToFront();
                    textViewLook.bringToFront();

                    helper.setTextColor(R.id.tv_use_limit, mContext.getResources().getColor(R.color.color_coupon_will_past));

                    helper.setTextColor(R.id.look_can_user, mContext.getResources().getColor(R.color.color_999999));


                } else {
                    helper.setTextColor(R.id.tv_use_limit, mContext.getResources().getColor(R.color.color_33333));

                    helper.setTextColor(R.id.look_can_user, mContext.getResources().getColor(R.color.color_base_project));

                }

                // The large number is the amount taken off; the limit line names the threshold
                // that must be reached.
                helper.setText(R.id.tv_coupon_num, "¥" + DoubleToIntgerUtils.formatDoubleOne(item.getFullCutPrice()));

                helper.setText(R.id.tv_use_limit, "满" + DoubleToIntgerUtils.formatDoubleOne(item.getFullPrice()) + "使用");
            }
        }

        helper.setText(R.id.tv_coupon_introduce, item.getCouponDesc());
        //优惠券使用类型，0—商品，1—酒店，2—旅游，3—驿站

        switch (useType) {
            // Only types 0–2 set an icon here. Other types clear it.
            case 0:
                helper.setImageResource(R.id.img_coupon_type, R.mipmap.coupon_goods);
                break;
            case 1:
                helper.setImageResource(R.id.img_coupon_type, R.mipmap.coupon_hotel);

                break;
            case 2:
                helper.setImageResource(R.id.img_coupon_type, R.mipmap.coupon_travel);

                break;
            default:
                ((ImageView) helper.getView(R.id.img_coupon_type)).setImageDrawable(null);
                break;
        }

        // A useType outside 0–3 sets no availability text in either branch.
        boolean available = item.isAvailable();

        if (available) {

            switch (useType) {
                case 0:
                    helper.setText(R.id.look_can_user, "当前商品可使用");
                    break;
                case 1:
                    helper.setText(R.id.look_can_user, "当前酒店可使用");

                    break;
                case 2:
                    helper.setText(R.id.look_can_user, "当前旅游可使用");

                    break;
                case 3:
                    helper.setText(R.id.look_can_user, "当前驿站可使用");


                    break;
            }

        } else {

            switch (useType) {
                case 0:
                    helper.setText(R.id.look_can_user, "当前商品不可使用");
                    break;
                case 1:
                    helper.setText(R.id.look_can_user, "当前酒店不可使用");

                    break;
                case 2:
                    helper.setText(R.id.look_can_user, "当前旅游不可使用");

                    break;
                case 3:
                    helper.setText(R.id.look_can_user, "当前驿站不可使用");


                    break;
            }
        }


        // While checkItemPosition is -1 this block is skipped, so the check icon and the
        // background keep their current state. Once a position is set, the matching row gets the
        // selected background and every other row gets the white one.
        if (checkItemPosition != -1) {
            if (checkItemPosition == helper.getAdapterPosition()) {
                helper.setVisible(R.id.img_coupon_choose, true);

                helper.setBackgroundRes(R.id.coupon_choose_bg, R.drawable.rect_coupon_choose_select);
            } else {
                helper.setVisible(R.id.img_coupon_choose, false);

                helper.setBackgroundRes(R.id.coupon_choose_bg, R.drawable.rect_white);
            }
        }

        // A null expiry clears the countdown text.
        String expireDate = item.getExpireDate();

        TextView pastTime = helper.getView(R.id.coupon_past_time);

        if (expireDate != null) {
            countDownTotal(expireDate, pastTime);

        } else {
            pastTime.setText("");
        }

    }

    /**
     * Returns the whole days left before endDateStr, truncated by integer division. It returns 0
     * when parsing fails, because days keeps its starting value.
     */
    private long countDownTotal(String endDateStr) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long days = 0;
        try {
            //格式化当前系统日期
            Date curDate = new Date(System.currentTimeMillis());
            String curDateStr = df.format(curDate);

            Date endDate = df.parse(endDateStr);
            Date curDateParsed = df.parse(curDateStr);
            //时间差
            long diff = endDate.getTime() - curDateParsed.getTime();

            //天数
            days = diff / (1000 * 60 * 60 * 24);
            //小时
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            //分钟
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        return days;
    }


    private void countDownTotal(String endDateStr, TextView textView) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            //格式化当前系统日期
            Date curDate = new Date(System.currentTimeMillis());
            // Formatting the current time and parsing it back drops the milliseconds, so both
            // dates are compared at the same one-second precision.
            String curDateStr = df.format(curDate);

            Date endDate = df.parse(endDateStr);
            Date curDateParsed = df.parse(curDateStr);
            //时间差
            long diff = endDate.getTime() - curDateParsed.getTime();

            //天数
            long days = diff / (1000 * 60 * 60 * 24);
            //小时
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            //分钟
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

            // More than five whole days left shows the plain expiry date in grey; a diff of 6 days
            // and 2 hours gives days 6.
            if (days > 5) {
                if (endDateStr != null) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_AAAAAA));

                    // Cutting the last 8 characters removes the HH:mm:ss part of a full timestamp,
                    // leaving the date and its trailing space.
                    if (endDateStr.length() > 8) {
                        String substringTime = endDateStr.substring(0, endDateStr.length() - 8);

                        textView.setText("过期时间: " + substringTime);
                    } else {
                        textView.setText("过期时间: " + endDateStr);

                    }
                } else {
                    textView.setText("过期时间: " + endDateStr);

                }

            } else {

                // Five days or fewer, or a past date, uses the warning color; a negative diff
                // makes days zero or below, so it lands here.
                textView.setTextColor(mContext.getResources().getColor(R.color.color_coupon_will_past));

                // Worked cases: 3 days and 4 hours gives days 3 and the days text. 90 minutes
                // gives days 0, hours 1 and minutes 30, which produce the hours-and-minutes text.
                // A diff of zero or less shows the expired text.
                if (diff <= 0) {
                    textView.setText("已过期");
                } else if (days >= 1) {
                    textView.setText("仅剩" + days + "天过期");
                } else {
                    textView.setText("仅剩" + hours + "小时" + minutes + "分" + "过期");
                }
            }
        } catch (ParseException e) {
            // A date string that cannot be parsed ends in one of these catches and leaves the text
            // view unchanged.
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }
}
