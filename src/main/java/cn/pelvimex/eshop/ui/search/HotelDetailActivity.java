/*
 * Shows one hotel's detail page for the id passed in the launching intent's "id" extra. initView
 * sets up the views and then calls initData, which fetches the hotel through
 * RetrofitService.getHotelDetail and fills the banner, favourite icon, title, address, score, room
 * list, facility grid, stay notes and introduction, keeping the parsed data in fields for later
 * clicks. Room rows open an image gallery or an order screen with a RoomBean built from the row.
 * The "全部" facility cell adds or shows a FacilitiesFragment through setTabSelection, and a back
 * press or a NotifFacFragmentClose event on RxBusNew hides it again. The favourite icon toggles a
 * server-side collection and posts "refresh_hotellist" on RxBus when the server accepts.
 */
package cn.pelvimex.eshop.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.FirstPageBean;
import cn.pelvimex.eshop.beans.HotelDetailDjBean;
import cn.pelvimex.eshop.beans.HotelDetailNewBean;
import cn.pelvimex.eshop.beans.HotelInfoBean;
import cn.pelvimex.eshop.beans.NotifFacFragmentClose;
import cn.pelvimex.eshop.checkpermiss.UtilsWithPermission;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.allimglook.LookImgActivity;
import cn.pelvimex.eshop.ui.common.MapActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.HotelLookImagesActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.FacilitiesFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWithJiaFenActivity;
import cn.pelvimex.eshop.ui.search.adapter.HotelDetailNewAdapter;
import cn.pelvimex.eshop.ui.search.adapter.HotelDetailNewDJAdapter;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;
import cn.pelvimex.eshop.utils.common.RxBus;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.ToastUtils;
import cn.pelvimex.eshop.view.BannerItemBean;
import cn.pelvimex.eshop.view.HorizontalListView;
import cn.pelvimex.eshop.view.NetworkImageHolderView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.codeboy.android.aligntextview.AlignTextView;

import rx.Subscriber;
import rx.Subscription;

public class HotelDetailActivity extends BaseActivity {


    @BindView(R.id.hotel_detail_introduce)
    WebView mHotelDetailIntroduce;
    @BindView(R.id.hotel_map)
    TextView mHotelMap;
    @BindView(R.id.hotel_detail_scrollView)
    ScrollView scrollView;
    @BindView(R.id.hotel_title)
    TextView mHotelTitle;
    @BindView(R.id.collection_iv)
    ImageView mCollectionIv;
    @BindView(R.id.hotel_address)
    TextView mHotelAddress;
    @BindView(R.id.hotel_comment_num)
    TextView mHotelCommentNum;
    @BindView(R.id.hotel_comment)
    TextView mHotelComment;
    @BindView(R.id.hotel_list)
    RecyclerView mHotelList;
    /**
     * Created lazily the first time the "全部" facility cell is clicked and stays null until then;
     * onBackPressed and hideFragments both check for null before using it.
     */
    FacilitiesFragment facilitiesFragment;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.live_time_tv)
    TextView liveTimeTv;
    @BindView(R.id.leave_time_tv)
    TextView leaveTimeTv;
    @BindView(R.id.deposit_hint)
    TextView depositHint;
    @BindView(R.id.order_cancel_hint)
    TextView orderCancelHint;
    @BindView(R.id.introduction_tv)
    AlignTextView introductionTv;
    @BindView(R.id.label_rec)
    RecyclerView labelRec;
    @BindView(R.id.specialhotel_flowlayout)
    TagFlowLayout specialhotelFlowlayout;
    @BindView(R.id.room_label_list)
    HorizontalListView mRoomlabelList;

    private HotelDetailNewAdapter mHoterAdapter;
    /**
     * Phone number from the last successful detail response; null until initData's response has
     * been handled.
     */
    private String contact;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Reused across reloads and cleared before each refill, so a second load does not append
     * duplicate banner pages.
     */
    private List<BannerItemBean> bannerItems = new ArrayList<>();//页面banner
    private HotelDetailNewDJAdapter hotelDetailNewDJAdapter;//酒店列表适配器
    private HotelDetailListAdapter hotelDetailListAdapter;
    private String id;
    /**
     * Single-hotel record handed to MapActivity; it stays null until a response with api_code "0"
     * arrives.
     */
    private HotelInfoBean mapHotelInfo;
    private ImmersionBar mImmersionBar;
    /**
     * Current favourite state, seeded from the server response and flipped only after a toggle
     * request succeeds.
     */
    private boolean isCollect;
    /**
     * Holds the RxBusNew subscription so onDestroy can release it.
     */
    private Subscription subscribe;
    private FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean roomBean;
    private List<HotelDetailDjBean.ApiDataBean.FacilitiesDetailBean> facilitiesDetail;
    /**
     * After a load with more than three entries this holds only the first four entries plus the
     * synthetic "全部" cell, and it is also the list the grid's click handler indexes into.
     */
    private List<HotelDetailDjBean.ApiDataBean.FacilitiesInfoBean> facilitiesList;
    private HotelDetailNewBean hotelDetailNewBean;
    private HotelDetailDjBean.ApiDataBean hotelDetailNewBean1;

    /**
     * Count of facilities before trimming, shown as "+N" on the "全部" cell.
     */
    private int allFacilitiesSize;
    private boolean isHaveNotice;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_detail_new;
    }

    /**
     * call_phone passes the contact stored by the latest load, so its value depends on initData
     * having finished.
     */
    @OnClick({R.id.back, R.id.call_phone})
    protected void onHotelDetailClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone:
                UtilsWithPermission.makeCall(HotelDetailActivity.this, contact);
                break;
        }
    }

    /**
     * Order matters: fragmentManager must be set before any setTabSelection call, id must be read
     * before initData uses it, and initViewParams gives the RecyclerViews their layout managers
     * before initData attaches adapters.
     */
    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        fragmentManager = getSupportFragmentManager();
        id = getIntent().getStringExtra("id");
        initViewParams();
        initData(id);
        // Asks the page to start at the top; the detail data arrives later and fills the views
        // asynchronously.
        scrollView.smoothScrollTo(0, 0);
        // Listens for NotifFacFragmentClose for the whole life of the activity and is unsubscribed
        // in onDestroy.
        subscribe = RxBusNew.getDefault().toObservable(NotifFacFragmentClose.class).subscribe(new Subscriber<NotifFacFragmentClose>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NotifFacFragmentClose notifFacFragmentClose) {

                // Index 1 matches no case in setTabSelection, so the transaction only hides the
                // facilities fragment.
                setTabSelection(1, null);

            }
        });
    }

    /**
     * Gives the banner the screen width and a 16:10 height. Integer division happens first: a 1080
     * px wide screen gives 1080 / 16 = 67, then 67 * 10 = 670 px, not 675.
     */
    private void initViewParams() {
        //给convenientBanner设置宽高
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        int width = CommonUtils.getScreenWidth(HotelDetailActivity.this);
        int height = width / 16 * 10;
        layoutParams.width = width;
        layoutParams.height = height;
        convenientBanner.setLayoutParams(layoutParams);

        mHotelList.setLayoutManager(new LinearLayoutManager(this));
        mHotelList.setHasFixedSize(true);
        // With nested scrolling off, the room list does not pass its own nested scroll to a
        // parent.
        mHotelList.setNestedScrollingEnabled(false);


        // Five columns fit one trimmed facility row: up to four facilities plus the "全部" cell.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        labelRec.setLayoutManager(layoutManager);
        MarginDecoration decoration = new MarginDecoration(this);
        labelRec.addItemDecoration(decoration);

    }


    @Override
    protected void refreshLogin() {
        // Reloads the same hotel id; every view and field is refilled from the new response.
        initData(id);
    }

    /**
     * Only a response whose api_code is "0" updates anything. Any other code, or an error (the
     * empty _onError), leaves the page and all fields as they were.
     */
    private void initData(String id) {
        RetrofitService.getHotelDetail(id).subscribe(new RxSubscribe<HotelDetailDjBean>(HotelDetailActivity.this) {
            @Override
            protected void _onNext(HotelDetailDjBean bean) {
                if (TextUtils.equals(bean.getApi_code(), "0")) {

                    hotelDetailNewBean1 = bean.getApi_data();

                    //地址
                    final String address = hotelDetailNewBean1.getAddress();
                    contact = hotelDetailNewBean1.getContact();
                    mapHotelInfo = new HotelInfoBean();
                    mapHotelInfo.setAddress(address);
                    // Latitude and longitude come as text and must parse as doubles;
                    // Double.parseDouble throws on null or non-numeric text.
                    double lat = Double.parseDouble(hotelDetailNewBean1.getLat());
                    mapHotelInfo.setLat(lat);
                    double lng = Double.parseDouble(hotelDetailNewBean1.getLng());
                    mapHotelInfo.setLng(lng);
                    mapHotelInfo.setName(hotelDetailNewBean1.getName());
                    // The first picture becomes the map logo when the pictures list holds at least
                    // one entry.
                    String logo = hotelDetailNewBean1.getPictures() != null && !hotelDetailNewBean1.getPictures().isEmpty() ? hotelDetailNewBean1.getPictures().get(0) : null;
                    mapHotelInfo.setLogo(logo);
                    mapHotelInfo.setComprehensive(hotelDetailNewBean1.getCommentScore());
                    mapHotelInfo.setId(id);
                    mapHotelInfo.setIntroductionH5(hotelDetailNewBean1.getDetailUrl());//加载的H5


                    // banner
                    final ArrayList<String> mBannerList = (ArrayList<String>) hotelDetailNewBean1.getPictures();
                    // When there are no pictures the banner is left untouched, so it keeps
                    // whatever pages an earlier load set.
                    if (mBannerList != null && mBannerList.size() > 0) {
                        bannerItems.clear();
                        for (String item : mBannerList) {
                            BannerItemBean itemBean = new BannerItemBean(item);
                            bannerItems.add(itemBean);
                        }
                        convenientBanner.setCanLoop(true); //支持循环
                        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, bannerItems)
                                // 设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据需求自行定制
                                .setPageIndicator(new int[]{R.drawable.dot_act_unselected, R.drawable.dot_act_selected})
                                // 自动翻页间隔
                                .startTurning(5000)
                                //设置指示器的方向
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                .setCanLoop(true);
                        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(HotelDetailActivity.this, LookImgActivity.class);
                                // Passes every banner URL plus the tapped index, so the viewer
                                // opens at the clicked image.
                                intent.putStringArrayListExtra("imgs", mBannerList);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        });
                    }

                    //收藏
                    isCollect = hotelDetailNewBean1.isCollect();
                    if (hotelDetailNewBean1.isCollect()) {
                        mCollectionIv.setImageResource(R.mipmap.shoucang_press);
                    } else {
                        mCollectionIv.setImageResource(R.mipmap.shoucang_nomal);
                    }
                    //HotelTitle
                    mHotelTitle.setText(hotelDetailNewBean1.getName());
                    //address
                    mHotelAddress.setText(hotelDetailNewBean1.getAddress());
                    //commentNUm
                    if (!TextUtils.isEmpty(hotelDetailNewBean1.getCommentScore() + "")) {
                        mHotelCommentNum.setText("" + hotelDetailNewBean1.getCommentScore());
                    } else {
                        mHotelCommentNum.setText("");
                    }


                    // 设置房间列表
                    hotelDetailListAdapter = new HotelDetailListAdapter(R.layout.item_hotel_room_layout, hotelDetailNewBean1.getHresources());
                    mHotelList.setAdapter(hotelDetailListAdapter);
                    // Fires for the two child views registered in HotelDetailListAdapter.convert,
                    // hotel_item_im and rt_to_order.
                    hotelDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent;
                            switch (view.getId()) {
                                case R.id.hotel_item_im:
                                    // 图集
                                    if (hotelDetailNewBean1.getHresources() != null && hotelDetailNewBean1.getHresources().size() > 0) {
                                        // Uses the adapter position as an index into the same
                                        // hresources list the adapter was built from.
                                        HotelDetailDjBean.ApiDataBean.HresourcesBean bean = hotelDetailNewBean1.getHresources().get(position);
                                        startActivity(new Intent(HotelDetailActivity.this, HotelLookImagesActivity.class)
                                                .putExtra("id", id)
                                                .putExtra("hresourceId", bean.getHresourceId()));
                                    }
                                    break;
                                case R.id.rt_to_order:
                                    intent = new Intent(HotelDetailActivity.this, HotelOrderWithJiaFenActivity.class);
                                    if (hotelDetailNewBean1.getHresources() != null && hotelDetailNewBean1.getHresources().size() > 0) {
                                        // Copies the row into a RoomBean, the type the order
                                        // screen reads from the "HotelOrderRoomMsg" extra.
                                        HotelDetailDjBean.ApiDataBean.HresourcesBean bean = hotelDetailNewBean1.getHresources().get(position);
                                        FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean room = new FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean();
                                        room.setBreakfast(bean.isBreakfast());
                                        room.setRoomId(bean.getHresourceId());

                                        String appropriateNum = bean.getAppropriateNum();
                                        // The appropriate-guest count comes as text and must parse
                                        // as an int; Integer.parseInt throws on null or
                                        // non-numeric values.
                                        int integer = Integer.parseInt(appropriateNum);
                                        room.setAppropriateNum(integer);
                                        room.setHaswindow(bean.getHaswindow());
                                        room.setPicture(bean.getPicture());
                                        room.setAcreage(bean.getAcreage());
                                        room.setRoomName(bean.getName());
                                        room.setPrice(bean.getPrice());
                                        room.setDiscountPrice(bean.getDiscountPrice());
                                        intent.putExtra("HotelOrderRoomMsg", room);
                                        intent.putExtra("hotelId", id);

                                        startActivity(intent);
                                        // Empties the order screen's shared static date-price map.
                                        // startActivity only queues the launch, so the map is
                                        // already empty when the order screen is created.
                                        HotelOrderWithJiaFenActivity.mDatePriceMap1.clear();//清空缓存数据
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });


                    //=================start  facilities Detail
                    facilitiesDetail = hotelDetailNewBean1.getFacilitiesDetail();
                    facilitiesList = hotelDetailNewBean1.getFacilitiesInfo();
                    // The full count is captured before trimming. For example, nine facilities
                    // keep this at 9 while only four are shown.
                    allFacilitiesSize = facilitiesList == null ? 0 : facilitiesList.size();
                    // More than three entries triggers trimming: the first four are kept and a
                    // "全部" cell carrying the full count is appended. Exactly four entries still
                    // gets the extra cell showing "+4"; three or fewer are shown unchanged with no
                    // extra cell.
                    if (facilitiesList != null && facilitiesList.size() > 3) {
                        // subList returns a view of the list from the response, so the add below
                        // inserts the "全部" entry at index 4 of that backing list as well.
                        facilitiesList = facilitiesList.subList(0, 4);
                        HotelDetailDjBean.ApiDataBean.FacilitiesInfoBean facilitiesListBean = new HotelDetailDjBean.ApiDataBean.FacilitiesInfoBean();
                        facilitiesListBean.setName("全部");
                        facilitiesListBean.setPicture("");
                        facilitiesListBean.setAllFacilitiesSize(allFacilitiesSize);
                        facilitiesList.add(facilitiesList.size(), facilitiesListBean);

                    }

                    LabelAdapter labelAdapter = new LabelAdapter(R.layout.item_hoteldetail_label, facilitiesList);
                    labelRec.setAdapter(labelAdapter);
                    // Only the "全部" cell reacts to a click. It passes facilitiesDetail, but that
                    // detail list reaches the fragment only when the fragment is first created,
                    // because later clicks just show the existing instance.
                    labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String name = facilitiesList.get(position).getName();
                            if ("全部".equals(name)) {
                                setTabSelection(0, facilitiesDetail);
                            }
                        }
                    });


                    // 入住须知
                    HotelDetailDjBean.ApiDataBean.HotelNotesBean hotelNotes = hotelDetailNewBean1.getHotelNotes();
                    String nightDate = hotelNotes.getNightDate();
                    liveTimeTv.setText(nightDate);
                    String leaveDate = hotelNotes.getLeaveDate();
                    leaveTimeTv.setText(leaveDate);
                    String refundType = hotelNotes.getRefundType();
                    depositHint.setText(refundType);
                    String deposit = hotelNotes.getDeposit();
                    orderCancelHint.setText(deposit);
                    String introduction = hotelDetailNewBean1.getIntroduction();
                    // A null introduction leaves the text view with whatever text it already had.
                    if (introduction != null) {
                        introductionTv.setText(introduction);
                    }

                }

            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    //=================== LabelAdapter================
    private class LabelAdapter extends BaseQuickAdapter<HotelDetailDjBean.ApiDataBean.FacilitiesInfoBean, BaseViewHolder> {


        public LabelAdapter(@LayoutRes int layoutResId, @Nullable List<HotelDetailDjBean.ApiDataBean.FacilitiesInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelDetailDjBean.ApiDataBean.FacilitiesInfoBean item) {
            helper.setText(R.id.label_tv, item.getName());
            TextView textView = helper.getView(R.id.last_tv);
            ImageView imageView = helper.getView(R.id.label_img);
            String name = item.getName();
            if ("全部".equals(name)) {
                imageView.setBackground(getResources().getDrawable(R.drawable.oval_bg));
                // Visibility is set in both branches because recycled cells can switch between the
                // "全部" cell and a normal facility.
                textView.setVisibility(View.VISIBLE);
                textView.setText("+" + item.getAllFacilitiesSize());
            } else {
                textView.setVisibility(View.GONE);
                GlideUtils.getInstance().loadCircleImage(imageView.getContext(), imageView, item.getPicture(), R.mipmap.default_oval_fac);


            }


        }
    }


    //=================辅助view点击
    @OnClick({R.id.collection_iv, R.id.ln_rt, R.id.hotel_comment, R.id.map_ln, R.id.hotel_map})
    public void onViewClicked(View view) {
        List<HotelInfoBean> hotelInfos = new ArrayList<>();
        if (hotelInfos.size() > 0) {
            hotelInfos.clear();
        }
        hotelInfos.add(mapHotelInfo);
        switch (view.getId()) {
            case R.id.collection_iv:
                collection();
                break;
            case R.id.ln_rt:
                startActivity(new Intent(HotelDetailActivity.this, HotelCommentActivity.class).putExtra("id", id));
                break;
            case R.id.hotel_comment:
                startActivity(new Intent(HotelDetailActivity.this, HotelCommentActivity.class).putExtra("id", id));
                break;
            case R.id.map_ln:
                startActivity(new Intent(HotelDetailActivity.this, MapActivity.class).putExtra("hotelInfos", (Serializable) hotelInfos));
                break;
            case R.id.hotel_map:
                startActivity(new Intent(HotelDetailActivity.this, MapActivity.class).putExtra("hotelInfos", (Serializable) hotelInfos));
                break;
            default:
                break;
        }
    }

    /**
     * Sends one of two requests depending on the current state: collectionMerchant(id) when the
     * hotel is already collected, otherwise collectionMerchant(id, 0). The icon and isCollect
     * change only when the server answers api_code "0"; any other code shows the server message,
     * and a failure changes nothing.
     */
    private void collection() {
        NetUtils<BaseObjectModel> utils = new NetUtils<>(HotelDetailActivity.this, "");
        utils.enqueue(isCollect ? NetworkRequest.getInstance().collectionMerchant(id) : NetworkRequest.getInstance().collectionMerchant(id, 0), new ResponseCallBack<BaseObjectModel>() {
            @Override
            public void onResponseCallback(BaseObjectModel data) {
                if (TextUtils.equals(data.api_code, "0")) {
                    isCollect = !isCollect;
                    if (isCollect) {
                        mCollectionIv.setImageResource(R.mipmap.shoucang_press);
                        ToastUtils.init(HotelDetailActivity.this).show("收藏成功");
                    } else {
                        mCollectionIv.setImageResource(R.mipmap.shoucang_nomal);
                        ToastUtils.init(HotelDetailActivity.this).show("取消收藏成功");
                    }
                    //通知刷新酒店列表
                    RxBus.getInstance().post("refresh_hotellist");
                } else {
                    showToast(data.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }


    /**
     * A visible facilities fragment is hidden instead of closing the page; in every other case the
     * activity finishes directly.
     */
    @Override
    public void onBackPressed() {

        if (facilitiesFragment != null) {
            if (facilitiesFragment.isVisible()) {
                setTabSelection(1, null);
            } else {

                finish();
            }
        } else {

            finish();
        }


    }

    //切换设施页面
    private void setTabSelection(int index, List<HotelDetailDjBean.ApiDataBean.FacilitiesDetailBean> facilitiesDetail) {
        //开启一个Transaction 通过getSupportFragmentManager()获得FragmentManager ，进而通过beginTransaction()的方法开启一个FragmetTransaction
        transaction = fragmentManager.beginTransaction();
        //使用Transaction为界面设置动画，这个方法一定要在replace()或add()方法前面，否则没有动画
        transaction.setCustomAnimations(R.anim.share_dialog_enter, R.anim.share_dialog_exit, R.anim.share_dialog_enter, R.anim.share_dialog_exit);
        //先隐藏所有的fragment再显示用户点击的哪个Fragment
        hideFragments(transaction);

        // Every transaction first hides the fragment. Index 0 then adds it on first use or shows
        // the existing one, and any other index falls through, so only the hide takes effect.
        switch (index) {
            case 0:
                if (facilitiesFragment == null) {
                    facilitiesFragment = FacilitiesFragment.newInstance(facilitiesDetail);
                    transaction.add(R.id.facilities_select_fragment, facilitiesFragment);
                } else {
                    transaction.show(facilitiesFragment);
                }
                break;

            default:
                break;
        }
        // Commits even if the activity's state has already been saved, for example when the
        // RxBusNew event arrives late; a change made after that point can be lost if the activity
        // is later restored.
        transaction.commitAllowingStateLoss();


    }

    /**
     * Hides the only fragment this screen manages, and does nothing if it was never created.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (facilitiesFragment != null) {
            transaction.hide(facilitiesFragment);
        }
    }

    /**
     * Binds one room row: image, name, bed, guest count, list price, optional member price,
     * counter price, breakfast tag, area and picture count.
     */
    private class HotelDetailListAdapter extends BaseQuickAdapter<HotelDetailDjBean.ApiDataBean.HresourcesBean, BaseViewHolder> {
        public HotelDetailListAdapter(@LayoutRes int layoutResId, @Nullable List<HotelDetailDjBean.ApiDataBean.HresourcesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelDetailDjBean.ApiDataBean.HresourcesBean item) {
            ImageView mRoomIm = helper.getView(R.id.hotel_item_im);
            // Image corners are rounded with a 4 dp radius converted to pixels for the current
            // screen.
            int px = CommonUtils.dpToPx(mContext, 4);
            GlideUtils.getInstance().loadCornerImage(mContext, mRoomIm, item.getPicture(), R.mipmap.default_icon450_450, RoundedCornersTransformation.CornerType.ALL, px);
            //hotel_item_type
            helper.setText(R.id.hotel_item_type, item.getName());
            //hotel_item_bed_size
            int bedNum = item.getBedNum();
            // Joins bed size and bed count with "x", so a size of 1.8 with 2 beds shows "1.8x2".
            helper.setText(R.id.hotel_item_bed_size, item.getBedSize() + "x" + bedNum);
            //hotel_item_appropriate_person
            helper.setText(R.id.hotel_item_appropriate_person, item.getAppropriateNum() + "人");
            //HotelPrice
            helper.setText(R.id.hotel_item_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()));//原价
            //会员价
            LinearLayout vip_ln = helper.getView(R.id.ln_vip_can_hide);//会员价布局view
            // 会员价
            Double priceDingepear = item.getDiscountPrice();
            // The member price is a boxed Double, so null means the room has no member price and
            // its whole row is hidden.
            if (priceDingepear == null) {
                vip_ln.setVisibility(View.GONE);
            } else {
                vip_ln.setVisibility(View.VISIBLE);
                helper.setText(R.id.hotel_item_vip_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(priceDingepear));//会员价

            }


            //订按钮
            helper.addOnClickListener(R.id.rt_to_order);
            helper.addOnClickListener(R.id.hotel_item_im);
            TextView mTypeHome = helper.getView(R.id.original_price);
            // setFlags replaces every paint flag with strike-through alone, which clears
            // anti-aliasing, so the next line turns it back on.
            mTypeHome.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTypeHome.getPaint().setAntiAlias(true);//抗锯齿
            // The counter price is shown raw, without the two-decimal formatting used for the
            // other prices.
            helper.setText(R.id.original_price, "" + item.getCounterPrice());//牌价


            //早餐
            TextView mRoomBreakfast = helper.getView(R.id.tag_one);
            boolean breakfast = item.isBreakfast();
            if (breakfast) {
                mRoomBreakfast.setText("有早餐");
            } else {
                mRoomBreakfast.setText("无早餐");

            }
            // 面积
            String acreage = item.getAcreage();
            // Area text is shown as returned with the ㎡ unit appended.
            helper.setText(R.id.tag_two, acreage + "㎡");

            //图片 hint
            helper.setText(R.id.tv_num_hint_show, "" + item.getPictureNum());
        }
    }


    /**
     * Releases the status-bar helper and ends the RxBusNew subscription so close events no longer
     * reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (subscribe != null) {
            if (!subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }

    }

    /**
     * Adds 5 dp on every side of each facility cell, so neighbouring cells end up 10 dp apart.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context) {
            margin = CommonUtils.dpTopx(context, 5);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(margin, margin, margin, margin);
        }


    }


}
