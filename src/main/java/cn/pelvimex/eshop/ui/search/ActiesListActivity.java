/*
 * Shows activities from RetrofitService.getActies one page at a time, filtered by departPlaceId
 * and typeId. initView sets up the screen and requests page 1. showFirstPage builds the adapter
 * and registers a load-more listener that calls loadActies with page + 1 as the list nears its
 * end. Each successful response stores its page number in page and uses the server's total page
 * count to tell the adapter whether more pages remain.
 */
package cn.pelvimex.eshop.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.NearByActBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.activity.NewWebActivity;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;
import cn.pelvimex.eshop.ui.travle.adapter.NewNearbyActAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities, a page at a time as the list scrolls; a row opens the activity's page. The
 * departure place and the type narrow the list where a subclass sets them.
 */
public class ActiesListActivity extends BaseActivity {
    /**
     * Both filters are read on every request, so a subclass value must be in place before
     * initView's first load to apply to every page.
     */
    protected String departPlaceId = "";
    protected String typeId = "";
    /**
     * The last page loaded successfully. It advances only in _onNext, so after a failed load-more
     * the next scroll asks for the same page again.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private NewNearbyActAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(getTitleText());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.home_list_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.home_list_empty);
        loadActies(1);
    }

    /**
     * Subclasses override this to retitle the screen; initView reads it once.
     */
    protected String getTitleText() {
        return getString(R.string.sojourn_life);
    }

    /**
     * Page 1 rebuilds the list; a later page is added below it.
     */
    protected void loadActies(final int curPage) {
        RetrofitService.getActies(departPlaceId, "", typeId, curPage, AutoItemPageSize.pageSize).subscribe(new RxSubscribe<NearByActBean>(this) {
            @Override
            protected boolean showDialog() {
                // Only the first page answers true; pages fetched while scrolling answer false.
                return curPage == 1;
            }

            @Override
            protected void _onNext(NearByActBean nearByActBean) {
                List<NearByActBean.ApiDataBean> data = nearByActBean.getApi_data();
                // A missing list counts as empty, so page 1 shows the empty notice and a later
                // page adds nothing.
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (curPage == 1) {
                    showFirstPage(data);
                } else {
                    // A later page is only ever requested by the load-more listener that
                    // showFirstPage registers, so adapter is already set here.
                    adapter.addData(data);
                }
                page = curPage;
                NearByActBean.ApiPageBean apiPage = nearByActBean.getApi_page();
                // With totalPages 3, loading page 3 ends further load-more requests and hides the
                // footer, while page 2 leaves them open. A response without page info is treated
                // as the last page.
                if (apiPage == null || page >= apiPage.getTotalPages()) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
                // A failed first page leaves no adapter. For a later page, this re-enables
                // load-more so that scrolling retries.
                if (adapter != null) {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    private void showFirstPage(List<NearByActBean.ApiDataBean> data) {
        emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // Each first page builds a new adapter, replacing any earlier list instead of appending to
        // it.
        adapter = new NewNearbyActAdapter(R.layout.act_command_item_layout, data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row is looked up in the adapter's current data, which includes rows appended
                // by later pages.
                NearByActBean.ApiDataBean item = adapter.getData().get(position);
                Intent intent = new Intent(ActiesListActivity.this, NewWebActivity.class);
                intent.putExtra("detailUrl", item.getDetailUrl());
                intent.putExtra("contactPhone", item.getContact());
                intent.putExtra("actId", item.getActivityId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadActies(page + 1);
            }
        }, recyclerView);
    }
}
