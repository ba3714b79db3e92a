/*
 * Walks the settings screen opened from the me tab through each feature in one session. It covers
 * cache size and clearing, the message-receiving switch, feedback, the version check, the about
 * page and agreement links, and sign-out behind its confirmation. The helpers open settings, read
 * which drawable resource an ImageView was built from, and follow an agreement link to its page
 * title. A second test shows empty feedback is refused and the feedback page stays open.
 */
package cn.pelvimex.eshop.ui.profile;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.signedInMeTab;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.text;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings (ProfileSettingActivity) from the me tab against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MeCenterFragmentTest.MeTabs tabs = new MeCenterFragmentTest.MeTabs();

    private static ProfileSettingActivity settings(HomeActivity home) {
        click(view(home, R.id.setting_iv));
        return next(home, ProfileSettingActivity.class);
    }

    /**
     * Switch states are told apart by resource id, not pixels: the Robolectric drawable shadow
     * records the resource a drawable was created from.
     */
    private static int imageOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns only the page's title text; the opened page is left open.
     */
    private static String agreementOpenedBy(Activity from, int link) {
        click(from.findViewById(link));
        JiafenPayAgreementActivityActivity page = next(from, JiafenPayAgreementActivityActivity.class);
        return text(page, R.id.title);
    }

    @Test
    public void cacheMessagesFeedbackVersionAboutAndSignOut() throws Exception {
        // A 2048-byte file is put in the cache directory before sign-in. This makes the reported
        // size non-zero and in kilobytes, and gives clearing something to remove.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin"))) {
            out.write(new byte[2048]);
        }
        HomeActivity home = signedInMeTab("13800138000", "123456").get();
        ProfileSettingActivity settings = settings(home);
        // The red hint dot reaches INVISIBLE asynchronously after the screen opens, so every later
        // check waits for it first.
        waitUntil(() -> settings.findViewById(R.id.hint_red_dot).getVisibility() == View.INVISIBLE);

        // The cache: its size, then cleared once confirmed.
        assertTrue(text(settings, R.id.clearsize).endsWith("KB"));
        click(settings.findViewById(R.id.cache_tv));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) ask.findViewById(R.id.dialog_message)).getText().toString().startsWith("缓存大小为"));
        click(ask.findViewById(R.id.dialog_confirm));
        waitUntil(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, the size text reads 0.0B, in bytes rather than KB.
        assertEquals("0.0B", text(settings, R.id.clearsize));

        // Messages: on for this user; the switch turns them off.
        assertEquals(R.mipmap.on, imageOf(settings, R.id.messageswitch));
        // The image and toast change after the tap. The cached user's receiveMessage flag is
        // awaited separately, since it only turns false once the change completes.
        click(settings.findViewById(R.id.messageswitch));
        waitUntil(() -> "消息接收已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.off, imageOf(settings, R.id.messageswitch));
        waitUntil(() -> !MApplication.getInstance().getUser_2().accountMall.receiveMessage);

        // Feedback.
        click(settings.findViewById(R.id.user_suggestion_tv));
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        type(feedback.findViewById(R.id.feed_back_et), "希望增加更多城市");
        // The counter shows typed characters over a 200 limit. The feedback text typed above is
        // eight characters, giving 8/200.
        assertEquals("8/200", text(feedback, R.id.tiptext));
        click(feedback.findViewById(R.id.commit_tv));
        waitUntil(feedback::isFinishing);
        assertEquals("您的反馈内容已提交", ShadowToast.getTextOfLatestToast());

        // The version check: the stand-in has nothing newer.
        click(settings.findViewById(R.id.updeta_tv));
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // After the up-to-date toast no dialog may be showing, so any upgrade prompt would fail
        // the test.
        assertNull(AppTestSupport.shownDialog(settings));

        // About and the agreements.
        assertEquals("用户服务协议", agreementOpenedBy(settings, R.id.jiafen_agree_tv));
        click(settings.findViewById(R.id.about_tv));
        AboutActivity about = next(settings, AboutActivity.class);
        assertEquals("1.0", text(about, R.id.versionname));
        // Both agreement links are also followed from the about page, the privacy one first.
        assertEquals("隐私政策", agreementOpenedBy(about, R.id.private_agreement_btn));
        assertEquals("用户服务协议", agreementOpenedBy(about, R.id.jiafen_agreement_btn));

        // Sign-out: asked first; the tab then shows signed out.
        click(settings.findViewById(R.id.logout_tv));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_cancel));
        // Cancelling the first sign-out dialog keeps settings open; only the second, confirmed
        // dialog signs out.
        assertFalse(settings.isFinishing());
        click(settings.findViewById(R.id.logout_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil(settings::isFinishing);
        // Signing out sets the cached user to null, and the me tab behind settings then shows the
        // signed-out status and a zero score.
        assertNull(MApplication.getInstance().getUser_2());
        assertEquals("(未登录)", text(home, R.id.user_status));
        assertEquals("0.00", text(home, R.id.profile_score));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        HomeActivity home = signedInMeTab("13900139000", "654321").get();
        ProfileSettingActivity settings = settings(home);
        click(settings.findViewById(R.id.user_suggestion_tv));
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        click(feedback.findViewById(R.id.commit_tv));
        // The refusal toast is asserted without waiting, so the click shows it synchronously, and
        // the page must stay open.
        assertEquals("请输入您要反馈的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
