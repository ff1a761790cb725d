/*
 * Runs each GridWeatherRequest call with a "longitude,latitude" string and reads one value from
 * the single grid bean it hands back. The last test takes the point from locateAt instead of a
 * string.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertEquals;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.grid.forecast.GridForecast;
import interfaces.heweather.com.interfacesmodule.bean.grid.hourly.GridHourly;
import interfaces.heweather.com.interfacesmodule.bean.grid.now.GridNow;
import interfaces.heweather.com.interfacesmodule.bean.grid.rainminute.GridMinute;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import org.junit.Test;

public class GridWeatherRequestTest extends StubTest {

    @Test
    public void getGridNow() throws Exception {
        // The string puts longitude first. The bean echoes latitude 31.23, which shows the pair
        // was read in that order.
        new GridWeatherRequest(context).getGridNow("121.47,31.23", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherGirdNowBeanListener.class));
        GridNow gridNow = success();
        assertEquals("31.23", gridNow.getBasic().getLat());
        assertEquals("12", gridNow.getGrid_now().getTmp());
    }

    @Test
    public void getGridForecast() throws Exception {
        new GridWeatherRequest(context).getGridForecast("116.40,39.90", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherGirdForecastBeanListener.class));
        assertEquals("8", this.<GridForecast>success().getGrid_forecast().get(0).getTmp_max());
    }

    @Test
    public void getGridHourly() throws Exception {
        new GridWeatherRequest(context).getGridHourly("116.40,39.90", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherGirdHourlyBeanListener.class));
        assertEquals("4", this.<GridHourly>success().getGrid_hourly().get(0).getTmp());
    }

    @Test
    public void getGridMinute() throws Exception {
        new GridWeatherRequest(context).getGridMinute("121.47,31.23", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherGirdMinuteBeanListener.class));
        // The minute result holds a summary text and a list of precipitation entries. Both are
        // checked.
        GridMinute minute = success();
        assertEquals("Rain in Harbor City within the hour", minute.getGrid_minute_forecast().getTxt());
        assertEquals("0.2", minute.getPcpn_5m().get(0).getPcpn());
    }

    @Test
    public void getGridNowAtLocation() throws Exception {
        // locateAt takes latitude first, so this is the same point as "116.40,39.90" in the tests
        // above.
        locateAt(39.90, 116.40);
        new GridWeatherRequest(context).getGridNowAtLocation(Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherGirdNowBeanListener.class));
        assertEquals("3", this.<GridNow>success().getGrid_now().getTmp());
    }
}
