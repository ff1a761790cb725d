package interfaces.heweather.com.interfacesmodule.view;

/**
 * The user id and key that every request is signed with; call init once before any request.
 */
public final class HeConfig {
    /**
     * Both values are static and replaced on each call; before the first call both getters return
     * null.
     */
    private static String userId;
    private static String key;

    public static void init(String userId, String key) {
        HeConfig.userId = userId;
        HeConfig.key = key;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getKey() {
        return key;
    }
}
