/*
 * Gson holder for the alarm list, read from alarm or alternate l, on top of whatever Base carries.
 */
package interfaces.heweather.com.interfacesmodule.bean.alarm;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

/**
 *  预警返回json的实体类
 */

public class Alarm extends Base {

    @SerializedName(value = "alarm", alternate = "l")
    private List<AlarmBase> alarm;

    public List<AlarmBase> getAlarm() {
        return alarm;
    }

    /**
     * Keeps the caller's list reference as it is.
     */
    public void setAlarm(List<AlarmBase> alarm) {
        this.alarm = alarm;
    }
}
