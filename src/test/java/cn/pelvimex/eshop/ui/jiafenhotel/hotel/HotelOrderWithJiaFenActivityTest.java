package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.shownDialog;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelListActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.server.BackendServer;
import cn.pelvimex.eshop.server.MarketRecords;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.coupon.ChooseCouponListActivity;
import cn.pelvimex.eshop.ui.coupon.CouponList;
import cn.pelvimex.eshop.ui.jiafenhotel.ChooseHotelPayAccountActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.chooseliveperson.ChooseLivePersonActivity;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;
import cn.pelvimex.eshop.ui.search.HotelDetailActivity;
import cn.pelvimex.eshop.ui.search.HotelDetailActivityTest;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Booking a room from the hotel detail: the price calendar, the guests, the points account, a
 * coupon, the order and its payment with points (POST v3/orderHotel, orderHotel/wallet/{id}/newBack).
 */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderWithJiaFenActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /** Signs in, then the booking screen of the hotel list's row's room, once loaded. */
    public static HotelOrderWithJiaFenActivity openBooking(String phone, String password, int hotelRow, int roomRow) {
        return openBooking(HotelListActivityTest.signedIn(phone, password), hotelRow, roomRow);
    }

    /** From the main screen, the booking screen of the hotel list's row's room, once loaded. */
    public static HotelOrderWithJiaFenActivity openBooking(HomeActivity home, int hotelRow, int roomRow) {
        HotelDetailActivity detail = HotelDetailActivityTest.openHotel(home, hotelRow);
        // The screen keeps its prices in a static map: an earlier booking's must not count as loaded.
        HotelOrderWithJiaFenActivity.mDatePriceMap1.clear();
        click(row(detail.findViewById(R.id.hotel_list), roomRow).findViewById(R.id.rt_to_order));
        HotelOrderWithJiaFenActivity booking = next(detail, HotelOrderWithJiaFenActivity.class);
        waitUntil(() -> text(booking, R.id.tv_pay_type_show).length() > 0 && !HotelOrderWithJiaFenActivity.mDatePriceMap1.isEmpty());
        return booking;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The calendar grid's position of the day that many days from today (months from today, Sunday first). */
    static int dayPosition(int inDays) {
        Calendar month = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, inDays);
        int position = 0;
        while (true) {
            int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int first = month.get(Calendar.DAY_OF_MONTH);
            if (month.get(Calendar.MONTH) == day.get(Calendar.MONTH) && month.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
                return position + 1 + blanks + day.get(Calendar.DAY_OF_MONTH) - first;
            }
            position += 1 + blanks + month.getActualMaximum(Calendar.DAY_OF_MONTH) - first + 1;
            month.add(Calendar.MONTH, 1);
            month.set(Calendar.DATE, 1);
        }
    }

    /** Picks the stay on the price calendar; returns the calendar's root view. */
    static View pickStay(HotelOrderWithJiaFenActivity booking, int fromDays, int toDays) {
        click(booking.findViewById(R.id.tv_time_choose_rt));
        View calendar = booking.getSupportFragmentManager().findFragmentById(R.id.hotel_date_select_fragment).getView();
        RecyclerView grid = calendar.findViewById(R.id.hotel_date_price_calendar);
        click(row(grid, dayPosition(fromDays)));
        click(row(grid, dayPosition(toDays)));
        waitUntil(() -> calendar.findViewById(R.id.hotel_select_date_bottom).getVisibility() == View.VISIBLE
                ^ calendar.findViewById(R.id.no_room_ln).getVisibility() == View.VISIBLE);
        return calendar;
    }

    /** Starts the screen that the activity started for a result, as the system would. */
    static <T extends Activity> T forResult(Activity from, Class<T> expected) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(expected, started.intent).setup().get();
    }

    /** Hands the chooser's result back to the screen that asked for it. */
    static void answer(Activity from, Activity chooser) {
        waitUntil(chooser::isFinishing);
        shadowOf(from).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppTestSupport.idle();
    }

    /** Picks the usual travellers of those rows as guests. */
    static void chooseGuests(HotelOrderWithJiaFenActivity booking, int... rows) {
        click(booking.findViewById(R.id.live_person_rt));
        ChooseLivePersonActivity chooser = forResult(booking, ChooseLivePersonActivity.class);
        RecyclerView list = chooser.findViewById(R.id.rec_usual_user);
        for (int row : rows) {
            click(row(list, row));
        }
        click(chooser.findViewById(R.id.btn_sure));
        answer(booking, chooser);
    }

    /** Picks the points account at that row of the pay-account chooser. */
    static void chooseAccount(HotelOrderWithJiaFenActivity booking, int row) {
        click(booking.findViewById(R.id.pay_rt));
        ChooseHotelPayAccountActivity chooser = forResult(booking, ChooseHotelPayAccountActivity.class);
        click(row(chooser.findViewById(R.id.account_rec), row));
        answer(booking, chooser);
    }

    /** Picks the first of the user's hotel coupons that the coupon chooser lists. */
    static void chooseFirstCoupon(HotelOrderWithJiaFenActivity booking) {
        click(booking.findViewById(R.id.coupon_rt));
        ChooseCouponListActivity chooser = forResult(booking, ChooseCouponListActivity.class);
        click(row(chooser.findViewById(R.id.rec_coupon_choose_list), 0));
        answer(booking, chooser);
    }

    /** Waits out the screen's guard against quick repeated taps on the pay button. */
    static void pay(Activity activity, int button) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(activity.findViewById(button));
    }

    /** The pay-password dialog once shown. */
    public static DialogFragment passwordDialog(android.support.v7.app.AppCompatActivity activity) {
        waitUntil(() -> shownDialog(activity) != null);
        return shownDialog(activity);
    }

    /** A signed-in GET or POST of the backend stand-in, its answer's JSON. */
    public static JsonObject call(BackendServer server, String method, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("token", MApplication.getInstance().getToken());
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** A balance of a points account as the server keeps it. */
    public static double balance(BackendServer server, String contractAccountId, String kind) throws IOException {
        for (JsonElement account : call(server, "GET", "orderHotel/integral/account?price=0&hotelId=h1").getAsJsonArray("api_data")) {
            if (account.getAsJsonObject().get("contractAccountId").getAsString().equals(contractAccountId)) {
                return account.getAsJsonObject().get(kind).getAsDouble();
            }
        }
        throw new AssertionError("no account " + contractAccountId);
    }

    @Test
    public void stayGuestsAndAccountChosenThenPaidWithPointsOpensTheResultAndTheOrder() throws IOException {
        HotelOrderWithJiaFenActivity booking = openBooking("13800138000", "123456", 0, 0);
        // Today, one night at 300, from the own project's account at 8 tenths.
        assertEquals("三亚湾度假公寓", text(booking, R.id.tv_pay_type_show));
        waitUntil(() -> text(booking, R.id.tv_order_total_money_show).equals("240.00"));

        View calendar = pickStay(booking, 1, 3);
        assertEquals("共2晚", ((TextView) calendar.findViewById(R.id.hotel_total_day)).getText().toString());
        assertEquals("¥780", ((TextView) calendar.findViewById(R.id.hotel_select_total_price)).getText().toString());
        click(calendar.findViewById(R.id.hotel_select_date_bottom));
        assertEquals("624.00", text(booking, R.id.tv_order_total_money_show));

        chooseGuests(booking, 0);
        assertEquals("张三", text(booking, R.id.live_person_show));
        assertEquals("张三", text(booking, R.id.tv_connect_person_show));
        // The other project's rent balance: swapping, at 9 tenths.
        chooseAccount(booking, 4);
        assertEquals("大理洱海民宿", text(booking, R.id.tv_pay_type_show));
        assertEquals("702.00", text(booking, R.id.tv_order_total_money_show));
        // Another room and back: the chosen account stays.
        click(booking.findViewById(R.id.amount_view).findViewById(R.id.amount_increase));
        assertEquals("1404.00", text(booking, R.id.tv_order_total_money_show));
        click(booking.findViewById(R.id.amount_view).findViewById(R.id.amount_decrease));
        // The server's 满300减30, used up by the booking.
        chooseFirstCoupon(booking);
        assertEquals("672.00", text(booking, R.id.tv_order_total_money_show));

        pay(booking, R.id.btn_to_pay);
        DialogFragment dialog = passwordDialog(booking);
        assertEquals("672.0", ((TextView) dialog.getDialog().findViewById(R.id.jiafen_show_dialog)).getText().toString());
        type(dialog.getDialog().findViewById(R.id.pswView), "112233");
        PayResultActivity result = nextWhenStarted(booking, PayResultActivity.class);
        assertEquals("672.0", text(result, R.id.tv_show_pay_money));
        assertEquals(1200 - 672, balance(backend.server, "ca2", "rentBalance"), 0.001);
        assertTrue(MarketRecords.couponUsed(backend.server, "13800138000", "uc4"));

        // The paid order's next state: to check in.
        click(result.findViewById(R.id.tv_look_order));
        HotelOrderWaitToLiveActivity order = next(result, HotelOrderWaitToLiveActivity.class);
        waitUntil(() -> "海景大床房".equals(text(order, R.id.hotel_order_type)));
        assertEquals("672.0", text(order, R.id.tv_order_total_money_show));
    }

    /** The activity that this one started once it has, as the system would start it. */
    static <T extends Activity> T nextWhenStarted(Activity from, Class<T> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    @Test
    public void nightsAndTotalFollowTheNightlyPricesAndTheRoomsAndAFullNightIsRefused() {
        HotelOrderWithJiaFenActivity booking = openBooking("13800138000", "123456", 0, 0);
        View calendar = pickStay(booking, 2, 5);
        // 420 + 300 + 300 over three nights.
        assertEquals("共3晚", ((TextView) calendar.findViewById(R.id.hotel_total_day)).getText().toString());
        assertEquals("¥1020", ((TextView) calendar.findViewById(R.id.hotel_select_total_price)).getText().toString());
        click(calendar.findViewById(R.id.hotel_select_date_bottom));
        assertEquals("816.00", text(booking, R.id.tv_order_total_money_show));
        assertEquals("420.00", text(booking, R.id.hotel_item_money));
        click(booking.findViewById(R.id.amount_view).findViewById(R.id.amount_increase));
        waitUntil(() -> "2040.00".equals(text(booking, R.id.cost_totol_money)));
        assertEquals("1632.00", text(booking, R.id.tv_order_total_money_show));

        // Clearing the stay takes the booking bar away with it. Day 5 is full: a stay over it shows
        // no room and can't be taken.
        click(calendar.findViewById(R.id.hotel_date_delete));
        assertEquals(View.GONE, calendar.findViewById(R.id.hotel_select_date_bottom).getVisibility());
        pickStay(booking, 4, 6);
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.no_room_ln).getVisibility());
        assertEquals(View.GONE, calendar.findViewById(R.id.hotel_select_date_bottom).getVisibility());
    }

    @Test
    public void guestsMustBeChosenAndCoverTheRooms() {
        HotelOrderWithJiaFenActivity booking = openBooking("13800138000", "123456", 0, 0);
        pay(booking, R.id.btn_to_pay);
        assertEquals("请选择入住人", ShadowToast.getTextOfLatestToast());

        click(booking.findViewById(R.id.amount_view).findViewById(R.id.amount_increase));
        chooseGuests(booking, 1);
        pay(booking, R.id.btn_to_pay);
        waitUntil(() -> "每间房至少选择一位入住人".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shownDialog(booking));

        chooseGuests(booking, 0);
        assertEquals("张三／李四", text(booking, R.id.live_person_show));
        pay(booking, R.id.btn_to_pay);
        passwordDialog(booking);
    }

    @Test
    public void aCouponTakesItsCutOrRateAndAFullCutIsDroppedBelowItsThreshold() {
        HotelOrderWithJiaFenActivity booking = openBooking("13800138000", "123456", 0, 0);
        // 300 for today, 60 off for the own project's points; a 9-tenths coupon takes 10% of 240.
        coupon(booking, "{couponRule: 2, discount: 0.9, userCouponId: 'uc1'}");
        assertEquals("9.00折", text(booking, R.id.coupon_choose_show));
        assertEquals("-24.00", text(booking, R.id.coupon_reduce_money));
        assertEquals("216.00", text(booking, R.id.tv_order_total_money_show));
        // Two rooms: the rate is taken again from the new amount after the member discount, 480.
        click(booking.findViewById(R.id.amount_view).findViewById(R.id.amount_increase));
        waitUntil(() -> "-48.00".equals(text(booking, R.id.coupon_reduce_money)));
        assertEquals("432.00", text(booking, R.id.tv_order_total_money_show));
        // That coupon is a goods one: the booking refuses it.
        chooseGuests(booking, 0, 1);
        pay(booking, R.id.btn_to_pay);
        waitUntil(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));

        // The server's 满300减30: taken for two rooms (480 after the member discount), dropped for one (240).
        chooseFirstCoupon(booking);
        assertEquals("-30.00", text(booking, R.id.coupon_choose_show));
        assertEquals("450.00", text(booking, R.id.tv_order_total_money_show));
        click(booking.findViewById(R.id.amount_view).findViewById(R.id.amount_decrease));
        waitUntil(() -> "240.00".equals(text(booking, R.id.tv_order_total_money_show)));
        assertEquals("", text(booking, R.id.coupon_choose_show));

        // The day after tomorrow, 420: 336 is above 300, so back from two rooms the coupon stays.
        click(pickStay(booking, 2, 3).findViewById(R.id.hotel_select_date_bottom));
        chooseFirstCoupon(booking);
        assertEquals("306.00", text(booking, R.id.tv_order_total_money_show));
        click(booking.findViewById(R.id.amount_view).findViewById(R.id.amount_increase));
        waitUntil(() -> "642.00".equals(text(booking, R.id.tv_order_total_money_show)));
        click(booking.findViewById(R.id.amount_view).findViewById(R.id.amount_decrease));
        waitUntil(() -> "306.00".equals(text(booking, R.id.tv_order_total_money_show)));
        assertEquals("-30.00", text(booking, R.id.coupon_choose_show));
    }

    /** The coupon chooser, answered with this coupon as the chooser would. */
    private static void coupon(HotelOrderWithJiaFenActivity booking, String couponJson) {
        click(booking.findViewById(R.id.coupon_rt));
        ShadowActivity.IntentForResult started = shadowOf(booking).getNextStartedActivityForResult();
        shadowOf(booking).getNextStartedActivity();
        assertEquals(ChooseCouponListActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("1", started.intent.getStringExtra("useType"));
        CouponList.ApiDataBean bean = new Gson().fromJson(couponJson, CouponList.ApiDataBean.class);
        shadowOf(booking).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("couponBean", bean));
        AppTestSupport.idle();
    }

    @Test
    public void notEnoughPointsRefusesToPayAndNoPayPasswordSendsToSetOne() {
        // The second user's only account holds 60 rent points: not enough for 220 at 9 tenths.
        HomeActivity home = HotelListActivityTest.signedIn("13900139000", "654321");
        HotelOrderWithJiaFenActivity booking = openBooking(home, 1, 0);
        assertEquals("微信支付", text(booking, R.id.tv_pay_type_show));
        chooseAccount(booking, 1);
        assertEquals("(余额不足)", text(booking, R.id.show_Insufficient_banlance));
        chooseGuests(booking, 0);
        pay(booking, R.id.btn_to_pay);
        assertNull(shownDialog(booking));
        assertNull(shadowOf(booking).peekNextStartedActivity());

        // A bed at 50 is within the points, but this user has no pay password.
        HotelOrderWithJiaFenActivity bed = openBooking(home, 1, 1);
        assertEquals("三亚湾度假公寓", text(bed, R.id.tv_pay_type_show));
        chooseGuests(bed, 0);
        pay(bed, R.id.btn_to_pay);
        next(bed, SettingPayPassWordsActivity.class);
    }

    @Test
    public void anAccountChosenIsCheckedAtItsOwnRate() {
        HotelOrderWithJiaFenActivity booking = openBooking("13800138000", "123456", 0, 0);
        // Four nights from tomorrow, 1380: 1104 at the own project's 8 tenths, 1242 at the other's 9.
        click(pickStay(booking, 1, 5).findViewById(R.id.hotel_select_date_bottom));
        assertEquals("1104.00", text(booking, R.id.tv_order_total_money_show));
        chooseAccount(booking, 4);
        assertEquals("(余额不足)", text(booking, R.id.show_Insufficient_banlance));
        chooseGuests(booking, 0);
        pay(booking, R.id.btn_to_pay);
        assertNull(shownDialog(booking));
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndClosingLeavesTheOrderUnpaid() throws IOException {
        HotelOrderWithJiaFenActivity booking = openBooking("13800138000", "123456", 0, 0);
        chooseGuests(booking, 0);
        pay(booking, R.id.btn_to_pay);
        DialogFragment dialog = passwordDialog(booking);
        type(dialog.getDialog().findViewById(R.id.pswView), "000000");
        TextView hint = dialog.getDialog().findViewById(R.id.dialog_error_hint);
        waitUntil(() -> "支付密码错误".equals(hint.getText().toString()));
        assertEquals(5000, balance(backend.server, "ca1", "rentBalance"), 0.001);

        click(dialog.getDialog().findViewById(R.id.pay_close));
        HotelOrderWaitConFirmActivity unpaid = next(booking, HotelOrderWaitConFirmActivity.class);
        assertTrue(booking.isFinishing());
        waitUntil(() -> "海景大床房".equals(text(unpaid, R.id.hotel_order_type)));
        assertEquals("240.0", text(unpaid, R.id.tv_order_total_money_show));
    }
}
