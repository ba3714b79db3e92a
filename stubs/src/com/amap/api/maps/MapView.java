// Stand-in for the AMap maps SDK (com.amap.api.maps), whose served build needs a native library: a
// plain view standing for the map. It draws no tiles, only a plain ground with the markers' icons
// where their points fall under the camera, and passes a tap on an icon to the map's marker listener.
// Simplified: no panning or zooming by gestures; the camera moves only through AMap.moveCamera.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class MapView extends View {
    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";
    private static final int GROUND_COLOR = 0xFFEEF2E6;
    private static final int DEFAULT_MARKER_COLOR = 0xFF2D8CF0;

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int downX = -1;
    private int downY = -1;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /** Puts back the camera kept by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        double[] camera = savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(camera[0], camera[1]), (float) camera[2], (float) camera[3], (float) camera[4])));
        }
    }

    /** Nothing to resume: the stand-in has no renderer or location source. */
    public void onResume() {
    }

    /** Nothing to pause: the stand-in has no renderer or location source. */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    /** Drops the markers and any camera report still to come. */
    public void onDestroy() {
        map.onDestroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(GROUND_COLOR);
        for (Marker marker : map.getMarkers()) {
            Rect bounds = iconBounds(marker);
            Bitmap icon = iconOf(marker);
            if (icon != null) {
                canvas.drawBitmap(icon, null, bounds, paint);
            } else {
                paint.setColor(DEFAULT_MARKER_COLOR);
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                int slop = (int) (8 * getResources().getDisplayMetrics().density);
                if (Math.abs(x - downX) <= slop && Math.abs(y - downY) <= slop) {
                    performClick();
                    map.onTap(x, y);
                }
                return true;
            default:
                return true;
        }
    }

    /** Where a marker's icon is drawn in the view: its anchor point on the marker's position. */
    Rect iconBounds(Marker marker) {
        MarkerOptions options = marker.getOptions();
        PointF p = map.getProjection().toScreen(marker.getPosition());
        Bitmap icon = iconOf(marker);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int w = icon != null ? icon.getWidth() : size;
        int h = icon != null ? icon.getHeight() : size;
        int left = Math.round(p.x - options.getAnchorU() * w);
        int top = Math.round(p.y - options.getAnchorV() * h);
        return new Rect(left, top, left + w, top + h);
    }

    private static Bitmap iconOf(Marker marker) {
        BitmapDescriptor icon = marker.getOptions().getIcon();
        return icon == null ? null : icon.getBitmap();
    }
}
