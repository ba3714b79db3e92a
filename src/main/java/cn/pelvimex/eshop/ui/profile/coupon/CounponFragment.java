/*
 * Shows one status's coupon list in a pull-to-refresh, load-more list, with an empty-state panel
 * in its place when there are none. The status passed to newInstance travels in the arguments
 * Bundle to initView, which hands it to a CouponListAdapter. The adapter's empty callback switches
 * between the panel and the list. Pull-to-refresh, load-more and refreshLogin all forward to the
 * adapter, passing the list view.
 */
package cn.pelvimex.eshop.ui.profile.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.view.RecyclerViewDivider;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CounponFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptytext)
    TextView emptytext;
    Unbinder unbinder;
    CouponListAdapter couponListAdapter;
    public static CounponFragment newInstance(int status) {
        CounponFragment fragment=new CounponFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutID() {
        return R.layout.list_layout_counpon;
    }

    @Override
    protected void initView() {
        // Status defaults to 0 when the fragment was built without arguments, so it then loads the
        // same list as newInstance(0).
        int status=0;
        Bundle arguments = getArguments();
        if (arguments!=null) {
            status=arguments.getInt("status");
        }

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider is 5dp tall in the background colour, converted to pixels for this screen.
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(),LinearLayoutManager.VERTICAL, CommonUtils.dpToPx(getActivity(),5),getResources().getColor(R.color.color_bg)));
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);

        couponListAdapter = new CouponListAdapter(getActivity(),status);
        couponListAdapter.setShowEmpty(new CouponListAdapter.OnShowEmptyCallBack() {
            @Override
            public void onShow(boolean isShow) {
                // Only the hidden branch restores the list's visibility; showing the empty panel
                // leaves the list's own visibility as it was.
                if(isShow) {
                    emptylayout.setVisibility(View.VISIBLE);
                    emptytext.setText("暂无优惠券");
                    emptyimt.setBackgroundResource(R.mipmap.coupon_list_empty);
                } else {
                    emptylayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setAdapter(couponListAdapter);
    }

    @Override
    public void onRefresh() {
        // A refresh can arrive before initView has built the adapter, so a null adapter is skipped
        // rather than dereferenced.
        if(null!=couponListAdapter){
            couponListAdapter.refresh(recyclerView);
        }
    }

    @Override
    public void onLoadMore() {
        if(null!=couponListAdapter){
            couponListAdapter.loadMore(recyclerView);
        }
    }

    @Override
    protected void refreshLogin() {
        if(null!=couponListAdapter){
            couponListAdapter.refresh(recyclerView);
        }
    }
}
