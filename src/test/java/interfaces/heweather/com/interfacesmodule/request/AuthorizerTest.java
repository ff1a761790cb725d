/*
 * Tests the licence step that comes before a request, using the stub's log of answered paths to
 * see whether sdk/authorize was called. The stored licence sits in PrefsStorage under "he_l", with
 * its storage time under "he_t". The tests seed these values just inside or just outside the
 * 15-day limit. Authorizer also keeps the licence in a static field, so the @After hook clears it
 * by reflection and each test starts from storage alone. The signing rule is checked directly on
 * SignUtils.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.net.PrefsStorage;
import interfaces.heweather.com.interfacesmodule.net.SignUtils;
import interfaces.heweather.com.interfacesmodule.view.HeConfig;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * The licence check and the signature that every request rests on.
 */
public class AuthorizerTest extends StubTest {
    /**
     * Milliseconds in a day: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    private static final long DAY = 1000L * 60 * 60 * 24;

    /** The licence held in memory outlives a test; forget it as a new process would. */
    @After
    public void forgetLicence() throws Exception {
        // The name must match Authorizer's private static field. If it is renamed, this hook
        // throws NoSuchFieldException after every test.
        Field licence = Authorizer.class.getDeclaredField("cachedLicence");
        licence.setAccessible(true);
        licence.set(null, null);
    }

    private void getNow() throws Exception {
        new WeatherRequest(context).getNow("Harbor City", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherNowBeanListener.class));
        success();
    }

    @Test
    public void refusedLicenceStoresNothingAndTheRequestStillRuns() throws Exception {
        // With nothing stored, authorize is asked first. The stub refuses it, yet the weather call
        // still follows and nothing is written under "he_l".
        getNow();
        assertEquals(Arrays.asList("sdk/authorize", "s6/sdk/weather/now"), stub.answeredPaths());
        assertNull(PrefsStorage.getString(context, "he_l"));
    }

    @Test
    public void storedLicenceYoungerThan15DaysIsUsed() throws Exception {
        PrefsStorage.putString(context, "he_l", "licence-1");
        // 14 days is inside the 15-day window, so the stored licence is reused and authorize is
        // never called.
        PrefsStorage.putLong(context, "he_t", System.currentTimeMillis() - 14 * DAY);
        getNow();
        assertEquals(Arrays.asList("s6/sdk/weather/now"), stub.answeredPaths());
    }

    @Test
    public void storedLicenceOlderThan15DaysIsAskedForAgain() throws Exception {
        PrefsStorage.putString(context, "he_l", "licence-1");
        // 16 days exceeds the window, so the licence is requested again. Only membership is
        // checked, not the order of the paths.
        PrefsStorage.putLong(context, "he_t", System.currentTimeMillis() - 16 * DAY);
        getNow();
        assertTrue(stub.answeredPaths().contains("sdk/authorize"));
    }

    @Test
    public void signSortsByNameLeavesOutEmptyValuesAndSignAndAppendsTheSecret() {
        Map<String, String> params = new HashMap<>();
        params.put("t", "3");
        params.put("b", "2");
        params.put("a", "1");
        params.put("c", "");
        // The empty "c" and the existing "sign" are both dropped, and t sorts after b, so only
        // three pairs go into the digest.
        params.put("sign", "old");
        // md5("a=1&b=2&t=3k")
        assertEquals("a4c39fbd2eabe80a31866564ca776f1a", SignUtils.sign(params, "k"));
    }

    @Test
    public void wrongKeyEndsInSignError() throws Exception {
        // The stub was started with KEY, so a different secret makes it reject the signature.
        HeConfig.init(USER, "not-the-key");
        new WeatherRequest(context).getNow("Harbor City", Lang.ENGLISH, Unit.METRIC,
                listener(HeWeather.OnResultWeatherNowBeanListener.class));
        String error = error();
        // The message must carry both the service's raw status and Code.SIGN_ERROR's text.
        assertTrue(error, error.contains("sign error") && error.contains(Code.SIGN_ERROR.getTxt()));
        // Shows that the rejection came from the service and not from a check made before sending.
        assertFalse(stub.answeredPaths().isEmpty());
    }
}
