/*
 * Tests LoginActivity's sign-in paths against the Backend rule and exports two helpers used by
 * other tests. agreedLogin presets the agreement preference so the screen opens without its
 * dialog. signIn switches to password mode, types the phone and password, and taps login. The
 * tests cover the first-open agreement dialog and the agree switch, validation toasts shown before
 * any request, a refused password, and an invite code that is checked in a dialog and bound at
 * sign-in, or skipped for a phone that already has one. Success is seen through MApplication's
 * user and token and the saved _name preference.
 */
package cn.pelvimex.eshop.ui.common;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.shownDialog;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.ui.profile.BindSuccessActivity;
import cn.pelvimex.eshop.utils.common.SharePreHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in on LoginActivity against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /** A LoginActivity whose user has agreed to the agreements before. */
    public static LoginActivity agreedLogin() {
        // Must be written before the activity is built, since the screen decides on setup whether
        // to show the agreement dialog.
        SharePreHelper.getIns().setBooleanData("firstPopAgreementDialog", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Signs in by phone and password from LoginActivity, as a person would. */
    public static LoginActivity signIn(String phone, String password) {
        LoginActivity activity = agreedLogin();
        // Every password path here first makes this switch to account-and-password mode.
        click(activity.findViewById(R.id.tv_account_and_pwd_login));
        type(activity.findViewById(R.id.mobile_et), phone);
        type(activity.findViewById(R.id.pwd_et), password);
        click(activity.findViewById(R.id.login_tv));
        return activity;
    }

    @Test
    public void passwordSignInKeepsTheUserAndOpensHome() {
        LoginActivity activity = signIn("13800138000", "123456");

        // Sign-in answers asynchronously, so the user is awaited before the token, the phone saved
        // under _name and the HomeActivity start are checked.
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);
        assertEquals("13800138000", MApplication.getInstance().getUser_2().phone);
        assertFalse(MApplication.getInstance().getToken().isEmpty());
        assertEquals("13800138000", SharePreHelper.getIns().getTextData("_name"));
        next(activity, HomeActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementDialogOnFirstOpenAndTheAgreeSwitch() {
        // Built without agreedLogin, so the preference is unset and the agreement dialog shows on
        // setup.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog agreement = shownDialog(activity).getDialog();
        // Declining asks again; going back to read keeps the agreement dialog.
        click(agreement.findViewById(R.id.cancel));
        // After cancel, shownDialog returns a second dialog; its btn_agree closes only that
        // dialog.
        click(shownDialog(activity).getDialog().findViewById(R.id.btn_agree));
        assertTrue(agreement.isShowing());
        // Only sure closes the agreement dialog, leaving no dialog, and records the agreement in
        // the preference.
        click(agreement.findViewById(R.id.sure));
        assertNull(shownDialog(activity));
        assertTrue(SharePreHelper.getIns().getBooleanData("firstPopAgreementDialog", false));

        // After sure, this tap on img_agree_btn leaves the code link refused with the please-agree
        // toast, and nothing starts.
        click(activity.findViewById(R.id.img_agree_btn));
        type(activity.findViewById(R.id.mobile_et), "13800138000");
        click(activity.findViewById(R.id.tv_skip_code_activity));
        assertEquals("请同意并阅读《用户协议》和《隐私协议》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Agreed once, a later open asks no more.
        assertNull(shownDialog(Robolectric.buildActivity(LoginActivity.class).setup().get()));
    }

    @Test
    public void signInErrors() {
        LoginActivity activity = agreedLogin();
        click(activity.findViewById(R.id.tv_account_and_pwd_login));
        // Empty phone, a five-digit phone and a missing password are each refused locally, in this
        // order, with a toast at once and no wait.
        click(activity.findViewById(R.id.login_tv));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity.findViewById(R.id.mobile_et), "12345");
        click(activity.findViewById(R.id.login_tv));
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        type(activity.findViewById(R.id.mobile_et), "13800138000");
        click(activity.findViewById(R.id.login_tv));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // Only a well-formed pair reaches the server; its refusal arrives asynchronously, sets no
        // user and leaves the screen open.
        type(activity.findViewById(R.id.pwd_et), "wrong-password");
        click(activity.findViewById(R.id.login_tv));
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MApplication.getInstance().getUser_2());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void inviteCodeIsCheckedThenBoundAtSignIn() {
        LoginActivity activity = agreedLogin();
        type(activity.findViewById(R.id.mobile_et), "13800138000");
        // A phone is typed first; the dialog appears only after a delay, hence the wait before
        // reading it.
        click(activity.findViewById(R.id.ln_invite));
        waitUntil(() -> shownDialog(activity) != null);
        Dialog invite = shownDialog(activity).getDialog();
        // The dialog checks the code as it is typed: 123456 shows the error hint and keeps the
        // dialog open, while 666666 closes it and is copied to tv_invite_code_show.
        type(invite.findViewById(R.id.inputview_code), "123456");
        waitUntil(() -> invite.findViewById(R.id.tv_code_error_hint).getVisibility() == View.VISIBLE);
        type(invite.findViewById(R.id.inputview_code), "666666");
        waitUntil(() -> !invite.isShowing());
        assertEquals("666666", ((TextView) activity.findViewById(R.id.tv_invite_code_show)).getText().toString());

        click(activity.findViewById(R.id.tv_account_and_pwd_login));
        type(activity.findViewById(R.id.pwd_et), "123456");
        // Signing in with the accepted code starts the bind success page as well as home.
        click(activity.findViewById(R.id.login_tv));
        waitUntil(() -> MApplication.getInstance().getUser_2() != null);
        // Home opens, then the bind success page over it (the last started comes first here).
        next(activity, BindSuccessActivity.class);
        next(activity, HomeActivity.class);
    }

    @Test
    public void aPhoneWithAnInviteCodeIsMarkedAndAsksForNone() {
        LoginActivity activity = agreedLogin();
        type(activity.findViewById(R.id.mobile_et), "13900139000");
        click(activity.findViewById(R.id.ln_invite));
        // For a phone that already has a code, the notice is written into the phone field itself
        // and no dialog opens.
        waitUntil(() -> ((TextView) activity.findViewById(R.id.mobile_et)).getText().toString().contains("该账号已绑定推荐码"));
        assertNull(shownDialog(activity));
    }
}
