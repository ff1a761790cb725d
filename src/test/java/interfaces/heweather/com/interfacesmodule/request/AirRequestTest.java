/*
 * Runs each AirRequest call against the stub service that StubTest starts, then reads one field
 * from the decoded beans to show the answer reached the matching classes. The calls cover a place
 * name, a city id ("C001") and the device position. The position test must call locateAt before
 * the request, or the call ends in onError. Every test blocks in success(), which fails if onError
 * was heard or nothing arrived within ten seconds.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertEquals;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.air.Air;
import interfaces.heweather.com.interfacesmodule.bean.air.forecast.AirForecast;
import interfaces.heweather.com.interfacesmodule.bean.air.hourly.AirHourly;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNow;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.List;

import org.junit.Test;

public class AirRequestTest extends StubTest {

    @Test
    public void getAirHandsEverySection() throws Exception {
        // getAir fills four sections at once, so this single response is checked through the city,
        // station, forecast and hourly getters below.
        new AirRequest(context).getAir("Harbor City", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultAirBeanListener.class));
        Air air = this.<List<Air>>success().get(0);
        assertEquals("52", air.getAir_now_city().getAqi());
        assertEquals("Harbor City Park", air.getAir_now_station().get(0).getAir_sta());
        assertEquals("2026-12-13", air.getAir_forecast().get(0).getDate());
        assertEquals("2026-12-12 14:00", air.getAir_hourly().get(0).getTime());
    }

    @Test
    public void getAirNow() throws Exception {
        new AirRequest(context).getAirNow("Northfield", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultAirNowBeansListener.class));
        AirNow airNow = this.<List<AirNow>>success().get(0);
        assertEquals("23", airNow.getAir_now_city().getPm25());
        assertEquals("SC002", airNow.getAir_now_station().get(0).getAsid());
    }

    @Test
    public void getAirForecast() throws Exception {
        new AirRequest(context).getAirForecast("Northfield", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultAirForecastBeansListener.class));
        assertEquals("43", this.<List<AirForecast>>success().get(0).getAir_forecast().get(0).getAqi());
    }

    @Test
    public void getAirHourly() throws Exception {
        // The location here is an id rather than a name, and it goes in the same argument.
        new AirRequest(context).getAirHourly("C001", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultAirHourlyBeansListener.class));
        assertEquals("32", this.<List<AirHourly>>success().get(0).getAir_hourly().get(0).getPm25());
    }

    @Test
    public void getAirNowAtCurrentLocationSendsLongitudeFirst() throws Exception {
        // locateAt takes latitude first. The assertion passes only if the stub resolves the
        // coordinates the request sent to Harbor City.
        locateAt(31.23, 121.47);
        new AirRequest(context).getAirNowAtCurrentLocation(Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultAirNowBeansListener.class));
        assertEquals("Harbor City", this.<List<AirNow>>success().get(0).getBasic().getLocation());
    }
}
