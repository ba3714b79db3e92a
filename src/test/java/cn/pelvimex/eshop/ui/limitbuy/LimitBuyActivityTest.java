/*
 * Robolectric tests of the flash sale. Before a screen opens they change the session JSON in the
 * server seed: start offsets and durations in minutes, with times worked out from the clock by
 * minutesTo. The tests then check the session tabs and their labels, the countdown and date texts,
 * the home row after an RxBus refresh, and the sign-in or order start made by the goods page's
 * JavaScript interface. The last test counts changes to the countdown text to make sure tab taps
 * leave one ticker running.
 */
package cn.pelvimex.eshop.ui.limitbuy;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.frames;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.openHome;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.row;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.texts;
import static cn.pelvimex.eshop.ui.jiafenhotel.HomeTabs.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SeckillActivityVoBean;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.common.LoginActivityTest;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsOrderActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The flash sale from the home tab: LimitBuyActivity's sessions and goods, its countdown, and the
 * buy call of a good's page.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitBuyActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /**
     * The returned object is the live seed entry, so addProperty changes what the server sends
     * from then on.
     */
    private JsonObject session(int index) {
        JsonArray sessions = backend.server.seed().getAsJsonObject("home").getAsJsonArray("seckillSessions");
        return sessions.get(index).getAsJsonObject();
    }

    /** Minutes from now to the given day from today at 10:30 (10:29 or 10:30 as whole minutes), as the stand-in counts. */
    private static long minutesTo(int days) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, days);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        // Integer division cuts the difference down to whole minutes; for example, at 09:00:20
        // with days 0, 89 min 40 s gives 89.
        return (at.getTimeInMillis() - System.currentTimeMillis()) / 60000;
    }

    private static String text(LimitBuyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static LimitBuyActivity openFlashSale(HomeActivity home) {
        click(home.findViewById(R.id.limit_buy_more_rt));
        LimitBuyActivity flashSale = next(home, LimitBuyActivity.class);
        waitUntil(() -> ((RecyclerView) flashSale.findViewById(R.id.goods_rec)).getAdapter() != null);
        // frames(100) runs after the adapter appears, so callers see tabs and goods already laid
        // out.
        frames(100);
        return flashSale;
    }

    private static Object pageInterface(WebView web) {
        // The page exposes a JavaScript interface under the name "android", and Robolectric's
        // shadow can hand it out.
        return shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("android");
    }

    @Test
    public void sessionsAsTabsWhoseGoodsChangeAndAGoodsPageBuys() {
        // Session 1 starts tomorrow at 10:30, which gives the 明日开始 tab and a 10:29 or 10:30 label.
        session(1).addProperty("startsInMinutes", minutesTo(1));
        HomeActivity home = openHome();
        LimitBuyActivity flashSale = openFlashSale(home);
        RecyclerView tabs = flashSale.findViewById(R.id.limit_buy_start_time_rec);
        RecyclerView goods = flashSale.findViewById(R.id.goods_rec);
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertTrue(texts(tabs).contains("抢购中"));
        assertTrue(texts(tabs).contains("明日开始"));
        assertTrue(texts(tabs).contains("10:29") || texts(tabs).contains("10:30"));
        assertTrue(texts(goods).contains("蓝牙音箱"));
        assertTrue(texts(goods).contains("立即抢购"));
        assertTrue(texts(goods).contains("已抢完"));
        assertEquals("距结束", text(flashSale, R.id.tv_isStart));
        assertEquals("抢购中，数量有限，先下单先的得", text(flashSale, R.id.tv_advise));

        // Tab 2 is the session still to come, whose goods show 即将开启 and whose countdown counts to
        // the start.
        click(row(tabs, 2));
        waitUntil(() -> texts(goods).contains("不锈钢保温杯"));
        frames(100);
        assertTrue(texts(goods).contains("即将开启"));
        assertEquals("距开始", text(flashSale, R.id.tv_isStart));
        assertEquals("即将开抢，数量有限，先下单先得", text(flashSale, R.id.tv_advise));

        click(row(tabs, 1));
        waitUntil(() -> texts(goods).contains("蓝牙音箱"));
        frames(100);
        click(row(goods, 0));
        LimitBuyWebActivity page = next(flashSale, LimitBuyWebActivity.class);
        WebView web = page.findViewById(R.id.web_goods);
        assertEquals(backend.server.url() + "page/goods?id=g12&serviceAddress=" + backend.server.url(),
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());

        // Signed out, the page's buy button asks for a sign-in; signed in, it opens the order.
        ((LimitBuyWebActivity.JsInteration) pageInterface(web)).jsCallAndroid();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("openType", 0));
        LoginActivityTest.signIn("13800138000", "123456");
        waitUntil(() -> cn.pelvimex.eshop.utils.common.LoginUtils.isLogined());
        ((LimitBuyWebActivity.JsInteration) pageInterface(web)).jsCallAndroid();
        // Signed in, the same call starts GoodsOrderActivity with the good's id, the session id
        // sk1 and the good itself.
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("g12", order.getStringExtra("productId"));
        assertEquals("sk1", order.getStringExtra("seckillActivityId"));
        assertEquals("蓝牙音箱", ((SeckillActivityVoBean.GoodsLsitBean) order.getSerializableExtra("limitGoodsMsg")).getName());
    }

    @Test
    public void countdownInDaysHoursAndMinutesToStartOrEnd() {
        // Running, ending in 4 days 20 h 40 min: the hours hold the days.
        session(0).addProperty("startsInMinutes", -60);
        // 60 + 5760 + 1200 + 40 = 7060 minutes, started 60 minutes ago, leaves 7000 minutes: 116 h
        // 40 min, with the days folded into the hours.
        session(0).addProperty("minutes", 60 + 4 * 24 * 60 + 20 * 60 + 40);
        // To come the day after tomorrow or later: the date instead of the countdown.
        session(1).addProperty("startsInMinutes", minutesTo(5));
        HomeActivity home = openHome();
        LimitBuyActivity flashSale = openFlashSale(home);
        assertEquals("116", text(flashSale, R.id.tv_miaosha_shi));
        // Seconds pass between seeding and rendering, so the minutes may read 39.
        assertTrue(text(flashSale, R.id.tv_miaosha_minter).matches("39|40"));

        // Adding one minute back to the truncated minutesTo(5) lands at or just after the start
        // time, so the formatted date is the day of the start.
        Date inFiveDays = new Date(System.currentTimeMillis() + minutesTo(5) * 60000 + 60000);
        RecyclerView tabs = flashSale.findViewById(R.id.limit_buy_start_time_rec);
        String monthDay = new SimpleDateFormat("M月dd日").format(inFiveDays);
        assertTrue(texts(tabs).contains(monthDay));
        click(row(tabs, 2));
        frames(100);
        assertTrue(text(flashSale, R.id.tv_isStart).matches(monthDay + "10:(29|30)开抢"));
        // For a date further away than tomorrow, the tab shows the date and start time and hides
        // the countdown block ln_time.
        assertEquals(View.GONE, flashSale.findViewById(R.id.ln_time).getVisibility());

        // To come tomorrow: the countdown in hours (and the home row says 明日).
        session(0).addProperty("minutes", 0);
        // Session 0 with 0 minutes has ended, which leaves tomorrow's session as the one counted
        // down to.
        session(1).addProperty("startsInMinutes", minutesTo(1));
        long minutes = minutesTo(1);
        LimitBuyActivity tomorrow = openFlashSale(home);
        assertEquals(View.VISIBLE, tomorrow.findViewById(R.id.ln_time).getVisibility());
        // Whole hours to the start (a second passing may take one off an exact count).
        String hours = text(tomorrow, R.id.tv_miaosha_shi);
        // Hours are minutes / 60, zero padded; for example 1439 minutes gives "23", and if a
        // minute boundary passes first, 1438 gives "23" as well.
        assertTrue(hours, hours.equals(String.format("%02d", minutes / 60)) || hours.equals(String.format("%02d", (minutes - 1) / 60)));
        assertEquals("距开始", text(tomorrow, R.id.tv_isStart));
        // Posting refresh_myinfo on RxBus makes the home screen reload its flash-sale row.
        cn.pelvimex.eshop.utils.common.RxBus.getInstance().post("refresh_myinfo");
        waitForText(home.findViewById(R.id.limit_buy_tv_top), "明日10点");
        assertEquals("即将开抢", ((TextView) home.findViewById(R.id.limit_buy_tv_bottom)).getText().toString());

        session(1).addProperty("startsInMinutes", minutesTo(5));
        cn.pelvimex.eshop.utils.common.RxBus.getInstance().post("refresh_myinfo");
        String day = new SimpleDateFormat("dd").format(inFiveDays);
        // Once the start is further away than tomorrow, the home row shows the day of the month in
        // place of 明日.
        waitForText(home.findViewById(R.id.limit_buy_tv_top), day + "日10点");
    }

    @Test
    public void tabTapsKeepOneCountdownTickASecond() {
        HomeActivity home = openHome();
        LimitBuyActivity flashSale = openFlashSale(home);
        RecyclerView tabs = flashSale.findViewById(R.id.limit_buy_start_time_rec);
        for (int i = 0; i < 3; i++) {
            // The taps alternate between tabs 1, 2 and 1, and each tap could start a countdown of
            // its own.
            click(row(tabs, 1 + i % 2));
        }
        // A one-element array lets the anonymous watcher increase a count that the test can read
        // afterwards.
        int[] ticks = {0};
        ((TextView) flashSale.findViewById(R.id.tv_isStart)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ticks[0]++;
            }
        });
        // Over the five seconds named in the assert message, one ticker a second changes the text
        // about five times; a timer left behind by each tab tap would push the count above six.
        frames(5000);
        assertTrue("ticks in 5 s: " + ticks[0], ticks[0] >= 4 && ticks[0] <= 6);
    }
}
