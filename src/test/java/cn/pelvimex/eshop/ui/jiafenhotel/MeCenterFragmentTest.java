package cn.pelvimex.eshop.ui.jiafenhotel;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.common.LoginActivity;
import cn.pelvimex.eshop.ui.common.LoginActivityTest;
import cn.pelvimex.eshop.utils.common.SharePreHelper;

import org.junit.Rule;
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

    /** The app's main screen with its me tab shown. */
    public static ActivityController<HomeActivity> meTab() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        click(((ViewGroup) controller.get().findViewById(R.id.home_tabs)).getChildAt(3));
        return controller;
    }

    /** Signs in on LoginActivity, then opens the main screen's me tab, its answer shown. */
    public static ActivityController<HomeActivity> signedInMeTab(String phone, String password) {
        LoginActivityTest.signIn(phone, password);
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);
        ActivityController<HomeActivity> controller = meTab();
        waitUntil(() -> text(controller.get(), R.id.profile_score).equals(phone.equals("13800138000") ? "1200.00" : "80.00"));
        return controller;
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signInFromTheTabShowsTheUser() {
        ActivityController<HomeActivity> home = meTab();
        HomeActivity activity = home.get();
        assertEquals("(未登录)", text(activity, R.id.user_status));
        assertEquals("0.00", text(activity, R.id.profile_score));
        SharePreHelper.getIns().setBooleanData("firstPopAgreementDialog", true);
        click(activity.findViewById(R.id.user_status));
        LoginActivity login = next(activity, LoginActivity.class);
        click(login.findViewById(R.id.tv_account_and_pwd_login));
        type(login.findViewById(R.id.mobile_et), "13800138000");
        type(login.findViewById(R.id.pwd_et), "123456");
        click(login.findViewById(R.id.login_tv));
        waitUntil(login::isFinishing);
        home.pause().resume();
        waitUntil(() -> text(activity, R.id.profile_score).equals("1200.00"));
        assertEquals("加分用户", text(activity, R.id.profile_name));
        assertEquals("35.5", text(activity, R.id.tv_can_withdraw_score));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hint_with_draw).getVisibility());
    }
}
