// Stand-in for the AMap maps SDK (com.amap.api.maps), whose served build needs a native library:
// turns a point into a pixel of the map view (Web Mercator, 256 dp wide at zoom 0, the camera target
// in the middle of the view).
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    public Point toScreenLocation(LatLng latLng) {
        PointF p = toScreen(latLng);
        return new Point(Math.round(p.x), Math.round(p.y));
    }

    PointF toScreen(LatLng latLng) {
        CameraPosition camera = mapView.getMap().getCameraPosition();
        double worldSize = 256 * mapView.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double x = (worldX(latLng) - worldX(camera.target)) * worldSize + mapView.getWidth() / 2.0;
        double y = (worldY(latLng) - worldY(camera.target)) * worldSize + mapView.getHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    private static double worldX(LatLng latLng) {
        return (latLng.longitude + 180) / 360;
    }

    private static double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
