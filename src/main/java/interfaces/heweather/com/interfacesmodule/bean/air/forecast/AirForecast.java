/*
 * Gson holder for just the air forecast list, read from the air_forecast key or its alternate f,
 * alongside whatever Base carries.
 */
package interfaces.heweather.com.interfacesmodule.bean.air.forecast;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

public class AirForecast extends Base {

    @SerializedName(value = "air_forecast", alternate = "f")
    private List<AirForecastBase> air_forecast;

    public List<AirForecastBase> getAir_forecast() {
        return air_forecast;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setAir_forecast(List<AirForecastBase> air_forecast) {
        this.air_forecast = air_forecast;
    }
}
