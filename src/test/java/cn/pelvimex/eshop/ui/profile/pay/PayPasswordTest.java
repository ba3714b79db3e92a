/*
 * Robolectric tests that drive the pay password through its screens against the backend rule's
 * server, from signing in on the me tab to the settings' pay entry. The helpers run the steps in
 * the order the screens need them: payHome, smsCode (the picture code first, then the SMS code),
 * nextStep, then newPassword. The first test carries one account through setting, changing and
 * finding the password again, so each step depends on the password the one before it left on the
 * server. Success is checked through the finishing screen, the latest toast and MApplication's
 * user, and failure through the toast and the hidden password rows.
 */
package cn.pelvimex.eshop.ui.profile.pay;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.signedInMeTab;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.text;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.server.BackendServer;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest;
import cn.pelvimex.eshop.ui.profile.ProfileSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay password, set, changed and found again from settings, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    /**
     * Its server field hands out the picture and SMS codes the screens ask for, which smsCode
     * reads back and types in.
     */
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MeCenterFragmentTest.MeTabs tabs = new MeCenterFragmentTest.MeTabs();

    /** The me tab's settings, then their pay entry. */
    private static ActivityController<ProfilePayHomeActivity> payHome(String phone, String password) {
        HomeActivity home = signedInMeTab(phone, password).get();
        click(view(home, R.id.setting_iv));
        ProfileSettingActivity settings = next(home, ProfileSettingActivity.class);
        click(settings.findViewById(R.id.pay_tv));
        // The pay row's intent is taken from the settings shadow's started activities and built by
        // hand, not through next, so that the test holds the controller and can pause and resume
        // the pay home later.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Checks that the intent targets the pay home before an activity is built from it.
        assertEquals(ProfilePayHomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ProfilePayHomeActivity.class, intent).setup();
    }

    /** Asks for the SMS code (after the picture code) and types what the phone received, or the given wrong one. */
    static void smsCode(SettingPayPassWordsActivity screen, BackendServer server, String phone, String wrong) {
        // The SMS code is only asked for once the picture code has been typed, so the picture code
        // comes first.
        click(screen.findViewById(R.id.code_img));
        // The server only holds a picture code for the phone once the request has reached it, so
        // the test polls until that code is there.
        waitUntil(() -> server.pictureCode(phone) != null);
        type(screen.findViewById(R.id.code_img_number_et), server.pictureCode(phone));
        click(screen.findViewById(R.id.code_tv));
        waitUntil(() -> server.smsCode(phone) != null);
        // With wrong null, the code the server issued is typed; otherwise the given wrong code is
        // typed, so that step one is refused.
        type(screen.findViewById(R.id.code_tv_et), wrong != null ? wrong : server.smsCode(phone));
    }

    /** Step one passed: the two password rows. */
    static void nextStep(SettingPayPassWordsActivity screen) {
        click(screen.findViewById(R.id.btn_next_step));
        // Step two counts as shown only when the password rows become visible; a refused step one
        // leaves them gone, so this wait would not end.
        waitUntil(() -> screen.findViewById(R.id.ln_set_pwd).getVisibility() == View.VISIBLE);
    }

    /**
     * Does not wait after pressing complete; callers wait for isFinishing, or read the toast at
     * once when the input is refused.
     */
    static void newPassword(SettingPayPassWordsActivity screen, String password, String again) {
        type(screen.findViewById(R.id.pswView), password);
        type(screen.findViewById(R.id.pswView_again), again);
        click(screen.findViewById(R.id.btn_complete));
    }

    @Test
    public void setChangeAndFindThePayPassword() {
        // This account starts with no pay password, so only the set row shows and the change row
        // is gone.
        ActivityController<ProfilePayHomeActivity> controller = payHome("13900139000", "654321");
        ProfilePayHomeActivity payHome = controller.get();
        assertEquals(View.VISIBLE, payHome.findViewById(R.id.set_pay_pwd_rt).getVisibility());
        assertEquals(View.GONE, payHome.findViewById(R.id.change_pay_pwd_rt).getVisibility());

        click(payHome.findViewById(R.id.set_pay_pwd_rt));
        SettingPayPassWordsActivity set = next(payHome, SettingPayPassWordsActivity.class);
        assertEquals("设置支付密码", text(set, R.id.title));
        smsCode(set, backend.server, "13900139000", null);
        nextStep(set);
        newPassword(set, "135790", "135790");
        waitUntil(set::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // The app's own user object, not only the server, now records that a pay password exists.
        assertTrue(MApplication.getInstance().getUser_2().hasPassword);
        // Pausing and resuming makes the pay home show its rows again from the new state, hiding
        // the set row; without it the old rows would stay.
        controller.pause().resume();
        assertEquals(View.GONE, payHome.findViewById(R.id.set_pay_pwd_rt).getVisibility());

        // Change: the old password (the one just set) and an SMS code.
        click(payHome.findViewById(R.id.change_pay_pwd_rt));
        SettingPayPassWordsActivity change = next(payHome, SettingPayPassWordsActivity.class);
        assertEquals("修改支付密码", text(change, R.id.title));
        // 135791 differs from the password just set (135790) in its last digit, so the server
        // refuses step one with 原支付密码错误.
        type(change.findViewById(R.id.old_pwd_et), "135791");
        smsCode(change, backend.server, "13900139000", null);
        // A plain click, not nextStep, because nextStep would wait for password rows that a
        // refused step never shows.
        click(change.findViewById(R.id.btn_next_step));
        waitUntil(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the old password is retyped; the picture and SMS codes typed before stay in their
        // fields and are used again.
        type(change.findViewById(R.id.old_pwd_et), "135790");
        nextStep(change);
        newPassword(change, "246800", "246800");
        waitUntil(change::isFinishing);

        // Found again: the ID number and an SMS code; then the changed one is the old one.
        click(payHome.findViewById(R.id.find_pay_pwd_rt));
        // The find screen is passed to smsCode, nextStep and newPassword, which take a
        // SettingPayPassWordsActivity, so it must be one.
        FindPayPassWordActivity find = next(payHome, FindPayPassWordActivity.class);
        assertEquals("找回支付密码", text(find, R.id.title));
        // nextStep below waits for the password rows, so this ID number must be accepted by the
        // server for this phone's account.
        type(find.findViewById(R.id.id_card_et), "110101199003071233");
        smsCode(find, backend.server, "13900139000", null);
        nextStep(find);
        newPassword(find, "975310", "975310");
        waitUntil(find::isFinishing);

        // Checks the find flow: step one passes with 975310 as the old password only if finding
        // replaced 246800, and the test ends there.
        click(payHome.findViewById(R.id.change_pay_pwd_rt));
        SettingPayPassWordsActivity again = next(payHome, SettingPayPassWordsActivity.class);
        type(again.findViewById(R.id.old_pwd_et), "975310");
        smsCode(again, backend.server, "13900139000", null);
        nextStep(again);
    }

    @Test
    public void payPasswordRules() {
        // A fresh account with no pay password, as in the first test.
        ProfilePayHomeActivity payHome = payHome("13900139000", "654321").get();
        click(payHome.findViewById(R.id.set_pay_pwd_rt));
        SettingPayPassWordsActivity set = next(payHome, SettingPayPassWordsActivity.class);
        // A wrong SMS code is refused by the server.
        smsCode(set, backend.server, "13900139000", "000000".equals(backend.server.smsCode("13900139000")) ? "111111" : "000000");
        click(set.findViewById(R.id.btn_next_step));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused SMS code keeps the screen on step one.
        assertEquals(View.GONE, set.findViewById(R.id.ln_set_pwd).getVisibility());
        // Only the SMS field is retyped, with the code the server issued; the picture code stays
        // as typed.
        type(set.findViewById(R.id.code_tv_et), backend.server.smsCode("13900139000"));
        nextStep(set);
        // Six digits, twice the same.
        newPassword(set, "12345", "12345");
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        newPassword(set, "123456", "123465");
        assertEquals("两次输入的支付密码不一致", ShadowToast.getTextOfLatestToast());
        // Neither refusal finishes the screen or marks the user as having a pay password.
        assertFalse(set.isFinishing());
        assertFalse(MApplication.getInstance().getUser_2().hasPassword);
    }
}
