/*
 * Hosts one goods-order tab. newInstance stores the tab type in the arguments; initView reads it
 * back, builds a GoodsAllOrderAdapter for that type and attaches it to a pull-to-refresh list.
 * Pull-down, pull-up, a login refresh and any RefreshGoodsOrderList event with a true flag all
 * call the adapter's refresh or loadMore. The empty-state callback switches between the empty
 * layout and the list, and the bus subscription made in initView is ended in onDestroy.
 */
package cn.pelvimex.eshop.ui.profile.order.goodsorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.RefreshGoodsOrderList;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rx.Subscriber;
import rx.Subscription;

public class JiaFenAllGoodsOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener  {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.emptytext)
    TextView emptytext;

    private GoodsAllOrderAdapter goodsAllOrderAdapter;

    private Subscription subscription;

    int type;

    /**
     * The type goes into the arguments so it survives when the system re-creates the fragment,
     * which would lose constructor values.
     */
    public static JiaFenAllGoodsOrderFragment newInstance(int type) {

        JiaFenAllGoodsOrderFragment fragment = new JiaFenAllGoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_jia_fen_all_goods_order;
    }

    @Override
    protected void initView() {

        Bundle bundle = getArguments();
        // Without arguments, type keeps its default 0, which the adapter treats as the unpaid tab.
        if (bundle != null) {
            type = bundle.getInt("type");
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The fragment itself answers onRefresh and onLoadMore.
        recyclerView.setLoadingListener(this);

        recyclerView.setLoadingMoreEnabled(true); // 开启上拉加载
        recyclerView.setPullRefreshEnabled(true);   // 开启下拉刷新

        goodsAllOrderAdapter = new GoodsAllOrderAdapter(getActivity(), type);

        // True shows the empty layout with its fixed text; false hides it and makes the list
        // visible again.
        goodsAllOrderAdapter.setShowEmpty(new GoodsAllOrderAdapter.OnShowEmptyCallBack() {
            @Override
            public void onShow(boolean isShow) {
                if (isShow) {
                    emptylayout.setVisibility(View.VISIBLE);
                    emptytext.setText("您还没有此类订单");

                } else {
                    emptylayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        recyclerView.setAdapter(goodsAllOrderAdapter);

        //Rxbus
        subscription = RxBusNew.getDefault().toObservable(RefreshGoodsOrderList.class)
                .subscribe(new Subscriber<RefreshGoodsOrderList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RefreshGoodsOrderList refreshGoodsOrderList) {
                        // Events with a false flag are ignored.
                        if (refreshGoodsOrderList.isRefreshSuccess()) {
                            if (goodsAllOrderAdapter != null) {
                                goodsAllOrderAdapter.refresh(recyclerView);
                            }
                        }

                    }
                });

    }

    @Override
    protected void refreshLogin() {
        // The null check covers calls that arrive before initView has built the adapter.
        if (goodsAllOrderAdapter != null) {

            goodsAllOrderAdapter.refresh(recyclerView);
        }
    }
    @Override
    public void onRefresh() {
        if (goodsAllOrderAdapter != null) {

            goodsAllOrderAdapter.refresh(recyclerView);
        }
    }

    @Override
    public void onLoadMore() {
        if (goodsAllOrderAdapter != null) {
            goodsAllOrderAdapter.loadMore(recyclerView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消订阅
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

    }

}
