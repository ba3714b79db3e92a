/*
 * Starts the app at its home tab through HomeTabs.openHome and checks the sections
 * NewFirstFragment renders from the backend's seeded home data, how those sections reload, and
 * which screens their entries start. Tests change the seed through backend.server.seed() before
 * opening home or before a reload, so the next request returns the changed data. A reload is
 * detected by waiting for a renamed hot city to appear. started() pops the intent that the last
 * click started, so each click is checked on its own.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.openHome;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.pull;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.row;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.GoodsItemListBean;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.common.LoginActivityTest;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsActitiesActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsWebDetailActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.MarketMainActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.SecondMarketActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.TravelActiesListActivity;
import cn.pelvimex.eshop.ui.search.HotelDetailActivity;
import cn.pelvimex.eshop.ui.search.TravelLinesActivity;
import cn.pelvimex.eshop.ui.search.TravleBannerCardDetailActivity;
import cn.pelvimex.eshop.ui.search.TravleLineDetailActivity;
import cn.pelvimex.eshop.utils.common.RxBus;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab (NewFirstFragment) from the app's start: its sections from the stand-in, its
 * reloads, and the screens its entries open.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFirstFragmentTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /**
     * Gson's getters return the seed's own elements, so edits to this object change what the
     * backend serves next.
     */
    private JsonObject firstHotCity() {
        return backend.server.seed().getAsJsonObject("home").getAsJsonArray("hotCities").get(0).getAsJsonObject();
    }

    @Test
    public void sectionsFillFromTheIndexAndReloadOnPullSignInAndSignOut() {
        HomeActivity home = openHome();
        // texts() collects only visible text views, so each expected text must actually be on
        // screen and not merely set in a hidden view.
        List<String> texts = texts(home.findViewById(R.id.home_content));
        for (String expected : new String[]{"三亚", "/ Sanya", "疯抢中", "居家好物限时抢", "蓝牙音箱", "¥199.0",
                "已售75%  余5件", "已售100%  余0件", "¥88.00", "¥68.00", "查看更多", "三亚湾海景酒店", "豪华型",
                "海景房", "¥260.00", "¥240.00", "大理洱海客栈", "客栈公寓", "¥50.00"}) {
            // The message lists every text found, so a missing one can be compared by eye.
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
        // The flash-sale heading depends on the clock, so only its shape is checked: two digits, a
        // colon, two digits and "场".
        assertTrue(((TextView) home.findViewById(R.id.limit_buy_tv_top)).getText().toString().matches("\\d\\d:\\d\\d场"));
        // Two lines between the row's header and footer; the banner has its two pictures.
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.travel_line_rec)).getAdapter().getItemCount());
        // The count stays five after the pull below, which shows the goods row is rebuilt rather
        // than appended to.
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.goods_rec)).getAdapter().getItemCount());

        // The city is renamed before the pull, so only a fresh request can show the new name. The
        // pull drags 600 pixels down from the top of the refresh layout.
        firstHotCity().addProperty("name", "海口");
        pull(home.findViewById(R.id.refreshLayout), 600);
        waitUntil(() -> texts(home.findViewById(R.id.home_content)).contains("海口"));
        // The goods row is built anew, with one "查看更多" at its end.
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.goods_rec)).getAdapter().getItemCount());

        firstHotCity().addProperty("name", "文昌");
        // Signing in alone, without touching the home screen, must make the home tab reload.
        LoginActivityTest.signIn("13800138000", "123456");
        waitUntil(() -> texts(home.findViewById(R.id.home_content)).contains("文昌"));

        // Signing out (ProfileSettingActivity) posts TS0001.
        firstHotCity().addProperty("name", "琼海");
        // The message is posted straight onto RxBus rather than sent through the settings screen.
        RxBus.getInstance().post("TS0001");
        waitUntil(() -> texts(home.findViewById(R.id.home_content)).contains("琼海"));
    }

    @Test
    public void withoutASessionTheFlashSaleRowHides() {
        // Setting every session's startsInMinutes to -600 leaves the row without a session, so its
        // heading and its list are both hidden while the hotels still load.
        backend.server.seed().getAsJsonObject("home").getAsJsonArray("seckillSessions")
                .forEach(session -> session.getAsJsonObject().addProperty("startsInMinutes", -600));
        HomeActivity home = openHome();
        assertEquals(View.GONE, home.findViewById(R.id.limit_buy_rt).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rt_rec_limit).getVisibility());
        assertTrue(texts(home.findViewById(R.id.home_content)).contains("三亚湾海景酒店"));
    }

    @Test
    public void pointsExplanationShowsTheRulePicture() {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.explain_rt));
        JiafenInstructionActivity explanation = next(home, JiafenInstructionActivity.class);
        assertEquals("积分说明", ((TextView) explanation.findViewById(R.id.title)).getText().toString());
        ImageView rule = explanation.findViewById(R.id.jiafen_rule_img);
        // The rule picture the stand-in serves fades in over the placeholder.
        waitUntil(() -> rule.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) rule.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
    }

    @Test
    public void travelLinesLineDetailAndHotCity() {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.line_more));
        TravelLinesActivity lines = next(home, TravelLinesActivity.class);
        RecyclerView linesRec = lines.findViewById(R.id.home_list_rec);
        waitUntil(() -> texts(linesRec).contains("滇西北慢游"));
        assertTrue(texts(linesRec).contains("海南环岛之旅"));
        // Row 1 of the lines list opens the detail of the line whose texts the wait below expects.
        click(row(linesRec, 1));
        TravleLineDetailActivity line = next(lines, TravleLineDetailActivity.class);
        waitUntil(() -> texts(line.getWindow().getDecorView()).contains("大理、丽江，古城与雪山")
                && texts(line.getWindow().getDecorView()).contains("Lijiang"));
        assertTrue(texts(line.getWindow().getDecorView()).contains("大理"));
        // Row 1 of the line's city list opens that city's card detail.
        click(row((RecyclerView) line.findViewById(R.id.line_detail_cities), 1));
        TravleBannerCardDetailActivity city = next(line, TravleBannerCardDetailActivity.class);
        waitUntil(() -> texts(city.getWindow().getDecorView()).contains("古城与玉龙雪山。"));

        // The home tab's own line and hot city rows (after their headers).
        click(row((RecyclerView) home.findViewById(R.id.travel_line_rec), 2));
        assertEquals("l2", next(home, TravleLineDetailActivity.class).getIntent().getStringExtra("travelLineId"));
        // Row 1 of city_hot_rec, after its header, is the first hot city.
        click(row((RecyclerView) home.findViewById(R.id.city_hot_rec), 1));
        TravleBannerCardDetailActivity sanya = next(home, TravleBannerCardDetailActivity.class);
        waitUntil(() -> texts(sanya.getWindow().getDecorView()).contains("热带海滨城市，冬季温暖。"));
    }

    @Test
    public void withoutLinesTheLinesScreenSaysSo() {
        // Index 1 is removed before index 0, so the second call still finds the first line. With
        // both lines gone, the lines screen shows its empty view.
        backend.server.seed().getAsJsonObject("home").getAsJsonArray("travelLines").remove(1);
        backend.server.seed().getAsJsonObject("home").getAsJsonArray("travelLines").remove(0);
        HomeActivity home = openHome();
        click(home.findViewById(R.id.line_more));
        TravelLinesActivity lines = next(home, TravelLinesActivity.class);
        waitUntil(() -> lines.findViewById(R.id.home_list_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void hotelGoodsAndTravelEntriesOpenTheirScreens() {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.hotel_rt));
        assertEquals(HotelListActivity.class.getName(), started(home).getComponent().getClassName());
        click(home.findViewById(R.id.hotel_more));
        assertEquals(HotelListActivity.class.getName(), started(home).getComponent().getClassName());
        // The hotel image, not the whole row, carries the click that opens the detail with the id
        // "h1".
        click(row((RecyclerView) home.findViewById(R.id.hotel_rec), 0).findViewById(R.id.hotel_img));
        Intent hotel = started(home);
        assertEquals(HotelDetailActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals("h1", hotel.getStringExtra("id"));

        click(row((RecyclerView) home.findViewById(R.id.goods_rec), 2));
        Intent goods = started(home);
        assertEquals(GoodsWebDetailActivity.class.getName(), goods.getComponent().getClassName());
        // GoodsWebDetailActivity cuts the product id from its page's address.
        String detailUrl = goods.getStringExtra("detailUrl");
        // The id is cut from "id=" up to the last "&serviceAddress", and then "id=" is dropped.
        // For an address containing "id=g4&serviceAddress", this yields "g4".
        assertEquals("g4", detailUrl.substring(detailUrl.indexOf("id="), detailUrl.lastIndexOf("&serviceAddress")).replace("id=", ""));
        assertEquals("香薰蜡烛礼盒", ((GoodsItemListBean) goods.getSerializableExtra("goodsItemBean")).getName());
        // Row 3 opens the second market screen, not a goods detail.
        click(row((RecyclerView) home.findViewById(R.id.goods_rec), 3));
        assertEquals(SecondMarketActivity.class.getName(), started(home).getComponent().getClassName());
        click(home.findViewById(R.id.goods_big_img));
        Intent act = started(home);
        assertEquals(GoodsActitiesActivity.class.getName(), act.getComponent().getClassName());
        // The promotion picture passes the full page address, built on the server's base URL.
        assertEquals(backend.server.url() + "page/promotion", act.getStringExtra("actAddressHtml"));

        click(home.findViewById(R.id.travel_rt));
        assertEquals(TravelActiesListActivity.class.getName(), started(home).getComponent().getClassName());
        click(home.findViewById(R.id.gift_rt));
        // The gift entry and the travel goods entry both open MarketMainActivity.
        assertEquals(MarketMainActivity.class.getName(), started(home).getComponent().getClassName());
        click(home.findViewById(R.id.travel_goods_rt));
        assertEquals(MarketMainActivity.class.getName(), started(home).getComponent().getClassName());
    }

    private static Intent started(HomeActivity home) {
        // getNextStartedActivity removes the intent it returns, and null means the click started
        // nothing, which fails the test here.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
