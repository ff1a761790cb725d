/*
 * Gson holder for current air data: one city-level object and a list of station entries. It uses
 * the same key pairs as the matching fields of Air, and absent keys leave the fields null.
 */
package interfaces.heweather.com.interfacesmodule.bean.air.now;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

public class AirNow extends Base{

    @SerializedName(value = "air_now_city", alternate = "d")
    private AirNowCity air_now_city;

    /**
     * The alternate e applies to this class only; other classes reuse letters for other fields.
     */
    @SerializedName(value = "air_now_station", alternate = "e")
    private List<AirNowStation> air_now_station;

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
