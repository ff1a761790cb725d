/*
 * Holds a grid point's position as three strings, the lat, lon and tz fields of Basic without its
 * id or name fields; GridMinute carries one.
 */
package interfaces.heweather.com.interfacesmodule.bean.basic;

/**
 * Where a grid point is: its coordinates and time zone.
 */
public class GridBasic {

    private String lat;
    private String lon;
    private String tz;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }
}
