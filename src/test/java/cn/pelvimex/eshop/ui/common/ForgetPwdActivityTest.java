package cn.pelvimex.eshop.ui.common;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.server.BackendServer;
import cn.pelvimex.eshop.ui.profile.loginpwd.LoginPwdSettingCompletedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A forgotten password: ForgetPwdActivity from LoginActivity checks the phone by picture and SMS
 * code, then LoginPwdSettingCompletedActivity sets the new password, which then signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    private static final String PHONE = "13800138000";
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /** Picture code, then SMS code, on a screen with the shared code fields; returns the SMS code. */
    public static String sendSmsCode(Activity activity, BackendServer server, String phone) {
        activity.findViewById(R.id.code_img_number_et).requestFocus();
        waitUntil(() -> server.pictureCode(phone) != null);
        type(activity.findViewById(R.id.code_img_number_et), "XXXX".equals(server.pictureCode(phone)) ? "YYYY" : "XXXX");
        click(activity.findViewById(R.id.code_tv));
        waitUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        String refused = server.pictureCode(phone);
        activity.findViewById(R.id.code_tv_et).requestFocus();
        activity.findViewById(R.id.code_img_number_et).requestFocus();
        waitUntil(() -> server.pictureCode(phone) != null && !server.pictureCode(phone).equals(refused));
        type(activity.findViewById(R.id.code_img_number_et), server.pictureCode(phone));
        click(activity.findViewById(R.id.code_tv));
        waitUntil(() -> server.smsCode(phone) != null);
        return server.smsCode(phone);
    }

    @Test
    public void newPasswordSetWithAnSmsCodeThenSignsIn() {
        LoginActivity login = LoginActivityTest.agreedLogin();
        type(login.findViewById(R.id.mobile_et), PHONE);
        click(login.findViewById(R.id.btn_forget_pwd));
        ForgetPwdActivity activity = next(login, ForgetPwdActivity.class);
        assertEquals(PHONE, ((TextView) activity.findViewById(R.id.phone_et)).getText().toString());

        click(activity.findViewById(R.id.btn_next_step));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(activity.findViewById(R.id.code_tv_et), sendSmsCode(activity, backend.server, PHONE));
        click(activity.findViewById(R.id.btn_next_step));
        waitUntil(() -> "验证成功".equals(ShadowToast.getTextOfLatestToast()));
        LoginPwdSettingCompletedActivity setting = next(activity, LoginPwdSettingCompletedActivity.class);
        assertEquals("设置新密码", ((TextView) setting.findViewById(R.id.title)).getText().toString());

        type(setting.findViewById(R.id.pwd_et), "abcdef");
        type(setting.findViewById(R.id.pwd_et_again), "abcdeg");
        click(setting.findViewById(R.id.btn_complete));
        waitUntil(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        type(setting.findViewById(R.id.pwd_et_again), "abcdef");
        click(setting.findViewById(R.id.btn_complete));
        waitUntil(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(setting.isFinishing());
        assertTrue(activity.isFinishing());

        LoginActivityTest.signIn(PHONE, "abcdef");
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);
    }
}
