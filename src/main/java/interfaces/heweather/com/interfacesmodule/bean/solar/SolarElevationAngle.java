/*
 * Adds four solar values to the Base header, each kept as the string sent; callers parse the
 * degrees or the time themselves.
 */
package interfaces.heweather.com.interfacesmodule.bean.solar;

import interfaces.heweather.com.interfacesmodule.bean.Base;

/**
 * Solar elevation and azimuth (degrees), local solar time (HHmm) and hour angle (degrees).
 */
public class SolarElevationAngle extends Base {

    /**
     * Degrees as text; parse before comparing, since "-5" and "10" order wrongly as strings.
     */
    private String solar_elevation_angle;
    private String solar_azimuth_angle;
    /**
     * Four digits, for example "1330" is 13:30; the first two give hours and the last two minutes.
     */
    private String solar_hour;
    private String hax;

    public String getSolar_elevation_angle() {
        return solar_elevation_angle;
    }

    public void setSolar_elevation_angle(String solar_elevation_angle) {
        this.solar_elevation_angle = solar_elevation_angle;
    }

    public String getSolar_azimuth_angle() {
        return solar_azimuth_angle;
    }

    public void setSolar_azimuth_angle(String solar_azimuth_angle) {
        this.solar_azimuth_angle = solar_azimuth_angle;
    }

    public String getSolar_hour() {
        return solar_hour;
    }

    public void setSolar_hour(String solar_hour) {
        this.solar_hour = solar_hour;
    }

    public String getHax() {
        return hax;
    }

    public void setHax(String hax) {
        this.hax = hax;
    }
}
