/*
 * Checks AlarmRequest's three calls: alarms for a named place, alarms at the device position, and
 * the list for all places. The first two read the first alarm of the first bean. The third expects
 * one entry, C001, so places without alarms must be left out.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertEquals;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.alarm.Alarm;
import interfaces.heweather.com.interfacesmodule.bean.alarm.AlarmAll;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.List;

import org.junit.Test;

public class AlarmRequestTest extends StubTest {

    @Test
    public void getAlarms() throws Exception {
        new AlarmRequest(context).getAlarms("Harbor City", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultAlarmBeansListener.class));
        assertEquals("Gale warning for Harbor City", this.<List<Alarm>>success().get(0).getAlarm().get(0).getTitle());
    }

    @Test
    public void getAlarmsByLocation() throws Exception {
        // Without this grant and fix, the position call ends in onError and sends nothing, as
        // RequestErrorsTest shows for weather.
        locateAt(31.23, 121.47);
        new AlarmRequest(context).getAlarmsByLocation(Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultAlarmBeansListener.class));
        assertEquals("Blue", this.<List<Alarm>>success().get(0).getAlarm().get(0).getLevel());
    }

    @Test
    public void getAllAlarmsListsOnlyThePlacesWithAlarms() throws Exception {
        // Takes only a listener: no place, language or unit.
        new AlarmRequest(context).getAllAlarms(listener(HeWeather.OnResultAlarmAllBeansListener.class));
        List<Alarm> alarms = this.<AlarmAll>success().getAlarm_list();
        assertEquals(1, alarms.size());
        assertEquals("C001", alarms.get(0).getBasic().getCid());
        assertEquals("Gale", alarms.get(0).getAlarm().get(0).getType());
    }
}
