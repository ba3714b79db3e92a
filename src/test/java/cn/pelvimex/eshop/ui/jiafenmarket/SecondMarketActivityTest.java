/*
 * Robolectric tests walk from the home screen into the market front page and, through the
 * back_iv_2 button, on to SecondMarketActivity, waiting on each asynchronous load before
 * asserting. The first test checks one tab per category, paging within the first tab, and opening
 * a good's detail page from the second tab. The second test checks that a search with a hit shows
 * a row and a search without one shows the empty text.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.type;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.home;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.market;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.row;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.rows;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goods by category, and the search, from the market front page. */
@RunWith(RobolectricTestRunner.class)
public class SecondMarketActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MarketSteps.Screens screens = new MarketSteps.Screens();

    @Test
    public void oneTabPerCategoryEachPagingItsGoods() {
        MarketMainActivity market = market(home());
        click(market.findViewById(R.id.back_iv_2));
        SecondMarketActivity second = next(market, SecondMarketActivity.class);
        ViewPager pager = second.findViewById(R.id.viewpager);
        // The pager has no adapter until the categories arrive, so the test waits before counting
        // the two tabs.
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("数码电器", pager.getAdapter().getPageTitle(1).toString());

        // Fragment 0 of the support fragment manager is taken to be the first tab's page, which
        // relies on the pager adding fragments in tab order.
        GoodsTypeFragment first = (GoodsTypeFragment) second.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = rows(first.recyclerView, 10);
        // The first page shows 10 goods; onLoadMore fetches the next page, which brings one more,
        // so the total becomes 11.
        first.onLoadMore();
        rows(list, 11);
        assertEquals(11, first.goodsItemListAdapter.getItemCount());

        // Selecting tab 1 makes the pager attach the second category's fragment, which is then
        // fragment 1.
        pager.setCurrentItem(1);
        GoodsTypeFragment digital = (GoodsTypeFragment) second.getSupportFragmentManager().getFragments().get(1);
        rows(digital.recyclerView, 1);
        assertEquals(1, digital.goodsItemListAdapter.getItemCount());
        click(row(digital.recyclerView, 0));
        GoodsWebDetailActivity detail = next(second, GoodsWebDetailActivity.class);
        // The tapped row's good id reaches the detail screen as the productId extra.
        assertEquals("g12", detail.getIntent().getStringExtra("productId"));
    }

    @Test
    public void searchFindsGoodsByName() {
        MarketMainActivity market = market(home());
        click(market.findViewById(R.id.back_iv_2));
        SecondMarketActivity second = next(market, SecondMarketActivity.class);
        click(second.findViewById(R.id.search_01));
        SearchGoodsActivity search = next(second, SearchGoodsActivity.class);
        type(search.findViewById(R.id.search_et), "保温杯");
        click(search.findViewById(R.id.search_tv));
        RecyclerView list = rows(search.findViewById(R.id.recyclerView), 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // The second query has no match, so instead of rows the screen fills emptytext, which the
        // test waits for.
        type(search.findViewById(R.id.search_et), "没有这件");
        click(search.findViewById(R.id.search_tv));
        TextView empty = search.findViewById(R.id.emptytext);
        waitUntil(() -> "未找到相关商品".equals(empty.getText().toString()));
    }
}
