/*
 * Adds a daily forecast list to the Base header, the same shape as Forecast, so the same
 * ForecastBase code can read both responses.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather;

import interfaces.heweather.com.interfacesmodule.bean.Base;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.ForecastBase;

import java.util.List;

/**
 * Scenic-area forecast response.
 */
public class ScenicWeather extends Base {

    private List<ForecastBase> daily_forecast;

    public List<ForecastBase> getDaily_forecast() {
        return daily_forecast;
    }

    public void setDaily_forecast(List<ForecastBase> daily_forecast) {
        this.daily_forecast = daily_forecast;
    }
}
