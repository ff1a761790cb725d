/*
 * Finds the device's position and reports it through the callback. It needs either location
 * permission, then takes the newest last known fix among the enabled providers other than the
 * passive one. Only when no provider has a fix does it request one update from the first provider,
 * delivered on the main looper. A single update that never arrives leaves the callback silent.
 */
package interfaces.heweather.com.interfacesmodule.net;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the device's position: the newest last known fix of the enabled providers, or else one
 * fresh fix.
 */
public final class LocationHelper {

    public interface LocationCallback {
        void onLocation(double latitude, double longitude);

        void onError(String error);
    }

    public static void getLocation(Context context, final LocationCallback callback) {
        // Either permission is enough; it stops only when both are missing.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.onError(" Location permission is not granted ");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // the passive provider only hears fixes that others ask for, so it cannot give one itself
        List<String> providers = new ArrayList<>(manager.getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        // After the passive provider is removed, an empty list means no provider can give a fix.
        if (providers.isEmpty()) {
            callback.onError(" No location provider is enabled ");
            return;
        }
        // Permission can be revoked after the check, so getLastKnownLocation and
        // requestSingleUpdate may still throw.
        try {
            Location newest = null;
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the largest time, so a fix at 5000 beats one at 3000; on a tie the fix
                // found first stays.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            if (newest != null) {
                callback.onLocation(newest.getLatitude(), newest.getLongitude());
                return;
            }
            manager.requestSingleUpdate(providers.get(0), new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocation(location.getLatitude(), location.getLongitude());
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            callback.onError(" Location is not permitted: " + e.getMessage());
        }
    }
}
