/*
 * Holds the summary of coming precipitation as two strings, a txt and a pcpn_type, which Gson
 * reads under those field names; GridMinute carries one.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

/**
 * Summary of the precipitation to come.
 */
public class GridMinuteForecast {

    private String txt;
    private String pcpn_type;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getPcpn_type() {
        return pcpn_type;
    }

    public void setPcpn_type(String pcpn_type) {
        this.pcpn_type = pcpn_type;
    }
}
