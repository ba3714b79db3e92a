/*
 * Pages the user's points records from the network into rows through BaseAdapter. getCall builds
 * the request for a page, convertView fills one row with content, date and score, and showEmpty
 * forwards to an optional callback. A showEmpty call that comes while no callback is set is
 * dropped. The first load begins in the constructor, before a caller can set one.
 */
package cn.pelvimex.eshop.ui.profile.adapter;

import android.content.Context;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseAdapter;
import cn.pelvimex.eshop.beans.InterDetailBean;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import retrofit2.Call;

/**
 * The user's points records, a page at a time; loads the first page when created.
 */
public class JScoreRecordsAdapter extends BaseAdapter<InterDetailBean.ApiDataBean> {
    OnShowEmptyCallBack showEmptyCallBack = null;

    public JScoreRecordsAdapter(Context context) {
        super(context, false);
        refresh(null);
    }

    @Override
    public int getLayout() {
        return R.layout.item_score_record;
    }

    @Override
    public Call<BaseListModel<InterDetailBean.ApiDataBean>> getCall(int page) {
        // The page number is passed as given, and the size is always AutoItemPageSize.pageSize.
        return NetworkRequest.getInstance().interDetailList(page, AutoItemPageSize.pageSize);
    }

    @Override
    public void convertView(ViewHolder holder, InterDetailBean.ApiDataBean record, int position) {
        holder.setText(R.id.score_record_content, record.content);
        holder.setText(R.id.score_record_date, record.createDate);
        holder.setText(R.id.score_record_score, record.score);
    }

    @Override
    public void showEmpty(boolean showEmpty) {
        // With no callback set, the empty state is not shown at all.
        if (showEmptyCallBack != null) {
            showEmptyCallBack.onShow(showEmpty);
        }
    }

    public void setShowEmpty(OnShowEmptyCallBack showEmptyCallBack) {
        this.showEmptyCallBack = showEmptyCallBack;
    }

    public interface OnShowEmptyCallBack {
        void onShow(boolean isShow);
    }
}
