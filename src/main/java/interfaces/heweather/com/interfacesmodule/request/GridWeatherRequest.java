/*
 * Public entry point for grid weather queries. Each getGrid method wraps its arguments in a task
 * and passes it to authorize, which runs the task's request once the licence check or fetch has
 * finished. Each AtLocation variant first asks LocationHelper for the device position and then
 * calls the matching getGrid method. Results and failures reach the caller only through the
 * supplied listener.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.net.LocationHelper;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

/**
 * Represents grid weather library main requester.
 *
 */
public final class GridWeatherRequest extends Authorizer {

    /**
     * Authorizer keeps the context and uses it for preferences, device details and location
     * lookups.
     */
    public GridWeatherRequest(Context context) {
        super(context);
    }

    /**
     * @param location location to query
     * @param listener callback listener
     */
    public final void getGridNow(String location, Lang lang, Unit unit, HeWeather.OnResultWeatherGirdNowBeanListener listener) {
        // Returns at once; the listener is called later, after authorization and the network
        // request complete.
        authorize(new GridNowTask(this, location, lang, unit, listener));
    }

    public final void getGridNowAtLocation(final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdNowBeanListener listener) {
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // Coordinates are sent longitude first: latitude 39.9 and longitude 116.4 become
                // "116.4,39.9".
                getGridNow(longitude + "," + latitude, lang, unit, listener);
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    // The location error text is wrapped in a Throwable, so it reaches the same
                    // onError used for request failures; with a null listener it is dropped.
                    listener.onError(new Throwable(error));
                }
            }
        });
    }

    /**
     * @param location location to query
     * @param listener callback listener
     */
    public final void getGridForecast(String location, Lang lang, Unit unit, HeWeather.OnResultWeatherGirdForecastBeanListener listener) {
        // Same flow as getGridNow, using the forecast task.
        authorize(new GridForecastTask(this, location, lang, unit, listener));
    }

    public final void getGridForecastAtLocation(final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdForecastBeanListener listener) {
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // Longitude first, as in getGridNowAtLocation.
                getGridForecast(longitude + "," + latitude, lang, unit, listener);
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onError(new Throwable(error));
                }
            }
        });
    }

    /**
     * @param location location to query
     * @param listener callback listener
     */
    public final void getGridHourly(String location, Lang lang, Unit unit, HeWeather.OnResultWeatherGirdHourlyBeanListener listener) {
        // Hourly data follows the same authorize-then-request order.
        authorize(new GridHourlyTask(this, location, lang, unit, listener));
    }

    public final void getGridHourlyAtLocation(final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdHourlyBeanListener listener) {
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // Longitude first, as in the other location variants.
                getGridHourly(longitude + "," + latitude, lang, unit, listener);
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onError(new Throwable(error));
                }
            }
        });
    }

    /**
     * @param location location to query
     * @param listener callback listener
     */
    public final void getGridMinute(String location, Lang lang, Unit unit, HeWeather.OnResultWeatherGirdMinuteBeanListener listener) {
        // Rain-minute data follows the same authorize-then-request order.
        authorize(new GridMinuteTask(this, location, lang, unit, listener));
    }

    public final void getGridMinuteAtLocation(final Lang lang, final Unit unit, final HeWeather.OnResultWeatherGirdMinuteBeanListener listener) {
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // Longitude first here too, then the plain getGridMinute path.
                getGridMinute(longitude + "," + latitude, lang, unit, listener);
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onError(new Throwable(error));
                }
            }
        });
    }

}
