/*
 * Gson holder for the hourly air list, read from air_hourly or alternate m, the same key pair that
 * Air uses for this field.
 */
package interfaces.heweather.com.interfacesmodule.bean.air.hourly;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

public class AirHourly extends Base {

    @SerializedName(value = "air_hourly", alternate = "m")
    private List<AirHourlyBase> air_hourly;

    public List<AirHourlyBase> getAir_hourly() {
        return air_hourly;
    }

    public void setAir_hourly(List<AirHourlyBase> air_hourly) {
        this.air_hourly = air_hourly;
    }
}
