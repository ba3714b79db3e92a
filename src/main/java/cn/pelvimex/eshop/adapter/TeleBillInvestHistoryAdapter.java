/*
 * Binds one recharge history record to a row. It shows the phone number, the payment date, and the
 * recharge amount with a minus sign prefixed as text.
 */
package cn.pelvimex.eshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.TeleBillInvestHistory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeleBillInvestHistoryAdapter extends BaseQuickAdapter<TeleBillInvestHistory.ApiDataBean, BaseViewHolder> {


    public TeleBillInvestHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<TeleBillInvestHistory.ApiDataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeleBillInvestHistory.ApiDataBean item) {
        helper.setText(R.id.tv_phone_number_show, item.getPhone());
        helper.setText(R.id.tv_tele_invest_date_show, item.getPaymentDate());
        // The minus is plain string concatenation, so an amount that is already negative would
        // show two signs.
        helper.setText(R.id.tv_tele_invest_price_show, "-" + item.getRechargeAmount());
    }
}
