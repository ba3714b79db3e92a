/*
 * Shows a paged list of points-exchange records for the account id passed in the launching intent,
 * with a dialog at the top of the screen that filters the list by record type. initView reads the
 * id and calls initData with no type. Each filter choice resets the paging fields and the loaded
 * list, then calls initData again with the chosen type. initData fetches page one, builds a fresh
 * ExchangeAdapter over it and wires a load-more listener that appends later pages to that same
 * adapter. index, page_count and mCurrentCounter are shared by the filter handler and the
 * load-more callbacks, so they are reset together before each new query.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.ExchangeDetail;
import cn.pelvimex.eshop.beans.ExchangeTypeBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;
import cn.pelvimex.eshop.view.CrashLinLayoutManager;
import cn.pelvimex.eshop.view.universalview.BaseNiceDialog;
import cn.pelvimex.eshop.view.universalview.NiceDialog;
import cn.pelvimex.eshop.view.universalview.ViewConvertListener;
import cn.pelvimex.eshop.view.universalview.ViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 积分兑换明细
 */

public class ExchangeDetailActivity extends BaseActivity {
    /**
     * Filled by the generated binding class, which also routes clicks on this view to
     * onExchangeDetailClicked.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.hint_text)
    TextView hintText;
    @BindView(R.id.exchange_history_rec)
    RecyclerView exchangeHistoryRec;
    /**
     * Shown instead of the list when the first page of a query returns no records.
     */
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;

    /**
     * One-based page number sent with each request; it is raised before a load-more request and
     * lowered again if that request fails, so after a failure it again names the last page that
     * loaded.
     */
    private int index = 1;//页码
    /**
     * Also the threshold for a short first page: fewer records than this means the list is
     * complete.
     */
    private int item_size = AutoItemPageSize.pageSize;//每一页的item数量
    /**
     * Count of records in the current adapter, excluding its header; refreshed after the first
     * page and after each appended page, and compared with the server's totalRows to stop paging.
     */
    private int mCurrentCounter = 0;//当前已加载多少行

    /**
     * Total pages reported by the server for the current filter; load-more stops once index
     * reaches it.
     */
    private int page_count;//总页数
    /**
     * First-page list of the current query, handed to the ExchangeAdapter; the filter handler
     * clears it and notifies the list so old rows vanish before the new reply arrives. Null until
     * a first page has loaded.
     */
    private List<ExchangeDetail.ApiDataBean> api_data;
    /**
     * Position in getTypeDatas of the last chosen filter; 0 is the 全部 entry with a null type,
     * matching the unfiltered first load in initView.
     */
    private Integer checkPosition = 0;//在筛选框内选择的类型位置

    /**
     * Read once from the intent and passed to every request, including each later page.
     */
    private String contractAccountId;

    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_exchange_detail;
    }

    /**
     * The layout manager is set before the first request so the list can lay out whatever adapter
     * initData installs, and contractAccountId is read before it is passed to that request.
     */
    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        initViewParams();
        contractAccountId = getIntent().getStringExtra("contractAccountId");
        initData(null, contractAccountId);
    }

    /**
     * Reached through the generated binding for both the back arrow and the type selector.
     */
    @OnClick({R.id.back, R.id.tv_choose_type})
    protected void onExchangeDetailClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_choose_type:
                showType();
                break;
        }
    }

    /**
     * Opens a top-anchored dialog with a three-column grid of filter types, with checkPosition
     * highlighted. Picking a type restarts paging at page one and reloads with that type. The
     * dialog's own back arrow finishes the activity, while its type label only closes the dialog.
     */
    private void showType() {
        NiceDialog.init()
                .setLayoutId(R.layout.noticedialog_exchange_detail_type)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        //积分明细类型
                        RecyclerView rec = holder.getView(R.id.rec_exchange_type);
                        final GridLayoutManager layoutManager1 = new GridLayoutManager(ExchangeDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
                        rec.setLayoutManager(layoutManager1);
                        rec.setHasFixedSize(true);
                        rec.setNestedScrollingEnabled(false);
                        // The list is rebuilt each time the dialog opens, so grid positions match
                        // checkPosition as long as getTypeDatas keeps its order.
                        final List<ExchangeTypeBean> typeDatas = getTypeDatas();
                        final TypeAdapter typeAdapter = new TypeAdapter(R.layout.item_exchange_type, typeDatas);
                        rec.setAdapter(typeAdapter);

                        typeAdapter.setCheckItem(checkPosition);
                        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Paging state is reset before the new request so the new filter
                                // starts at page 1 and no counters carry over from the previous
                                // filter.
                                checkPosition = position;
                                index = 1;
                                page_count = 0;
                                mCurrentCounter = 0;
                                if (api_data != null) {
                                    api_data.clear();
                                    if (exchangeHistoryRec.getAdapter() != null) {
                                        exchangeHistoryRec.getAdapter().notifyDataSetChanged();
                                    }
                                }
                                typeAdapter.setCheckItem(checkPosition);
                                // Example: tapping the third cell gives position 2, the 换旅居 entry,
                                // so initData runs with type 1; position 0 passes null and
                                // requests every type.
                                ExchangeTypeBean exchangeTypeBean = typeDatas.get(position);
                                initData(exchangeTypeBean.getType(), contractAccountId);
                                dialog.dismiss();
                            }
                        });

                        //返回按钮
                        holder.setOnClickListener(R.id.back, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                        //顶部类型悬浮 点击时关闭对话框
                        holder.setOnClickListener(R.id.tv_choose_type, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setOutCancel(true)
                .setGravity(Gravity.TOP)
                .setAnimStyle(R.style.TopAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * Sets the history list's layout manager once; every adapter that initData installs later
     * reuses it.
     */
    private void initViewParams() {
        final CrashLinLayoutManager linearLayoutManager = new CrashLinLayoutManager(ExchangeDetailActivity.this);
        exchangeHistoryRec.setLayoutManager(linearLayoutManager);
    }

    /**
     * Grid adapter for the filter dialog: one cell per type, and only the cell at
     * checkItemPosition is highlighted.
     */
    private class TypeAdapter extends BaseQuickAdapter<ExchangeTypeBean, BaseViewHolder> {
        /**
         * -1 means nothing selected; convert then leaves each cell's background and text colour as
         * the item layout defines them.
         */
        private int checkItemPosition = -1;

        public TypeAdapter(@LayoutRes int layoutResId, @Nullable List<ExchangeTypeBean> data) {
            super(layoutResId, data);
        }

        /**
         * Redraws every cell so the old highlight is cleared as well as the new one drawn.
         */
        public void setCheckItem(int position) {
            checkItemPosition = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, ExchangeTypeBean item) {
            helper.setText(R.id.type_name, item.getName());
            if (checkItemPosition != -1) {
                // The adapter position is compared directly with the data index. That works
                // because this adapter has no header to shift positions.
                if (checkItemPosition == helper.getAdapterPosition()) {
                    helper.setBackgroundRes(R.id.type_name, R.drawable.rectrg_exchange_type_select);
                    helper.setTextColor(R.id.type_name, ExchangeDetailActivity.this.getResources().getColor(R.color.color_base_project));
                } else {
                    helper.setBackgroundRes(R.id.type_name, R.drawable.rectrg_exchange_type_normal);
                    helper.setTextColor(R.id.type_name, ExchangeDetailActivity.this.getResources().getColor(R.color.color_666666));
                }
            }
        }
    }

    /**
     * Builds the filter entries in display order. The list position is what checkPosition stores,
     * and the integer is the type code sent to the server. The first entry has a null type for an
     * unfiltered query, and the last uses -1, which ExchangeAdapter also draws as 其他.
     */
    private List<ExchangeTypeBean> getTypeDatas() {
        List<ExchangeTypeBean> datas = new ArrayList<>();
        ExchangeTypeBean exchangeTypeBean = new ExchangeTypeBean(null, "全部");
        datas.add(exchangeTypeBean);
        exchangeTypeBean = new ExchangeTypeBean(0, "住酒店");
        datas.add(exchangeTypeBean);
        exchangeTypeBean = new ExchangeTypeBean(1, "换旅居");
        datas.add(exchangeTypeBean);
        exchangeTypeBean = new ExchangeTypeBean(2, "换礼品");
        datas.add(exchangeTypeBean);
        exchangeTypeBean = new ExchangeTypeBean(3, "充值");
        datas.add(exchangeTypeBean);
        exchangeTypeBean = new ExchangeTypeBean(4, "已提现");//积分提现
        datas.add(exchangeTypeBean);
        exchangeTypeBean = new ExchangeTypeBean(5, "加分清零");
        datas.add(exchangeTypeBean);
        exchangeTypeBean = new ExchangeTypeBean(6, "加分赠送");//加分赠送
        datas.add(exchangeTypeBean);
        exchangeTypeBean = new ExchangeTypeBean(7, "退款");
        datas.add(exchangeTypeBean);
        exchangeTypeBean = new ExchangeTypeBean(8, "房租");
        datas.add(exchangeTypeBean);
        exchangeTypeBean = new ExchangeTypeBean(9, "买会员");
        datas.add(exchangeTypeBean);

        exchangeTypeBean = new ExchangeTypeBean(-1, "其他");
        datas.add(exchangeTypeBean);
        return datas;
    }


    /**
     * Requests page index for the given type (null for all types). On an api_code of "0" it
     * replaces the list adapter with one holding that page. It also installs the load-more
     * listener, which captures this call's type and totalRows, so later pages keep the same filter
     * until the next initData replaces the adapter.
     */
    private void initData(Integer type, final String contractAccountId) {
        RetrofitService.getJiafenExchangeHistory(type, contractAccountId, index, item_size)
                .subscribe(new RxSubscribe<ExchangeDetail>(this) {
                    @Override
                    protected boolean showDialog() {
                        // Applies only to the first-page request; later pages go through a plain
                        // rx Subscriber that has no such hook.
                        return true;
                    }

                    @Override
                    protected void _onNext(ExchangeDetail exchangeDetail) {
                        // Any api_code other than "0" leaves the screen as it was, with no adapter
                        // change and no empty view.
                        if (TextUtils.equals(exchangeDetail.getApi_code(), "0")) {
                            ExchangeDetail.ApiPageBean page = exchangeDetail.getApi_page();
                            page_count = page.getTotalPages();
                            final int totalRows = page.getTotalRows();//总数据
                            api_data = exchangeDetail.getApi_data();
                            if (api_data != null && api_data.size() != 0) {
                                emptylayout.setVisibility(View.GONE);
                                exchangeHistoryRec.setVisibility(View.VISIBLE);
                                // Each first page gets a new adapter, so rows from an earlier
                                // filter never mix with the new ones.
                                final ExchangeAdapter exchangeAdapter = new ExchangeAdapter(R.layout.item_exchange_history, api_data);
                                exchangeHistoryRec.setAdapter(exchangeAdapter);

                                // Inflated against the list's parent for layout params but not
                                // attached; the adapter adds it as a header, which shifts row
                                // positions by one.
                                View top1 = getLayoutInflater().inflate(R.layout.room_header, (ViewGroup) exchangeHistoryRec.getParent(), false);
                                exchangeAdapter.addHeaderView(top1);
                                mCurrentCounter = exchangeAdapter.getData().size();
                                exchangeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        // A first page shorter than item_size means everything fit
                                        // on one page, so loading ends with the footer hidden
                                        // (true). Example: with item_size 10 and 7 records, the
                                        // first scroll to the bottom stops here.
                                        if (exchangeAdapter.getData().size() < item_size) {
                                            exchangeAdapter.loadMoreEnd(true);
                                        } else {
                                            // With totalRows 25 and pages of 10, 10 and 5,
                                            // mCurrentCounter reaches 25 after the third page and
                                            // loading ends with the footer still shown (false).
                                            if (mCurrentCounter >= totalRows) {
                                                exchangeAdapter.loadMoreEnd(false);//true is gone,false is visible
                                            } else {
                                                if (index >= page_count) {
                                                    //已是最后一页
                                                    exchangeAdapter.loadMoreEnd(false);
                                                } else {
                                                    // index is raised before the call so the call asks
                                                    // for the next page; both failure paths below lower
                                                    // it again so a retry asks for the same page.
                                                    index += 1;
                                                    // type and contractAccountId come from the initData
                                                    // call that built this adapter.
                                                    RetrofitService.getJiafenExchangeHistory(type, contractAccountId, index, item_size)
                                                            .subscribe(new Subscriber<ExchangeDetail>() {
                                                                @Override
                                                                public void onCompleted() {

                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    index -= 1;
                                                                    exchangeAdapter.loadMoreFail();
                                                                }

                                                                @Override
                                                                public void onNext(ExchangeDetail exchangeDetail) {
                                                                    List<ExchangeDetail.ApiDataBean> api_data = exchangeDetail.getApi_data();
                                                                    // A non-"0" code or a missing list is handled like a
                                                                    // network error: the page number is restored and the
                                                                    // footer shows a failure. An empty list with code
                                                                    // "0" appends nothing and completes normally.
                                                                    if (!TextUtils.equals(exchangeDetail.getApi_code(), "0") || api_data == null) {
                                                                        index -= 1;
                                                                        exchangeAdapter.loadMoreFail();
                                                                        return;
                                                                    }
                                                                    // Appends to the adapter's data and refreshes the
                                                                    // count that the next load-more check compares with
                                                                    // totalRows.
                                                                    exchangeAdapter.addData(api_data);
                                                                    mCurrentCounter = exchangeAdapter.getData().size();
                                                                    exchangeAdapter.loadMoreComplete();
                                                                }
                                                            });
                                                }
                                            }
                                        }
                                    }
                                }, exchangeHistoryRec);
                            } else {
                                emptylayout.setVisibility(View.VISIBLE);
                                exchangeHistoryRec.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    //兑换历史adapter
    private class ExchangeAdapter extends BaseQuickAdapter<ExchangeDetail.ApiDataBean, BaseViewHolder> {
        public ExchangeAdapter(@LayoutRes int layoutResId, @Nullable List<ExchangeDetail.ApiDataBean> data) {
            super(layoutResId, data);
        }

        /**
         * Maps the record's type code to a label and icon, then fills in the description, the date
         * and the signed amount. Codes other than 0–9 and -1 reach default and leave the label and
         * icon views as they were.
         */
        @Override
        protected void convert(BaseViewHolder helper, ExchangeDetail.ApiDataBean item) {
            int itemType = item.getType();
            switch (itemType) {
                case 0://住酒店
                    helper.setText(R.id.exchange_history_use_tv, "住酒店");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_hotel1);
                    break;

                case 1://换旅居
                    helper.setText(R.id.exchange_history_use_tv, "换旅居");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_travel1);
                    break;

                case 2://换礼品
                    helper.setText(R.id.exchange_history_use_tv, "换礼品");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_gift1);
                    break;

                case 3://充值
                    helper.setText(R.id.exchange_history_use_tv, "充值");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_jiafen);
                    break;

                // The row label for code 4 is 提现, while the filter entry for the same code reads
                // 已提现.
                case 4://提现
                    helper.setText(R.id.exchange_history_use_tv, "提现");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_tixian1);
                    break;

                case 5://加分清零
                    helper.setText(R.id.exchange_history_use_tv, "加分清零");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_clear1);
                    break;

                case 6://加分赠送
                    helper.setText(R.id.exchange_history_use_tv, "加分赠送");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_interest1);
                    break;
                case 7://退款
                    helper.setText(R.id.exchange_history_use_tv, "退款");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_return_money1);
                    break;
                case 8://房租
                    helper.setText(R.id.exchange_history_use_tv, "房租");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_jiafen1);
                    break;
                case 9://买会员
                    helper.setText(R.id.exchange_history_use_tv, "买会员");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_buy_vip1);
                    break;
                case -1://其他
                    helper.setText(R.id.exchange_history_use_tv, "其他");
                    helper.setBackgroundRes(R.id.exchange_history_img_new, R.mipmap.history_other);
                    break;

                default:
                    break;
            }

            helper.setText(R.id.exchange_history_adr, item.getContent());
            String createDate = item.getCreateDate();
            // Keep only the first ten characters. Strings of fewer than ten characters leave the
            // time view unset.
            if (createDate != null && createDate.length() >= 10) {
                String date = createDate.substring(0, 10);
                helper.setText(R.id.exchange_history_time, date + "");
            }

            // Only the sign text in the server's string picks the colour: for example "+200" gets
            // the first colour and "-50" the second. getPrice must not be null here.
            if (item.getPrice().contains("+")) {
                helper.setTextColor(R.id.exchange_history_score, Color.parseColor("#FFFF6642"));
            } else {
                helper.setTextColor(R.id.exchange_history_score, Color.parseColor("#FF00A2EA"));
            }
            helper.setText(R.id.exchange_history_score, item.getPrice());
        }
    }

    /**
     * Releases the ImmersionBar set up in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
