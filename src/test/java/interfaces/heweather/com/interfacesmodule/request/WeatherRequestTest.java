/*
 * Runs each WeatherRequest call against the stub and reads values from the first bean of the list
 * it hands back. The combined call is checked across all five of its sections. Places are given as
 * a name in either case or as an id, and the last test uses the device fix instead.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertEquals;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.weather.Weather;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.Forecast;
import interfaces.heweather.com.interfacesmodule.bean.weather.hourly.Hourly;
import interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle.Lifestyle;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.List;

import org.junit.Test;

public class WeatherRequestTest extends StubTest {

    @Test
    public void getWeatherHandsEverySection() throws Exception {
        // Every section of the combined answer is read from this single response.
        new WeatherRequest(context).getWeather("Harbor City", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherDataListBeansListener.class));
        Weather weather = this.<List<Weather>>success().get(0);
        assertEquals("C001", weather.getBasic().getCid());
        assertEquals("12", weather.getNow().getTmp());
        assertEquals("17", weather.getDaily_forecast().get(0).getTmp_max());
        assertEquals("13", weather.getHourly().get(0).getTmp());
        assertEquals("comf", weather.getLifestyle().get(0).getType());
    }

    @Test
    public void getNow() throws Exception {
        // The lowercase name still comes back as "Northfield", so the stub's place match ignores
        // case.
        new WeatherRequest(context).getNow("northfield", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherNowBeanListener.class));
        Now now = this.<List<Now>>success().get(0);
        assertEquals("Northfield", now.getBasic().getLocation());
        assertEquals("3", now.getNow().getTmp());
    }

    @Test
    public void getForecast() throws Exception {
        // "C002" is an id passed where a name would go.
        new WeatherRequest(context).getForecast("C002", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherForecastBeanListener.class));
        assertEquals("-2", this.<List<Forecast>>success().get(0).getDaily_forecast().get(0).getTmp_min());
    }

    @Test
    public void getHourly() throws Exception {
        new WeatherRequest(context).getHourly("Harbor City", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherHourlyBeanListener.class));
        assertEquals("2026-12-12 13:00", this.<List<Hourly>>success().get(0).getHourly().get(0).getTime());
    }

    @Test
    public void getLifeStyle() throws Exception {
        new WeatherRequest(context).getLifeStyle("Northfield", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherLifeStyleBeanListener.class));
        assertEquals("Mild day in Northfield", this.<List<Lifestyle>>success().get(0).getLifestyle().get(0).getTxt());
    }

    @Test
    public void getNowByLocationAsksForTheDevicePosition() throws Exception {
        // Latitude comes first. The point lies near Northfield in the stub's places, which the
        // assertion depends on.
        locateAt(39.91, 116.41);
        new WeatherRequest(context).getNowByLocation(Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherNowBeanListener.class));
        assertEquals("Northfield", this.<List<Now>>success().get(0).getBasic().getLocation());
    }
}
