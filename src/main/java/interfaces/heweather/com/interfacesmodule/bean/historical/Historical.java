/*
 * Adds one past day to the Base header by reusing the forecast shapes: a ForecastBase for the day
 * and a list of HourlyBase for its hours, so code that reads forecasts can read history too.
 */
package interfaces.heweather.com.interfacesmodule.bean.historical;

import interfaces.heweather.com.interfacesmodule.bean.Base;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.ForecastBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.hourly.HourlyBase;

import java.util.List;

/**
 * Weather of one past day: the day and its hours.
 */
public class Historical extends Base {

    private ForecastBase daily_weather;
    /**
     * Null, not empty, when the key is absent.
     */
    private List<HourlyBase> hourly_weather;

    public ForecastBase getDaily_weather() {
        return daily_weather;
    }

    public void setDaily_weather(ForecastBase daily_weather) {
        this.daily_weather = daily_weather;
    }

    public List<HourlyBase> getHourly_weather() {
        return hourly_weather;
    }

    public void setHourly_weather(List<HourlyBase> hourly_weather) {
        this.hourly_weather = hourly_weather;
    }
}
