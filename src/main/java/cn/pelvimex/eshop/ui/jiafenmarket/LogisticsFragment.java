/*
 * Lists a goods order's logistics updates in a vertical RecyclerView and signals, through an event
 * bus, that the user wants it closed. newInstance puts the update list into the fragment's
 * arguments, and initView reads it back, sets up the list and attaches an adapter with a footer.
 * The adapter styles each row by its place in the list: the first update is highlighted and the
 * last has no connecting line below it. Closing only posts a NotifLogistFragmentClose event; the
 * fragment does not remove itself.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.NotifLogistFragmentClose;
import cn.pelvimex.eshop.ui.profile.order.goodsorder.GoodsOrderDetail;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

public class LogisticsFragment extends BaseFragment {
    @BindView(R.id.logist_rec)
    RecyclerView logistRec;

    /**
     * Read from the arguments in initView; the adapter uses both its rows and its size to style
     * the first and last rows.
     */
    private List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean> expressDetail;


    @BindView(R.id.close_ln)
    LinearLayout closeLn;

    /**
     * The list is stored as a Serializable, so at runtime it must be a serializable list such as
     * an ArrayList or the cast throws ClassCastException.
     */
    public static LogisticsFragment newInstance(List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean> expressDetail) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("expressDetail", (Serializable) expressDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.close_ln)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_ln:
                RxBusNew.getDefault().post(new NotifLogistFragmentClose());

                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_logistics;
    }

    @Override
    protected void initView() {
        // Unchecked cast back to the type written by newInstance; a fragment created without those
        // arguments throws here.
        expressDetail = (List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean>) getArguments().getSerializable("expressDetail");
        initViewParams();
        LogistiesApdater logistiesApdater = new LogistiesApdater(R.layout.item_logistics, expressDetail);
        // Inflated against the list's parent only for layout params and not attached, since the
        // adapter adds it as a footer after the rows.
        View foot1 = getActivity().getLayoutInflater().inflate(R.layout.foot_fac_layout, (ViewGroup) logistRec.getParent(), false);
        logistiesApdater.addFooterView(foot1);
        logistRec.setAdapter(logistiesApdater);
    }

    /**
     * Vertical layout with auto-measure and nested scrolling turned off, so the list sizes to its
     * content and scrolls with its container.
     */
    private void initViewParams() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        logistRec.setHasFixedSize(true);
        logistRec.setLayoutManager(manager);
        logistRec.setNestedScrollingEnabled(false);
    }

    /**
     * No header view is added, so a row's adapter position equals its index in expressDetail,
     * which the first and last checks rely on.
     */
    private class LogistiesApdater extends BaseQuickAdapter<GoodsOrderDetail.ApiDataBean.ExpressDetailBean, BaseViewHolder> {

        public LogistiesApdater(@LayoutRes int layoutResId, @Nullable List<GoodsOrderDetail.ApiDataBean.ExpressDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsOrderDetail.ApiDataBean.ExpressDetailBean item) {
            // first entry is highlighted, the last one has no time line below it
            int adapterPosition = helper.getAdapterPosition();
            // With three updates, row 0 gets the selected dot, highlight colour and a line; row 1
            // a plain dot and a line; row 2 a plain dot and no line. With one update, row 0 is
            // highlighted and its line hidden.
            if (adapterPosition == 0) {
                helper.setVisible(R.id.time_line_view, expressDetail == null || expressDetail.size() > 1);
                helper.setImageResource(R.id.dot_iv, R.mipmap.logistics_select);
                helper.setTextColor(R.id.accept_station_tv, getResources().getColor(R.color.can_use_jiafen));
            } else {
                if (expressDetail != null && adapterPosition == expressDetail.size() - 1) {
                    helper.setVisible(R.id.time_line_view, false);
                    helper.setImageResource(R.id.dot_iv, R.mipmap.logistics_unselect);
                    helper.setTextColor(R.id.accept_station_tv, getResources().getColor(R.color.color_jiafenttab));
                } else {
                    helper.setVisible(R.id.time_line_view, true);
                    helper.setImageResource(R.id.dot_iv, R.mipmap.logistics_unselect);
                    helper.setTextColor(R.id.accept_station_tv, getResources().getColor(R.color.color_jiafenttab));
                }
            }
            // The update text and time are set for every row after styling, whatever its position.
            helper.setText(R.id.accept_station_tv, item.getContext());
            helper.setText(R.id.accept_time_tv, item.getTime());
        }
    }


}
