/*
 * Adds a time string to the air quality fields of AirNowCity, so one object describes one forecast
 * hour.
 */
package interfaces.heweather.com.interfacesmodule.bean.air.hourly;

import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNowCity;

/**
 * Air quality forecast of one hour.
 */
public class AirHourlyBase extends AirNowCity {

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
