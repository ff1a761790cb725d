/*
 * Holds one day as twelve strings that Gson reads under their field names: a date, rise and set
 * times, day and night condition codes with texts, a temperature range and pop. Forecasts, history
 * and sunrise lists all reuse it, so any field a response omits stays null.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.forecast;

/**
 * One day of forecast.
 */
public class ForecastBase {

    private String date;
    /**
     * Rise and set times stay text, so a null means the response omitted them.
     */
    private String sr;
    private String ss;
    private String mr;
    private String ms;
    /**
     * Day fields end in _d and night fields in _n; each pair is a code with its text.
     */
    private String cond_code_d;
    private String cond_txt_d;
    private String cond_code_n;
    private String cond_txt_n;
    /**
     * Temperatures are strings, so compare them after parsing: as text "9" sorts above "10".
     */
    private String tmp_max;
    private String tmp_min;
    private String pop;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getSs() {
        return ss;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public String getMr() {
        return mr;
    }

    public void setMr(String mr) {
        this.mr = mr;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getCond_code_d() {
        return cond_code_d;
    }

    public void setCond_code_d(String cond_code_d) {
        this.cond_code_d = cond_code_d;
    }

    public String getCond_txt_d() {
        return cond_txt_d;
    }

    public void setCond_txt_d(String cond_txt_d) {
        this.cond_txt_d = cond_txt_d;
    }

    public String getCond_code_n() {
        return cond_code_n;
    }

    public void setCond_code_n(String cond_code_n) {
        this.cond_code_n = cond_code_n;
    }

    public String getCond_txt_n() {
        return cond_txt_n;
    }

    public void setCond_txt_n(String cond_txt_n) {
        this.cond_txt_n = cond_txt_n;
    }

    public String getTmp_max() {
        return tmp_max;
    }

    public void setTmp_max(String tmp_max) {
        this.tmp_max = tmp_max;
    }

    public String getTmp_min() {
        return tmp_min;
    }

    public void setTmp_min(String tmp_min) {
        this.tmp_min = tmp_min;
    }

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }
}
