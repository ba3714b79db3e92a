/*
 * Shows a pull-to-refresh, load-more list of score records under a header titled 积分明细. initView
 * sets up the layout manager, the divider and the loading listener, then builds the adapter. The
 * adapter's empty-state callback switches between the empty layout and the list. After setup, pull
 * gestures reach onRefresh and onLoadMore, which pass the recycler view to the adapter's refresh
 * and loadMore.
 */
package cn.pelvimex.eshop.ui.profile;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseHeaderActivity;
import cn.pelvimex.eshop.ui.profile.adapter.JScoreRecordsAdapter;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.view.HeaderView;
import cn.pelvimex.eshop.view.RecyclerViewDivider;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 积分明细
 */

public class JScoreRecordsActivity extends BaseHeaderActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Created in initView after the loading listener is registered, so it can be null if a
     * callback arrives earlier.
     */
    private JScoreRecordsAdapter jScoreRecordsAdapter;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_list_layout;
    }

    @Override
    protected void initView() {
        // The divider height is 5 dp converted to pixels for this screen and drawn in color_bg.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        //设置定义布局的样式
        recyclerView.setLayoutManager(layoutManager);
        //设置默认的分割线
        recyclerView.addItemDecoration(new RecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL, CommonUtils.dpToPx(JScoreRecordsActivity.this,5), getResources().getColor(R.color.color_bg)));

        //下拉刷新或上拉加载更多
        recyclerView.setLoadingListener(this);
        //开启上拉加载
        recyclerView.setLoadingMoreEnabled(true);
        //开启下拉刷新
        recyclerView.setPullRefreshEnabled(true);
        jScoreRecordsAdapter=new JScoreRecordsAdapter(this);
        // When the list is empty the layout shows 还没有交易记录 with the empty-order image; this branch
        // does not hide the recycler view. When items exist, the empty layout is hidden and the
        // list is made visible.
        jScoreRecordsAdapter.setShowEmpty(new JScoreRecordsAdapter.OnShowEmptyCallBack() {
            @Override
            public void onShow(boolean isShow) {
                if(isShow){
                    emptylayout.setVisibility(View.VISIBLE);
                    emptytext.setText("还没有交易记录");
                    emptyimt.setBackgroundResource(R.mipmap.empty_order);
                }else{
                    emptylayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setAdapter(jScoreRecordsAdapter);
    }

    @Override
    protected HeaderView getHeaderView() {
        // The title is set each time the base class asks for the header, so it is applied whenever
        // the header is fetched.
        headerView.setTitleLabelText("积分明细");
        return headerView;
    }

    @Override
    public void onRefresh() {
        // The loading listener is registered before the adapter exists, so this guard skips
        // refreshes that arrive too early.
        if(jScoreRecordsAdapter!=null) {
            jScoreRecordsAdapter.refresh(recyclerView);
        }

    }

    @Override
    public void onLoadMore() {
        if(jScoreRecordsAdapter!=null) {
            jScoreRecordsAdapter.loadMore(recyclerView);
        }
    }
}
