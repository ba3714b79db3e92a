/*
 * Opens the points market's front page through MarketSteps.market and checks the goods grid, the
 * loading of a good's picture, the login link, and, when signed in, the points shown.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.home;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.market;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.row;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.rows;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.LoginActivity;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points market's front page, from the home tab's gift button. */
@RunWith(RobolectricTestRunner.class)
public class MarketMainActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MarketSteps.Screens screens = new MarketSteps.Screens();

    @Test
    public void signedOutTheGridFillsTheLoginLinkAndACellOpenTheirScreens() {
        MarketMainActivity market = market(home());
        RecyclerView grid = rows(market.findViewById(R.id.change_goods_rec), 12);
        // The adapter holds exactly 12 goods, and the first cell names the towel set.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("竹纤维毛巾套装", ((TextView) row(grid, 0).findViewById(R.id.goods_name)).getText().toString());
        // The good's picture, served by the stand-in, fades in over the placeholder.
        ImageView picture = row(grid, 0).findViewById(R.id.goods_img);
        // Glide fades a loaded image in through a TransitionDrawable, so layer 1 being a
        // GlideBitmapDrawable means the picture has arrived from the server.
        waitUntil(() -> picture.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) picture.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
        assertEquals(View.VISIBLE, market.findViewById(R.id.login).getVisibility());

        click(market.findViewById(R.id.login));
        // The login start is only read from the recorded intent, not built, so the login screen
        // never runs here.
        Intent login = shadowOf(market).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Row 4 opens the detail of product g5, passed as productId.
        click(row(grid, 4));
        GoodsWebDetailActivity detail = next(market, GoodsWebDetailActivity.class);
        assertEquals("g5", detail.getIntent().getStringExtra("productId"));
    }

    @Test
    public void signedInShowsTheUsersPoints() {
        signIn("13800138000", "123456");
        MarketMainActivity market = market(home());
        TextView points = market.findViewById(R.id.inter_show);
        // The points arrive after the user loads, so 1200.00 is polled for; by then the login link
        // is hidden.
        waitUntil(() -> "1200.00".equals(points.getText().toString()));
        assertEquals(View.GONE, market.findViewById(R.id.login).getVisibility());
    }
}
