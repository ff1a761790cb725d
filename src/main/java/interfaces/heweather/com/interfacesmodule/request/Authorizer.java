/*
 * Obtains and caches a licence before weather requests run, and signs request parameters.
 * authorize checks a licence held in static fields, loading it from shared preferences when memory
 * is empty. If one younger than 15 days exists it calls the callback at once; otherwise it posts
 * signed device details to the licence endpoint, stores any licence returned, and calls the
 * callback whether or not that worked. Subclasses pass a task as the callback, so each request
 * runs only after this step.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Licence;
import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.util.DeviceInfo;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.net.PrefsStorage;
import interfaces.heweather.com.interfacesmodule.net.SignUtils;
import interfaces.heweather.com.interfacesmodule.view.HeConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Represents an authorization helper.
 */

class Authorizer {
    protected Context context;
    private final String timeKey = "he_t";
    private final String licenceKey = "he_l";
    /**
     * Static, so every instance in the process shares one licence; licenceTime is its time in
     * epoch milliseconds.
     */
    private static String cachedLicence = null;
    private static long licenceTime = 0L;

    interface AuthCallback {
        void onComplete();
    }

    public Authorizer(Context context) {
        this.context = context;
    }

    final void authorize(final AuthCallback callback) {
        if (TextUtils.isEmpty(cachedLicence)) {
            // Reached only when memory holds no licence, such as after a process restart.
            cachedLicence = PrefsStorage.getString(context, licenceKey);
            licenceTime = PrefsStorage.getLong(context, timeKey);
        }
        // a cached licence is reused for up to 15 days
        if (!TextUtils.isEmpty(cachedLicence) && System.currentTimeMillis() - licenceTime <= 1000l * 60 * 60 * 24 * 15) {
            // The window is 1,296,000,000 ms, so a licence 16 days old falls through to a new
            // request.
            callback.onComplete();
            return;
        }
        String deviceId = DeviceInfo.getDeviceId(context);
        String androidId = DeviceInfo.getAndroidId(context);
        String sim = DeviceInfo.getSimInfo();
        String wifiMac = DeviceInfo.getWifiMac(context);
        String other = DeviceInfo.getOtherInfo(context);

        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("androidId", androidId);
        params.put("sim", sim);
        params.put("wifiMac", wifiMac);
        params.put("other", other);

        Authorizer.addSignature(params);

        HttpClient.getInstance().postForString(Config.authUrl, params, new StringCallback() {
            @Override
            public final void onSuccess(String content) {
                try {
                    Licence licence = new Gson().fromJson(content, Licence.class);
                    if (licence == null) {
                        licence = new Licence();
                    }
                    if (Code.OK.getCode().equals(licence.getStatus())) {
                        // The licence time comes from the server and is parsed in the device's
                        // default time zone; a missing or malformed time throws, is swallowed
                        // below, and nothing is stored.
                        Date time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(licence.getTime());
                        if (!TextUtils.isEmpty(licence.getLicence())) {
                            PrefsStorage.putString(context, licenceKey, licence.getLicence());
                            PrefsStorage.putLong(context, timeKey, time.getTime());
                            cachedLicence = licence.getLicence();
                            licenceTime = time.getTime();
                        }
                    }

                } catch (Exception e) {
                    // Do Nothing
                }
                // Runs after success and after any caught failure, so the waiting task proceeds
                // even without a licence.
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public final void onError(Throwable error) {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    static void addSignature(Map<String, String> params) {
        // Without a key and user id the map is left unchanged.
        if (TextUtils.isEmpty(HeConfig.getKey()) || TextUtils.isEmpty(HeConfig.getUserId())) {
            return;
        }
        params.put("username", HeConfig.getUserId());
        // Seconds since the epoch: 1,234,567 ms gives "1234".
        params.put("t", System.currentTimeMillis() / 1000 + "");
        params.remove("key");
        // Computed last, after any "key" entry is removed, so the signature covers username and t
        // but the key is never sent as a parameter.
        params.put("sign", SignUtils.sign(params, HeConfig.getKey()));
    }
}
