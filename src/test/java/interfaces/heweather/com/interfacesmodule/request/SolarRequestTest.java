/*
 * Checks SolarRequest's sunrise and sunset list for a named place, and the elevation angle given
 * either explicit coordinates or the device's fix. The angle and hour-angle values come back as
 * strings, and the tests parse them as doubles and compare them within a tolerance.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertEquals;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.solar.SolarElevationAngle;
import interfaces.heweather.com.interfacesmodule.bean.solar.SolarSunriseSunset;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.List;

import org.junit.Test;

public class SolarRequestTest extends StubTest {

    @Test
    public void getSunriseSunset() throws Exception {
        new SolarRequest(context).getSunriseSunset("Northfield", Lang.ENGLISH,
                listener(HeWeather.OnResultSolarSunriseSunsetBeansListener.class));
        assertEquals("06:52", this.<List<SolarSunriseSunset>>success().get(0).getSunrise_sunset().get(0).getSr());
    }

    /** At the equator at local noon on the March equinox, with UTC as the zone, the sun stands almost overhead. */
    @Test
    public void getElevationAngle() throws Exception {
        // Both coordinates are zero, so their order makes no difference here. The date, the time
        // as HHmm and the zone "0" follow.
        new SolarRequest(context).getElevationAngle("0", "0", "10", "20260320", "1200", "0",
                listener(HeWeather.OnResultSolarElevationAngleBeansListener.class));
        SolarElevationAngle angle = success();
        assertEquals(89.0, Double.parseDouble(angle.getSolar_elevation_angle()), 1.5);
        // Only a rough hour angle is checked, within half a degree.
        assertEquals(-1.8, Double.parseDouble(angle.getHax()), 0.5);
    }

    @Test
    public void getElevationAngleByCurrentPosition() throws Exception {
        locateAt(39.90, 116.40);
        // The position variant drops the two coordinate arguments. The zone "8" makes 1200 local
        // noon.
        new SolarRequest(context).getElevationAngleByCurrentPosition("50", "20261221", "1200", "8",
                listener(HeWeather.OnResultSolarElevationAngleBeansListener.class));
        // winter solstice noon at 39.9 degrees north: 90 - 39.9 - 23.4
        assertEquals(26.7, Double.parseDouble(this.<SolarElevationAngle>success().getSolar_elevation_angle()), 1.0);
    }
}
