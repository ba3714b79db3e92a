/*
 * Robolectric test of the hotel list, with helpers that other booking tests reuse. row waits for
 * an adapter with enough items and lays the list out at a fixed size so the holder at a position
 * exists; signedIn signs in and waits for the user before taking the home screen; openFromHome
 * taps the home screen's hotel entry and takes the next started activity. The test checks the
 * listed hotels' names and prices and that a row's picture opens that hotel's detail.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.common.LoginActivityTest;
import cn.pelvimex.eshop.ui.search.HotelDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hotel list: the home tab's hotel entry opens HotelListActivity, which lists the hotels of
 * GET mallBusinessHotels; a row's picture opens that hotel's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelListActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /** The row's view at the position once the list shows it. */
    public static View row(RecyclerView list, int position) {
        // The item count must be greater than position, so row 0 needs at least one item.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // An exact 1080 by 20000 layout lets the RecyclerView bind holders for rows beyond a
        // normal screen; without a layout, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs in from LoginActivity; the main screen it opens then. */
    public static HomeActivity signedIn(String phone, String password) {
        LoginActivity login = LoginActivityTest.signIn(phone, password);
        // The user must be set on the application before the home screen that the login opened is
        // taken.
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);
        return next(login, HomeActivity.class);
    }

    /** HotelListActivity opened from the home tab's hotel entry, signed out. */
    public static HotelListActivity openFromHome() {
        // A newly built and set-up HomeActivity, with no sign-in.
        return openFromHome(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    public static HotelListActivity openFromHome(HomeActivity home) {
        click(home.findViewById(R.id.hotel_rt));
        return next(home, HotelListActivity.class);
    }

    @Test
    public void homeHotelEntryListsTheHotelsAndARowOpensItsDetail() {
        HotelListActivity list = openFromHome();
        RecyclerView rec = list.findViewById(R.id.rec);
        View first = row(rec, 0);
        // Two hotels in the backend's answer.
        assertEquals(2, ((BaseQuickAdapter) rec.getAdapter()).getData().size());
        assertEquals("三亚湾海景酒店", ((TextView) first.findViewById(R.id.hotel_name)).getText().toString());
        assertEquals("¥240.00", ((TextView) first.findViewById(R.id.vip_price)).getText().toString());
        assertEquals("¥50.00起", ((TextView) row(rec, 1).findViewById(R.id.to_live_money)).getText().toString());

        // The tap goes to the row's picture, not to the row itself.
        click(first.findViewById(R.id.hotel_img));
        HotelDetailActivity detail = next(list, HotelDetailActivity.class);
        waitUntil(() -> "三亚湾海景酒店*海景度假".equals(((TextView) detail.findViewById(R.id.hotel_title)).getText().toString()));
    }
}
