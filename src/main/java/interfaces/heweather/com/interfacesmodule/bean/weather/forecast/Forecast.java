/*
 * Adds a list of ForecastBase days to the Base header; the list keeps the order sent and is null
 * when the key is absent.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.forecast;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

/**
 * Daily forecast response.
 */
public class Forecast extends Base {

    private List<ForecastBase> daily_forecast;

    public List<ForecastBase> getDaily_forecast() {
        return daily_forecast;
    }

    public void setDaily_forecast(List<ForecastBase> daily_forecast) {
        this.daily_forecast = daily_forecast;
    }
}
