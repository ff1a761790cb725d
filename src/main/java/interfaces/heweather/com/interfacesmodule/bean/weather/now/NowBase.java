/*
 * Holds current conditions as eight strings that Gson reads under their field names; Now and
 * Weather carry one, and GridNowBase extends it unchanged.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

/**
 * Current conditions.
 */
public class NowBase {

    /**
     * Keep the code and text together when copying; nothing here ties one to the other.
     */
    private String cond_code;
    private String cond_txt;
    /**
     * tmp and fl are separate texts; nothing here derives one from the other.
     */
    private String tmp;
    private String fl;
    private String hum;
    /**
     * Text, so parse before use; parsing a null or empty value throws.
     */
    private String pres;
    private String wind_dir;
    private String wind_spd;

    public String getCond_code() {
        return cond_code;
    }

    public void setCond_code(String cond_code) {
        this.cond_code = cond_code;
    }

    public String getCond_txt() {
        return cond_txt;
    }

    public void setCond_txt(String cond_txt) {
        this.cond_txt = cond_txt;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getHum() {
        return hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public String getPres() {
        return pres;
    }

    public void setPres(String pres) {
        this.pres = pres;
    }

    public String getWind_dir() {
        return wind_dir;
    }

    public void setWind_dir(String wind_dir) {
        this.wind_dir = wind_dir;
    }

    public String getWind_spd() {
        return wind_spd;
    }

    public void setWind_spd(String wind_spd) {
        this.wind_spd = wind_spd;
    }
}
