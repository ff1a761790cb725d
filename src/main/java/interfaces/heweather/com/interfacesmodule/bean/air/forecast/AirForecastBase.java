/*
 * Adds a date string to the air quality fields of AirNowCity, so one object describes one forecast
 * day.
 */
package interfaces.heweather.com.interfacesmodule.bean.air.forecast;

import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNowCity;

/**
 * Air quality forecast of one day.
 */
public class AirForecastBase extends AirNowCity {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
