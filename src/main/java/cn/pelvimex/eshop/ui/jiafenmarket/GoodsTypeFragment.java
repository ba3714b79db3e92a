/*
 * Shows the goods of one category in a two-column XRecyclerView that supports pull-to-refresh and
 * load-more. The category bean comes from the fragment arguments, and its name and id go into a
 * GoodsItemListAdapter. That adapter receives the refresh and load-more calls with the recycler
 * view. The adapter reports through a callback whether the list is empty, and the fragment shows
 * or hides its empty layout to match.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsTypeFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptytext)
    TextView emptytext;
    GoodsItemListAdapter goodsItemListAdapter;
    private GoodsTpyesBean.ApiDataBean dataBean;

    /**
     * The category is stored under "key", and initView reads it back from there.
     */
    public static GoodsTypeFragment newInstance(GoodsTpyesBean.ApiDataBean itemType) {
        GoodsTypeFragment fragment = new GoodsTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", itemType);
        // 设置参数
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_goods_type;
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(this);
        //加载更多
        recyclerView.setLoadingMoreEnabled(true);
        //刷新
        recyclerView.setPullRefreshEnabled(true);

        Bundle bundle = getArguments();
        // If there are no arguments, dataBean stays null and the getName call below cannot run, so
        // the fragment has to be created through newInstance.
        if (null != bundle) {
            dataBean = (GoodsTpyesBean.ApiDataBean) bundle.getSerializable("key");
        }
        String name = dataBean.getName();
        String id = dataBean.getId();
        goodsItemListAdapter = new GoodsItemListAdapter(getActivity(), name, id);
        // Showing the empty layout does not hide the recycler view. Hiding the empty layout makes
        // the recycler view visible again.
        goodsItemListAdapter.setShowEmpty(new GoodsItemListAdapter.OnShowEmptyCallBack() {
            @Override
            public void onShow(boolean isShow) {
                if (isShow) {
                    emptylayout.setVisibility(View.VISIBLE);
                    emptytext.setText("未找到相关商品");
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
        // goodsItemListAdapter is only assigned in initView, so the three loading callbacks check
        // it for null before using it.
        if (goodsItemListAdapter != null) {
            goodsItemListAdapter.refresh(recyclerView);
        }
    }

    @Override
    public void onLoadMore() {
        if (goodsItemListAdapter != null) {
            goodsItemListAdapter.loadMore(recyclerView);
        }
    }

    @Override
    protected void refreshLogin() {
        if (goodsItemListAdapter != null) {
            goodsItemListAdapter.refresh(recyclerView);
        }
    }
}
