/*
 * Lists the user's points exchange history page by page from RetrofitService.ChangeHistory.
 * initView builds an empty ChangeHistoryAdapter and asks for page 1. Scrolling to the end makes
 * the adapter request page + 1, and each reply appends its rows. page records the last page that
 * loaded, so a failed request is retried with the same number.
 */
package cn.pelvimex.eshop.ui.profile.integral;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.ChangeHistoryBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.profile.adapter.ChangeHistoryAdapter;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分兑换: the user's points exchanges, a page at a time.
 */
public class IntegralMainActivity extends BaseActivity {
    @BindView(R.id.rec_change_history)
    RecyclerView recChangeHistory;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;

    private ChangeHistoryAdapter adapter;
    /**
     * Last page loaded successfully; starting at 1 makes the first load-more ask for page 2.
     */
    private int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_integral_main;
    }

    @Override
    protected void initView() {
        recChangeHistory.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so loadPage can append with addData for page 1 and later pages alike.
        adapter = new ChangeHistoryAdapter(R.layout.item_change_history, new ArrayList<ChangeHistoryBean.ApiDataBean>());
        recChangeHistory.setAdapter(adapter);
        // Passing recChangeHistory lets the adapter watch its scrolling and call back when the end
        // of the list is reached.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(page + 1);
            }
        }, recChangeHistory);
        loadPage(1);
    }

    @OnClick({R.id.back})
    protected void onIntegralMainClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void loadPage(final int curPage) {
        RetrofitService.ChangeHistory(curPage, AutoItemPageSize.pageSize).subscribe(new RxSubscribe<ChangeHistoryBean>(this) {
            @Override
            protected boolean showDialog() {
                // Only the first page shows a progress dialog; later pages use the adapter's
                // load-more footer.
                return curPage == 1;
            }

            @Override
            protected void _onNext(ChangeHistoryBean history) {
                if (TextUtils.equals(history.getApi_code(), "0")) {
                    // A null list is taken as an empty page, which then ends loading below.
                    List<ChangeHistoryBean.ApiDataBean> list = history.getApi_data() == null ? new ArrayList<ChangeHistoryBean.ApiDataBean>() : history.getApi_data();
                    // page advances only here, on success; an error or non-zero code leaves it, so
                    // the next scroll retries curPage.
                    page = curPage;
                    adapter.addData(list);
                    // A short page means no more data. With a page size of 10, a reply of 7 rows
                    // calls loadMoreEnd(true), while 10 rows allow another request.
                    if (list.size() < AutoItemPageSize.pageSize) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // Checked against all rows loaded so far, so the notice appears only when
                    // nothing has been loaded at all.
                    emptylayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            protected void _onError(String message) {
                // loadMoreComplete re-arms load-more, so scrolling again retries the same page.
                adapter.loadMoreComplete();
            }
        });
    }
}
