/*
 * Gson holder for a grid hourly response. It shares the a, b and c alternates for basic, status
 * and update with GridForecast and GridNow, and reads the hourly list from grid_hourly or f.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.hourly;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

import java.util.List;

public class GridHourly {
    @SerializedName(value = "basic", alternate = "a")
    private GridBasic basic;
    @SerializedName(value = "status", alternate = "b")
    private String status;
    @SerializedName(value = "update", alternate = "c")
    private Update update;
    /**
     * Alternate f also names air_forecast in Air, but Gson resolves alternates per class, so the
     * two do not clash.
     */
    @SerializedName(value = "grid_hourly", alternate = "f")
    private List<GridHourlyBase> grid_hourly;


    public List<GridHourlyBase> getGrid_hourly() {
        return grid_hourly;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through the
     * getter.
     */
    public void setGrid_hourly(List<GridHourlyBase> grid_hourly) {
        this.grid_hourly = grid_hourly;
    }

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
}
