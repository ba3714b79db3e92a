/*
 * Forwards the activity's life-cycle calls to the MapView that the subclass returns from
 * getMapView.
 */
package cn.pelvimex.eshop.ui.common;

import android.os.Bundle;

import cn.pelvimex.eshop.base.BaseActivity;

import com.amap.api.maps.MapView;

/**
 * A screen with a map: it hands its life cycle to the subclass's MapView.
 */
public abstract class BaseMapActivity extends BaseActivity {

    protected abstract MapView getMapView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getMapView is first called after super.onCreate, so it must return a map view that
        // exists by then.
        getMapView().onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMapView().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getMapView().onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMapView().onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown, the reverse of the order used
        // in onCreate.
        getMapView().onDestroy();
        super.onDestroy();
    }
}
