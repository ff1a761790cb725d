/*
 * Gson holder for a grid forecast response. Unlike the Air and Alarm holders, it does not extend
 * Base, so it declares basic, status and update itself, with the alternates a, b and c.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.forecast;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

import java.util.List;

public class GridForecast {

    /**
     * Status is kept as a raw string, and nothing here checks it before grid_forecast is read.
     */
    @SerializedName(value = "basic", alternate = "a")
    private GridBasic basic;
    @SerializedName(value = "status", alternate = "b")
    private String status;
    @SerializedName(value = "update", alternate = "c")
    private Update update;
    /**
     * Alternate e maps to grid_forecast here but to air_now_station in Air and AirNow; alternates
     * apply only within their own class.
     */
    @SerializedName(value = "grid_forecast", alternate = "e")
    private List<GridForecastBase> grid_forecast;

    public GridBasic getBasic() {
        return basic;
    }

    public void setBasic(GridBasic basic) {
        this.basic = basic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public List<GridForecastBase> getGrid_forecast() {
        return grid_forecast;
    }

    public void setGrid_forecast(List<GridForecastBase> grid_forecast) {
        this.grid_forecast = grid_forecast;
    }
}
