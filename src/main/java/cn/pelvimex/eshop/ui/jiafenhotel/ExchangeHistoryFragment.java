/*
 * Shows the user's exchange history as a paged vertical list. initView sends the request for the
 * first page. On success it either shows the empty layout or builds an ExchangeAdapter over the
 * returned rows and attaches a load-more listener that fetches further pages. The fields index,
 * page_count and mCurrentCounter are shared between the first response and every later load-more
 * callback: index is the last page requested, page_count comes from the first response only, and
 * mCurrentCounter is the row count the adapter holds. ExchangeAdapter renders each row's type
 * label, icon, content, date and signed price.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.ExchangeDetail;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import rx.Subscriber;

public class ExchangeHistoryFragment extends BaseFragment {


    @BindView(R.id.exchange_history_rec)
    RecyclerView exchangeHistoryRec;

    @BindView(R.id.backgroud)
    LinearLayout backgroud;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.hint_text)
    TextView hintText;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;


    /**
     * One-based number of the last page requested. It is incremented before a load-more request
     * and decremented again if that request fails, so a retry asks for the same page.
     */
    private int index = 1;
    /**
     * Rows asked for per request. It is also the threshold for deciding that the first page was
     * short.
     */
    private int item_size = AutoItemPageSize.pageSize;
    /**
     * Rows in the adapter after the last successful load. It is compared against the total row
     * count from the first response.
     */
    private int mCurrentCounter = 0;
    /**
     * Total pages reported by the first response; responses for later pages never update it.
     */
    private int page_count;


    /**
     * 创建 Fragment
     */
    public static ExchangeHistoryFragment newInstance() {
        // The bundle carries no values, because the fragment takes no parameters.
        ExchangeHistoryFragment fragment = new ExchangeHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_exchange_history;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        exchangeHistoryRec.setLayoutManager(layoutManager);
        RetrofitService.getJiafenExchangeHistory(null, " ", index, item_size)
                .subscribe(new RxSubscribe<ExchangeDetail>(getActivity()) {
                    @Override
                    protected boolean showDialog() {
                        return true;
                    }

                    @Override
                    protected void _onNext(ExchangeDetail exchangeDetail) {
                        // An api_code of "0" marks success; TextUtils.equals treats a null code as
                        // unequal. Any other code goes to the else branch below and shows the
                        // empty layout, just like an empty result.
                        if (TextUtils.equals(exchangeDetail.getApi_code(), "0")) {
                            ExchangeDetail.ApiPageBean page = exchangeDetail.getApi_page();
                            page_count = page.getTotalPages();
                            // totalRows is read once here and captured by the load-more listener,
                            // so the end check always uses the first response's total.
                            int totalRows = page.getTotalRows();

                            List<ExchangeDetail.ApiDataBean> api_data = exchangeDetail.getApi_data();
                            // A null list and an empty list are handled alike: the empty layout
                            // replaces the list.
                            if (api_data == null || api_data.size() == 0) {
                                emptylayout.setVisibility(View.VISIBLE);
                                exchangeHistoryRec.setVisibility(View.GONE);
                            } else {
                                emptylayout.setVisibility(View.GONE);
                                exchangeHistoryRec.setVisibility(View.VISIBLE);
                                ExchangeAdapter exchangeAdapter = new ExchangeAdapter(R.layout.item_exchange_history, api_data);
                                exchangeHistoryRec.setAdapter(exchangeAdapter);
                                // mCurrentCounter starts from the first page's row count, so the
                                // first load-more check compares that count with totalRows.
                                mCurrentCounter = exchangeAdapter.getData().size();

                                // The checks run in order: short first page, then total reached,
                                // then page bound. Example with a page size of 10 and 25 rows over
                                // 3 pages: the first page loads 10 rows. The first trigger
                                // requests page 2 and leaves 20 rows. The second requests page 3
                                // and leaves 25. The third finds 25 >= 25 and calls
                                // loadMoreEnd(false).
                                exchangeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        // Fewer rows than item_size means everything fit on one
                                        // page. loadMoreEnd(true) stops loading and hides the end
                                        // footer.
                                        if (exchangeAdapter.getData().size() < item_size) {
                                            exchangeAdapter.loadMoreEnd(true);
                                        } else if (mCurrentCounter >= totalRows) {
                                            exchangeAdapter.loadMoreEnd(false);
                                        } else {
                                            // The page_count bound stops requests past the last
                                            // page, even while the row count is still below
                                            // totalRows.
                                            if (index < page_count) {
                                                index++;
                                                // Later pages use a plain Subscriber rather than
                                                // RxSubscribe. api_data from a successful response is
                                                // appended as returned.
                                                RetrofitService.getJiafenExchangeHistory(null, "", index, item_size)
                                                        .subscribe(new Subscriber<ExchangeDetail>() {
                                                            @Override
                                                            public void onCompleted() {

                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                // Undoing the increment makes the next trigger
                                                                // request the same page again; loadMoreFail lets the
                                                                // user retry.
                                                                index--;
                                                                exchangeAdapter.loadMoreFail();
                                                            }

                                                            @Override
                                                            public void onNext(ExchangeDetail exchangeDetail) {
                                                                List<ExchangeDetail.ApiDataBean> api_data = exchangeDetail.getApi_data();
                                                                // A non-"0" code or a null list is treated like a
                                                                // network error: same rollback and retry path.
                                                                if (!TextUtils.equals(exchangeDetail.getApi_code(), "0") || api_data == null) {
                                                                    index--;
                                                                    exchangeAdapter.loadMoreFail();
                                                                    return;
                                                                }
                                                                // addData appends after the existing rows. The
                                                                // counter is refreshed so the next trigger's total
                                                                // check counts the appended rows.
                                                                exchangeAdapter.addData(api_data);
                                                                mCurrentCounter = exchangeAdapter.getData().size();
                                                                // loadMoreComplete re-arms the listener for the next
                                                                // scroll to the end.
                                                                exchangeAdapter.loadMoreComplete();
                                                            }
                                                        });
                                            } else {
                                                exchangeAdapter.loadMoreEnd(false);
                                            }
                                        }
                                    }
                                }, exchangeHistoryRec);
                            }
                        } else {
                            // A failed first response hides the list and shows the empty layout;
                            // no load-more listener is attached.
                            emptylayout.setVisibility(View.VISIBLE);
                            exchangeHistoryRec.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors are only logged, and visibility is left as the layout inflated
                        // it.
                        Log.i("ExchangeHistoryFragment", message);
                    }
                });

    }


    /**
     * Binds one history row per ApiDataBean from the item_exchange_history layout.
     */
    private class ExchangeAdapter extends BaseQuickAdapter<ExchangeDetail.ApiDataBean, BaseViewHolder> {


        public ExchangeAdapter(@LayoutRes int layoutResId, @Nullable List<ExchangeDetail.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExchangeDetail.ApiDataBean item) {

            // Type codes 0 to 7 each choose a label and an icon background. Any other value sets
            // neither, so those views keep what they showed before.
            int type = item.getType();
            ImageView imageView = helper.getView(R.id.exchange_history_img_new);
            switch (type) {
                case 0:
                    helper.setText(R.id.exchange_history_use_tv, "住酒店");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_hotel);
                    break;
                case 1:
                    helper.setText(R.id.exchange_history_use_tv, "换旅居");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_travel);
                    break;
                case 2:
                    helper.setText(R.id.exchange_history_use_tv, "换礼品");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_gift);
                    break;
                case 3:
                    helper.setText(R.id.exchange_history_use_tv, "房租");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_jiafen);
                    break;
                case 4:
                    helper.setText(R.id.exchange_history_use_tv, "折现");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_tixian);
                    break;
                case 5:
                    helper.setText(R.id.exchange_history_use_tv, "清零");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_clear);
                    break;
                case 6:
                    helper.setText(R.id.exchange_history_use_tv, "赠送");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_interest);
                    break;
                case 7:
                    helper.setText(R.id.exchange_history_use_tv, "退款");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_return_money);
                    break;
            }

            String content = item.getContent();
            helper.setText(R.id.exchange_history_adr, content);
            String createDate = item.getCreateDate();
            // Concatenating with "" turns a null date into the text "null" instead of passing null
            // to setText.
            helper.setText(R.id.exchange_history_time, createDate + "");

            // A "+" anywhere in the price picks the first color and anything else the second; the
            // price text is shown unchanged. getPrice must not return null here, because contains
            // is called on it.
            if (item.getPrice().contains("+")) {
                helper.setTextColor(R.id.exchange_history_score, Color.parseColor("#FFFF6642"));
            } else {
                helper.setTextColor(R.id.exchange_history_score, Color.parseColor("#FF00A2EA"));
            }
            helper.setText(R.id.exchange_history_score, item.getPrice());

        }


    }
}
