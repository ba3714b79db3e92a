/*
 * Binds each trade record from the server's list to one row of the given layout. BaseQuickAdapter
 * calls convert once per item, and convert writes the merchant name, the amount and the creation
 * date. The adapter keeps no state beyond the list passed in.
 */
package cn.pelvimex.eshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.AllTradeHistoryBean;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The trade records made with the pay code: where, how much and when.
 */
public class AllTradeAdapter extends BaseQuickAdapter<AllTradeHistoryBean.ApiDataBean, BaseViewHolder> {

    public AllTradeAdapter(@LayoutRes int layoutResId, @Nullable List<AllTradeHistoryBean.ApiDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTradeHistoryBean.ApiDataBean item) {
        helper.setText(R.id.trade_name, item.getMerchantName());
        // The minus sign goes before the amount formatted by DoubleToIntgerUtils.formatDoubleTwo,
        // so each record reads as money spent.
        helper.setText(R.id.trade_money, "-" + DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()));
        helper.setText(R.id.trade_time, item.getCreateDate());
    }
}
