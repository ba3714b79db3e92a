/*
 * Binds each change-history record to one row of the given layout through BaseQuickAdapter's
 * convert callback, filling a product picture loaded via GlideUtils with a placeholder, the name,
 * the score, the logistics company, the tracking number and a time label. Whether the record
 * carries a remark decides the row variant: with a remark the remark line and the lower time view
 * show, otherwise only the upper time view shows.
 */
package cn.pelvimex.eshop.ui.profile.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.ChangeHistoryBean;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChangeHistoryAdapter extends BaseQuickAdapter<ChangeHistoryBean.ApiDataBean, BaseViewHolder> {
    public ChangeHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<ChangeHistoryBean.ApiDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeHistoryBean.ApiDataBean item) {

        String picture = item.getPicture();
        ImageView imageView = helper.getView(R.id.history_change_img);
        GlideUtils.getInstance().loadImage(mContext, picture, imageView, R.mipmap.three_four);
        helper.setText(R.id.history_change_name, item.getProductName());
        // Appending an empty string turns the score into text, so setText takes its CharSequence
        // form rather than a resource-id form.
        helper.setText(R.id.history_change_inter, item.getScore() + "");

        String logistics = item.getLogistics();
        // A literal "null" string is treated like an empty value, so both show the placeholder
        // text instead of the word null; the tracking number below follows the same rule.
        if ("null".equals(logistics) || TextUtils.isEmpty(logistics)) {
            helper.setText(R.id.express_company_name_show, "暂无");
        } else {
            helper.setText(R.id.express_company_name_show, item.getLogistics() + "");
        }
        String logisticsNumber = item.getLogisticsNumber();
        if ("null".equals(logisticsNumber)||TextUtils.isEmpty(logisticsNumber)) {
            helper.setText(R.id.express_number_show, "暂无");
        } else {
            helper.setText(R.id.express_number_show, item.getLogisticsNumber() + "");
        }

        TextView dateTv = helper.getView(R.id.history_time_year);
        TextView dateTv_bottom = helper.getView(R.id.history_time_year_bottom);
        TextView sugTv = helper.getView(R.id.user_suggestion);
        //设置时间
        String remark = item.getRemark();
        String createDate = item.getCreateDate();
        // Any non-empty remark selects the remark variant; the upper time view goes INVISIBLE
        // rather than GONE so it keeps its space in the row.
        if (!TextUtils.isEmpty(remark) && remark != null) {
            //用户有留言
            sugTv.setVisibility(View.VISIBLE);
            dateTv.setVisibility(View.INVISIBLE);
            dateTv_bottom.setVisibility(View.VISIBLE);
            // The length check keeps the substring end index at zero or more; the last three
            // characters are cut, so a 19-character timestamp shows its first 16.
            boolean hasDate = createDate != null && createDate.length() > 2;
            if (hasDate) {
                String substring = createDate.substring(0, createDate.length() - 3);
                helper.setText(R.id.history_time_year_bottom, substring + "");
            }
            SpannableString spanString = new SpannableString("用户留言:" + remark);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
            // The prefix before the remark is five characters long, so the span from 0 to 5 greys
            // exactly that prefix and leaves the remark in the default colour.
            spanString.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView view = helper.getView(R.id.user_suggestion);
            view.setText(spanString);
        } else {
            //用户无留言
            sugTv.setVisibility(View.GONE);
            dateTv.setVisibility(View.VISIBLE);
            dateTv_bottom.setVisibility(View.GONE);
            boolean hasDate = createDate != null && createDate.length() > 2;
            if (hasDate) {
                String substring = createDate.substring(0, createDate.length() - 3);
                helper.setText(R.id.history_time_year, substring + "");
            }
        }
    }
}
