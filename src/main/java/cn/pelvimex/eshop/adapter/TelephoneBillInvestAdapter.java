/*
 * Shows the top-up amounts and marks at most one as selected. setCheckItem stores the chosen
 * adapter position and redraws every row. convert compares each row's position with the stored one
 * to pick the selected or normal background and the white or base text colour.
 */
package cn.pelvimex.eshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.TelephonegBillInvestChoose;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The phone top-up plans, two to a row; the checked plan is drawn selected.
 */
public class TelephoneBillInvestAdapter extends BaseQuickAdapter<TelephonegBillInvestChoose.ApiDataBean, BaseViewHolder> {
    /**
     * The value -1 matches no adapter position, so no amount is drawn selected until setCheckItem
     * is called.
     */
    private int checkItemPosition = -1;

    public TelephoneBillInvestAdapter(@LayoutRes int layoutResId, @Nullable List<TelephonegBillInvestChoose.ApiDataBean> data) {
        super(layoutResId, data);
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // A full redraw clears the old selection and draws the new one in the same pass, since
        // only the stored position decides which row looks selected.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TelephonegBillInvestChoose.ApiDataBean item) {
        helper.setText(R.id.tv_invest_price, DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()) + "元");
        boolean checked = helper.getAdapterPosition() == checkItemPosition;
        helper.setBackgroundRes(R.id.tv_invest_price, checked ? R.drawable.rectrg_tele_invest_select : R.drawable.rectrg_tele_invest_normal);
        helper.setTextColor(R.id.tv_invest_price, mContext.getResources().getColor(checked ? R.color.color_white : R.color.color_base_project));
    }
}
