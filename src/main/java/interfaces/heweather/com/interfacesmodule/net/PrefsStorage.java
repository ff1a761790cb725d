package interfaces.heweather.com.interfacesmodule.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 使用sharePreference存储数据的类
 *
 */
public final class PrefsStorage {
    /**
     * 用来存储数据的SharedPreference 的 name
     */
    private static String prefsName = "heweather_sp";

    /**
     * 获取SharedPreference的对象
     *
     * @param context Context
     * @return SharedPreference对象
     */
    private static SharedPreferences getPrefs(Context context) {
        // Every key shares the single private file "heweather_sp".
        SharedPreferences prefs = context.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * 获取
     *
     * @param context Context
     * @param key     key
     * @return value, 不存在或出错时返回 null
     */
    public static String getString(Context context, String key) {
        try {
            // Returns null both for a missing key and for any read error.
            return getPrefs(context).getString(key, null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 存储 key和value
     *
     * @param context Context
     * @param key     key
     * @param value   value
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply updates the in-memory value at once and writes to disk asynchronously, so a
        // following getString sees the new value.
        editor.apply();
    }

    /**
     * 获取long类型数据
     *
     * @param context Context
     * @param key     key
     * @return value, 不存在或出错时返回 0
     */
    public static long getLong(Context context, String key) {
        try {
            // A stored 0 cannot be told apart from a missing key or a read error.
            return getPrefs(context).getLong(key, 0L);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * 保存 long类型数据
     *
     * @param context Context
     * @param key     key
     * @param value   value
     */
    public static void putLong(Context context, String key, long value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }
}
