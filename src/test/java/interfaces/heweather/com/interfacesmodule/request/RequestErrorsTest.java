/*
 * Each test sets up one failure and expects it in onError. The failures are an unknown place, a
 * place without minute data, a stopped service, a body that cannot be decoded, and a position call
 * without permission. Where it matters, error() returns the Throwable's message to search for the
 * service's status text.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertTrue;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import org.junit.Test;

/**
 * The statuses, network failures and missing permissions that reach a listener's onError.
 */
public class RequestErrorsTest extends StubTest {

    @Test
    public void unknownPlaceEndsInUnknownLocation() throws Exception {
        // "Atlantis" is not among the stub's places.
        new WeatherRequest(context).getNow("Atlantis", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherNowBeanListener.class));
        String error = error();
        assertTrue(error, error.contains("unknown location"));
    }

    @Test
    public void placeWithoutTheDataEndsInNoData() throws Exception {
        // "Northport" is a known place but has no minute precipitation, which gives a different
        // status from an unknown place.
        new GridWeatherRequest(context).getGridMinute("Northport", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherGirdMinuteBeanListener.class));
        String error = error();
        assertTrue(error, error.contains("no data for this location"));
    }

    @Test
    public void stoppedServiceEndsInError() throws Exception {
        // Stopping the stub before the request leaves nothing listening at the configured address.
        stub.stop();
        new AirRequest(context).getAirNow("Harbor City", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultAirNowBeansListener.class));
        error();
    }

    @Test
    public void undecodableAnswerEndsInError() throws Exception {
        // One byte, 'x', that cannot be decoded as the expected JSON.
        serveRaw(1, new byte[]{'x'});
        new WeatherRequest(context).getNow("Harbor City", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherNowBeanListener.class));
        error();
    }

    @Test
    public void locationWithoutPermissionEndsInErrorAndSendsNothing() throws Exception {
        // No locateAt call, so the permission is missing. The call fails before any network step,
        // and not even the authorize path is logged.
        new WeatherRequest(context).getWeatherByLocation(Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherDataListBeansListener.class));
        error();
        assertTrue(stub.answeredPaths().isEmpty());
    }
}
