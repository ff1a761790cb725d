/*
 * Adds a list of HourlyBase hours to the Base header, in the order sent, and null when the key is
 * absent.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.hourly;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

/**
 * Hourly forecast response.
 */
public class Hourly extends Base {

    private List<HourlyBase> hourly;

    public List<HourlyBase> getHourly() {
        return hourly;
    }

    public void setHourly(List<HourlyBase> hourly) {
        this.hourly = hourly;
    }
}
