/*
 * Robolectric tests of travel activities, together with public static helpers that drive the
 * screens. The helpers open the activity list, find rows by their text, sign up a user, and pick
 * travellers and coupons through screens started for a result. pick() hands each chooser's result
 * back to the caller by hand, because Robolectric only records activity starts. The tests check
 * prices, the points payment and the sign-up rules. Between pay taps they sleep just over a
 * second, because taps that come faster are ignored.
 */
package cn.pelvimex.eshop.ui.jiafentravelact;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.shownDialog;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.server.MarketRecords;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.common.LoginActivityTest;
import cn.pelvimex.eshop.ui.coupon.ChooseCouponListActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.chooseliveperson.ChooseLivePersonActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.PayResultActivity;
import cn.pelvimex.eshop.ui.profile.ActAgreementActivity;
import cn.pelvimex.eshop.ui.profile.pay.SettingPayPassWordsActivity;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Travel activities from the home tab: the list, an activity's page, and signing up with
 * travellers, contact, points account and agreement, paid with points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TravelActivitiesTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /** The home tab's travel entry: the activities list, loaded. */
    public static TravelActiesListActivity activitiesList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.travel_rt));
        TravelActiesListActivity list = next(home, TravelActiesListActivity.class);
        // The list counts as loaded once the text of a known activity appears in it.
        waitUntil(() -> texts(list.findViewById(R.id.home_list_rec)).contains("社区亲子手工课"));
        return list;
    }

    /** The row of a list that shows the text. */
    public static View row(RecyclerView list, String text) {
        // Only the laid-out children are searched; the first row whose joined texts contain the
        // string wins, and no match throws an AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** All texts under a view, joined. */
    public static String texts(View view) {
        // Walks the tree depth first and puts "|" after each TextView's text, so "成人", "x1" and
        // "1000.00" become "成人|x1|1000.00|"; a view that is neither a TextView nor a ViewGroup
        // adds nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Opens the screen the caller started for a result, lets the pick run, and hands the result back. */
    public static <T extends Activity> void pick(Activity caller, Class<T> chooserClass, java.util.function.Consumer<T> choose) {
        // Takes the latest start-for-result that the caller recorded and checks that it targets
        // the expected chooser.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(chooserClass.getName(), started.intent.getComponent().getClassName());
        // The chooser is built from the very intent the caller started, so it receives the
        // caller's extras.
        T chooser = Robolectric.buildActivity(chooserClass, started.intent).setup().get();
        choose.accept(chooser);
        // The chooser must have called finish, which is how it hands its result back.
        assertTrue(chooser.isFinishing());
        // The result is sent to the caller's onActivityResult with the original intent's request
        // code, and idle() then runs any work that was posted because of it.
        shadowOf(caller).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppTestSupport.idle();
    }

    /** Picks these usual travellers (by name) on ChooseLivePersonActivity. */
    public static void travellers(TravelActOrderActivity order, String... names) {
        // Rows are tapped by traveller name and then confirmed with btn_sure. The tests rely on
        // the chooser keeping earlier choices and on a tap switching a name on or off.
        click(order.findViewById(R.id.act_person_rt));
        pick(order, ChooseLivePersonActivity.class, chooser -> {
            RecyclerView list = chooser.findViewById(R.id.rec_usual_user);
            waitUntil(() -> list.getChildCount() > 0);
            for (String name : names) {
                click(row(list, name));
            }
            click(chooser.findViewById(R.id.btn_sure));
        });
    }

    /** Signed in, the sign-up screen of the activity with that name, from the home tab. */
    public static TravelActOrderActivity signUp(String phone, String password, String activity) {
        LoginActivityTest.signIn(phone, password);
        // Sign-in finishes asynchronously, and the user object appears only once it has.
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);
        TravelActiesListActivity list = activitiesList();
        click(row((RecyclerView) list.findViewById(R.id.home_list_rec), activity));
        ActWebActivity web = next(list, ActWebActivity.class);
        click(web.findViewById(R.id.attend_act));
        // The current user object is kept, so the wait below can tell when it has been replaced by
        // a freshly loaded one.
        Object user = MApplication.getInstance().getUser_2();
        TravelActOrderActivity order = next(web, TravelActOrderActivity.class);
        // The default account, and the user (a verified user is the default traveller), have come.
        waitUntil(() -> ((TextView) order.findViewById(R.id.tv_pay_type_show)).getText().length() > 0
                && MApplication.getInstance().getUser_2() != user);
        // Both conditions are needed before the screen is stable: an empty pay-type text or the
        // old user object would mean loading has not finished.
        return order;
    }

    /** Picks the activity coupon 活动立减15 on ChooseCouponListActivity. */
    public static void activityCoupon(TravelActOrderActivity order) {
        click(order.findViewById(R.id.coupon_rt));
        pick(order, ChooseCouponListActivity.class, chooser -> {
            RecyclerView coupons = chooser.findViewById(R.id.rec_coupon_choose_list);
            waitUntil(() -> coupons.getChildCount() > 0);
            click(row(coupons, "活动立减15"));
            // The coupon chooser finishes on its own after the tap.
            waitUntil(chooser::isFinishing);
        });
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits out CommonUtils.isFastClick's second between two accepted taps. */
    public static void afterASecond() throws InterruptedException {
        // 1100 ms leaves a 100 ms margin over the one-second window.
        Thread.sleep(1100);
    }

    @Test
    public void homeTravelEntryListsActivitiesAndOpensAPage() {
        TravelActiesListActivity list = activitiesList();
        RecyclerView rows = list.findViewById(R.id.home_list_rec);
        // The trailing "|" matches the text up to its end, so a longer price such as ¥11000.00
        // would not pass for ¥1000.00.
        assertTrue(texts(rows).contains("三亚亲子海岛五日游|"));
        assertTrue(texts(rows).contains("¥1000.00|"));
        // Each row's cover, served by the stand-in, fades in over the placeholder.
        ImageView cover = row(rows, "三亚亲子海岛五日游").findViewById(R.id.act_item_img);
        // Layer 1 of the TransitionDrawable is the loaded bitmap, so the wait ends only once the
        // cover has actually arrived.
        waitUntil(() -> cover.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) cover.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);

        click(row(rows, "大理洱海骑行三日游"));
        ActWebActivity web = next(list, ActWebActivity.class);
        // The imported WebView wraps a platform android.webkit.WebView, returned by getView(), and
        // that inner view carries the Robolectric shadow.
        String url = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.web_act)).getView()).getLastLoadedUrl();
        assertEquals(backend.server.url() + "activity/act2/page", url);

        // Signed out, signing up asks to sign in first.
        click(web.findViewById(R.id.attend_act));
        next(web, LoginActivity.class);
    }

    @Test
    public void signUpWithTravellersAndPayWithPoints() throws Exception {
        TravelActOrderActivity order = signUp("13800138000", "123456", "三亚亲子海岛五日游");
        // An adult (张三) and a child (张小宝), each at their price.
        travellers(order, "张三", "张小宝");
        // One kind row per traveller category: the adult at 1000 and the child at 500 add up to a
        // total of 1500; replace(".00", "") lets the asserts hold whatever decimal format is used.
        RecyclerView kinds = order.findViewById(R.id.act_person_rec);
        waitUntil(() -> kinds.getChildCount() == 2);
        assertEquals("成人|x1|1000|", texts(kinds.getChildAt(0)).replace(".00", ""));
        assertEquals("儿童|x1|500|", texts(kinds.getChildAt(1)).replace(".00", ""));
        waitUntil(() -> text(order, R.id.tv_order_total_money_show).startsWith("1500"));
        assertEquals("张三", text(order, R.id.act_person_connect_show));

        // The activity coupon takes 15 off.
        activityCoupon(order);
        // 1500 less the 15 of the coupon gives 1485.00.
        assertEquals("1485.00", text(order, R.id.tv_order_total_money_show));

        // The points account: the first project's rent balance.
        click(order.findViewById(R.id.pay_rt));
        pick(order, ChooseActPayAccountActivity.class, chooser -> {
            RecyclerView accounts = chooser.findViewById(R.id.account_rec);
            // The chooser lists six accounts; index 1 is the one shown afterwards as 三亚湾度假公寓.
            waitUntil(() -> accounts.getChildCount() == 6);
            click(accounts.getChildAt(1));
        });
        assertEquals("三亚湾度假公寓", text(order, R.id.tv_pay_type_show));

        click(order.findViewById(R.id.agreemen_tv));
        next(order, ActAgreementActivity.class);

        // The earlier taps fall within the last second, so the test waits before tapping pay.
        afterASecond();
        click(order.findViewById(R.id.btn_to_pay));
        waitUntil(() -> shownDialog(order) != null);
        Dialog dialog = shownDialog(order).getDialog();
        assertEquals("1485", ((TextView) dialog.findViewById(R.id.jiafen_show_dialog)).getText().toString().replace(".00", ""));
        // Typing the six-digit pay password submits the payment with no further tap.
        type(dialog.findViewById(R.id.pswView), "112233");
        PayResultActivity result = next(order, PayResultActivity.class);
        // The result screen prints the amount as a double, hence 1485.0.
        assertEquals("1485.0", text(result, R.id.tv_show_pay_money));

        click(result.findViewById(R.id.tv_look_order));
        ActWaitJournActivity paid = next(result, ActWaitJournActivity.class);
        waitUntil(() -> text(paid, R.id.act_order_name).equals("三亚亲子海岛五日游"));
        assertEquals("张三／张小宝", text(paid, R.id.act_person_show));
        // The points come out of account ca1: 5000 − 1485 = 3515 left, and coupon uc5 is marked
        // used.
        assertEquals(5000 - 1485, MarketRecords.rentBalance(backend.server, "13800138000", "ca1"), 0.001);
        assertTrue(MarketRecords.couponUsed(backend.server, "13800138000", "uc5"));
    }

    @Test
    public void signUpRules() throws Exception {
        TravelActOrderActivity order = signUp("13800138000", "123456", "大理洱海骑行三日游");
        // Points not enough: the chosen balance is below the total, and paying is held back.
        travellers(order, "张三");
        // For this activity a single adult already costs 1500.
        waitUntil(() -> text(order, R.id.tv_order_total_money_show).startsWith("1500"));
        click(order.findViewById(R.id.pay_rt));
        pick(order, ChooseActPayAccountActivity.class, chooser -> {
            RecyclerView accounts = chooser.findViewById(R.id.account_rec);
            waitUntil(() -> accounts.getChildCount() == 6);
            // The account at index 4 holds less than 1500, so the order screen shows a hint and
            // makes pay unclickable.
            click(accounts.getChildAt(4));
        });
        assertEquals("余额不足可尝试选择其他账户", text(order, R.id.hint_tv));
        assertFalse(order.findViewById(R.id.btn_to_pay).isClickable());

        // The agreement not accepted.
        click(order.findViewById(R.id.pay_rt));
        pick(order, ChooseActPayAccountActivity.class, chooser -> {
            RecyclerView accounts = chooser.findViewById(R.id.account_rec);
            waitUntil(() -> accounts.getChildCount() == 6);
            click(accounts.getChildAt(1));
        });
        // click_tv flips the agreement checkbox; here it takes back an acceptance that was already
        // given, and the tap at the next step gives it again.
        click(order.findViewById(R.id.click_tv));
        afterASecond();
        click(order.findViewById(R.id.btn_to_pay));
        assertEquals("请阅读并同意参团协议", ShadowToast.getTextOfLatestToast());
        assertNull(shownDialog(order));

        // Two travellers for the one place left: the server refuses the sign-up.
        click(order.findViewById(R.id.click_tv));
        // 张三 is still chosen from before, so tapping 张小宝 makes two travellers, and the server
        // refuses two for the one place left.
        travellers(order, "张小宝");
        afterASecond();
        click(order.findViewById(R.id.btn_to_pay));
        waitUntil(() -> "名额不足，剩余1个名额".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shownDialog(order));

        // With one traveller and the activity coupon the order is made; closing the pay-password
        // dialog leaves it unpaid, and paying it later asks for the amount after the coupon.
        travellers(order, "张小宝");
        // Tapping 张小宝 again drops that traveller, leaving only 张三 before the coupon is added.
        activityCoupon(order);
        afterASecond();
        click(order.findViewById(R.id.btn_to_pay));
        waitUntil(() -> shownDialog(order) != null);
        // The order already exists when the dialog is closed, so the screen moves on to the unpaid
        // order and finishes.
        click(shownDialog(order).getDialog().findViewById(R.id.pay_close));
        ActWaitPayMoneyActivity unpaid = next(order, ActWaitPayMoneyActivity.class);
        waitUntil(() -> text(unpaid, R.id.act_order_name).equals("大理洱海骑行三日游"));
        assertTrue(order.isFinishing());
        afterASecond();
        click(unpaid.findViewById(R.id.btn_to_pay_money));
        waitUntil(() -> shownDialog(unpaid) != null);
        // The unpaid order asks for 1500 − 15 = 1485.00.
        assertEquals("1485.00", ((TextView) shownDialog(unpaid).getDialog().findViewById(R.id.jiafen_show_dialog)).getText().toString());
    }

    @Test
    public void signUpWithoutAPayPasswordAsksToSetOne() throws Exception {
        // This second account starts with no traveller chosen and has no pay password.
        TravelActOrderActivity order = signUp("13900139000", "654321", "社区亲子手工课");
        // Not verified, the user is no default traveller: one must be chosen.
        afterASecond();
        click(order.findViewById(R.id.btn_to_pay));
        assertEquals("请选择出行人", ShadowToast.getTextOfLatestToast());
        travellers(order, "王五");
        // One traveller on this activity costs 50.
        waitUntil(() -> text(order, R.id.tv_order_total_money_show).startsWith("50"));
        afterASecond();
        click(order.findViewById(R.id.btn_to_pay));
        // Without a pay password, tapping pay opens the password settings instead of the payment
        // dialog.
        next(order, SettingPayPassWordsActivity.class);
        assertNull(shownDialog(order));
    }
}
