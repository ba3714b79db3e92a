// Stand-in for the AMap maps SDK (com.amap.api.maps.model), whose served build needs a native library: makes marker images.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    /** Keeps a copy of the bitmap, so the caller may reuse or drop its own; null gives the default marker. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }
}
