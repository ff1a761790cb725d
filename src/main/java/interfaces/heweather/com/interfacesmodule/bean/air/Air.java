/*
 * Gson data holder that combines forecast, hourly and current air-quality data on top of whatever
 * Base carries. Each field is read from either its full JSON key or a one-letter alternate key.
 * The getters and setters pass the stored reference through unchanged. A key missing from the
 * response leaves its field null.
 */
package interfaces.heweather.com.interfacesmodule.bean.air;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;
import interfaces.heweather.com.interfacesmodule.bean.air.forecast.AirForecastBase;
import interfaces.heweather.com.interfacesmodule.bean.air.hourly.AirHourlyBase;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNowCity;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNowStation;

import java.util.List;

public class Air extends Base {

    /**
     * Gson writes the value key but reads either key; if both appear in one object, the later one
     * wins.
     */
    @SerializedName(value = "air_forecast", alternate = "f")
    private List<AirForecastBase> air_forecast;

    @SerializedName(value = "air_hourly", alternate = "m")
    private List<AirHourlyBase> air_hourly;

    /**
     * Unlike the other three fields, this one holds a single object, not a list.
     */
    @SerializedName(value = "air_now_city", alternate = "d")
    private AirNowCity air_now_city;

    @SerializedName(value = "air_now_station", alternate = "e")
    private List<AirNowStation> air_now_station;

    public List<AirForecastBase> getAir_forecast() {
        return air_forecast;
    }

    public void setAir_forecast(List<AirForecastBase> air_forecast) {
        this.air_forecast = air_forecast;
    }

    public List<AirHourlyBase> getAir_hourly() {
        return air_hourly;
    }

    public void setAir_hourly(List<AirHourlyBase> air_hourly) {
        this.air_hourly = air_hourly;
    }

    public AirNowCity getAir_now_city() {
        return air_now_city;
    }

    public void setAir_now_city(AirNowCity air_now_city) {
        this.air_now_city = air_now_city;
    }

    public List<AirNowStation> getAir_now_station() {
        return air_now_station;
    }

    public void setAir_now_station(List<AirNowStation> air_now_station) {
        this.air_now_station = air_now_station;
    }
}
