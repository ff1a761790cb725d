/*
 * Adds a list of days to the Base header, reusing ForecastBase; each entry's date, sr, ss, mr and
 * ms fields hold the times, and the rest stay null unless sent.
 */
package interfaces.heweather.com.interfacesmodule.bean.solar;

import interfaces.heweather.com.interfacesmodule.bean.Base;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.ForecastBase;

import java.util.List;

/**
 * Sunrise, sunset, moonrise and moonset by day.
 */
public class SolarSunriseSunset extends Base {

    private List<ForecastBase> sunrise_sunset;

    public List<ForecastBase> getSunrise_sunset() {
        return sunrise_sunset;
    }

    public void setSunrise_sunset(List<ForecastBase> sunrise_sunset) {
        this.sunrise_sunset = sunrise_sunset;
    }
}
