/*
 * Covers sign-in by SMS code. openFromLogin types a phone on LoginActivity and follows the code
 * link into GetCodeActivity. It checks that the hint names the phone, then waits until the server
 * has issued a code for that phone. Each test then types a code into the code input, which submits
 * by itself with no button press. The result is either a signed-in user and HomeActivity, or a
 * wrong-code toast and no user.
 */
package cn.pelvimex.eshop.ui.common;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in by SMS code: LoginActivity opens GetCodeActivity, which has the code sent and signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class GetCodeActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    private GetCodeActivity openFromLogin(String phone) {
        LoginActivity login = LoginActivityTest.agreedLogin();
        type(login.findViewById(R.id.mobile_et), phone);
        click(login.findViewById(R.id.tv_skip_code_activity));
        GetCodeActivity activity = next(login, GetCodeActivity.class);
        assertEquals("已向手机号" + phone + "发送验证码", ((TextView) activity.findViewById(R.id.tv_phone_rec_code_hint)).getText().toString());
        // Opening the screen is enough for the code to be sent; tests read it from the server
        // afterwards.
        waitUntil(() -> backend.server.smsCode(phone) != null);
        return activity;
    }

    @Test
    public void smsCodeSignsInANewPhoneAndOpensHome() {
        GetCodeActivity activity = openFromLogin("13700137000");
        // The send button must turn disabled once the code has gone out.
        waitUntil(() -> !activity.findViewById(R.id.code_tv).isEnabled());

        // Typing the full code submits it; sign-in succeeds and stores the user with this phone.
        type(activity.findViewById(R.id.inputview_login_code), backend.server.smsCode("13700137000"));
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);
        assertEquals("13700137000", MApplication.getInstance().getUser_2().phone);
        next(activity, HomeActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() {
        GetCodeActivity activity = openFromLogin("13800138000");
        // Picks a six-digit code guaranteed to differ from the issued one: 000000, unless that was
        // issued, in which case 111111.
        String wrong = backend.server.smsCode("13800138000").equals("000000") ? "111111" : "000000";
        type(activity.findViewById(R.id.inputview_login_code), wrong);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no user may be set.
        assertNull(MApplication.getInstance().getUser_2());
    }
}
