/*
 * Lists travel lines from RetrofitService.getLines, fetching AutoItemPageSize.pageSize rows per
 * page and using the same list layout as the activities screen. initView requests page 1, and
 * showFirstPage creates LineAdapter and registers a load-more listener that asks for page + 1. The
 * end of the list is detected from the page's length, not from a page count. A non-zero api_code
 * or an error marks the load as failed.
 */
package cn.pelvimex.eshop.ui.search;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.LineBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All travel lines, a page at a time as the list scrolls; a row opens the line's detail.
 */
public class TravelLinesActivity extends BaseActivity {
    /**
     * The last page shown. It is set only after a successful response, so a failed load-more asks
     * for the same page again.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private LineAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.home_lines);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.home_list_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.home_list_empty);
        loadLines(1);
    }

    private void loadLines(final int curPage) {
        RetrofitService.getLines(curPage, AutoItemPageSize.pageSize).subscribe(new RxSubscribe<LineBean>(this) {
            @Override
            protected boolean showDialog() {
                return curPage == 1;
            }

            @Override
            protected void _onNext(LineBean lineBean) {
                // A non-zero code is treated as a failed load. For a later page, the adapter shows
                // its failure state, which lets the user retry; for page 1, nothing is drawn.
                if (!TextUtils.equals(lineBean.getApi_code(), "0")) {
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    return;
                }
                List<LineBean.ApiDataBean> data = lineBean.getApi_data();
                // A missing list counts as empty. On page 1 this shows the empty notice and also
                // ends loading below.
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (curPage == 1) {
                    showFirstPage(data);
                } else {
                    // adapter exists here, because only the listener installed by showFirstPage
                    // asks for pages after the first.
                    adapter.addData(data);
                }
                page = curPage;
                // A page shorter than a full one is the last.
                if (data.size() < AutoItemPageSize.pageSize) {
                    // When the last page is exactly full, one more request returns zero rows, and
                    // that empty page is what ends loading.
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
                // A failed first page leaves no adapter, so only the toast appears.
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void showFirstPage(List<LineBean.ApiDataBean> data) {
        emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // Runs only for page 1 and builds a new adapter and load-more listener each time.
        adapter = new LineAdapter(R.layout.item_travel_line_layout, data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(TravelLinesActivity.this, TravleLineDetailActivity.class);
                // position indexes the adapter's data, which grows as pages are appended, so taps
                // on later pages find the right line.
                intent.putExtra("travelLineId", adapter.getData().get(position).getTravelLineId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadLines(page + 1);
            }
        }, recyclerView);
    }

    /**
     * Static, so it holds no reference to the activity; it gets a Context through the adapter's
     * mContext.
     */
    private static class LineAdapter extends BaseQuickAdapter<LineBean.ApiDataBean, BaseViewHolder> {

        LineAdapter(@LayoutRes int layoutResId, @Nullable List<LineBean.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LineBean.ApiDataBean item) {
            ImageView imageView = helper.getView(R.id.travel_line_cover);
            GlideUtils.getInstance().loadImage(mContext, item.getCover(), imageView, R.mipmap.first_default_line);
            helper.setText(R.id.travel_line_name, item.getName());
        }
    }
}
