/*
 * Binds coupon rows of two view types, chosen by each item's own type. Type 0 shows a code coupon
 * with its description, a station count and a station list that the user can expand and collapse.
 * Type 1 shows a general coupon whose amount, use limit, category icon and "view where usable"
 * label depend on couponRule, useType and currency. Both types end with an expiry line written by
 * the two-argument countDownTotal, which compares the item's expireDate with the current time.
 * Taps on the bar-code image and on the usable-scope label are registered as child clicks for
 * whoever owns the adapter, while the station list toggles itself in place.
 */
package cn.pelvimex.eshop.ui.coupon;

import android.net.ParseException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponExchangeAdapter extends BaseMultiItemQuickAdapter<CouponList.ApiDataBean, BaseViewHolder> {

    /**
     * Registers layouts for types 0 and 1 only; an item reporting any other type has no layout
     * here.
     */
    public CouponExchangeAdapter(List<CouponList.ApiDataBean> data) {
        super(data);
        addItemType(0, R.layout.item_exchange_coupon);//需兑换的优惠券
        addItemType(1, R.layout.item_exchange_coupon_other);//其它优惠券
    }

    @Override
    protected void convert(final BaseViewHolder helper, CouponList.ApiDataBean item) {
        if (helper.getItemViewType() == 0) {
            //优惠券码
            final String couponCode = item.getCouponCode();
            helper.setText(R.id.tv_coupon_num, couponCode);
            //通用券介绍
            helper.setText(R.id.tv_coupon_introduce, item.getCouponDesc());
            ImageView bar_code_img = helper.getView(R.id.img_bar_code);
            // Registered as a child click, so the tap goes to the adapter's item-child click
            // listener and is not handled in this class.
            helper.addOnClickListener(R.id.img_bar_code);
            String expireDate = item.getExpireDate();
            // A null expireDate clears the text, so a recycled row does not keep a previous item's
            // expiry.
            TextView pastTime = helper.getView(R.id.coupon_past_time);
            //判断倒计时时间
            if (expireDate != null) {
                countDownTotal(expireDate, pastTime);
            } else {
                pastTime.setText("");
            }
            //2.优惠券可用范围判断
            final List<CouponList.ApiDataBean.StationsBean> stations = item.getStations();
            // A null station list and an empty one both show a count of 0.
            if (stations != null && stations.size() > 0) {
                helper.setText(R.id.tv_coupon_can_use_num, stations.size() + "个驿站可使用");
            } else {
                helper.setText(R.id.tv_coupon_can_use_num, "0个驿站可使用");
            }
            //recyclerView
            final RecyclerView recyclerView = helper.getView(R.id.coupon_list_rec);
            //布局方式
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager);
            //设置数据
            YizhanAdapter yizhanAdapter = new YizhanAdapter(R.layout.item_yizhan, stations, stations != null ? stations.size() : 0);
            recyclerView.setAdapter(yizhanAdapter);
            //查看更多
            FrameLayout flLook = helper.getView(R.id.fl_look);
            // A new listener is set on every bind, so it always acts on the RecyclerView and arrow
            // image of the row currently bound. Each tap flips the list between hidden and shown
            // and swaps the arrow image to match.
            flLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView.isShown()) {
                        recyclerView.setVisibility(View.GONE);
                        helper.setImageResource(R.id.img_look_more, R.mipmap.yizhan__more_bottom);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.img_look_more, R.mipmap.look_more_close);
                    }
                }
            });
        } else {
            //通用券,根据优惠券类型区分折扣券,满减券,抵现券
            int useType = item.getUseType();
            int couponRule = item.getCouponRule();
            // Rule 2 is a discount coupon. The value is multiplied by 10 before formatting, so
            // 0.85 becomes 8.5, followed by 折, and the use-limit text is cleared.
            if (couponRule == 2) {
                //折扣券
                helper.setText(R.id.tv_coupon_num, DoubleToIntgerUtils.formatDoubleOne(item.getDiscount() * 10) + "折");
                helper.setText(R.id.tv_use_limit, "");
            } else {
                helper.setText(R.id.tv_coupon_num, item.getName());
                // Rule 0 shows cutPrice with no threshold. Every other rule except 2 shows
                // fullCutPrice together with the fullPrice threshold it needs.
                if (couponRule == 0) {
                    helper.setText(R.id.tv_coupon_num, "¥" + DoubleToIntgerUtils.formatDoubleOne(item.getCutPrice()));
                    helper.setText(R.id.tv_use_limit, "无门槛使用");
                } else {
                    helper.setText(R.id.tv_coupon_num, "¥" + DoubleToIntgerUtils.formatDoubleOne(item.getFullCutPrice()));
                    helper.setText(R.id.tv_use_limit, "满" + DoubleToIntgerUtils.formatDoubleOne(item.getFullPrice()) + "使用");
                }
            }
            //2.优惠券介绍
            helper.setText(R.id.tv_coupon_introduce, item.getCouponDesc());
            //3.优惠券类型
            switch (useType) {
                // Use types 0 to 3 each set an icon and a label; any other value leaves whatever
                // the recycled row showed before.
                case 0:
                    helper.setImageResource(R.id.img_coupon_type, R.mipmap.coupon_goods);
                    helper.setText(R.id.tv_coupon_type, "商品");
                    break;
                case 1:
                    helper.setImageResource(R.id.img_coupon_type, R.mipmap.coupon_hotel);
                    helper.setText(R.id.tv_coupon_type, "酒店");
                    break;
                case 2:
                    helper.setImageResource(R.id.img_coupon_type, R.mipmap.coupon_travel);
                    helper.setText(R.id.tv_coupon_type, "旅游");
                    break;
                case 3:
                    helper.setImageResource(R.id.img_coupon_type, R.mipmap.coupon_yizhan);
                    helper.setText(R.id.tv_coupon_type, "驿站");
                    break;
                default:
                    break;
            }
            //4.优惠券可用范围判断
            boolean currency = item.isCurrency();
            // Use type 3 hides the scope label. The other types show it, and append the scope
            // count only when the coupon is not a currency coupon.
            if (useType == 3) {
                //驿站隐藏底部查看使用处
                helper.setVisible(R.id.look_can_user, false);
            } else {
                helper.setVisible(R.id.look_can_user, true);
                // When currency is true the label has no count, and useType values outside 0 to 2
                // leave its text unchanged.
                if (currency) {
                    switch (useType) {
                        case 0:
                            //通用券
                            helper.setText(R.id.look_can_user, "查看可使用商品");
                            break;
                        case 1:
                            //通用券
                            helper.setText(R.id.look_can_user, "查看可使用酒店");
                            break;
                        case 2:
                            //通用券
                            helper.setText(R.id.look_can_user, "查看可使用旅游");
                            break;
                        default:
                    }
                } else {
                    switch (useType) {
                        case 0://商品
                            // For example, a scopeNum of 12 gives 查看可使用商品(12).
                            helper.setText(R.id.look_can_user, "查看可使用商品(" + item.getScopeNum() + ")");
                            break;
                        case 1://酒店
                            helper.setText(R.id.look_can_user, "查看可使用酒店(" + item.getScopeNum() + ")");
                            break;
                        case 2://旅游
                            helper.setText(R.id.look_can_user, "查看可使用旅游(" + item.getScopeNum() + ")");
                            break;
                        default:
                            break;
                    }
                }
            }
            // Registered even when the label is hidden for type 3; taps go to the adapter's child
            // click listener.
            helper.addOnClickListener(R.id.look_can_user);
            //倒计时
            String expireDate = item.getExpireDate();
            // Expiry is handled the same way as for type 0 rows.
            TextView pastTime = helper.getView(R.id.coupon_past_time);
            //判断倒计时时间
            if (expireDate != null) {
                countDownTotal(expireDate, pastTime);
            } else {
                pastTime.setText("");
            }
        }
    }

    /**
     * 倒计时
     */
    private long countDownTotal(String endDateStr) {
        // Returns only the whole days left, worked out as in the two-argument version below; if
        // parsing fails it returns 0.
        long day = 0;
        long hour = 0;
        long min = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            //系统当前时间
            Date curDate = new Date(System.currentTimeMillis());
            // Formatting the current time and parsing it back drops the milliseconds, so the
            // difference comes out in whole seconds.
            String format = df.format(curDate);
            curDate = df.parse(format);
            //结束时间
            Date endData = df.parse(endDateStr);
            long remainingMillis = endData.getTime() - curDate.getTime();//时间差
            day = remainingMillis / (1000 * 24 * 60 * 60);
            hour = (remainingMillis - day * (1000 * 24 * 60 * 60)) / (1000 * 60 * 60);
            min = (remainingMillis - day * (1000 * 24 * 60 * 60) - hour * (1000 * 60 * 60)) / (1000 * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return day;
    }

    /**
     * Writes one row's expiry text and color from endDateStr, which is parsed as yyyy-MM-dd
     * HH:mm:ss. Days, hours and minutes are split out of the time left. For example, 185,400,000
     * ms left gives day 2, hour 3 and min 30, and the text 仅剩2天过期.
     */
    private void countDownTotal(String endDateStr, TextView pastTime) {
        long day = 0;
        long hour = 0;
        long min = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            //系统当前时间
            Date curDate = new Date(System.currentTimeMillis());
            String format = df.format(curDate);
            curDate = df.parse(format);
            //结束时间
            Date endData = df.parse(endDateStr);
            long remainingMillis = endData.getTime() - curDate.getTime();//时间差
            // Division truncates toward zero. Three hours past expiry gives day 0, and ten days
            // past gives day -10; both fall into the else branch, where the remainingMillis check
            // catches them.
            day = remainingMillis / (1000 * 24 * 60 * 60);
            hour = (remainingMillis - day * (1000 * 24 * 60 * 60)) / (1000 * 60 * 60);
            min = (remainingMillis - day * (1000 * 24 * 60 * 60) - hour * (1000 * 60 * 60)) / (1000 * 60);
            // More than five days left shows the plain expiry date in grey instead of a countdown;
            // 5 days and 23 hours still counts as day 5.
            if (day > 5) {
                if (endDateStr != null) {
                    pastTime.setTextColor(mContext.getResources().getColor(R.color.color_AAAAAA));
                    //替换时分秒
                    if (endDateStr.length() > 8) {
                        String substringTime = endDateStr.substring(0, endDateStr.length() - 8);
                        pastTime.setText("过期时间: " + substringTime);
                    } else {
                        pastTime.setText("过期时间: " + endDateStr);
                    }
                } else {
                    pastTime.setText("过期时间: " + endDateStr);
                }
            } else {
                pastTime.setTextColor(mContext.getResources().getColor(R.color.color_coupon_will_past));
                // A negative time left shows as expired. One to five days shows whole days, and
                // less than a day shows hours and minutes; for example, 2 h 15 min gives
                // 仅剩2小时15分过期.
                if (remainingMillis < 0) {
                    pastTime.setText("已过期");
                } else if (day >= 1) {
                    pastTime.setText("仅剩" + day + "天过期");
                } else {
                    pastTime.setText("仅剩" + hour + "小时" + min + "分" + "过期");
                }
            }
        } catch (ParseException e) {
            // When endDateStr does not parse, the exception is printed and the row's text and
            // color are not set.
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }
}
