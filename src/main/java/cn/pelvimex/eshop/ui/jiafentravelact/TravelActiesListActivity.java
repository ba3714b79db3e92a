/*
 * Loads the travel activities page by page into a list that asks for more as it scrolls. initView
 * reads the optional coupon id and loads page 1; that first page builds a new adapter and sets up
 * load-more, and later pages are appended to it. page holds the last page that loaded, and the
 * load-more callback asks for page + 1. A failed answer marks load-more as failed so it can be
 * retried.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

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
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The travel activities, a page at a time as the list scrolls (extra "title_name" names the
 * entry; extra "id", when a coupon opens the list, keeps the activities that coupon serves). A row
 * opens the activity's page in ActWebActivity.
 */
public class TravelActiesListActivity extends BaseActivity {
    /**
     * Null when no "id" extra is given; passed unchanged to every page request.
     */
    private String couponId;
    /**
     * Advanced only after a page loads successfully, so a failed page is asked for again with the
     * same number.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private ActAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.travel_acties_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.home_list_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.home_list_empty);
        couponId = getIntent().getStringExtra("id");
        loadActies(1);
    }

    private void loadActies(final int curPage) {
        // AutoItemPageSize.pageSize sets both the request size and the last-page check below, so
        // the two always agree.
        RetrofitService.getAllActivies(couponId, curPage, AutoItemPageSize.pageSize).subscribe(new RxSubscribe<ActListBean>(this) {
            @Override
            protected boolean showDialog() {
                // Only the first page shows the loading dialog; later pages rely on the list's
                // load-more footer.
                return curPage == 1;
            }

            @Override
            protected void _onNext(ActListBean actListBean) {
                if (!TextUtils.equals(actListBean.getApi_code(), "0")) {
                    showToast(actListBean.getApi_message());
                    // The adapter exists only after the first page has loaded, so a failing first
                    // page skips this.
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    return;
                }
                List<ActListBean.ApiDataBean> data = actListBean.getApi_data();
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (curPage == 1) {
                    // Later pages can only be asked for through the load-more listener that
                    // showFirstPage installs, so adapter is set whenever the else branch runs.
                    showFirstPage(data);
                } else {
                    adapter.addData(data);
                }
                page = curPage;
                // A page shorter than a full one is the last.
                if (data.size() < AutoItemPageSize.pageSize) {
                    // Example: with a page size of 10, a page of 7 rows ends loading, and true
                    // hides the end footer; a last page that happens to be full leads to one more
                    // request, whose shorter answer then ends it.
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void showFirstPage(List<ActListBean.ApiDataBean> data) {
        // Set from the first page only; appended pages never change it.
        emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new ActAdapter(R.layout.act_command_item_layout, data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads through the adapter's current data, which includes the appended pages.
                ActListBean.ApiDataBean item = adapter.getData().get(position);
                startActivity(new Intent(TravelActiesListActivity.this, ActWebActivity.class)
                        .putExtra("actUrl", item.getDetailUrl())
                        .putExtra("actItemBean", item));
            }
        });
        recyclerView.setAdapter(adapter);
        // Called when the list scrolls near its end; it asks for the page after the last one
        // loaded.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadActies(page + 1);
            }
        }, recyclerView);
    }

    private static class ActAdapter extends BaseQuickAdapter<ActListBean.ApiDataBean, BaseViewHolder> {

        ActAdapter(@LayoutRes int layoutResId, @Nullable List<ActListBean.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActListBean.ApiDataBean item) {
            ImageView imageView = helper.getView(R.id.act_item_img);
            GlideUtils.getInstance().loadImage(mContext, item.getCover(), imageView, R.mipmap.default_icon450_450);
            helper.setText(R.id.act_item_name, item.getName());
            helper.setText(R.id.act_item_date, item.getStartDate() + " - " + item.getEndDate());
            helper.setText(R.id.act_item_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()));
        }
    }
}
