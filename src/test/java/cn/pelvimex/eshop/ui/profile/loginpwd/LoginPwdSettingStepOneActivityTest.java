/*
 * Tests a signed-in user changing the login password. Step one shows the signed-in phone and
 * checks an SMS code obtained through the forgot-password test's helper, then opens the completed
 * screen, where the new password is typed twice. Signing in again with the new password proves the
 * change. The second test shows the code check is refused when no user is signed in.
 */
package cn.pelvimex.eshop.ui.profile.loginpwd;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.ui.common.ForgetPwdActivityTest;
import cn.pelvimex.eshop.ui.common.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-in user changes the login password: step one checks the phone, the completed screen
 * sets the password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPwdSettingStepOneActivityTest {
    private static final String PHONE = "13800138000";
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    @Test
    public void signedInUserChangesThePassword() {
        LoginActivityTest.signIn(PHONE, "123456");
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);

        // The activity is built directly, and its phone field is expected to hold the signed-in
        // user's number.
        LoginPwdSettingStepOneActivity activity = Robolectric.buildActivity(LoginPwdSettingStepOneActivity.class).setup().get();
        assertEquals(PHONE, ((TextView) activity.findViewById(R.id.phone_et)).getText().toString());
        // sendSmsCode returns the code the test server issued for PHONE, which is typed in as if
        // received by SMS.
        type(activity.findViewById(R.id.code_tv_et), ForgetPwdActivityTest.sendSmsCode(activity, backend.server, PHONE));
        click(activity.findViewById(R.id.btn_next_step));
        waitUntil(() -> "验证成功".equals(ShadowToast.getTextOfLatestToast()));
        LoginPwdSettingCompletedActivity setting = next(activity, LoginPwdSettingCompletedActivity.class);
        assertEquals("设置登录密码", ((TextView) setting.findViewById(R.id.title)).getText().toString());

        type(setting.findViewById(R.id.pwd_et), "qwerty");
        type(setting.findViewById(R.id.pwd_et_again), "qwerty");
        click(setting.findViewById(R.id.btn_complete));
        waitUntil(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Completing the new password also finishes step one, not only the completed screen.
        assertTrue(activity.isFinishing());

        // The cached user is cleared first, so the wait below can only pass once sign-in with the
        // new password succeeds.
        MApplication.getInstance().clearUserInfo();
        LoginActivityTest.signIn(PHONE, "qwerty");
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);
    }

    @Test
    public void withoutSignInTheCheckIsRefused() {
        LoginPwdSettingStepOneActivity activity = Robolectric.buildActivity(LoginPwdSettingStepOneActivity.class).setup().get();
        // With no signed-in user the phone is typed in by hand before requesting and entering the
        // code.
        type(activity.findViewById(R.id.phone_et), PHONE);
        type(activity.findViewById(R.id.code_tv_et), ForgetPwdActivityTest.sendSmsCode(activity, backend.server, PHONE));
        click(activity.findViewById(R.id.btn_next_step));
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
