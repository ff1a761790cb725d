/*
 * Mirrors Base field for field but with a GridBasic place, then adds a precipitation summary and a
 * list of five-minute steps. It does not extend Base because Base's basic field is a Basic, and
 * Gson reads each field by its declared type.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

import java.util.List;

/**
 * Minute precipitation response, laid out like GridNow.
 */
public class GridMinute {

    /**
     * Same keys and alternates as Base, so both header layouts read the same payload.
     */
    @SerializedName(value = "basic", alternate = "a")
    private GridBasic basic;
    @SerializedName(value = "status", alternate = "b")
    private String status;
    @SerializedName(value = "update", alternate = "c")
    private Update update;
    private GridMinuteForecast grid_minute_forecast;
    /**
     * Steps in the order sent; an absent key leaves this null, not empty.
     */
    private List<Pcpn5m> pcpn_5m;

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

    public GridMinuteForecast getGrid_minute_forecast() {
        return grid_minute_forecast;
    }

    public void setGrid_minute_forecast(GridMinuteForecast grid_minute_forecast) {
        this.grid_minute_forecast = grid_minute_forecast;
    }

    public List<Pcpn5m> getPcpn_5m() {
        return pcpn_5m;
    }

    public void setPcpn_5m(List<Pcpn5m> pcpn_5m) {
        this.pcpn_5m = pcpn_5m;
    }
}
