/*
 * Shows one tab of the hotel orders screen: an XRecyclerView whose pull-to-refresh and load-more
 * are handed to a HotelAllOrderAdapter built for the order state passed as "type". The adapter
 * reports whether its list is empty through OnShowEmptyCallBack, which swaps in the empty notice.
 * A RxBusNew subscription made in initView reloads the list when a RefreshOrderListBean with
 * isRefreshSuccess() arrives. onDestroy ends that subscription.
 */
package cn.pelvimex.eshop.ui.profile.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.RefreshOrderListBean;
import cn.pelvimex.eshop.ui.profile.adapter.HotelAllOrderAdapter;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rx.Subscriber;
import rx.Subscription;

/**
 * One tab of hotel orders, paged by HotelAllOrderAdapter for the "type" argument; it reloads when
 * a hotel order screen posts RefreshOrderListBean.
 */
public class HotelAllOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.emptytext)
    TextView emptytext;

    private HotelAllOrderAdapter hotelAllOrderAdapter;
    private Subscription subscription;

    /**
     * Putting type in the arguments rather than a field lets it survive the system recreating the
     * fragment.
     */
    public static HotelAllOrderFragment newInstance(int type) {
        HotelAllOrderFragment fragment = new HotelAllOrderFragment();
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
        // Without arguments the tab falls back to type 0, the state JiaFenHotelAllOrdersActivity
        // gives its first tab.
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment is the loading listener, so pulls arrive at onRefresh and end-of-list
        // scrolls at onLoadMore.
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        hotelAllOrderAdapter = new HotelAllOrderAdapter(getActivity(), type);
        hotelAllOrderAdapter.setShowEmpty(new HotelAllOrderAdapter.OnShowEmptyCallBack() {
            @Override
            public void onShow(boolean isEmpty) {
                // The empty case shows the notice and sets its text; the list's visibility is set
                // only in the non-empty case.
                if (isEmpty) {
                    emptylayout.setVisibility(View.VISIBLE);
                    emptytext.setText("您还没有此类订单");
                } else {
                    emptylayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setAdapter(hotelAllOrderAdapter);
        // Each tab subscribes on its own, so one successful refresh event reloads every hotel tab
        // that still exists.
        subscription = RxBusNew.getDefault().toObservable(RefreshOrderListBean.class)
                .subscribe(new Subscriber<RefreshOrderListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RefreshOrderListBean refreshOrderListBean) {
                        // Events whose isRefreshSuccess() is false are ignored.
                        if (refreshOrderListBean.isRefreshSuccess() && hotelAllOrderAdapter != null) {
                            hotelAllOrderAdapter.refresh(recyclerView);
                        }
                    }
                });
    }

    @Override
    protected void refreshLogin() {
        // The null check covers a call arriving before initView has built the adapter; onRefresh
        // and onLoadMore guard the same way.
        if (hotelAllOrderAdapter != null) {
            hotelAllOrderAdapter.refresh(recyclerView);
        }
    }

    @Override
    public void onRefresh() {
        if (hotelAllOrderAdapter != null) {
            hotelAllOrderAdapter.refresh(recyclerView);
        }
    }

    @Override
    public void onLoadMore() {
        if (hotelAllOrderAdapter != null) {
            hotelAllOrderAdapter.loadMore(recyclerView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from reaching a destroyed fragment's views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
