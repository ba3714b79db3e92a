/*
 * Checks that a hotel collected on its detail page becomes the only entry in the me tab's
 * collections, with its name and starting price. Tapping that row must open the same hotel's
 * detail again. Sign-in and opening the hotel come from the hotel list and detail tests.
 */
package cn.pelvimex.eshop.ui.profile.collection;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivityTest.row;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivityTest;
import cn.pelvimex.eshop.ui.search.HotelDetailActivity;
import cn.pelvimex.eshop.ui.search.HotelDetailActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The me tab's collections: a hotel collected on its detail is listed by CollectionActivity (GET
 * collections), and its row opens the detail again.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    @Test
    public void aCollectedHotelIsListedOnTheMeTabsCollectionsAndOpensItsDetail() {
        // Only the backend rule is used here; the me tab is reached below by tapping the fourth
        // child of home_tabs.
        HomeActivity home = HotelListActivityTest.signedIn("13800138000", "123456");
        HotelDetailActivity detail = HotelDetailActivityTest.openHotel(home, 0);
        click(detail.findViewById(R.id.collection_iv));
        // The collect request completes asynchronously, so the success toast is awaited before
        // leaving the detail page.
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        click(((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(3));
        click(home.findViewById(R.id.collect_rt));
        CollectionActivity collections = next(home, CollectionActivity.class);
        RecyclerView list = collections.findViewById(R.id.collection_rec);
        View hotel = row(list, 0);
        // Exactly one entry is expected, the hotel just collected, so this account has no other
        // collections.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("三亚湾海景酒店", ((TextView) hotel.findViewById(R.id.collection_hotel_name)).getText().toString());
        assertEquals("¥260.00起", ((TextView) hotel.findViewById(R.id.collection_hotel_price)).getText().toString());

        click(hotel);
        HotelDetailActivity again = next(collections, HotelDetailActivity.class);
        // The reopened detail loads its title asynchronously, and startsWith allows extra text
        // after the hotel name.
        waitUntil(() -> ((TextView) again.findViewById(R.id.hotel_title)).getText().toString().startsWith("三亚湾海景酒店"));
    }
}
