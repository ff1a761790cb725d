/*
 * Gathers four sections on top of the Base header: current conditions, a list of days, a list of
 * hours and a list of lifestyle indexes, each the same type that the single-section responses use.
 * Gson fills only the keys present, so any section not sent stays null.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather;

import interfaces.heweather.com.interfacesmodule.bean.Base;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.ForecastBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.hourly.HourlyBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle.LifestyleBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase;

import java.util.List;

/**
 * Every weather section in one response.
 */
public class Weather extends Base {

    /**
     * A single object, not a list.
     */
    private NowBase now;
    private List<ForecastBase> daily_forecast;
    private List<HourlyBase> hourly;
    /**
     * Same element type as Lifestyle's list, so index handling can be shared.
     */
    private List<LifestyleBase> lifestyle;

    public NowBase getNow() {
        return now;
    }

    public void setNow(NowBase now) {
        this.now = now;
    }

    public List<ForecastBase> getDaily_forecast() {
        return daily_forecast;
    }

    public void setDaily_forecast(List<ForecastBase> daily_forecast) {
        this.daily_forecast = daily_forecast;
    }

    public List<HourlyBase> getHourly() {
        return hourly;
    }

    public void setHourly(List<HourlyBase> hourly) {
        this.hourly = hourly;
    }

    public List<LifestyleBase> getLifestyle() {
        return lifestyle;
    }

    public void setLifestyle(List<LifestyleBase> lifestyle) {
        this.lifestyle = lifestyle;
    }
}
