/*
 * Shows the coupons that can apply to an order and returns the one the user taps to the calling
 * screen. initView sets up the status bar, the pull-to-refresh header and the list. It then calls
 * initData, which reads useType, correlationId and allMoney from the launching intent and requests
 * the coupon list; every pull-to-refresh runs initData again. A successful response replaces the
 * list with a new ChooseCouponAdapter or shows the empty view. A tap checks the coupon's rule
 * against allMoney, marks the row, sets RESULT_OK with the coupon on the intent, and closes the
 * screen once a short countdown completes.
 */
package cn.pelvimex.eshop.ui.coupon;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxHelper;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.view.customrefresh.MaterialHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.Subscriber;

public class ChooseCouponListActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_coupon_list;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rec_coupon_choose_list)
    RecyclerView recCouponChooseList;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    /**
     * Taken from refreshLayout in initParms and used there only to turn off the bezier wave.
     */
    private MaterialHeader mMaterialHeader;
    //订单总金额(商品)
    private double allMoney;
    /**
     * Only the back button is wired; it closes the screen without calling setResult, so the caller
     * gets the default cancelled result and no coupon.
     */
    @OnClick({
            R.id.back
    })
    protected void onChooseCouponListClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Created in initView and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;

    /**
     * initParms runs before the first load, so the RecyclerView already has its layout manager and
     * the refresh header is configured before any adapter arrives.
     */
    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true).init();
        }
        initParms();
        initData();

        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh repeats the whole load: it re-reads the intent extras and builds a new
                // adapter, which clears any checked row.
                initData();
            }
        });
    }

    /**
     * Reads the request parameters from the launching intent on every call and sends the coupon
     * list request; the response decides whether the list or the empty view is shown.
     */
    private void initData() {
        String useType = getIntent().getStringExtra("useType");
        String correlationId = getIntent().getStringExtra("correlationId");
        // Falls back to 0.00 when the caller passes no amount, and a negative amount is raised to
        // 0.00, so the threshold checks below always compare against a non-negative total.
        allMoney = getIntent().getDoubleExtra("allMoney", 0.00);
        if (allMoney < 0.00) {
            allMoney = 0.00;
        }
        // The reply is handled in _onNext or _onError below, and both of them stop the refresh
        // animation.
        RetrofitService.CouponList(useType, correlationId)
                .subscribe(new RxSubscribe<CouponList>(ChooseCouponListActivity.this) {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(final CouponList couponList) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Only api_code "0" changes the views; any other code just ends the
                        // refresh and leaves the previous list or empty view on screen.
                        if (TextUtils.equals(couponList.getApi_code(), "0")) {
                            final List<CouponList.ApiDataBean> api_data = couponList.getApi_data();
                            // An empty result hides the list and shows the empty layout with its
                            // own text and image.
                            if (api_data.size() == 0) {
                                recCouponChooseList.setVisibility(View.GONE);
                                emptylayout.setVisibility(View.VISIBLE);
                                emptytext.setText("暂无优惠券");
                                emptyimt.setBackgroundResource(R.mipmap.empty_kjcoupon);
                            } else {
                                //有无数据视图
                                emptylayout.setVisibility(View.GONE);
                                recCouponChooseList.setVisibility(View.VISIBLE);
                                // A fresh adapter is built for each response and given allMoney,
                                // the same total the click rules below use.
                                final ChooseCouponAdapter chooseCouponAdapter = new ChooseCouponAdapter(R.layout.item_exchange_coupon_other_choose, api_data, allMoney);
                                // The footer is inflated against the list's parent for its layout
                                // params but not attached to it (false); addFooterView places it
                                // below the rows.
                                View foot1 = getLayoutInflater().inflate(R.layout.foot_common_bg, (ViewGroup) recCouponChooseList.getParent(), false);
                                chooseCouponAdapter.addFooterView(foot1);
                                recCouponChooseList.setAdapter(chooseCouponAdapter);
                                // Starts at -1, which matches no row position, so no row is
                                // checked before the first tap.
                                chooseCouponAdapter.setCheckItem(-1);
                                //点击事件监听
                                chooseCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                        // position indexes api_data, the same list the adapter was
                                        // built from, so the bean matches the tapped row.
                                        final CouponList.ApiDataBean couponBean = api_data.get(position);
                                        int couponRule = couponBean.getCouponRule();
                                        // Rule 1 requires the total to reach fullPrice. With
                                        // allMoney 80 and fullPrice 100 the tap is ignored; with
                                        // allMoney 100 it is accepted.
                                        if (couponRule == 1) {
                                            double fullPrice = couponBean.getFullPrice();
                                            if (allMoney < fullPrice) {
                                                return;
                                            }
                                            //赋值选中状态
                                            chooseCouponAdapter.setCheckItem(position);
                                            // The launching intent is reused as the result, so the
                                            // caller gets its own extras back together with
                                            // couponBean.
                                            Intent intent = getIntent();
                                            intent.putExtra("couponBean", couponBean);
                                            setResult(RESULT_OK, intent);
                                            //起到一个延迟的作用
                                            RxHelper.countdown(1).subscribe(new Subscriber<Integer>() {
                                                @Override
                                                public void onCompleted() {
                                                    finish();
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(Integer integer) {

                                                }
                                            });
                                        } else if (couponRule == 0) {
                                            // Rule 0 requires the total to be strictly greater
                                            // than cutPrice. With allMoney 50 and cutPrice 50 the
                                            // tap is ignored; with allMoney 50.01 it is accepted.
                                            double cutPrice = couponBean.getCutPrice();
                                            if (allMoney <= cutPrice) {
                                                return;
                                            }
                                            //赋值选中状态
                                            chooseCouponAdapter.setCheckItem(position);
                                            Intent intent = getIntent();
                                            intent.putExtra("couponBean", couponBean);
                                            setResult(RESULT_OK, intent);
                                            RxHelper.countdown(1).subscribe(new Subscriber<Integer>() {
                                                @Override
                                                public void onCompleted() {
                                                    finish();
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(Integer integer) {

                                                }
                                            });
                                        } else {
                                            //赋值选中状态
                                            chooseCouponAdapter.setCheckItem(position);
                                            // Any other rule value is accepted without an amount
                                            // check, and the result and delayed close work the
                                            // same as in the two branches above.
                                            Intent intent = getIntent();
                                            intent.putExtra("couponBean", couponBean);
                                            setResult(RESULT_OK, intent);
                                            //起到一个延迟的作用
                                            RxHelper.countdown(1).subscribe(new Subscriber<Integer>() {
                                                @Override
                                                public void onCompleted() {
                                                    finish();
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(Integer integer) {

                                                }
                                            });
                                        }

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    protected void _onError(String e) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void initParms() {
        // The cast assumes the layout's refresh header is a MaterialHeader; any other header type
        // throws ClassCastException here.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        // The header must be pulled to 1.5 times its height before a refresh triggers.
        refreshLayout.setHeaderTriggerRate(1.5f);
        refreshLayout.setEnableOverScrollBounce(false);// 是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recCouponChooseList.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recCouponChooseList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onDestroy() {
        // Releases the status bar helper after the base class has done its own teardown.
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

}
