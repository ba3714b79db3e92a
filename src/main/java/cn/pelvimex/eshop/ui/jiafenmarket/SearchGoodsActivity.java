/*
 * Runs a keyword search and shows the results on a two-column XRecyclerView. Each non-empty search
 * creates a new GoodsItemListAdapter for that keyword and installs it on the list. The adapter's
 * empty callback toggles between the list and an empty-state layout. Pull-to-refresh and load-more
 * go to whichever adapter is current. Before the first search, they only end the gesture. The
 * search button and the keyboard's search action both go through search().
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Searches the points goods by name: the keyword goes to GoodsItemListAdapter as its name filter,
 * which pages the matching goods into a two-column grid; a cell opens the goods detail.
 */
public class SearchGoodsActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.emptytext)
    TextView emptytext;
    /**
     * Null until the first non-empty search, and replaced on every later one.
     */
    private GoodsItemListAdapter goodsItemListAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_goods;
    }

    /**
     * Its view binding class sends taps on the ids listed here to this method. Any other id
     * matches no case and does nothing.
     */
    @OnClick({R.id.back, R.id.search_tv})
    protected void onSearchGoodsClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_tv:
                search();
                break;
        }
    }

    @Override
    protected void initView() {
        // Two spans, vertical and not reversed, so results fill rows of two from the top.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returns true to consume the search action. Other actions return false and keep
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // Trimmed, so input of only spaces counts as empty.
        String keyword = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            // Shows a toast and stops. Any earlier adapter and its results stay on screen.
            showToast("请输入商品名称");
            return;
        }
        // A fresh adapter for each search, so installing it replaces the previous keyword's
        // results.
        goodsItemListAdapter = new GoodsItemListAdapter(this, keyword, null);
        goodsItemListAdapter.setShowEmpty(new GoodsItemListAdapter.OnShowEmptyCallBack() {
            @Override
            public void onShow(boolean isShow) {
                // Handles both directions, so a later non-empty load hides the empty state again.
                if (isShow) {
                    emptylayout.setVisibility(View.VISIBLE);
                    emptytext.setText("未找到相关商品");
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptylayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setAdapter(goodsItemListAdapter);
    }

    @Override
    public void onRefresh() {
        // With no adapter there is nothing to reload, but the refresh spinner still has to be
        // stopped.
        if (goodsItemListAdapter != null) {
            goodsItemListAdapter.refresh(recyclerView);
        } else {
            recyclerView.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        if (goodsItemListAdapter != null) {
            goodsItemListAdapter.loadMore(recyclerView);
        } else {
            // Ends the load-more indicator when no search has run, since no adapter exists to
            // finish it.
            recyclerView.loadMoreComplete();
        }
    }
}
