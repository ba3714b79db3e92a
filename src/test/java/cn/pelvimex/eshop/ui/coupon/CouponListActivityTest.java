/*
 * Drives the me tab through Robolectric into the coupon list and the trade-code screen, checking
 * what each renders from the test backend. Both tests sign in first, open the me tab through
 * MarketSteps, click an entry and take the screen it started with next(), whose views or intent
 * are then checked. The coupon test goes on from a coupon row to the screens that list what that
 * coupon fits. The Backend and Screens rules wrap each test.
 */
package cn.pelvimex.eshop.ui.coupon;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.meTab;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.row;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.rows;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps;
import cn.pelvimex.eshop.ui.common.HomeActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsWebDetailActivity;
import cn.pelvimex.eshop.ui.jiafentravelact.TravelActiesListActivity;
import cn.pelvimex.eshop.ui.profile.coupon.CouponCodeAndConsumeActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab's coupons, the goods and activities a coupon fits, and the trade code with its records. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {
    /**
     * Every expected count and text below comes from what this backend serves.
     */
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MarketSteps.Screens screens = new MarketSteps.Screens();

    @Test
    public void myCouponsAndTheGoodsACouponFits() {
        signIn("13800138000", "123456");
        HomeActivity home = meTab();
        click(home.findViewById(R.id.coupon_rt));
        CouponListActivity coupons = next(home, CouponListActivity.class);
        RecyclerView list = rows(coupons.findViewById(R.id.coupon_rec), 5);
        assertEquals(5, list.getAdapter().getItemCount());

        // 满500减50 fits every good: twelve, ten a page; 家居9折券 two.
        assertEquals("查看可使用商品(12)", ((TextView) row(list, 0).findViewById(R.id.look_can_user)).getText().toString());
        assertEquals("查看可使用商品(2)", ((TextView) row(list, 2).findViewById(R.id.look_can_user)).getText().toString());
        // A hotel coupon fits both hotels, an activity coupon all four activities.
        assertEquals("查看可使用酒店(2)", ((TextView) row(list, 3).findViewById(R.id.look_can_user)).getText().toString());
        assertEquals("查看可使用旅游(4)", ((TextView) row(list, 4).findViewById(R.id.look_can_user)).getText().toString());
        // Row 4 is the activity coupon, and its link opens TravelActiesListActivity.
        click(row(list, 4).findViewById(R.id.look_can_user));
        TravelActiesListActivity activities = next(coupons, TravelActiesListActivity.class);
        RecyclerView activityRows = activities.findViewById(R.id.home_list_rec);
        // The adapter is null until the list loads, so it is checked before the cast. getData()
        // counts the BaseQuickAdapter's items, so the wait needs all four activities that the
        // "(4)" label promises.
        waitUntil(() -> activityRows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) activityRows.getAdapter()).getData().size() == 4);
        // The coupon list is still held in list after the activities screen opened over it. Its
        // row 0 opens the goods the first coupon fits.
        click(row(list, 0).findViewById(R.id.look_can_user));
        CanUseGoodsActivity goods = next(coupons, CanUseGoodsActivity.class);
        // The coupon reaches the goods screen as the "id" extra.
        assertEquals("c1", goods.getIntent().getStringExtra("id"));
        RecyclerView grid = rows(goods.findViewById(R.id.rec_gooods_coupon_list), 10);
        // The grid holds ten items per page, yet the wait holds out for twelve. The next page's
        // two items must therefore have been appended before it ends.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 12);
        click(row(grid, 0));
        GoodsWebDetailActivity detail = next(goods, GoodsWebDetailActivity.class);
        // The first grid item passes its id to the web detail screen as "productId".
        assertEquals("g1", detail.getIntent().getStringExtra("productId"));
    }

    @Test
    public void tradeCodeAsABarcodeAndTheTradeRecords() {
        signIn("13800138000", "123456");
        HomeActivity home = meTab();
        click(home.findViewById(R.id.pay_code_rt));
        CouponCodeAndConsumeActivity code = next(home, CouponCodeAndConsumeActivity.class);
        TextView number = code.findViewById(R.id.coupon_code_tv);
        // The number view starts empty and fills only once the backend answers.
        waitUntil(() -> number.getText().length() > 0);
        // The number is shown with spaces between digit groups. Removing them leaves the bare
        // 16-digit code to compare.
        assertEquals("6288123456789012", number.getText().toString().replace(" ", ""));
        // The cast to BitmapDrawable fails the test if the barcode view holds any other kind of
        // drawable, and a null bitmap fails the assertion.
        assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.coupon_code_img)).getDrawable()).getBitmap());
        RecyclerView records = rows(code.findViewById(R.id.consume_history_rec), 10);
        // Only the first trade record's name is compared.
        assertEquals("三亚湾度假公寓餐厅", ((TextView) row(records, 0).findViewById(R.id.trade_name)).getText().toString());
    }
}
