/*
 * Robolectric test of the delivery-address list opened from a signed-in me tab. One test runs
 * through the whole lifecycle: it lists the seeded address, adds one (first with a phone number
 * that is too short), edits it, and deletes the seeded one. It then reopens the list as if
 * GoodsOrderActivity had started it for a result, and checks that a tap returns the chosen
 * address. The list is reread through controller.pause().resume(), and each change is awaited
 * before it is asserted.
 */
package cn.pelvimex.eshop.ui.jiafenmarket.address;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenhotel.JiafenDetailNewActivityTest.row;
import static cn.pelvimex.eshop.ui.jiafenhotel.JiafenDetailNewActivityTest.text;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.signedInMeTab;
import static cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragmentTest;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The delivery addresses from the me tab: listed, added, edited, deleted; then picked for a goods order.
 */
@RunWith(RobolectricTestRunner.class)
public class RecGoodsAdrListActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MeCenterFragmentTest.MeTabs tabs = new MeCenterFragmentTest.MeTabs();

    /**
     * Types all six fields and then taps save, so the same helper serves both the add screen and
     * the edit screen; the values are whatever the caller passes, including invalid ones.
     */
    public static void fill(EditGoodsAdrActivity edit, String receiver, String tel, String province, String city, String county, String address) {
        type(edit.findViewById(R.id.receiver_et), receiver);
        type(edit.findViewById(R.id.tel_et), tel);
        type(edit.findViewById(R.id.province_et), province);
        type(edit.findViewById(R.id.city_et), city);
        type(edit.findViewById(R.id.county_et), county);
        type(edit.findViewById(R.id.address_et), address);
        click(edit.findViewById(R.id.btn_save));
    }

    @Test
    public void listAddEditDeleteAndPick() {
        HomeActivity home = signedInMeTab("13800138000", "123456").get();
        click(view(home, R.id.goods_adr_rt));
        // Robolectric only records the intent the me tab started, so the test builds
        // RecGoodsAdrListActivity from that intent itself.
        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityController<RecGoodsAdrListActivity> controller = Robolectric.buildActivity(RecGoodsAdrListActivity.class, open).setup();
        RecGoodsAdrListActivity addresses = controller.get();
        RecyclerView list = addresses.findViewById(R.id.rec_address);
        // The seeded account starts with exactly one address.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("海南省三亚市天涯区三亚湾路88号", text(row(list, 0), R.id.adr_detail));

        click(addresses.findViewById(R.id.tv_add_adr));
        EditGoodsAdrActivity add = next(addresses, EditGoodsAdrActivity.class);
        assertEquals("新增收货地址", text(add.getWindow().getDecorView(), R.id.title));
        fill(add, "李四", "1370013700", "云南省", "大理市", "大理镇", "洱海路1号");
        // The phone number 1370013700 has only 10 digits, so saving is refused with a toast and
        // the add screen stays open for the second fill.
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        fill(add, "李四", "13700137000", "云南省", "大理市", "大理镇", "洱海路1号");
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The list is read again on resume, so cycling the controller through pause and resume
        // picks up the address just saved.
        controller.pause().resume();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李四", text(row(list, 1), R.id.adr_receiver));

        click(row(list, 1).findViewById(R.id.adr_edit));
        EditGoodsAdrActivity edit = next(addresses, EditGoodsAdrActivity.class);
        // The edit screen opens already filled with the row's saved values.
        assertEquals("洱海路1号", text(edit.getWindow().getDecorView(), R.id.address_et));
        fill(edit, "李四", "13700137000", "云南省", "大理市", "喜洲镇", "洱海路2号");
        waitUntil(edit::isFinishing);
        controller.pause().resume();
        // adr_detail joins province, city, county and street with no separators: 云南省 + 大理市 + 喜洲镇 +
        // 洱海路2号.
        waitUntil(() -> text(row(list, 1), R.id.adr_detail).equals("云南省大理市喜洲镇洱海路2号"));

        // Deleting the seeded address at row 0 leaves the new address as the only row, now at
        // index 0.
        click(row(list, 0).findViewById(R.id.adr_delete));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", text(row(list, 0), R.id.adr_receiver));

        // The goods order opens the same list for a result: a tap picks the address.
        ActivityController<RecGoodsAdrListActivity> picker = Robolectric.buildActivity(RecGoodsAdrListActivity.class, new Intent());
        // The calling activity is set before setup(), so it is already present while the list
        // activity is created.
        shadowOf(picker.get()).setCallingActivity(new ComponentName(picker.get(), GoodsOrderActivity.class));
        RecGoodsAdrListActivity pick = picker.setup().get();
        RecyclerView pickList = pick.findViewById(R.id.rec_address);
        waitUntil(() -> pickList.getAdapter().getItemCount() == 1);
        click(row(pickList, 0));
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The picked address comes back as the serializable addressMsg extra; its postage of 10.0
        // is compared with zero tolerance.
        AddressItem.ApiDataBean picked = (AddressItem.ApiDataBean) shadowOf(pick).getResultIntent().getSerializableExtra("addressMsg");
        assertEquals("13700137000", picked.getReceiverTel());
        assertEquals(10.0, picked.getPostage(), 0);
    }
}
