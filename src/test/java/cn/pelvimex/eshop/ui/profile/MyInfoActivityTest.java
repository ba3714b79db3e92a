/*
 * Exercises profile editing reached from the me tab's avatar. It covers blank-name and
 * missing-detail refusals shown as toasts, changes to name, sex and area, and picking an avatar
 * through the image selector and waiting for its compression. After saving, both the tab and the
 * application's cached user must show the new values. photo writes a small PNG so the selector
 * result points at a real file.
 */
package cn.pelvimex.eshop.ui.profile;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.glideModel;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.signedInMeTab;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.text;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RadioButton;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.MApplication;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest;

import com.utils.multi_image_selector.MultiImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing the profile from the me tab against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MeCenterFragmentTest.MeTabs tabs = new MeCenterFragmentTest.MeTabs();

    @Test
    public void nameSexAreaAndAvatarAreSavedAndShownOnTheTab() throws Exception {
        HomeActivity home = signedInMeTab("13800138000", "123456").get();
        click(view(home, R.id.profile_head_img));
        MyInfoActivity info = next(home, MyInfoActivity.class);
        assertEquals("加分用户", text(info, R.id.name_tv));
        assertEquals("13800138000", text(info, R.id.phone_tv));
        assertTrue(((RadioButton) info.findViewById(R.id.malebutoon)).isChecked());
        assertEquals("三亚市", text(info, R.id.adr_text));

        // A name of only a space is refused on save with a toast, so a blank name counts as
        // missing.
        type(info.findViewById(R.id.name_tv), " ");
        click(info.findViewById(R.id.save));
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        type(info.findViewById(R.id.name_tv), "王五");
        click(info.findViewById(R.id.femalebutoon));
        click(info.findViewById(R.id.adr_text));
        type(info.findViewById(R.id.adr_tv), "大理市");

        // The avatar: the image selector, then its pick compressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.avatar_iv));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo().getAbsolutePath());
        // The selector's reply is delivered by hand: RESULT_OK with a one-path list under
        // select_result, the key this test relies on for the picked images.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Compression runs asynchronously. The avatar's Glide model changes to a path containing
        // compress when it is done, and that is what is polled.
        waitUntil(() -> String.valueOf(glideModel(info.findViewById(R.id.avatar_iv))).contains("compress"));

        click(info.findViewById(R.id.save));
        // Saving is asynchronous and finishes the activity on success, so the success toast is
        // checked only after finishing.
        waitUntil(info::isFinishing);
        assertEquals("个人信息设置成功", ShadowToast.getTextOfLatestToast());
        // The tab asks again ("refresh_myinfo") and shows the new name and avatar.
        waitUntil(() -> text(home, R.id.profile_name).equals("王五"));
        String avatar = String.valueOf(glideModel(view(home, R.id.profile_head_img)));
        // The tab's avatar now points under the test server's files path. The model string is the
        // assertion message, so a mismatch prints the actual value.
        assertTrue(avatar, avatar.startsWith(backend.server.url() + "files/avatar1-"));
        assertEquals("女", MApplication.getInstance().getUser_2().sex);
        assertEquals("大理市", MApplication.getInstance().getUser_2().area);
        // The address detail was never edited in this test, so the user's existing detail survives
        // the save unchanged.
        assertEquals("三亚湾路88号", MApplication.getInstance().getUser_2().areaDetail);
    }

    @Test
    public void anUntouchedEmptyAddressDetailIsRefusedAndATypedOneSaved() {
        // A second account whose address detail is empty. With the area changed and the detail
        // left untouched, save is refused.
        HomeActivity home = signedInMeTab("13900139000", "654321").get();
        click(view(home, R.id.profile_head_img));
        MyInfoActivity info = next(home, MyInfoActivity.class);
        type(info.findViewById(R.id.name_tv), "赵六");
        click(info.findViewById(R.id.adr_text));
        type(info.findViewById(R.id.adr_tv), "大理市");
        click(info.findViewById(R.id.save));
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        type(info.findViewById(R.id.adrdetail_tv), "洱海路1号");
        click(info.findViewById(R.id.save));
        // Success is detected through the cached user rather than a toast or finish, so the wait
        // lasts until the typed detail reaches MApplication.
        waitUntil(() -> "洱海路1号".equals(MApplication.getInstance().getUser_2().areaDetail));
    }

    /**
     * Writes a 64 by 48 solid blue PNG at full quality into the app files directory under a fixed
     * name, overwriting any earlier one, and returns the file.
     */
    private static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
