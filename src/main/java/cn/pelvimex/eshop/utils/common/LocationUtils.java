/*
 * Gets the device's city once per startLocation call. It takes the newest cached fix among the
 * enabled providers and reverse-geocodes it on a worker thread. The outcome is posted to the
 * listener on the main thread. No fresh fix is requested, so the city is only as recent as the
 * system's last known location. Without an earlier initLocationClient call, no location is found
 * and the listener hears onLocationFailure.
 */
package cn.pelvimex.eshop.utils.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import cn.pelvimex.eshop.beans.LocationAddress;

/**
 * Finds the city the device is in, from the system's last known location and its geocoder, and
 * tells the listener on the main thread. Without a location permission, a known location or a
 * geocoder (as on a device with location off) the listener hears onLocationFailure.
 */
public class LocationUtils {
    private final Context context;
    /**
     * Posting through this main-looper handler lets report deliver callbacks on the main thread,
     * whichever thread calls it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager locationManager;
    private OnLocationListener onLocationListener;

    public interface OnLocationListener {
        void onLocationSuccess(LocationAddress locationAddress);

        void onLocationFailure();
    }

    public LocationUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        // The listener is read when report's posted runnable runs, so the one set at that moment
        // is used.
        this.onLocationListener = onLocationListener;
    }

    public void initLocationClient() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startLocation() {
        final Location location = getLastKnownLocation();
        // Failure is also posted through the handler, so the callback does not run inside this
        // call.
        if (location == null || !Geocoder.isPresent()) {
            report(null);
            return;
        }
        // The geocoder may ask a server, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String city = null;
                try {
                    List<Address> addresses = new Geocoder(context, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        // Only the first address is asked for, and its locality is taken as the
                        // city; a null locality counts as failure.
                        city = addresses.get(0).getLocality();
                    }
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                report(city);
            }
        }).start();
    }

    /** The newest last known location of the enabled providers, or null. */
    private Location getLastKnownLocation() {
        // Either fine or coarse permission is enough.
        if (locationManager == null
                || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // The fix with the latest timestamp wins among enabled providers, e.g. time 2000
                // over 1000.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // A permission revoked after the check lands here and counts as no location.
            return null;
        }
        return best;
    }

    private void report(final String city) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With no listener set, the result is dropped.
                if (onLocationListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    onLocationListener.onLocationFailure();
                } else {
                    LocationAddress address = new LocationAddress();
                    address.city = city;
                    onLocationListener.onLocationSuccess(address);
                }
            }
        });
    }
}
