/*
 * Searches activities by destination keyword and shows them in a paged list with infinite
 * scrolling. initView takes the keyword from the "endCity" extra, puts it in the search box, loads
 * page 1 and posts SearchHistoryUpdate. The search button reruns the query with the typed text.
 * getCurCityActies replaces the adapter on each new search. Its load-more listener then appends
 * later pages, sharing index, page_count and mCurrentCounter with the first-page callback. Leaving
 * through the back view or the back key also finishes any tracked SearchHistoryActivity.
 */
package cn.pelvimex.eshop.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.NearByActBean;
import cn.pelvimex.eshop.beans.SearchHistoryUpdate;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;
import cn.pelvimex.eshop.ui.travle.adapter.NewNearbyActAdapter;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.LActivityManager;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.view.CustomLoadMoreView;
import cn.pelvimex.eshop.view.RecyclerViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Subscriber;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.back_rt)
    RelativeLayout backRt;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.act_search_et)
    EditText actSearchEt;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.result_rec)
    RecyclerView resultRec;

    private String startCity;
    private String endCity;
    /**
     * 1-based number of the page last requested; reset to 1 for every new search.
     */
    private int index = 1;
    /**
     * Total page count from the latest first-page response; it bounds how far load-more may
     * advance index.
     */
    private int page_count;
    /**
     * Page size sent with every request, and the threshold for deciding the first page was already
     * the whole result.
     */
    private int item_size = AutoItemPageSize.pageSize;
    /**
     * Number of items now held by the adapter, compared with totalRows to detect the end.
     */
    private int mCurrentCounter = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        endCity = getIntent().getStringExtra("endCity");
        actSearchEt.setText(endCity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultRec.setLayoutManager(layoutManager);
        //添加 item 分割线
        resultRec.addItemDecoration
                (new RecyclerViewDivider
                        (this, LinearLayoutManager.VERTICAL, CommonUtils.dpToPx(this, 0), getResources().getColor(R.color.color_bg)));
        // Only the keyword is used; departure id and type id are sent empty.
        getCurCityActies("", endCity, "");
        // Posted right after the request is started, not after it returns.
        RxBusNew.getDefault().post(new SearchHistoryUpdate("ok"));

    }

    @OnClick({R.id.back_rt, R.id.search_btn})
    public void searchCity(View view) {
        switch (view.getId()) {
            case R.id.back_rt:
                // The history screen is closed first so that both screens leave together.
                closeHistoryActivity();
                finish();
                break;
            case R.id.search_btn:
                String endCityStr = actSearchEt.getText().toString();
                // An empty box shows a toast and sends no request.
                if (TextUtils.isEmpty(endCityStr)) {
                    Toast.makeText(this, "请输入目的地", Toast.LENGTH_SHORT).show();
                } else {
                    getCurCityActies("", endCityStr, "");
                }
                break;
            default:
                break;
        }
    }


    private void getCurCityActies(final String departPlaceId, final String keyword, final String typeId) {
        // Resetting here makes a new search start from page 1 even after earlier load-more calls
        // raised index.
        index = 1;
        RetrofitService.getActies(departPlaceId, keyword, typeId, index, item_size).subscribe(new RxSubscribe<NearByActBean>(this) {
            @Override
            protected void _onNext(NearByActBean nearByActBean) {
                NearByActBean.ApiPageBean api_page = nearByActBean.getApi_page();
                // page_count is set only from the first page; later pages do not update it.
                page_count = api_page.getTotalPages();
                final int totalRows = api_page.getTotalRows();
                List<NearByActBean.ApiDataBean> api_data = nearByActBean.getApi_data();
                // A result with no items shows the empty layout in place of the list.
                if (api_data.size() == 0) {
                    emptylayout.setVisibility(View.VISIBLE);
                    resultRec.setVisibility(View.GONE);
                    emptytext.setText("什么都没找到");
                    emptyimt.setBackgroundResource(R.mipmap.search_empt);

                } else {
                    emptylayout.setVisibility(View.GONE);
                    resultRec.setVisibility(View.VISIBLE);
                    // A new adapter per search discards the previous result and its load-more
                    // listener.
                    final NewNearbyActAdapter newNearbyActAdapter = new NewNearbyActAdapter(R.layout.act_command_item_layout, api_data);
                    newNearbyActAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//第一次列表加载时候的动画效果
                    newNearbyActAdapter.setLoadMoreView(new CustomLoadMoreView());//自定义加载时出现的页面(加载中的动画页面,设置样式)
                    resultRec.setAdapter(newNearbyActAdapter);
                    // Starts at the size of the first page, e.g. 10 when item_size is 10 and the
                    // result has more rows.
                    mCurrentCounter = newNearbyActAdapter.getData().size();
                    newNearbyActAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        // Checks in order: a first load shorter than item_size ends with the
                        // footer hidden; once mCurrentCounter reaches totalRows it ends with the
                        // footer shown; otherwise it fetches the next page while index is below
                        // page_count. Example with item_size 10, totalRows 25, page_count 3: 10
                        // items fetch page 2 and give 20, which fetch page 3 and give 25, and 25
                        // >= 25 ends loading.
                        @Override
                        public void onLoadMoreRequested() {
                            //当前数据量不足一页时，不再加载更多
                            if (newNearbyActAdapter.getData().size() < item_size) {
                                newNearbyActAdapter.loadMoreEnd(true);//参数true，隐藏footView，false，显示footView
                            } else {
                                //下面是显示footView的逻辑

                                if (mCurrentCounter >= totalRows) {
                                    newNearbyActAdapter.loadMoreEnd(false);
                                } else {
                                    if (index < page_count) {
                                        // The page number is advanced before the request; onError
                                        // takes it back.
                                        index++;
                                        RetrofitService.getActies(departPlaceId, keyword, typeId, index, item_size).subscribe(new Subscriber<NearByActBean>() {
                                            @Override
                                            public void onCompleted() {
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Requests the same page again on retry.
                                                index--;
                                                // Reports the failed load to the adapter so loading
                                                // can be requested again.
                                                newNearbyActAdapter.loadMoreFail();
                                            }

                                            @Override
                                            public void onNext(NearByActBean nearByActBean) {
                                                List<NearByActBean.ApiDataBean> api_data = nearByActBean.getApi_data();
                                                // New items are appended to the current list, and
                                                // the count is re-read from the adapter for the next
                                                // totalRows check.
                                                newNearbyActAdapter.addData(api_data);
                                                mCurrentCounter = newNearbyActAdapter.getData().size();
                                                // Marks this load as finished so the adapter can ask
                                                // for the next page.
                                                newNearbyActAdapter.loadMoreComplete();
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }, resultRec);
                }
            }

            @Override
            protected void _onError(String message) {
                // A request error shows its message in the empty layout and hides the list.
                emptylayout.setVisibility(View.VISIBLE);
                resultRec.setVisibility(View.GONE);
                emptytext.setText(message);
                emptyimt.setBackgroundResource(R.mipmap.search_empt);
            }
        });
    }


    @Override
    protected void handleMessage(String messageType) {
        super.handleMessage(messageType);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  //监听返回键
        // Acts only on the press-down of the back key. It still returns the superclass result, so
        // normal back handling goes on.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closeHistoryActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeHistoryActivity() {
        // Does nothing when LActivityManager tracks no SearchHistoryActivity. Otherwise it removes
        // that activity from the manager before finishing it.
        SearchHistoryActivity searchHistoryActivity = LActivityManager.getActivity(SearchHistoryActivity.class);
        if (searchHistoryActivity != null) {
            LActivityManager.removeActivity(searchHistoryActivity);
            searchHistoryActivity.finish();
        }
    }
}
