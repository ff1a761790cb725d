/*
 * Holds one hour as eight strings that Gson reads under their field names; Hourly, Weather and
 * Historical keep lists of it, and GridHourlyBase extends it unchanged.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.hourly;

/**
 * One hour of forecast.
 */
public class HourlyBase {

    private String time;
    private String cond_code;
    private String cond_txt;
    /**
     * Numeric values stay text; parse tmp, pop, hum and wind_spd before any arithmetic, since
     * Double.parseDouble throws on null and on empty text.
     */
    private String tmp;
    private String pop;
    private String hum;
    /**
     * Direction is kept as text, apart from speed; nothing here pairs them.
     */
    private String wind_dir;
    private String wind_spd;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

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

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public String getHum() {
        return hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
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
