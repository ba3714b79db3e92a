/*
 * Shows a paged list of hotels for the id passed in the launching intent and fetches each page
 * with RetrofitService.getHotelList. initView sets up the status bar and refresh layout, reads the
 * id and loads the first page with a progress dialog. Pull-to-refresh and refreshLogin reset index
 * to 1 and reload without the dialog. Each successful first-page response builds a fresh
 * NewMallBusinessHotelsAdapter, whose load-more listener requests later pages and appends them,
 * sharing index, page_count and mCurrentCounter with the activity. Tapping a row or its image
 * opens HotelDetailActivity.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.FirstPageBean;
import cn.pelvimex.eshop.beans.HotelListBean;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.search.HotelDetailActivity;
import cn.pelvimex.eshop.ui.travle.adapter.AutoItemPageSize;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.view.CustomLoadMoreView;
import cn.pelvimex.eshop.view.MyDividerItemDecoration;
import cn.pelvimex.eshop.view.calendar.CalendarDay;
import cn.pelvimex.eshop.view.calendar.SelectedDays;
import cn.pelvimex.eshop.view.customrefresh.MaterialHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Subscriber;

/**
 * The refresh path and the load-more callbacks share the paging fields below, so any change to one
 * path must keep index, page_count and mCurrentCounter consistent with the other.
 */
public class HotelListActivity extends BaseActivity {
    private ImmersionBar mImmersionBar;

    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.rec)
    RecyclerView hotelRec;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptytext)
    TextView emptytext;

    private MaterialHeader mMaterialHeader;
    /**
     * One-based number of the last page requested. Refresh resets it to 1, load-more raises it
     * before each request, and a failed request lowers it again, so it names the last page that
     * actually loaded.
     */
    private int index = 1;
    /**
     * Total page count from the latest first-page response; load-more stops asking once index
     * reaches it.
     */
    private int page_count;
    /**
     * 设置每次加载的数据条数
     */
    private int item_size = AutoItemPageSize.pageSize;
    /**
     * Number of rows currently held by the adapter, compared against the server's totalRows to
     * decide when load-more is finished.
     */
    private int mCurrentCounter = 0;

    // Hotel id
    private String id = "";
    /**
     * Only written by the image click in MallBusinessHotelsAdapter, where it holds the range from
     * today to tomorrow.
     */
    private SelectedDays<CalendarDay> mSelectedDays;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_list;
    }

    /**
     * Only the back button is bound here; it closes this screen.
     */
    @OnClick({R.id.back})
    protected void onHotelListClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    protected void initView() {
        // 状态栏设置
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        initViewParams();
        // getStringExtra returns null when the extra is absent, so the empty default is replaced
        // by null and the request is then sent with a null id.
        id = getIntent().getStringExtra("id");
        initData(true);
        // The listener resets index before reloading so the refresh always asks for page one and
        // rebuilds the adapter instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                initData(false);
            }
        });
    }

    private void initViewParams() {
        // The header is cast to MaterialHeader, so the layout must declare that header type or the
        // cast throws ClassCastException.
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        // The pull must reach 1.5 times the header height before a refresh triggers.
        refreshLayout.setHeaderTriggerRate(1.5f);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        hotelRec.addItemDecoration(new MyDividerItemDecoration(this, 0, R.drawable.recycle_divider_h));
        hotelRec.setLayoutManager(layoutManager1);
    }

    /**
     * Reloads the first page quietly, like a pull-to-refresh, with no progress dialog.
     */
    @Override
    protected void refreshLogin() {
        index = 1;
        initData(false);
    }

    /**
     * Always requests the page held in index, so callers set index to 1 first. The flag is
     * returned from showDialog, so the first load shows a dialog while refreshes rely on the pull
     * header instead.
     */
    private void initData(boolean isShowDiaLog) {
        RetrofitService.getHotelList(id, index, item_size)
                .subscribe(new RxSubscribe<HotelListBean>(this) {
                    @Override
                    protected boolean showDialog() {
                        return isShowDiaLog;
                    }

                    @Override
                    protected void _onNext(HotelListBean hotelListBean) {
                        // The refresh header is stopped before the api_code check, so it stops
                        // spinning even when the server reports an error.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Any code other than "0" leaves the current list and empty layout exactly
                        // as they were.
                        if (TextUtils.equals(hotelListBean.getApi_code(), "0")) {
                            HotelListBean.ApiPageBean page = hotelListBean.getApi_page();
                            page_count = page.getTotalPages();
                            // totalRows is captured as final so the load-more listener can compare
                            // against the value from this first page.
                            final int totalRows = page.getTotalRows();
                            final List<HotelListBean.ApiDataBean> api_data = hotelListBean.getApi_data();
                            // An empty first page swaps the list for the empty layout and its
                            // image.
                            if (api_data.size() == 0) {
                                emptylayout.setVisibility(View.VISIBLE);
                                emptyimt.setImageResource(R.mipmap.empty_address);
                                hotelRec.setVisibility(View.GONE);
                            } else {
                                emptylayout.setVisibility(View.GONE);
                                hotelRec.setVisibility(View.VISIBLE);
                                // A new adapter is created on each first-page load, so a refresh
                                // discards every page appended earlier. The listeners below
                                // capture this adapter and this page's api_data.
                                final NewMallBusinessHotelsAdapter mallBusinessHotelsAdapter = new NewMallBusinessHotelsAdapter(R.layout.item_hotel_constraint_list, api_data);
                                // With isFirstOnly(false) the scale-in animation plays every time
                                // a row comes into view, not only the first time.
                                mallBusinessHotelsAdapter.isFirstOnly(false);
                                mallBusinessHotelsAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                                // 加载更多样式
                                mallBusinessHotelsAdapter.setLoadMoreView(new CustomLoadMoreView());
                                hotelRec.setAdapter(mallBusinessHotelsAdapter);

                                mallBusinessHotelsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Opens the detail screen with only the hotel id; no date
                                        // range is sent from here.
                                        startActivity(new Intent(HotelListActivity.this, HotelDetailActivity.class).putExtra("id", api_data.get(position).getId()));
                                    }
                                });

                                // Seeds the counter with the rows on the first page so the
                                // load-more checks start from the right total.
                                mCurrentCounter = mallBusinessHotelsAdapter.getData().size();
                                mallBusinessHotelsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        // A first page shorter than item_size means the server has
                                        // nothing more. loadMoreEnd(true) hides the end footer:
                                        // with item_size 10 and 7 rows, load-more ends at once and
                                        // no footer shows.
                                        if (mallBusinessHotelsAdapter.getData().size() < item_size) {
                                            // 剩余的数据不够一页不再加载
                                            mallBusinessHotelsAdapter.loadMoreEnd(true);
                                        } else {
                                            // With totalRows 20 and pages of 10, the counter
                                            // reaches 20 after page two, so loading ends and the
                                            // end footer stays visible.
                                            if (mCurrentCounter >= totalRows) {
                                                mallBusinessHotelsAdapter.loadMoreEnd(false);//default visible
                                            } else {
                                                // With page_count 3, index moves from 1 to 2 to 3
                                                // and then stops here, even if the counter is still
                                                // below totalRows.
                                                if (index < page_count) {
                                                    // index is raised before the request so it asks for
                                                    // the next page, and lowered on failure so the next
                                                    // retry asks for the same page again.
                                                    index++;
                                                    RetrofitService.getHotelList(id, index, item_size)
                                                            .subscribe(new Subscriber<HotelListBean>() {
                                                                @Override
                                                                public void onCompleted() {

                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    // Rolls back the page number and shows the adapter's
                                                                    // retry footer.
                                                                    index--;
                                                                    mallBusinessHotelsAdapter.loadMoreFail();
                                                                }

                                                                @Override
                                                                public void onNext(HotelListBean hotelListBean) {
                                                                    List<HotelListBean.ApiDataBean> api_data = hotelListBean.getApi_data();
                                                                    // A non-"0" code or missing data counts as a failure
                                                                    // and is handled the same way as a network error.
                                                                    if (!TextUtils.equals(hotelListBean.getApi_code(), "0") || api_data == null) {
                                                                        index--;
                                                                        mallBusinessHotelsAdapter.loadMoreFail();
                                                                        return;
                                                                    }
                                                                    mallBusinessHotelsAdapter.addData(api_data);
                                                                    // The counter is updated after appending, so the
                                                                    // next load-more check sees the new total.
                                                                    mCurrentCounter = mallBusinessHotelsAdapter.getData().size();
                                                                    mallBusinessHotelsAdapter.loadMoreComplete();
                                                                }
                                                            });
                                                } else {
                                                    mallBusinessHotelsAdapter.loadMoreEnd(false);
                                                }
                                            }
                                        }
                                    }
                                }, hotelRec);
                            }
                        }
                    }

                    // On error only the refresh header stops; the list and empty layout keep their
                    // last state.
                    @Override
                    protected void _onError(String message) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }

                    }
                });
    }

    /**
     * Adapter for a room-detail row layout. It binds name, score, room type, breakfast, occupancy,
     * price, window and area tags, and wires a booking button and an image that opens details with
     * a default date range.
     */
    private class MallBusinessHotelsAdapter extends BaseQuickAdapter<HotelListBean.ApiDataBean, BaseViewHolder> {


        public MallBusinessHotelsAdapter(@LayoutRes int layoutResId, @Nullable List<HotelListBean.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final HotelListBean.ApiDataBean item) {
            helper.setText(R.id.location_tv, item.getAddress());
            String name = item.getName();
            // Names with '*' are split over two lines. "A*B" shows A on top and B below, and with
            // "A*B*C" only A and B are shown.
            if (name.contains("*")) {
                String[] split = name.split("\\*");
                helper.setText(R.id.top_name, split[0]);
                helper.setText(R.id.bottom_name, split[1]);
            } else {
                helper.setText(R.id.top_name, name);
            }
            int commentGrade = item.getCommentGrade();
            // A grade of 0 is shown as "5.0"; any other grade gets ".0" appended, so 4 becomes
            // "4.0".
            if (commentGrade == 0) {
                helper.setText(R.id.hotel_comment_score, "5.0");
            } else {
                helper.setText(R.id.hotel_comment_score, item.getCommentGrade() + ".0");
            }
            HotelListBean.ApiDataBean.RoomBean room = item.getRoom();
            ImageView smallImageView = helper.getView(R.id.hotel_small_img);
            // When the hotel has no room, every room field shows dashes instead.
            if (room != null) {
                helper.setText(R.id.hotel_type, room.getRoomName());
                boolean breakfast = room.isBreakfast();
                if (breakfast) {
                    helper.setText(R.id.hotel_other_privide_breakfast, "早餐");
                } else {
                    helper.setText(R.id.hotel_other_privide_breakfast, "无早餐");
                }
                int appropriateNum = room.getAppropriateNum();
                helper.setText(R.id.hotel_other_privide_muchperson, "宜居" + appropriateNum + "人");
                double price = room.getPrice();
                // DoubleToIntgerUtils turns the room price into the text shown in the price field.
                String priceStr = DoubleToIntgerUtils.doubleTransIntger(price);
                helper.setText(R.id.hotel_jiafen_tv, priceStr);
                helper.setText(R.id.hotel_distance, "距离您10公里");
                int haswindow = room.getHaswindow();
                // haswindow 0, 1 and 2 map to no window, all rooms with windows and some rooms
                // with windows; any other value sets nothing on tag_one.
                switch (haswindow) {
                    case 0:
                        helper.setText(R.id.tag_one, "无窗");
                        break;
                    case 1:
                        helper.setText(R.id.tag_one, "全部有窗");
                        break;
                    case 2:
                        helper.setText(R.id.tag_one, "部分有窗");
                        break;
                }
                String acreage = room.getAcreage();
                // A missing area still shows the unit, as "-㎡".
                if (acreage != null) {
                    helper.setText(R.id.tag_two, acreage + "㎡");
                } else {
                    helper.setText(R.id.tag_two, "-㎡");
                }
                GlideUtils.getInstance().loadCornerImage(HotelListActivity.this,
                        smallImageView, room.getPicture(), R.mipmap.room_default1, RoundedCornersTransformation.CornerType.LEFT);
            } else {
                helper.setText(R.id.hotel_type, "---");
                helper.setText(R.id.hotel_other_privide_breakfast, "--");
                helper.setText(R.id.hotel_other_privide_muchperson, "宜居-人");
                helper.setText(R.id.hotel_jiafen_tv, "--");
                helper.setText(R.id.hotel_distance, "距离您--公里");
                helper.setText(R.id.tag_one, "--");
                helper.setText(R.id.tag_two, "--㎡");
                // With no room, the literal text "null" is passed as the picture, together with
                // room_default1.
                GlideUtils.getInstance().loadCornerImage(HotelListActivity.this,
                        smallImageView, "null", R.mipmap.room_default1, RoundedCornersTransformation.CornerType.LEFT);
            }
            final TextView textView = helper.getView(R.id.to_live);
            // Booking copies the room's fields into a FirstPageBean room object, because that is
            // the type sent as "HotelOrderRoomMsg" together with "hotelId". When the hotel has no
            // room, an empty room object is sent.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HotelListBean.ApiDataBean.RoomBean hresourcesBean = item.getRoom();
                    FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean room = new FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean();
                    if (hresourcesBean != null) {
                        room.setBreakfast(hresourcesBean.isBreakfast()); // 早餐
                        room.setAppropriateNum(hresourcesBean.getAppropriateNum()); // 宜居
                        room.setHaswindow(hresourcesBean.getHaswindow()); // 窗
                        room.setPicture(hresourcesBean.getPicture());// 图片
                        room.setAcreage(hresourcesBean.getAcreage()); // 面积
                        room.setRoomName(hresourcesBean.getRoomName()); // 房型
                        room.setPrice(hresourcesBean.getPrice()); // 价格
                        room.setRoomId(room.getRoomId()); //房型ID
                    }
                    Intent intent = new Intent(HotelListActivity.this, HotelOrderWithJiaFenActivity.class);
                    intent.putExtra("HotelOrderRoomMsg", room);
                    intent.putExtra("hotelId", item.getId());
                    startActivity(intent);
                }
            });
            final ImageView imageView = helper.getView(R.id.hotel_img);

            GlideUtils.getInstance().loadCornerImage(HotelListActivity.this,
                    imageView, item.getPicture(), R.mipmap.ft_line_default1, RoundedCornersTransformation.CornerType.ALL);


            // Logs the "hotel_details" analytics event, then opens details with a stay from today
            // to tomorrow as the "date" extra.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(HotelListActivity.this, "hotel_details");
                    /**
                     *  获取当前日期并进行默认选择
                     */
                    Calendar now = Calendar.getInstance();
                    CalendarDay startCalendarDay = new CalendarDay(now);
                    // 缓存当前日期+1一天的CalendarDay
                    now.add(Calendar.DAY_OF_MONTH, 1);
                    CalendarDay endCalendarDay = new CalendarDay(now);
                    mSelectedDays = new SelectedDays<>();
                    mSelectedDays.setFirst(startCalendarDay);
                    mSelectedDays.setLast(endCalendarDay);
                    startActivity(new Intent(HotelListActivity.this,
                            HotelDetailActivity.class).putExtra("id", item.getId()).putExtra("date", mSelectedDays));

                }
            });
        }
    }

    /**
     * The adapter initData actually installs. It binds the score, the first segment of the name,
     * both addresses, the price area and a picture that opens the detail screen.
     */
    private class NewMallBusinessHotelsAdapter extends BaseQuickAdapter<HotelListBean.ApiDataBean, BaseViewHolder> {


        public NewMallBusinessHotelsAdapter(@LayoutRes int layoutResId, @Nullable List<HotelListBean.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final HotelListBean.ApiDataBean item) {
            int commentGrade = item.getCommentGrade();
            if (commentGrade == 0) {
                helper.setText(R.id.score_tv, "5.0");
            } else {
                helper.setText(R.id.score_tv, item.getCommentGrade() + ".0");
            }
            String name = item.getName();
            if (name.contains("*")) {
                // Only the text before the first '*' is kept, so "A*B" shows just A.
                helper.setText(R.id.hotel_name, name.split("\\*")[0]);
            } else {
                helper.setText(R.id.hotel_name, name);
            }
            helper.setText(R.id.hotel_adr, item.getAttributionAddress());
            helper.setText(R.id.location_tv, item.getAddress());
            LinearLayout ln_vip = helper.getView(R.id.vip_ln);
            LinearLayout normal_vip = helper.getView(R.id.normal_ln);
            TextView noLoginPriceTv = helper.getView(R.id.to_live_money);
            // A null discount price shows the single starting price, "¥" plus the formatted price
            // plus "起", and hides both price rows. Otherwise the discount and normal price rows
            // show and the single price is made INVISIBLE, so it keeps its space in the layout.
            Double discountPrice = item.getDiscountPrice();
            if (discountPrice == null) {
                noLoginPriceTv.setVisibility(View.VISIBLE);
                ln_vip.setVisibility(View.GONE);
                normal_vip.setVisibility(View.GONE);
                noLoginPriceTv.setText("¥" + DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()) + "起");
            } else {
                ln_vip.setVisibility(View.VISIBLE);
                normal_vip.setVisibility(View.VISIBLE);
                noLoginPriceTv.setVisibility(View.INVISIBLE);
                helper.setText(R.id.vip_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(discountPrice));
                helper.setText(R.id.normal_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()));
            }
            final ImageView imageView = helper.getView(R.id.hotel_img);

            // The corner radius of 4dp is converted to pixels for the device before it goes to the
            // image loader.
            int px = CommonUtils.dpToPx(mContext, 4);
            GlideUtils.getInstance().loadCornerImage(HotelListActivity.this,
                    imageView, item.getPicture(), R.mipmap.sixteen_nine, RoundedCornersTransformation.CornerType.ALL, px);


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the same analytics event as the older adapter but sends no date extra,
                    // only the hotel id.
                    MobclickAgent.onEvent(HotelListActivity.this, "hotel_details");
                    startActivity(new Intent(HotelListActivity.this, HotelDetailActivity.class).putExtra("id", item.getId()));
                }
            });
        }
    }

    /**
     * The ImmersionBar created in initView is released once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
