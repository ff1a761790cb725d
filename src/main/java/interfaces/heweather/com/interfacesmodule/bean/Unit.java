/*
 * Two unit systems, each holding the one-letter code that getCode returns for the unit parameter.
 */
package interfaces.heweather.com.interfacesmodule.bean;

/**
 * 通过对 unit 参数的设置，可以切换公制或英制单位。
 * 设置unit=m即为使用公制单位，设置unit=i即为使用英制单位。
 */
public enum Unit {
    IMPERIAL("i"),
    METRIC("m");
    private String code;

    private Unit(String code) {
        this.code = code;
    }
    public final String getCode() {
        return code;
    }
}
