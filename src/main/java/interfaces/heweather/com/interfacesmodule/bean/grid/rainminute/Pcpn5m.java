/*
 * Holds one five-minute step as two strings, a time and a pcpn amount, left unparsed; GridMinute
 * keeps these in a list.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

/**
 * Precipitation of one five-minute step.
 */
public class Pcpn5m {

    private String time;
    private String pcpn;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPcpn() {
        return pcpn;
    }

    public void setPcpn(String pcpn) {
        this.pcpn = pcpn;
    }
}
