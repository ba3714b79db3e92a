/*
 * Robolectric tests of the hotel detail, opened from the home tab's hotel list against the backend
 * rule's server. The detail is reached through HotelListActivityTest's helpers, and openHotel
 * returns only once the rooms list has an adapter, so callers can read the rooms at once. The
 * first test checks the rooms, the facility labels and the screens the detail opens, using next
 * after each click. The second test keeps one signed-in HomeActivity for three visits to the same
 * hotel. The collected state therefore lives only on the server between visits, and shownIcon
 * reads it from the resource id the collection icon was made from.
 */
package cn.pelvimex.eshop.ui.search;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.allimglook.LookImgActivity;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.common.MapActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.HotelLookImagesActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.FacilitiesFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivityTest;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWithJiaFenActivity;

import com.amap.api.maps.MapView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The hotel detail (GET v2.2/mallBusinessHotel/{hotelId}) opened from the hotel list: rooms with
 * prices, facilities, rating, collecting as the server keeps it, and the screens it opens (the room photos also open the booking).
 */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /** The first hotel's detail, from the home tab's hotel list, once loaded. */
    public static HotelDetailActivity openFirstHotel() {
        // Builds and sets up a new HomeActivity on each call and opens the list's first row (index
        // 0).
        return openHotel(Robolectric.buildActivity(HomeActivity.class).setup().get(), 0);
    }

    /** The detail of the hotel list's row, from the home tab, once loaded. */
    public static HotelDetailActivity openHotel(HomeActivity home, int row) {
        HotelListActivity list = HotelListActivityTest.openFromHome(home);
        click(row(list.findViewById(R.id.rec), row).findViewById(R.id.hotel_img));
        HotelDetailActivity detail = next(list, HotelDetailActivity.class);
        // The detail counts as loaded only once the rooms list has an adapter; before that its
        // rows can't be read.
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.hotel_list)).getAdapter() != null);
        return detail;
    }

    private static int shownIcon(HotelDetailActivity detail) {
        // Robolectric's shadow gives the resource id the drawable was created from, which the
        // tests compare with the two collection mipmaps.
        return shadowOf(((ImageView) detail.findViewById(R.id.collection_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsRoomsFacilitiesAndOpensPicturesCommentsMapAndRoomPhotos() {
        HotelDetailActivity detail = openFirstHotel();
        assertEquals("4.8", ((TextView) detail.findViewById(R.id.hotel_comment_num)).getText().toString());
        RecyclerView rooms = detail.findViewById(R.id.hotel_list);
        View room = row(rooms, 0);
        assertEquals("海景大床房", ((TextView) room.findViewById(R.id.hotel_item_type)).getText().toString());
        // Both prices are shown with ¥ and two decimals, for example 300 as ¥300.00 and the VIP
        // price 270 as ¥270.00.
        assertEquals("¥300.00", ((TextView) room.findViewById(R.id.hotel_item_price)).getText().toString());
        assertEquals("¥270.00", ((TextView) room.findViewById(R.id.hotel_item_vip_price)).getText().toString());
        assertEquals("有早餐", ((TextView) room.findViewById(R.id.tag_one)).getText().toString());
        assertEquals(View.VISIBLE, row(rooms, 1).findViewById(R.id.ln_vip_can_hide).getVisibility());

        // Four facilities and "全部" with the count of all six; "全部" opens the facilities panel.
        RecyclerView labels = detail.findViewById(R.id.label_rec);
        // Index 4 is the fifth label: the four facilities shown at 0 to 3, then the "全部" label,
        // whose count covers all six.
        View all = row(labels, 4);
        assertEquals("+6", ((TextView) all.findViewById(R.id.last_tv)).getText().toString());
        click(all);
        Fragment panel = detail.getSupportFragmentManager().findFragmentById(R.id.facilities_select_fragment);
        assertTrue(panel instanceof FacilitiesFragment && panel.isVisible());
        // Back hides the facilities panel rather than leaving the detail. The idle call lets the
        // hide take effect before isHidden is checked.
        detail.onBackPressed();
        AppTestSupport.idle();
        assertTrue(panel.isHidden());

        // The banner's first child is its ViewPager, and that pager's first child is the page that
        // gets clicked.
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.convenientBanner)).getChildAt(0);
        click(banner.getChildAt(0));
        LookImgActivity pictures = next(detail, LookImgActivity.class);
        // The picture viewer receives the hotel's pictures as the "imgs" string list extra; the
        // first hotel has three.
        assertEquals(3, pictures.getIntent().getStringArrayListExtra("imgs").size());

        click(detail.findViewById(R.id.hotel_comment));
        HotelCommentActivity comments = next(detail, HotelCommentActivity.class);
        RecyclerView commentList = comments.findViewById(R.id.comment_rec);
        // Comments arrive after the screen opens, so the test polls until at least two rows are
        // there.
        waitUntil(() -> commentList.getAdapter() != null && commentList.getAdapter().getItemCount() >= 2);

        click(detail.findViewById(R.id.hotel_map));
        MapActivity map = next(detail, MapActivity.class);
        // One marker, for the hotel, whose latitude must match 18.2528 within 1e-6.
        assertEquals(1, ((MapView) map.findViewById(R.id.map_view)).getMap().getMapScreenMarkers().size());
        assertEquals(18.2528, ((MapView) map.findViewById(R.id.map_view)).getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals("三亚湾海景酒店*海景度假", ((TextView) map.findViewById(R.id.map_hotel_name)).getText().toString());

        click(room.findViewById(R.id.hotel_item_im));
        HotelLookImagesActivity photos = next(detail, HotelLookImagesActivity.class);
        // The room name is filled in after the photo screen loads, hence the wait.
        waitUntil(() -> "海景大床房".equals(((TextView) photos.findViewById(R.id.room_name)).getText().toString()));
        click(photos.findViewById(R.id.to_order));
        HotelOrderWithJiaFenActivity booking = next(photos, HotelOrderWithJiaFenActivity.class);
        // The booking opened from the room photos carries the same room type as the clicked room.
        assertEquals("海景大床房", ((TextView) booking.findViewById(R.id.hotel_order_type)).getText().toString());
    }

    @Test
    public void collectingIsKeptByTheServerAndShownOnTheNextVisit() {
        // Collecting needs a signed-in account, so this home is built through
        // HotelListActivityTest.signedIn rather than openFirstHotel.
        HomeActivity home = HotelListActivityTest.signedIn("13800138000", "123456");
        HotelDetailActivity detail = openHotel(home, 0);
        // Starts as not collected on the server.
        assertEquals(R.mipmap.shoucang_nomal, shownIcon(detail));
        click(detail.findViewById(R.id.collection_iv));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.shoucang_press, shownIcon(detail));

        HotelDetailActivity again = openHotel(home, 0);
        // On the second visit the collected icon appears only after the detail has loaded, so the
        // test waits for it.
        waitUntil(() -> shownIcon(again) == R.mipmap.shoucang_press);
        click(again.findViewById(R.id.collection_iv));
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.shoucang_nomal, shownIcon(again));
        // A third visit, checked right after openHotel returns with no wait, shows the hotel as
        // not collected.
        assertEquals(R.mipmap.shoucang_nomal, shownIcon(openHotel(home, 0)));
    }
}
