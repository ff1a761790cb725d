/*
 * Holds one air quality reading as ten strings, kept as text with no numeric parsing. The
 * forecast, hourly and station classes extend it and add a date, a time or station details.
 */
package interfaces.heweather.com.interfacesmodule.bean.air.now;

/**
 * Air quality of a city.
 */
public class AirNowCity {

    /**
     * Kept as text, so convert it before comparing: as strings "100" sorts before "99".
     */
    private String aqi;
    private String qlty;
    private String main;
    private String pm25;
    private String pm10;
    private String no2;
    private String so2;
    private String co;
    private String o3;
    /**
     * Has no SerializedName, so Gson's default naming reads it under the field name, underscore
     * included.
     */
    private String pub_time;

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getQlty() {
        return qlty;
    }

    public void setQlty(String qlty) {
        this.qlty = qlty;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getPm10() {
        return pm10;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public String getNo2() {
        return no2;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public String getSo2() {
        return so2;
    }

    public void setSo2(String so2) {
        this.so2 = so2;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getO3() {
        return o3;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }
}
