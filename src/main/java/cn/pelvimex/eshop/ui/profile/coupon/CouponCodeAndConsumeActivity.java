/*
 * Shows the user's trade code as text and as a barcode, above a paged history of all trades with
 * pull-to-refresh and load-more. initView styles the status bar, sizes the barcode and list in
 * initViewParams, then calls initData to fetch both. A pull-to-refresh refetches only the history
 * from page one. Each successful history answer builds a new adapter whose load-more listener
 * fetches later pages, sharing the index, page_count and mCurrentCounter fields with initData.
 */
package cn.pelvimex.eshop.ui.profile.coupon;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.AllTradeAdapter;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.AllTradeHistoryBean;
import cn.pelvimex.eshop.beans.PayCodeBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;
import cn.pelvimex.eshop.utils.EncodingUtils;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.view.customrefresh.MaterialHeader;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CouponCodeAndConsumeActivity extends BaseActivity {
    @BindView(R.id.coupon_code_img)
    ImageView couponCodeImg;
    @BindView(R.id.coupon_code_tv)
    TextView couponCodeTv;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.consume_history_rec)
    RecyclerView consumeHistoryRec;
    @BindView(R.id.activity_coupon_code_and_consume)
    LinearLayout activityCouponCodeAndConsume;
    @BindView(R.id.rt_have_data)
    RelativeLayout rtHaveData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ImmersionBar mImmersionBar;
    /**
     * Latest trade code from the server; it stays empty until a pay code answer with code "0"
     * arrives.
     */
    private String couponCodeStr = "";
    /**
     * One-based number of the last history page requested; load-more raises it, and a failed page
     * lowers it again.
     */
    private int index = 1;
    private int item_size = AutoItemPageSize.pageSize;
    /**
     * Total page count reported by the most recent successful history answer.
     */
    private int page_count;
    /**
     * Number of history rows now held by the adapter, compared with the server's total row count
     * to decide when paging ends.
     */
    private int mCurrentCounter = 0;
    private int width;
    private int height;
    private MaterialHeader mMaterialHeader;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_coupon_code_and_consume;
    }

    @OnClick({R.id.back})
    protected void CouponCodeAndConsumeClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }
        // initViewParams must run first: it sets the barcode width and height and the list's
        // layout manager that initData's answers rely on.
        initViewParams();
        initData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Passing false skips the pay code request, so a pull-to-refresh reloads only the
                // history.
                initData(false);
            }
        });
    }

    private void initData(boolean refreshTop) {
        // 每次加载都从第一页开始
        index = 1;
        //显示付款码
        if (refreshTop) {
            //获取付款码并且创建条形码
            RetrofitService.getPayCode().subscribe(new RxSubscribe<PayCodeBean>(this) {
                @Override
                protected boolean showDialog() {
                    return false;
                }

                @Override
                protected void _onNext(PayCodeBean payCodeBean) {
                    if (TextUtils.equals(payCodeBean.getApi_code(), "0")) {
                        PayCodeBean.ApiDataBean api_data = payCodeBean.getApi_data();
                        //需要生成的字符串
                        couponCodeStr = api_data.getTradeCode();
                        couponCodeTv.setText(couponCodeStr);
                        //生成条形码
                        Bitmap qrCode = EncodingUtils.createBarcodeNoWidth(couponCodeStr, width, height, false);
                        couponCodeImg.setImageBitmap(qrCode);
                    }
                }

                @Override
                protected void _onError(String msg) {
                }
            });
        }
        //获取全部交易
        RetrofitService.getTradeAllHistory(index, item_size)
                .subscribe(new RxSubscribe<AllTradeHistoryBean>(this) {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(final AllTradeHistoryBean allTradeHistoryBean) {
                        if (refreshLayout != null) {
                            // finishRefresh is called for every answer, whatever its code.
                            refreshLayout.finishRefresh();
                        }
                        if (TextUtils.equals(allTradeHistoryBean.getApi_code(), "0")) {
                            AllTradeHistoryBean.ApiPageBean page = allTradeHistoryBean.getApi_page();
                            // Page count and total rows are read before the list check, so they
                            // hold the first page's values that load-more compares against.
                            page_count = page.getTotalPages();
                            final int totalRows = page.getTotalRows();
                            List<AllTradeHistoryBean.ApiDataBean> api_data = allTradeHistoryBean.getApi_data();
                            // An empty first page hides the whole history area and shows the empty
                            // panel with its own text and image.
                            if ( api_data.size() == 0) {
                                //还没有交易记录
                                rtHaveData.setVisibility(View.GONE);
                                emptylayout.setVisibility(View.VISIBLE);
                                emptytext.setText("暂无消费记录");
                                emptyimt.setBackgroundResource(R.mipmap.empty_address);
                            } else {
                                emptylayout.setVisibility(View.GONE);
                                rtHaveData.setVisibility(View.VISIBLE);
                                //有交易记录
                                final AllTradeAdapter allTradeAdater = new AllTradeAdapter(R.layout.item_consume_hist, api_data);
                                View foot = getLayoutInflater().inflate(R.layout.foot_white_bg, (ViewGroup) consumeHistoryRec.getParent(), false);
                                allTradeAdater.addFooterView(foot);
                                allTradeAdater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                                consumeHistoryRec.setAdapter(allTradeAdater);
                                // Example: with a page size of 10 and 25 rows on the server, this
                                // sets the counter to 10. Later pages raise it to 20 and then 25,
                                // and the next request finds 25 >= 25 and ends loading.
                                mCurrentCounter = allTradeAdater.getData().size();
                                allTradeAdater.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        // A first page shorter than a full page means there is
                                        // nothing more. Passing true to BaseQuickAdapter's
                                        // loadMoreEnd hides the load-more view instead of showing
                                        // an end notice.
                                        if (allTradeAdater.getData().size() < item_size) {
                                            allTradeAdater.loadMoreEnd(true);
                                        } else if (mCurrentCounter >= totalRows) {
                                            allTradeAdater.loadMoreEnd(false);
                                        } else {
                                            // index is raised before the request so the new page
                                            // number is used; page_count caps it at the last page
                                            // the server reported.
                                            if (index < page_count) {
                                                index++;
                                                RetrofitService.getTradeAllHistory(index, item_size)
                                                        .subscribe(new RxSubscribe<AllTradeHistoryBean>(CouponCodeAndConsumeActivity.this) {
                                                            @Override
                                                            protected void _onNext(AllTradeHistoryBean actListBean) {
                                                                List<AllTradeHistoryBean.ApiDataBean> api_data = actListBean.getApi_data();
                                                                allTradeAdater.addData(api_data);
                                                                mCurrentCounter = allTradeAdater.getData().size();
                                                                allTradeAdater.loadMoreComplete();
                                                            }

                                                            @Override
                                                            protected void _onError(String errorMsg) {
                                                                // Lowering index after a failure makes the next
                                                                // load-more attempt ask for the same page again.
                                                                index--;
                                                                allTradeAdater.loadMoreFail();
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                }, consumeHistoryRec);
                            }

                        }

                    }

                    @Override
                    protected void _onError(String msg) {
                        // A failed history request still ends the pull-to-refresh animation, so
                        // the spinner does not stay on screen.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void initViewParams() {
        // The refresh header is assumed to be a MaterialHeader. A different header type would make
        // this cast throw.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setHeaderTriggerRate(1.0f);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        //控制条形码的比例
        width = CommonUtils.getScreenWidth(this) - CommonUtils.dpTopx(this, 2 * 20);
        height = CommonUtils.dpTopx(this, 100);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        consumeHistoryRec.setLayoutManager(manager);
    }

    /**
     * Shows a centred, undimmed dialog 310 wide that a touch outside cannot close. It closes
     * itself 2000 ms after its view is built.
     */
    private void consumeSuccessDialog() {
        final NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.noticedialog_consume_success)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.ln_consume_success).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                    }
                })
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .setWidth(310)
                .setDimAmount(0f)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
