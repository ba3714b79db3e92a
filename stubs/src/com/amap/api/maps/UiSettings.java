// Stand-in for the AMap maps SDK (com.amap.api.maps), whose served build needs a native library: the
// map's control settings, kept. The stand-in view has no scale bar and no tilt or rotate gestures.
package com.amap.api.maps;

public class UiSettings {
    private boolean scaleControlsEnabled;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
