/*
 * Opens the invite-code page from the signed-in me tab. It checks that the code is shown, and that
 * the copy button shows a toast and puts exactly that text on the system clipboard.
 */
package cn.pelvimex.eshop.ui.profile;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.signedInMeTab;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.text;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.view;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's invite code, from the me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRecommendActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MeCenterFragmentTest.MeTabs tabs = new MeCenterFragmentTest.MeTabs();

    @Test
    public void inviteCodeShownAndCopied() {
        HomeActivity home = signedInMeTab("13800138000", "123456").get();
        click(view(home, R.id.user_recommend_rt));
        UserRecommendActivity recommend = next(home, UserRecommendActivity.class);
        // The code shown for this account is compared as text; the same string is expected on the
        // clipboard below.
        assertEquals("888888", text(recommend, R.id.tv_invite_code));
        click(recommend.findViewById(R.id.btn_copy));
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        // The clipboard is read through the application context's service, and the copied text is
        // the first item of its primary clip.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("888888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
