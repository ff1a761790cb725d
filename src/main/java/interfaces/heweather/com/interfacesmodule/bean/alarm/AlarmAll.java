package interfaces.heweather.com.interfacesmodule.bean.alarm;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

/**
 * Every place that has alarms, each with its alarms.
 */
public class AlarmAll extends Base {

    /**
     * Null, not empty, when the response has no alarm_list key.
     */
    private List<Alarm> alarm_list;

    public List<Alarm> getAlarm_list() {
        return alarm_list;
    }

    public void setAlarm_list(List<Alarm> alarm_list) {
        this.alarm_list = alarm_list;
    }
}
