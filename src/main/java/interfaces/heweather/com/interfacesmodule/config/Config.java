package interfaces.heweather.com.interfacesmodule.config;

/**
 * 配置项
 */
public final class Config {
    /**
     * 基础host
     */
    public static String baseUrl = "https://api.heweather.net/s6/sdk/";
}
