/*
 * Shows a pull-to-refresh list in a fragment, backed by a TravelSelectAdapter, using the layout
 * returned by getLayoutID. initView sets a vertical layout manager, registers this fragment as the
 * loading listener, turns pull refresh on and load-more off, and attaches a new adapter. Each
 * refresh reruns initView, which replaces the adapter, and then ends the refresh indicator.
 */
package cn.pelvimex.eshop.ui.activity.travel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.ui.activity.adapter.TravelSelectAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TravelSelectedFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private TravelSelectAdapter travelSelectAdapter1;


    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static TravelSelectedFragment newInstance() {
        TravelSelectedFragment fragment = new TravelSelectedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_travel_select_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        // With load-more turned off, scrolling to the end does not call onLoadMore.
        recyclerView.setLoadingMoreEnabled(false);
        travelSelectAdapter1 = new TravelSelectAdapter(getContext());
        recyclerView.setAdapter(travelSelectAdapter1);

    }

    private void initData() {
    }

    @Override
    public void onRefresh() {
        // Builds a new layout manager and adapter from scratch instead of reloading data into the
        // existing adapter.
        initView();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
    }
}
