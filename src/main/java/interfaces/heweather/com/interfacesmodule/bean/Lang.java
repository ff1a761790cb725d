package interfaces.heweather.com.interfacesmodule.bean;

/**
 * Each constant carries the short code sent to the service; getCode returns it, not the enum name,
 * so HINDI yields "in" and JAPANESE yields "jp".
 */
public enum Lang {
    CHINESE_SIMPLIFIED("zh"), //简体中文
    CHINESE_TRADITIONAL("hk"),//繁体中文
    ENGLISH("en"),//英文
    GERMAN("de"),//德语
    SPANISH("es"),//西班牙语
    FRENCH("fr"),//法语
    ITALIAN("it"),//意大利语
    JAPANESE("jp"),//日语
    KOREAN("kr"), //韩语
    RUSSIAN("ru"),//俄语
    HINDI("in"),//印地语
    THAI("th"); //泰语
    private String code;

    private Lang(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
