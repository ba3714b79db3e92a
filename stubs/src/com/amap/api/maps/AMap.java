// Stand-in for the AMap maps SDK (com.amap.api.maps), whose served build needs a native library: the
// map behind a MapView. It keeps the camera and the markers; each camera move redraws the view and
// then, on the main thread (one report for moves made together), tells the camera listener where
// the camera has come to rest. A tap on a marker's icon is given to the marker listener.
package com.amap.api.maps;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private final List<Marker> markers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private boolean cameraReportPending;

    private final Runnable cameraReport = new Runnable() {
        @Override
        public void run() {
            cameraReportPending = false;
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChange(cameraPosition);
                onCameraChangeListener.onCameraChangeFinish(cameraPosition);
            }
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
        projection = new Projection(mapView);
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.apply(cameraPosition);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        mapView.invalidate();
        if (!cameraReportPending) {
            cameraReportPending = true;
            handler.post(cameraReport);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    /** The markers whose icon lies at least partly inside the view, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        Rect view = new Rect(0, 0, mapView.getWidth(), mapView.getHeight());
        for (Marker marker : markers) {
            if (Rect.intersects(view, mapView.iconBounds(marker))) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    List<Marker> getMarkers() {
        return markers;
    }

    /** A tap at (x, y) of the view: the topmost marker whose icon holds the point goes to the listener. */
    boolean onTap(int x, int y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (mapView.iconBounds(marker).contains(x, y)) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick(marker);
                }
                return true;
            }
        }
        return false;
    }

    void onDestroy() {
        handler.removeCallbacks(cameraReport);
        cameraReportPending = false;
        markers.clear();
    }

    public interface OnMarkerClickListener {
        /** True when the tap is handled. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }
}
