/*
 * Tests the AMap cooperation map under Robolectric, reached by tapping the banner on
 * CooperationTabTest.cooperationTab. Each marker's snippet holds the id the tests use. markers
 * waits until the on-screen ids match the expected list, then settles so that a late answer which
 * changes them fails the test. tap converts a marker's map position to screen pixels and sends a
 * down and an up just above it; zoomTo moves the camera directly. The tests show regions below
 * zoom 7.8, the last tapped region's sites at 7.8 and above, and a site's detail page on a site
 * tap.
 */
package cn.pelvimex.eshop.ui.cooperation;

import static cn.pelvimex.eshop.AppTestSupport.click;
import static cn.pelvimex.eshop.AppTestSupport.idle;
import static cn.pelvimex.eshop.AppTestSupport.next;
import static cn.pelvimex.eshop.AppTestSupport.waitUntil;
import static cn.pelvimex.eshop.ui.cooperation.CooperationTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.AppTestSupport;
import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.common.HomeActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cooperation map, opened from the cooperation tab's banner: regions, a region's sites, a
 * site's page; and which level each zoom shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperationMapTest {
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    private static MapView openMap(HomeActivity home) {
        click(home.findViewById(R.id.cooperation_im));
        CooperationMapActivity screen = next(home, CooperationMapActivity.class);
        // The MapView is returned rather than its AMap because touches must be dispatched to the
        // view, and its context is the map activity.
        return screen.findViewById(R.id.cooperation_map);
    }

    /** The ids of the markers on screen, once the answers in flight have been drawn. */
    private static List<String> markers(AMap map, String... expected) {
        // Waiting for the expected list and then settling proves it is stable; the caller asserts
        // the final read, so a change after the wait fails.
        waitUntil(() -> ids(map).equals(Arrays.asList(expected)));
        settle();
        return ids(map);
    }

    private static List<String> ids(AMap map) {
        List<String> ids = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            // The list keeps getMapScreenMarkers' order, which the assertions compare exactly.
            ids.add(marker.getSnippet());
        }
        return ids;
    }

    /** A finger's tap on the marker's icon, just above the point it stands on. */
    private static void tap(MapView mapView, String id) {
        AMap map = mapView.getMap();
        for (Marker marker : map.getMapScreenMarkers()) {
            if (id.equals(marker.getSnippet())) {
                // Projection gives the marker's anchor point in view pixels; 4 px higher lands on
                // the icon above it.
                Point p = map.getProjection().toScreenLocation(marker.getPosition());
                long t = SystemClock.uptimeMillis();
                mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0));
                mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, p.x, p.y - 4, 0));
                // Idles so that the click listener, and any camera move or start it makes, has run
                // before returning.
                idle();
                return;
            }
        }
        // The message lists the ids that are on screen, so a wrong level shows in the failure.
        throw new AssertionError("no marker " + id + " on screen: " + ids(map));
    }

    /** A pinch to the zoom (the camera keeps its centre). */
    private static void zoomTo(AMap map, float zoom) {
        // Moves the camera without animation, so the zoom is final before idle runs the level
        // change.
        map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        idle();
    }

    @Test
    public void regionZoomsToItsSitesAndASiteOpensItsPage() {
        HomeActivity home = CooperationTabTest.cooperationTab();
        MapView mapView = openMap(home);
        AMap map = mapView.getMap();
        assertEquals(Arrays.asList("r1", "r2", "r3"), markers(map, "r1", "r2", "r3"));
        // The map opens at zoom 4.5 showing the three regions.
        assertEquals(4.5f, map.getCameraPosition().zoom, 0.001f);

        tap(mapView, "r1");
        assertEquals(Arrays.asList("s1", "s2"), markers(map, "s1", "s2"));
        // A region tap moves the camera to 7.8, centred at latitude 19.4.
        assertEquals(7.8f, map.getCameraPosition().zoom, 0.001f);
        assertEquals(19.4, map.getCameraPosition().target.latitude, 0.0001);

        tap(mapView, "s2");
        // The site page is started from the map activity, the MapView's context.
        CooperationMapHotelDetailActivity site = next((android.app.Activity) mapView.getContext(), CooperationMapHotelDetailActivity.class);
        assertEquals("海口骑楼公寓", ((TextView) site.findViewById(R.id.title)).getText().toString());
        assertEquals(backend.server.url() + "cooperation/pages/site-haikou.html", CooperationTabTest.loadedUrl(site.findViewById(R.id.cooperation_model_wv)));
        // The site page hides the consult button.
        assertEquals(View.GONE, site.findViewById(R.id.cooperation_consulting).getVisibility());
    }

    @Test
    public void zoomDecidesTheLevel() {
        MapView mapView = openMap(CooperationTabTest.cooperationTab());
        AMap map = mapView.getMap();
        markers(map, "r1", "r2", "r3");
        // Zoomed in before any region was tapped: no region's sites to show, at 7.8 already.
        zoomTo(map, 9f);
        // With no expected ids, markers waits for the screen to hold no markers at all.
        assertEquals(Arrays.asList(), markers(map));
        zoomTo(map, 7.8f);
        assertEquals(Arrays.asList(), markers(map));
        zoomTo(map, 4.5f);
        assertEquals(Arrays.asList("r1", "r2", "r3"), markers(map, "r1", "r2", "r3"));

        tap(mapView, "r2");
        assertEquals(Arrays.asList("s3", "s4"), markers(map, "s3", "s4"));
        // Just below 7.8 the regions again, and a tap on one zooms in to its sites.
        zoomTo(map, 7.7f);
        // At 7.7 the camera is still centred on r2, so r2 is the only region on screen.
        assertEquals(Arrays.asList("r2"), markers(map, "r2"));
        tap(mapView, "r2");
        assertEquals(Arrays.asList("s3", "s4"), markers(map, "s3", "s4"));
        // 8.5 stays at the site level and keeps r2's sites.
        zoomTo(map, 8.5f);
        assertEquals(Arrays.asList("s3", "s4"), markers(map, "s3", "s4"));
        zoomTo(map, 4.5f);
        assertEquals(Arrays.asList("r1", "r2", "r3"), markers(map, "r1", "r2", "r3"));

        // A region with no sites yet zooms in to an empty map.
        tap(mapView, "r3");
        assertEquals(Arrays.asList(), markers(map));
        assertEquals(7.8f, map.getCameraPosition().zoom, 0.001f);
        // The tap on r3 only moves the camera; no activity is started.
        assertNull(shadowOf((android.app.Activity) mapView.getContext()).getNextStartedActivity());
    }
}
