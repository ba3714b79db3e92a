/*
 * Hosts one status tab of activity orders. newInstance stores the status in the fragment
 * arguments, and initView reads it back and builds an ActAdapter for it on a list that supports
 * pull-to-refresh and load-more. Pull and scroll events go to the adapter, and the adapter's empty
 * signal toggles the empty layout. A refresh event from the bus reloads the list until onDestroy
 * drops the subscription.
 */
package cn.pelvimex.eshop.ui.profile.order.actorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.base.RefreshActOrderListBean;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rx.Subscriber;
import rx.Subscription;

/**
 *活动订单
 */
public class ActOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {

	@BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
	@BindView(R.id.emptyimt)
	ImageView emptyimt;
	@BindView(R.id.emptytext)
	TextView emptytext;
	@BindView(R.id.emptylayout)
	LinearLayout emptylayout;

	ActAdapter actAdapter;
	/**
	 * Status for this tab, read from the type argument; it stays 0 when the fragment has no
	 * arguments.
	 */
	int type;
	private Subscription subscribe;

	public static ActOrderFragment newInstance(int status) {
		ActOrderFragment actOrderFragment = new ActOrderFragment();

		Bundle bundle = new Bundle();
		bundle.putInt("type",status);
		actOrderFragment.setArguments(bundle);
		return actOrderFragment;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.fragment_act_order;
	}

	@Override
	protected void initView() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			type = arguments.getInt("type");
		}

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setLoadingListener(this);
		recyclerView.setLoadingMoreEnabled(true);
		recyclerView.setPullRefreshEnabled(true);

		actAdapter = new ActAdapter(getActivity(),type);
		// Showing the empty layout leaves the list's own visibility as it is; hiding it also makes
		// the list visible.
		actAdapter.setShowEmpty(new ActAdapter.OnShowEmptyCallBack() {
			@Override
			public void onShow(boolean show) {
				if (show){
					emptylayout.setVisibility(View.VISIBLE);
					emptytext.setText("没有找到订单");
				}else {
					emptylayout.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);
				}
			}
		});
		recyclerView.setAdapter(actAdapter);

		// Only events whose isRefreshSuccess is true trigger a reload; the subscription is kept so
		// that onDestroy can release it.
		subscribe = RxBusNew.getDefault().toObservable(RefreshActOrderListBean.class).subscribe(new Subscriber<RefreshActOrderListBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(RefreshActOrderListBean refreshActOrderListBean) {
				if (refreshActOrderListBean.isRefreshSuccess() && actAdapter != null) {
					actAdapter.refresh(recyclerView);
				}
			}
		});
	}

	@Override
	public void onRefresh() {
		if (actAdapter!=null)
			actAdapter.refresh(recyclerView);
	}

	@Override
	public void onLoadMore() {
		if (actAdapter!=null)
			actAdapter.loadMore(recyclerView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unsubscribing stops later bus events from reloading this fragment's list once it is
		// destroyed.
		if (subscribe != null && !subscribe.isUnsubscribed()) {
			subscribe.unsubscribe();
		}
	}
}
