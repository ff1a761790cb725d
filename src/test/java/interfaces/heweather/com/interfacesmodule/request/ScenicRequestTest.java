/*
 * Checks that getScenicWeather for a place hands a ScenicWeather whose first daily forecast
 * carries the night condition text.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertEquals;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.weather.ScenicWeather;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import org.junit.Test;

public class ScenicRequestTest extends StubTest {

    @Test
    public void getScenicWeather() throws Exception {
        new ScenicRequest(context).getScenicWeather("Northfield", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultScenicBeansListener.class));
        assertEquals("Cloudy", this.<ScenicWeather>success().getDaily_forecast().get(0).getCond_txt_n());
    }
}
