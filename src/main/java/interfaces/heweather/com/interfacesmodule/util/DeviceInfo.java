/*
 * Reads device identifiers for the licence request, each method on its own. Every reader but
 * getOtherInfo catches any exception and returns an empty string, and orEmpty turns a null result
 * into one too, so those readers never return null.
 */
package interfaces.heweather.com.interfacesmodule.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * What the licence request tells of the device. Each value is "" where it can't be read.
 */
public final class DeviceInfo {

    public static String getDeviceId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission this throws SecurityException, which the catch turns
            // into an empty string.
            return orEmpty(manager.getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        try {
            return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The SIM's mobile country and network codes, "mcc,mnc".
     */
    public static String getSimInfo() {
        try {
            Configuration configuration = Resources.getSystem().getConfiguration();
            // mcc and mnc are ints, so a device with no SIM gives "0,0", not an empty string.
            return configuration.mcc + "," + configuration.mnc;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getWifiMac(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return orEmpty(manager.getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Maker, model, Android release and the app's package name, joined by commas.
     */
    public static String getOtherInfo(Context context) {
        // Unlike the other readers this has no catch, so any exception here reaches the caller.
        return Build.MANUFACTURER + "," + Build.MODEL + "," + Build.VERSION.RELEASE + "," + context.getPackageName();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
