/*
 * Asks for the historical weather of a named place on a date written as yyyyMMdd ("20261201"). It
 * checks the daily summary and the first hourly entry of the single Historical bean.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertEquals;

import interfaces.heweather.com.interfacesmodule.bean.historical.Historical;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import org.junit.Test;

public class HistoricalWeatherRequestTest extends StubTest {

    @Test
    public void getWeatherHistoricalForADateInTheData() throws Exception {
        new HistoricalWeatherRequest(context).getWeatherHistorical("Harbor City", "20261201",
                listener(HeWeather.OnResultWeatherHistoricalBeanListener.class));
        Historical historical = success();
        assertEquals("9", historical.getDaily_weather().getTmp_max());
        assertEquals("13", historical.getHourly_weather().get(0).getTmp());
    }
}
