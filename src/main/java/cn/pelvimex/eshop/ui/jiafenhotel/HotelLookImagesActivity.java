/*
 * Shows one hotel room's details and photo carousel, then passes the room on to
 * HotelOrderWithJiaFenActivity. initView reads the hotel "id" and room "hresourceId" extras and
 * requests the room detail through RetrofitService. A response with api_code "0" fills the text
 * views, sets the first photo aside, and loads every photo into the looping banner with a
 * "current/total" counter. The stored room data, hresourcesBean, is what the order button later
 * copies into a RoomBean. Until a successful response arrives, it stays null and an order tap does
 * nothing.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.FirstPageBean;
import cn.pelvimex.eshop.beans.RoomMsg;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWithJiaFenActivity;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.view.BannerItemBean;
import cn.pelvimex.eshop.view.NetworkImageHolderView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class HotelLookImagesActivity extends BaseActivity {

    @BindView(R.id.close)
    FrameLayout close;
    @BindView(R.id.tv_bed_size)
    TextView tvBedSize;
    @BindView(R.id.tv_floor_num)
    TextView tvFloorNum;
    @BindView(R.id.tv_happropriate_person_num)
    TextView tvHappropriatePersonNum;
    @BindView(R.id.tv_isHaveBreakfast)
    TextView tvIsHaveBreakfast;
    @BindView(R.id.tv_room_area)
    TextView tvRoomArea;
    @BindView(R.id.tv_isHaveWindow)
    TextView tvIsHaveWindow;
    @BindView(R.id.room_name)
    TextView roomName;
    @BindView(R.id.room_price)
    TextView roomPrice;
    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;
    @BindView(R.id.banner)
    ConvenientBanner convenientBanner;
    private ImmersionBar immersionBar;

    /**
     * Backing list for the banner pages, holding one BannerItemBean per picture string from the
     * response.
     */
    private List<BannerItemBean> bannerItems = new ArrayList<>();


    /**
     * Set only when the room-detail response has api_code "0"; the order button reads it later.
     */
    private RoomMsg.ApiDataBean hresourcesBean;
    /**
     * The hotel id from the launching intent, passed on as the "hotelId" extra. hresourceId is the
     * room id sent to getRoomDetail.
     */
    private String id;
    private String hresourceId;
    /**
     * The first entry of the room's picture list, or empty when that list is null or empty. It is
     * copied into the order bean.
     */
    private String picture = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_look_images;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    protected void initView() {

        immersionBar = ImmersionBar.with(this);
        if (immersionBar != null) {
            immersionBar.statusBarColor(R.color.color_tm).init();
        }


        final Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            hresourceId = intent.getStringExtra("hresourceId");
            // Results arrive in _onNext below. A response whose api_code is not "0" changes
            // nothing on screen.
            RetrofitService.getRoomDetail(hresourceId)
                    .subscribe(new RxSubscribe<RoomMsg>(HotelLookImagesActivity.this) {


                        @Override
                        protected void _onNext(RoomMsg roomMsg) {
                            if (TextUtils.equals(roomMsg.getApi_code(), "0")) {

                                hresourcesBean = roomMsg.getApi_data();

                                roomName.setText(hresourcesBean.getName());
                                //床的型号
                                tvBedSize.setText(hresourcesBean.getBedSize() + "x" + hresourcesBean.getBedNum());

                                //适宜人数
                                tvHappropriatePersonNum.setText("宜居" + hresourcesBean.getAppropriateNum() + "人");
                                //是否有早
                                boolean breakfast = hresourcesBean.isBreakfast();
                                // breakfastNum is a boxed Integer, so a missing count can be told
                                // apart. Breakfast with a count of 2 shows "早餐x2", breakfast with
                                // a null count shows the plain label, and no breakfast ignores the
                                // count.
                                Integer breakfastNum = hresourcesBean.getBreakfastNum();
                                if (breakfast) {
                                    if (breakfastNum == null) {
                                        tvIsHaveBreakfast.setText("有早餐");
                                    } else {
                                        tvIsHaveBreakfast.setText("早餐x" + breakfastNum);
                                    }
                                } else {
                                    tvIsHaveBreakfast.setText("无早餐");
                                }
                                //楼层数
                                tvFloorNum.setText(hresourcesBean.getFloor() + "层");

                                //获取房间面积
                                String acreage = hresourcesBean.getAcreage();
                                // The area string is shown as-is with ㎡ appended, so "25" becomes
                                // "25㎡".
                                tvRoomArea.setText(acreage + "㎡");

                                //是否有窗
                                int haswindow = hresourcesBean.getHaswindow();
                                // Only 2, 1 and 0 have labels. Any other value leaves the window
                                // text at its layout default.
                                switch (haswindow) {
                                    case 2:
                                        tvIsHaveWindow.setText("全部有窗");
                                        break;
                                    case 1:
                                        tvIsHaveWindow.setText("部分有窗");
                                        break;
                                    case 0:
                                        tvIsHaveWindow.setText("全部无窗");
                                        break;
                                    default:
                                        break;
                                }

                                //房间价格
                                roomPrice.setText("¥" + DoubleToIntgerUtils.formatDoubleTwo(hresourcesBean.getPrice()));

                                //房间不同介绍图
                                final List<String> pictureArr = hresourcesBean.getPictureArr();
                                // With no pictures, the banner gets no pages and the counter is
                                // not set.
                                if (pictureArr == null || pictureArr.size() == 0) {
                                    //默认图片地址
                                    picture = "";
                                } else {

                                    picture = pictureArr.get(0);
                                    // The counter starts at page one, e.g. "1/4" for four
                                    // pictures, before any page-change callback has fired.
                                    tvCurrentPage.setText("1" + "/" + pictureArr.size());

                                    for (String item : pictureArr) {
                                        BannerItemBean bannerItemBean = new BannerItemBean(item);
                                        bannerItems.add(bannerItemBean);
                                    }
                                    // Each page's holder is a NetworkImageHolderView made by the
                                    // creator below. The built-in dot indicator is hidden, which
                                    // leaves tvCurrentPage as the position display.
                                    convenientBanner.setCanLoop(true);
                                    convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                        @Override
                                        public NetworkImageHolderView createHolder() {
                                            return new NetworkImageHolderView();
                                        }
                                    }, bannerItems).setPointViewVisible(false).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(true);

                                    convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            // position is zero-based, so the third of five
                                            // pictures (position 2) shows "3/5". pictureArr is the
                                            // final list captured from _onNext.
                                            tvCurrentPage.setText((position + 1) + "/" + pictureArr.size());

                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }

    }


    /**
     * Handles both the close view and the order view. The order view has no field and is bound
     * only for clicks.
     */
    @OnClick({R.id.close, R.id.to_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.to_order:
                // room details have not been loaded yet
                if (hresourcesBean == null) {
                    break;
                }
                //跳到订单确认页
                Intent intent = new Intent(this, HotelOrderWithJiaFenActivity.class);
                // Copies the detail response into the RoomBean type that the order screen reads
                // from the "HotelOrderRoomMsg" extra.
                FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean bean = new FirstPageBean.ApiDataBean.MallBusinessHotelsBean.RoomBean();
                //更新数据
                bean.setBreakfast(hresourcesBean.isBreakfast());
                bean.setRoomId(hresourcesBean.getHresourceId());
                String appropriateNum = hresourcesBean.getAppropriateNum();
                // appropriateNum arrives as a String, e.g. "2" becomes 2. Integer.parseInt throws
                // NumberFormatException if the string is not a plain integer.
                int num = Integer.parseInt(appropriateNum);
                bean.setAppropriateNum(num);
                bean.setHaswindow(hresourcesBean.getHaswindow());
                bean.setPicture(picture);
                bean.setAcreage(hresourcesBean.getAcreage());
                bean.setRoomName(hresourcesBean.getName());
                bean.setPrice(hresourcesBean.getPrice());
                bean.setDiscountPrice(hresourcesBean.getDiscountPrice());
                intent.putExtra("HotelOrderRoomMsg", bean);
                intent.putExtra("hotelId", id);
                startActivity(intent);

                // Clears the order screen's static date-price map, then closes this screen.
                // startActivity only queues the launch, so the clear runs before the new screen is
                // created.
                HotelOrderWithJiaFenActivity.mDatePriceMap1.clear();
                finish();
                break;
            default:
                break;
        }
    }
}
