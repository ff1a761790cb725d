/*
 * Gives every request test the same setup. Before each test it starts WeatherServiceStub with a
 * fixed user and key, redirects the three Config URLs to it, and sets HeConfig with the same user
 * and key so that signatures match. Tests build listeners with listener(), start a request, then
 * call success() or error(). These pump the main looper until the proxy has stored a result.
 * serveRaw and locateAt change the setup for single cases, and the @After hook stops whatever
 * servers were started.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.view.HeConfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.WeatherServiceStub;

/**
 * Starts the stand-in service on loopback and points the library at it, as an app would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    /**
     * The stub checks signatures with this user and key, so the two must stay in step with what
     * HeConfig.init receives.
     */
    static final String USER = "user-1";
    static final String KEY = "secret-key";
    Application context;
    WeatherServiceStub stub;
    /**
     * Set only by serveRaw, so it stays null in most tests.
     */
    private HttpServer raw;
    /**
     * Holds the first argument of the listener's last call. It is shared by success() and error(),
     * and it is null until a callback runs.
     */
    private final AtomicReference<Object> heard = new AtomicReference<>();

    @Before
    public void startStub() throws Exception {
        context = RuntimeEnvironment.getApplication();
        stub = new WeatherServiceStub(USER, KEY, "src/test/resources/places.json");
        stub.start();
        // The weather calls append their own path to this base. The answered paths then read as
        // "s6/sdk/weather/now" and the like.
        Config.baseUrl = stub.url() + "s6/sdk/";
        Config.searchUrl = stub.url() + "sdk/find";
        Config.authUrl = stub.url() + "sdk/authorize";
        // Must follow the URL changes and use the stub's key. AuthorizerTest overrides it
        // afterwards to force a signature mismatch.
        HeConfig.init(USER, KEY);
    }

    @After
    public void stopStub() {
        stub.stop();
        if (raw != null) {
            raw.stop(0);
        }
    }

    /** Points the weather service at a loopback server that sends these bytes, announced as length. */
    void serveRaw(long length, byte[] body) throws IOException {
        // Port 0 lets the system choose a free port, which is read back for the URL below.
        raw = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        raw.createContext("/", exchange -> {
            try {
                // Announcing the full length but writing fewer bytes makes the client see the
                // connection drop early.
                exchange.sendResponseHeaders(200, length);
                exchange.getResponseBody().write(body);
                exchange.close();
            } catch (IOException dropped) {
                // fewer bytes than announced: the connection drops
            }
        });
        raw.start();
        // Only the weather base moves here. The search and authorize URLs still point at the stub.
        Config.baseUrl = "http://127.0.0.1:" + raw.getAddress().getPort() + "/";
    }

    /** A listener of the given type that keeps what its onSuccess or onError hears. */
    <L> L listener(Class<L> type) {
        // Every listener method takes its result as its only argument, so args[0] captures either
        // a success value or a Throwable.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            heard.set(args[0]);
            return null;
        }));
    }

    /** Runs the main looper until the listener hears, for ten seconds at most. */
    Object heard() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The check is for null, so a callback whose argument is null counts as not heard, and the
        // assertion below reports it.
        while (heard.get() == null && System.currentTimeMillis() < end) {
            // Callbacks are posted to the main looper, so they run only when the test drains it
            // here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("the listener heard nothing", heard.get());
        return heard.get();
    }

    @SuppressWarnings("unchecked")
    <T> T success() throws InterruptedException {
        Object result = heard();
        // A Throwable means onError was called. Any other value is cast to whatever type the
        // caller expects, and a wrong type fails only when it is used.
        assertFalse("onError: " + result, result instanceof Throwable);
        return (T) result;
    }

    String error() throws InterruptedException {
        Object result = heard();
        assertTrue("onSuccess: " + result, result instanceof Throwable);
        return ((Throwable) result).getMessage();
    }

    /** Grants the location permission and gives the device a last known fix. */
    void locateAt(double latitude, double longitude) {
        // The fix is simulated on the GPS provider, which is enabled first. Position requests read
        // this last known location.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }
}
