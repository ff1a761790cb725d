/*
 * Extends the city reading with a station name, an id and a position, all kept as strings; lat and
 * lon need parsing before any distance or map use.
 */
package interfaces.heweather.com.interfacesmodule.bean.air.now;

/**
 * Air quality at one station.
 */
public class AirNowStation extends AirNowCity {

    private String air_sta;
    private String asid;
    /**
     * Text, not a number, so no range check happens here.
     */
    private String lat;
    private String lon;

    public String getAir_sta() {
        return air_sta;
    }

    public void setAir_sta(String air_sta) {
        this.air_sta = air_sta;
    }

    public String getAsid() {
        return asid;
    }

    public void setAsid(String asid) {
        this.asid = asid;
    }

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
}
