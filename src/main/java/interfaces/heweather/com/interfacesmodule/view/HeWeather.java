/*
 * Holds the callback interfaces that the request classes take as their last argument. Each
 * interface pairs an onError that receives a Throwable with an onSuccess that receives the decoded
 * result. Calls about a place hand a List of beans, and the tests read its first element. The
 * alarm roundup, grid, historical, scenic, search and elevation results, and the bitmap and file,
 * arrive as a single object. The tests build these listeners through a proxy that keeps the first
 * argument of whichever method is called, so a success and an error reach a test in the same way.
 */
package interfaces.heweather.com.interfacesmodule.view;

import android.graphics.Bitmap;

import interfaces.heweather.com.interfacesmodule.bean.air.Air;
import interfaces.heweather.com.interfacesmodule.bean.air.forecast.AirForecast;
import interfaces.heweather.com.interfacesmodule.bean.air.hourly.AirHourly;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNow;
import interfaces.heweather.com.interfacesmodule.bean.alarm.Alarm;
import interfaces.heweather.com.interfacesmodule.bean.alarm.AlarmAll;
import interfaces.heweather.com.interfacesmodule.bean.grid.forecast.GridForecast;
import interfaces.heweather.com.interfacesmodule.bean.grid.hourly.GridHourly;
import interfaces.heweather.com.interfacesmodule.bean.grid.now.GridNow;
import interfaces.heweather.com.interfacesmodule.bean.grid.rainminute.GridMinute;
import interfaces.heweather.com.interfacesmodule.bean.historical.Historical;
import interfaces.heweather.com.interfacesmodule.bean.search.Search;
import interfaces.heweather.com.interfacesmodule.bean.solar.SolarElevationAngle;
import interfaces.heweather.com.interfacesmodule.bean.solar.SolarSunriseSunset;
import interfaces.heweather.com.interfacesmodule.bean.weather.ScenicWeather;
import interfaces.heweather.com.interfacesmodule.bean.weather.Weather;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.Forecast;
import interfaces.heweather.com.interfacesmodule.bean.weather.hourly.Hourly;
import interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle.Lifestyle;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;

import java.io.File;
import java.util.List;

/**
 * The listeners that the requests hand their results to, on the main thread.
 */
public final class HeWeather {

    /**
     * Carries the combined weather. Per WeatherRequestTest, each Weather has basic, now,
     * daily_forecast, hourly and lifestyle sections filled from one response.
     */
    public interface OnResultWeatherDataListBeansListener {
        void onError(Throwable e);

        void onSuccess(List<Weather> dataObject);
    }

    /**
     * Each Now pairs the place's basic data with its current conditions. The by-name call and the
     * by-position call both use this listener.
     */
    public interface OnResultWeatherNowBeanListener {
        void onError(Throwable e);

        void onSuccess(List<Now> dataObject);
    }

    public interface OnResultWeatherForecastBeanListener {
        void onError(Throwable e);

        void onSuccess(List<Forecast> dataObject);
    }

    public interface OnResultWeatherHourlyBeanListener {
        void onError(Throwable e);

        void onSuccess(List<Hourly> dataObject);
    }

    public interface OnResultWeatherLifeStyleBeanListener {
        void onError(Throwable e);

        void onSuccess(List<Lifestyle> dataObject);
    }

    /**
     * Each Air holds the city's current reading, the per-station readings, the forecast and the
     * hourly entries together.
     */
    public interface OnResultAirBeanListener {
        void onError(Throwable e);

        void onSuccess(List<Air> dataObject);
    }

    public interface OnResultAirNowBeansListener {
        void onError(Throwable e);

        void onSuccess(List<AirNow> dataObject);
    }

    public interface OnResultAirForecastBeansListener {
        void onError(Throwable e);

        void onSuccess(List<AirForecast> dataObject);
    }

    public interface OnResultAirHourlyBeansListener {
        void onError(Throwable e);

        void onSuccess(List<AirHourly> dataObject);
    }

    public interface OnResultAlarmBeansListener {
        void onError(Throwable e);

        void onSuccess(List<Alarm> dataObject);
    }

    /**
     * Unlike OnResultAlarmBeansListener, this hands a single AlarmAll. Per AlarmRequestTest, its
     * alarm list holds only the places that have alarms.
     */
    public interface OnResultAlarmAllBeansListener {
        void onError(Throwable e);

        void onSuccess(AlarmAll dataObject);
    }

    /**
     * The grid listeners, "Gird" spelled as it stands, each take one object rather than a list.
     */
    public interface OnResultWeatherGirdNowBeanListener {
        void onError(Throwable e);

        void onSuccess(GridNow dataObject);
    }

    public interface OnResultWeatherGirdForecastBeanListener {
        void onError(Throwable e);

        void onSuccess(GridForecast dataObject);
    }

    public interface OnResultWeatherGirdHourlyBeanListener {
        void onError(Throwable e);

        void onSuccess(GridHourly dataObject);
    }

    /**
     * GridMinute holds a summary text and a pcpn_5m list of precipitation entries.
     */
    public interface OnResultWeatherGirdMinuteBeanListener {
        void onError(Throwable e);

        void onSuccess(GridMinute dataObject);
    }

    public interface OnResultWeatherHistoricalBeanListener {
        void onError(Throwable e);

        void onSuccess(Historical dataObject);
    }

    public interface OnResultScenicBeansListener {
        void onError(Throwable e);

        void onSuccess(ScenicWeather dataObject);
    }

    /**
     * Search holds a basic list of places, capped by the number argument that the search calls
     * take.
     */
    public interface OnResultSearchBeansListener {
        void onError(Throwable e);

        void onSuccess(Search dataObject);
    }

    /**
     * Sunrise and sunset results come as a list, one bean per place. The elevation angle below
     * comes as a single object whose values are strings.
     */
    public interface OnResultSolarSunriseSunsetBeansListener {
        void onError(Throwable e);

        void onSuccess(List<SolarSunriseSunset> dataObject);
    }

    public interface OnResultSolarElevationAngleBeansListener {
        void onError(Throwable e);

        void onSuccess(SolarElevationAngle dataObject);
    }

    /**
     * getCloudMap reports here. If the download ends before its announced length, the request
     * calls onError.
     */
    public interface OnResultBitmapListener {
        void onError(Throwable e);

        void onSuccess(Bitmap dataObject);
    }

    /**
     * saveCloudMap hands the File it wrote, inside the folder given by the caller.
     */
    public interface OnResultFileListener {
        void onError(Throwable e);

        void onSuccess(File dataObject);
    }
}
