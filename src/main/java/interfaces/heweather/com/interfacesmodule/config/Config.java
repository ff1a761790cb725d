package interfaces.heweather.com.interfacesmodule.config;

/**
 * 配置项
 */
public final class Config {
    /**
     * 基础host
     */
    public static String baseUrl = "https://api.heweather.net/s6/sdk/";
    /**
     * 城市搜索地址
     */
    public static String searchUrl = "https://search.heweather.net/sdk/find";
    /**
     * 授权地址
     */
    public static String authUrl = "https://auth.weather-sdk.example/sdk/authorize";
}
