/*
 * Loads the signed-in user's coupons when the view is set up and again from refreshLogin. The
 * reply either shows the empty panel or fills couponRec with a fresh CouponExchangeAdapter over
 * the returned list. A tap on a row's look_can_user child goes to lookCanUse, which picks the
 * screen to open from the coupon's useType and passes the coupon id along.
 */
package cn.pelvimex.eshop.ui.coupon;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.TravelActiesListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The user's coupons, shown through CouponExchangeAdapter. A coupon's "查看可使用…" link opens what
 * it can be used on: goods (CanUseGoodsActivity), hotels (HotelListActivity) or travel activities
 * (TravelActiesListActivity), each with the coupon id as "id".
 */
public class CouponListActivity extends BaseActivity {
    /**
     * CouponListActivity_ViewBinding fills these four fields, and that binding fails if the layout
     * lacks any of the ids; after unbind they are null again.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coupon_rec)
    RecyclerView couponRec;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.emptytext)
    TextView emptytext;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_coupon_list;
    }

    /**
     * Only the back view is wired to this method, so the switch has one case; the binding's
     * debouncing listener makes a quick double tap call it once.
     */
    @OnClick({R.id.back})
    protected void onCouponListClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        title.setText("我的优惠券");
        // The layout manager is set before initData, so the adapter installed later in the reply
        // callback can lay out at once.
        couponRec.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    @Override
    protected void refreshLogin() {
        // Reloads with the same request as initView, so the adapter and the empty/list visibility
        // are replaced on each call.
        initData();
    }

    private void initData() {
        // Both arguments are null here. A reply whose api_code is not "0" leaves the screen as it
        // was and shows no toast.
        RetrofitService.CouponList(null, null).subscribe(new RxSubscribe<CouponList>(this) {
            @Override
            protected void _onNext(CouponList couponList) {
                if (TextUtils.equals(couponList.getApi_code(), "0")) {
                    final List<CouponList.ApiDataBean> api_data = couponList.getApi_data();
                    // A null list and an empty list are handled alike: the list is hidden and the
                    // empty panel shows its text.
                    if (api_data == null || api_data.size() == 0) {
                        couponRec.setVisibility(View.GONE);
                        emptylayout.setVisibility(View.VISIBLE);
                        emptytext.setText("暂无优惠券");
                        return;
                    }
                    emptylayout.setVisibility(View.GONE);
                    couponRec.setVisibility(View.VISIBLE);
                    // A new adapter is built on every load, so the child-click listener of an
                    // earlier load goes away with the old adapter.
                    CouponExchangeAdapter adapter = new CouponExchangeAdapter(api_data);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            if (view.getId() == R.id.look_can_user) {
                                // The position indexes api_data directly, which holds because the
                                // adapter was built on that same list.
                                lookCanUse(api_data.get(position));
                            }
                        }
                    });
                    couponRec.setAdapter(adapter);
                }
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
            }
        });
    }

    private void lookCanUse(CouponList.ApiDataBean coupon) {
        // useType 0 opens goods, 1 hotels and 2 travel activities; any other value does nothing.
        // Example: useType 2 with couponId "7" opens TravelActiesListActivity with title_name
        // "travel" and id "7".
        switch (coupon.getUseType()) {
            case 0:
                startActivity(new Intent(this, CanUseGoodsActivity.class).putExtra("id", coupon.getCouponId()));
                break;
            case 1:
                startActivity(new Intent(this, HotelListActivity.class).putExtra("id", coupon.getCouponId()));
                break;
            case 2:
                startActivity(new Intent(this, TravelActiesListActivity.class).putExtra("title_name", "travel")
                        .putExtra("id", coupon.getCouponId()));
                break;
            default:
                break;
        }
    }
}
