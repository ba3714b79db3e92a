/*
 * Shows the user's phone top-up history in a list that grows one page at a time. initView sets up
 * the adapter on an empty list, registers the load-more listener and asks for page 1 itself; later
 * pages are requested when the adapter reports that the end of the list was reached. loadPage
 * fetches one page and appends it. The shared page counter moves forward only when a page arrives
 * with code "0", so after a failure the same page number is requested again.
 */
package cn.pelvimex.eshop.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.TeleBillInvestHistoryAdapter;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.TeleBillInvestHistory;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录: the user's phone top-ups, a page at a time.
 */
public class TelephoneInvestHistoryActivity extends BaseActivity {
    @BindView(R.id.rec_invest_history)
    RecyclerView recInvestHistory;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;

    private TeleBillInvestHistoryAdapter adapter;
    /**
     * Number of the last page that was appended; a load-more request asks for page + 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_telephone_invest_history;
    }

    @Override
    protected void initView() {
        recInvestHistory.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeleBillInvestHistoryAdapter(R.layout.item_tele_invest_history, new ArrayList<TeleBillInvestHistory.ApiDataBean>());
        recInvestHistory.setAdapter(adapter);
        // Passing the RecyclerView lets the adapter watch scrolling and call onLoadMoreRequested
        // near the bottom.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(page + 1);
            }
        }, recInvestHistory);
        loadPage(1);
    }

    @OnClick({R.id.back})
    protected void onInvestHistoryClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void loadPage(final int curPage) {
        RetrofitService.getTeleBillInVestHistory(curPage, AutoItemPageSize.pageSize).subscribe(new RxSubscribe<TeleBillInvestHistory>(this) {
            @Override
            protected boolean showDialog() {
                // Only the first page shows the loading dialog; later pages rely on the adapter's
                // load-more view instead.
                return curPage == 1;
            }

            @Override
            protected void _onNext(TeleBillInvestHistory history) {
                if (TextUtils.equals(history.getApi_code(), "0")) {
                    // A null data list is treated as an empty page, so it still ends paging below.
                    List<TeleBillInvestHistory.ApiDataBean> list = history.getApi_data() == null ? new ArrayList<TeleBillInvestHistory.ApiDataBean>() : history.getApi_data();
                    page = curPage;
                    adapter.addData(list);
                    // A short page means there is nothing more. With pageSize 10, a page of 7 rows
                    // calls loadMoreEnd and no further requests follow. Exactly 10 rows leaves
                    // load-more on, even if the next page turns out to be empty.
                    if (list.size() < AutoItemPageSize.pageSize) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // The empty view is judged on the whole list, not on this page, so it shows
                    // only while nothing has been loaded.
                    emptylayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // A non-"0" code still clears the loading state so load-more can fire again;
                    // page stays unchanged.
                    adapter.loadMoreComplete();
                }
            }

            @Override
            protected void _onError(String message) {
                adapter.loadMoreComplete();
            }
        });
    }
}
