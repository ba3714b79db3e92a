/*
 * Checks the goods detail and promotion web screens by reading, through Robolectric's shadow, the
 * address their embedded WebView was told to load and then fetching that address to see the page
 * served. systemWebView finds the platform WebView inside a screen's web view, detail opens a grid
 * cell from the market front page, and page downloads a page as text. The promotion test also
 * follows the page's first link through the screen's WebViewClient.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.home;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.market;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.row;
import static cn.pelvimex.eshop.ui.jiafenmarket.MarketSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.LoginActivity;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods detail page and the goods promotion page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsWebDetailActivityTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();
    @Rule
    public final MarketSteps.Screens screens = new MarketSteps.Screens();

    /** The system WebView the X5 WebView shows its page in (no X5 core on the test host). */
    static android.webkit.WebView systemWebView(View view) {
        // Depth-first search: a WebView is returned as it is, otherwise each child is searched in
        // order and the first match wins; a leaf that is not a WebView gives null.
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static GoodsWebDetailActivity detail(int cell) {
        MarketMainActivity market = market(home());
        // Waiting for cell + 1 rows makes sure the cell exists before it is tapped.
        click(row(rows(market.findViewById(R.id.change_goods_rec), cell + 1), cell));
        return next(market, GoodsWebDetailActivity.class);
    }

    /** The page the stand-in serves at the address. */
    static String page(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes the whole stream one token; next throws
            // NoSuchElementException on an empty response.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void signedOutTheDetailLoadsItsPageAndExchangeAsksToSignIn() throws IOException {
        GoodsWebDetailActivity detail = detail(9);
        String page = shadowOf(systemWebView(detail.findViewById(R.id.web_goods))).getLastLoadedUrl();
        // Cell 9 is product g10; the loaded URL carries the id and the server address as query
        // parameters.
        assertEquals(backend.server.url() + "page/goods?id=g10&serviceAddress=" + backend.server.url(), page);
        assertTrue(page(page).contains("护眼台灯"));
        // Signed out, the exchange button leads to the login screen.
        click(detail.findViewById(R.id.btn_change_state));
        next(detail, LoginActivity.class);
    }

    @Test
    public void promotionPageLinksOpenTheGoodsDetail() throws IOException {
        // As the home tab's promotion image opens it, with the promotion's address.
        String promotion = backend.server.url() + "page/promotion";
        GoodsActitiesActivity activities = Robolectric.buildActivity(GoodsActitiesActivity.class,
                new Intent().putExtra("actAddressHtml", promotion)).setup().get();
        android.webkit.WebView web = systemWebView(activities.findViewById(R.id.web_goods));
        assertEquals(promotion, shadowOf(web).getLastLoadedUrl());
        // The first href in the promotion page stands for the link a person would tap.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page(promotion));
        assertTrue(link.find());
        // True means the screen handles the link itself, starting the detail screen with it as
        // detailUrl.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        GoodsWebDetailActivity detail = next(activities, GoodsWebDetailActivity.class);
        assertEquals(link.group(1), detail.getIntent().getStringExtra("detailUrl"));
        assertTrue(page(link.group(1)).contains("竹纤维毛巾套装"));
    }
}
