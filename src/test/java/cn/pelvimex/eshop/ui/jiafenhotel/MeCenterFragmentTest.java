/*
 * Exercises the me tab of HomeActivity under Robolectric: its signed-out and signed-in states, the
 * RxBus messages that refresh or clear it, and which entries send a signed-out user to
 * LoginActivity. It also supplies helpers that other tests import. meTab builds a HomeActivity,
 * records its controller in OPEN and clicks the fourth tab; signedInMeTab signs in first and waits
 * for the account's score; view and text look up ids inside the MeCenterFragment's view. The
 * MeTabs rule tears down every controller in OPEN after each test, so a test that destroys a
 * screen itself must remove it from OPEN.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.pelvimex.eshop.AppTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.common.LoginActivityTest;
import cn.pelvimex.eshop.ui.activity.WealthActivity;
import cn.pelvimex.eshop.ui.profile.ProfileSettingActivity;
import cn.pelvimex.eshop.utils.common.RxBus;
import cn.pelvimex.eshop.utils.common.SharePreHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The me tab (HomeActivity tab 3) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeCenterFragmentTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MeTabs tabs = new MeTabs();

    /**
     * The list is static because the helpers are called from other test classes without an
     * instance. The rule of whichever test is running clears it afterwards.
     */
    private static final List<ActivityController<HomeActivity>> OPEN = new ArrayList<>();

    /**
     * Closes the main screens that meTab opened once a test ends: their me tabs would otherwise
     * still answer the app-wide messages of later tests with requests and toasts.
     */
    public static class MeTabs extends ExternalResource {
        @Override
        protected void after() {
            for (ActivityController<HomeActivity> controller : OPEN) {
                // The lifecycle steps run in order. A controller already destroyed would be driven
                // through them a second time, which is why a test that destroys its own screen
                // removes it first.
                controller.pause().stop().destroy();
            }
            // Clearing the list keeps the next test from tearing down these same controllers
            // again.
            OPEN.clear();
        }
    }

    /** The app's main screen with its me tab shown. */
    public static ActivityController<HomeActivity> meTab() {
        // setup() creates, starts and resumes the activity, so the tab bar exists before the
        // click.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The controller is recorded before the click so the screen is still torn down if the
        // click throws.
        OPEN.add(controller);
        // Child 3 of home_tabs is the fourth tab.
        click(((ViewGroup) controller.get().findViewById(R.id.home_tabs)).getChildAt(3));
        return controller;
    }

    /** Signs in on LoginActivity, then opens the main screen's me tab, its answer shown. */
    public static ActivityController<HomeActivity> signedInMeTab(String phone, String password) {
        LoginActivityTest.signIn(phone, password);
        // The sign-in answer arrives asynchronously. A non-null getUser_2 shows the session exists
        // before the main screen is built.
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);
        ActivityController<HomeActivity> controller = meTab();
        // The expected score depends on the account: "1200.00" for the phone number the tests
        // mostly use and "80.00" for any other. The wait ties the tab to that account's answer.
        waitUntil(() -> text(controller.get(), R.id.profile_score).equals(phone.equals("13800138000") ? "1200.00" : "80.00"));
        return controller;
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The view of the me tab (the other tabs use some of its ids), or of another screen. */
    public static View view(android.app.Activity activity, int id) {
        // The fragment's own view is searched first, so a view with the same id in another tab is
        // not matched. The first MeCenterFragment in the manager is used.
        if (activity instanceof HomeActivity) {
            for (android.support.v4.app.Fragment fragment : ((HomeActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MeCenterFragment) {
                    return fragment.getView().findViewById(id);
                }
            }
        }
        // For a HomeActivity without a MeCenterFragment, and for any other activity, the whole
        // window is searched.
        return activity.findViewById(id);
    }

    @Test
    public void signInFromTheTabShowsTheUser() {
        ActivityController<HomeActivity> home = meTab();
        HomeActivity activity = home.get();
        assertEquals("(未登录)", text(activity, R.id.user_status));
        assertEquals("0.00", text(activity, R.id.profile_score));
        SharePreHelper.getIns().setBooleanData("firstPopAgreementDialog", true);
        click(view(activity, R.id.user_status));
        LoginActivity login = next(activity, LoginActivity.class);
        click(login.findViewById(R.id.tv_account_and_pwd_login));
        type(login.findViewById(R.id.mobile_et), "13800138000");
        type(login.findViewById(R.id.pwd_et), "123456");
        click(login.findViewById(R.id.login_tv));
        // LoginActivity finishing is taken as the sign that the sign-in went through.
        waitUntil(login::isFinishing);
        // Sign-in posts "refresh_myinfo": the tab asks for the account again.
        waitUntil(() -> text(activity, R.id.profile_score).equals("1200.00"));
        assertEquals("加分用户", text(activity, R.id.profile_name));
        assertEquals("35.5", text(activity, R.id.tv_can_withdraw_score));
        assertEquals(View.VISIBLE, view(activity, R.id.hint_with_draw).getVisibility());
        assertEquals("20.0", text(activity, R.id.tv_withdraw_jiafen_score));
        assertEquals("2027-01-31", text(activity, R.id.tv_withdraw_jiafen_clear_day));
        // The avatar is asked for; the wealth banner is the stand-in's picture.
        assertEquals(backend.server.url() + "files/me/wealth.png", glideModel(view(activity, R.id.wealth_btn_img)));

        click(view(activity, R.id.ln_service));
        // getNextStartedActivity removes the intent it returns, so it must be read right after the
        // click that started it.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:02800000000", call.getDataString());

        // A sign-out elsewhere ("TS0001") turns the tab back to signed out.
        RxBus.getInstance().post("TS0001");
        // idle() runs the main-thread work the post queued, so the signed-out texts can be read
        // without a wait.
        idle();
        assertEquals("(未登录)", text(activity, R.id.user_status));
        assertEquals("用户名", text(activity, R.id.profile_name));
        assertEquals(View.GONE, view(activity, R.id.hint_with_draw).getVisibility());
    }

    /** What Glide was asked to load into the view. */
    public static Object glideModel(View view) {
        try {
            // The view's tag holds the request Glide set for it. A view with no tag gives null,
            // and a request class without a "model" field fails the test as an AssertionError.
            Object request = view.getTag();
            if (request == null) {
                return null;
            }
            java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void leavingTheMainScreenBeforeTheAccountAnswersIsQuiet() {
        ActivityController<HomeActivity> home = signedInMeTab("13800138000", "123456");
        // Posting refresh_myinfo makes the tab ask for the account again. The latest dialog is
        // taken as the loading dialog that request shows.
        RxBus.getInstance().post("refresh_myinfo");
        idle();
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The main screen is destroyed before the account answers. The wait then requires the
        // loading dialog to end up dismissed rather than left showing.
        home.pause().stop().destroy();
        // Removing the controller keeps the MeTabs rule from running pause, stop and destroy on it
        // a second time.
        OPEN.remove(home);
        waitUntil(() -> !loading.isShowing());
    }

    @Test
    public void wealthBannerOpensWealth() {
        HomeActivity activity = signedInMeTab("13800138000", "123456").get();
        click(view(activity, R.id.wealth_btn_img));
        WealthActivity wealth = next(activity, WealthActivity.class);
        // The wealth screen shows the same total, and the withdrawable amount that the tab shows
        // as "35.5" appears here with two decimals.
        waitUntil(() -> text(wealth, R.id.wealth_score).equals("1200.00"));
        assertEquals("35.50", text(wealth, R.id.wealth_withdraw));
        click(view(wealth, R.id.wealth_detail_rt));
        next(wealth, JiafenDetailNewActivity.class);
    }

    @Test
    public void signedOutEntriesOpenSignIn() {
        HomeActivity activity = meTab().get();
        // Each entry, clicked while signed out, must start LoginActivity with an "openType" of 1.
        // Each pass pops its own intent, so the next pass sees only the next click.
        int[] gated = {R.id.profile_head_img, R.id.msg_img, R.id.score_show_rt, R.id.hint_with_draw, R.id.btn_look_withdraw,
                R.id.contact_person_rt, R.id.goods_adr_rt, R.id.user_recommend_rt, R.id.coupon_rt, R.id.score_rt,
                R.id.hotel_rt, R.id.travel_rt, R.id.collect_rt, R.id.pay_code_rt, R.id.user_status};
        for (int id : gated) {
            click(view(activity, id));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(1, intent.getIntExtra("openType", 0));
        }
        // Wealth and settings open without signing in; their own gated entries do not.
        click(view(activity, R.id.wealth_btn_img));
        WealthActivity wealth = next(activity, WealthActivity.class);
        click(view(wealth, R.id.wealth_detail_rt));
        next(wealth, LoginActivity.class);
        click(view(activity, R.id.setting_iv));
        ProfileSettingActivity settings = next(activity, ProfileSettingActivity.class);
        // While signed out, settings hides its sign-out entry.
        assertEquals(View.GONE, view(settings, R.id.logout_tv).getVisibility());
        for (int id : new int[]{R.id.pay_tv, R.id.messageswitch, R.id.login_resetting_tv, R.id.user_suggestion_tv}) {
            click(view(settings, id));
            next(settings, LoginActivity.class);
        }
    }
}
