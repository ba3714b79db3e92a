/*
 * Shows a two-column grid of goods on which one coupon can be used, keyed by the "id" extra of the
 * launching Intent. initView requests the first page. On success the activity either shows the
 * empty layout or builds a CanUseCouponAdapter, whose click listener opens GoodsWebDetailActivity
 * and whose load-more listener fetches further pages. Paging state lives in index, page_count and
 * mCurrentCounter, which the load-more callbacks read and update; totalRows is taken once from the
 * first response.
 */
package cn.pelvimex.eshop.ui.coupon;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.GoodsItemListBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsWebDetailActivity;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CanUseGoodsActivity extends BaseActivity {


    @BindView(R.id.rec_gooods_coupon_list)
    RecyclerView recGooodsCouponList;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page number sent to the server, starting at 1. It is raised before a next-page request and
     * lowered again if that request fails.
     */
    private int index = 1;
    private int item_size = AutoItemPageSize.pageSize;;
    private ImmersionBar mImmersionBar;
    /**
     * Number of items the adapter currently holds, refreshed after the first page and after each
     * appended page.
     */
    private int mCurrentCounter = 0;
    private String id = "";
    /**
     * Total pages reported by the first response; another page is requested only while index is
     * below it.
     */
    private int page_count;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_can_use_goods;
    }

    @OnClick(R.id.back)
    protected void onCanUseCouponListClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void initView() {

        //沉浸式状态栏
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }

        // The id must be read before initData, because the first request sends it.
        id = getIntent().getStringExtra("id");

        initData();

        initParams();
    }

    private void initParams() {
        // Two columns that scroll vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2,
                GridLayoutManager.VERTICAL, false);

        // 设置管理器
        recGooodsCouponList.setLayoutManager(layoutManager);
        // 如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recGooodsCouponList.setHasFixedSize(true);
        // 关闭嵌套滑动
        recGooodsCouponList.setNestedScrollingEnabled(false);

    }


    private void initData() {
        // Requests page index with item_size items; the two empty strings fill the other query
        // parameters.
        RetrofitService.getGoodsItemList(id, "", "", index, item_size)
                .subscribe(new RxSubscribe<CanUseCouponGoods>(this) {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(CanUseCouponGoods canUseCouponGoods) {

                        // Only an api_code of "0" is handled here; any other code leaves the
                        // screen as it is.
                        if (TextUtils.equals(canUseCouponGoods.getApi_code(), "0")) {

                            if (refreshLayout != null){

                                refreshLayout.finishRefresh();
                            }

                            CanUseCouponGoods.ApiPageBean page = canUseCouponGoods.getApi_page();

                            page_count = page.getTotalPages();


                            // Held as a local, so the load-more listener always compares against
                            // the row count from the first response.
                            int totalRows = page.getTotalRows();

                            List<CanUseCouponGoods.ApiDataBean> api_data = canUseCouponGoods.getApi_data();

                            // A missing or empty first page hides the grid and shows the empty
                            // layout with its message and image instead.
                            if (api_data == null || api_data.size() == 0) {
                                recGooodsCouponList.setVisibility(View.GONE);
                                emptylayout.setVisibility(View.VISIBLE);
                                emptytext.setText("暂无可使用优惠券的商品");
                                emptyimt.setBackgroundResource(R.mipmap.goods_list_empty);
                            } else {

                                emptylayout.setVisibility(View.GONE);
                                recGooodsCouponList.setVisibility(View.VISIBLE);

                                // A new adapter is built over api_data for each successful
                                // first-page response.
                                CanUseCouponAdapter canUseCouponAdapter = new CanUseCouponAdapter(R.layout.item_market_goods, api_data);

                                recGooodsCouponList.setAdapter(canUseCouponAdapter);
                                canUseCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The tapped item's fields are copied into a
                                        // GoodsItemListBean, which travels in the Intent together
                                        // with the product id and the detail URL.
                                        GoodsItemListBean goodsItemListBean = new GoodsItemListBean();
                                        // position indexes api_data, the list the adapter was
                                        // built on.
                                        CanUseCouponGoods.ApiDataBean integralProductListBean = api_data.get(position);
                                        String productId = integralProductListBean.getId();
                                        /**
                                         * 传递商品id
                                         */
                                        goodsItemListBean.setId(productId);
                                        goodsItemListBean.setName(integralProductListBean.getName());
                                        goodsItemListBean.setPrice(integralProductListBean.getPrice());
                                        goodsItemListBean.setStock(integralProductListBean.getStock());
                                        goodsItemListBean.setSales(integralProductListBean.getSales());
                                        goodsItemListBean.setPicture(integralProductListBean.getPicture());

                                        Intent intent = new Intent(CanUseGoodsActivity.this, GoodsWebDetailActivity.class);
                                        intent.putExtra("productId", productId);
                                        intent.putExtra("goodsItemBean", goodsItemListBean);
                                        intent.putExtra("detailUrl", integralProductListBean.getDetailUrl());
                                        startActivity(intent);
                                    }
                                });


                                mCurrentCounter = canUseCouponAdapter.getData().size();

                                canUseCouponAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        //底层
                                        if (canUseCouponAdapter.getData().size() < item_size) {

                                            canUseCouponAdapter.loadMoreEnd(true);

                                        } else {
                                            // Worked case: with totalRows 25, item_size 10 and
                                            // page_count 3, pages 2 and 3 are fetched as the
                                            // counter goes 10, 20, 25. The next call sees 25 >= 25
                                            // and ends loading with the end view shown.
                                            if (mCurrentCounter >= totalRows) {

                                                canUseCouponAdapter.loadMoreEnd(false);
                                            } else {

                                                if (index < page_count) {
                                                    // index is raised before the request so the server
                                                    // returns the next page.
                                                    index++;
                                                    RetrofitService.getGoodsItemList(id, "", "", index, item_size)
                                                            .subscribe(new RxSubscribe<CanUseCouponGoods>(CanUseGoodsActivity.this) {
                                                                @Override
                                                                protected void _onNext(CanUseCouponGoods canUseCouponGoods) {
                                                                    List<CanUseCouponGoods.ApiDataBean> api_data = canUseCouponGoods.getApi_data();

                                                                    canUseCouponAdapter.addData(api_data);

                                                                    // The count is taken again after appending, so the
                                                                    // next totalRows check sees the new size.
                                                                    mCurrentCounter = canUseCouponAdapter.getData().size();

                                                                    // loadMoreComplete lets the adapter call this
                                                                    // listener again the next time the list is scrolled
                                                                    // to its end.
                                                                    canUseCouponAdapter.loadMoreComplete();
                                                                }

                                                                @Override
                                                                protected void _onError(String message) {
                                                                    // Undoes the increment so a retry asks for the same
                                                                    // page; loadMoreFail shows the failed state.
                                                                    index--;
                                                                    canUseCouponAdapter.loadMoreFail();
                                                                }
                                                            });

                                                }
                                            }
                                        }

                                    }
                                }, recGooodsCouponList);


                            }

                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }





    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the ImmersionBar that initView configured.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
