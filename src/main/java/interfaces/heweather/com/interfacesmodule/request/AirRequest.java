/*
 * Fetches four kinds of air-quality data (current, forecast, hourly and a combined query), each
 * either for a given location string or for the device's position. Every fetch first runs
 * authorize from the parent class. Only inside its onComplete callback are the location, language
 * and unit codes put in a map, passed to addSignature and posted through the shared HttpClient
 * instance to a path under Config.baseUrl. The returned beans are filtered by status before the
 * listener sees them. The AtCurrentLocation variants ask LocationHelper for coordinates, then hand
 * a longitude,latitude string to the matching location-based method, so both kinds share one
 * request path.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.air.Air;
import interfaces.heweather.com.interfacesmodule.bean.air.forecast.AirForecast;
import interfaces.heweather.com.interfacesmodule.bean.air.hourly.AirHourly;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNow;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.net.LocationHelper;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 空气质量
 */
public final class AirRequest extends Authorizer {

    /**
     * The context goes to the parent class and is later read as the inherited context field when
     * the AtCurrentLocation methods query LocationHelper.
     */
    public AirRequest(Context context) {
        super(context);
    }

    /**
     * Requests current air quality for location, and nothing is sent until authorize calls back
     * onComplete. lang and unit must be non-null, because getCode is called on each inside the
     * callback. A null listener is allowed on the HTTP path, and the result is then dropped
     * silently.
     */
    public final void getAirNow(final String location,
                                final Lang lang,
                                final Unit unit,
                                final HeWeather.OnResultAirNowBeansListener listener) {
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                // The map is built inside onComplete, so the parameters and the signature are
                // prepared only once authorize has called back.
                final Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                // addSignature is given the map only after location, lang and unit are all in it.
                // A parameter put after this call would enter the map after the signing step has
                // already run.
                addSignature(params);
                // The response is parsed into a list of AirNow beans. Config.baseUrl ends in a
                // slash, so the endpoint path is appended to it directly.
                HttpClient.getInstance().postForBeans(Config.baseUrl + "air/now", params, AirNow.class, new ResultCallback<AirNow>() {
                    @Override
                    public void onSuccess(List<AirNow> airNows) {
                        if (listener != null){
                            // A null or empty list is reported as empty data, which is kept apart
                            // from a non-empty list whose entries all failed.
                            if (airNows != null && airNows.size() > 0){
                                List<AirNow> airNowList = new ArrayList<>();
                                // UNKNOWN_CODE is only a starting value. When the list is
                                // non-empty and no entry passes, the loop has already replaced it
                                // with the status of a failing entry.
                                Code code = Code.UNKNOWN_CODE;
                                // An entry is kept when its status matches the OK code, ignoring
                                // case. A failing entry's status is converted to a Code, and later
                                // failures overwrite earlier ones. Example: statuses OK, X, Y give
                                // onSuccess a one-entry list; statuses X, Y with none OK give an
                                // error carrying Y's code.
                                for (int i = 0; i < airNows.size(); i ++){
                                    if (Code.OK.getCode().equalsIgnoreCase(airNows.get(i).getStatus())) {
                                        airNowList.add(airNows.get(i));
                                    } else {
                                        code = Code.toEnum(airNows.get(i).getStatus());
                                    }
                                }
                                // Partial success wins: one OK entry is enough for onSuccess, and
                                // the codes of the failing entries are then discarded.
                                if (airNowList.size() > 0){
                                    listener.onSuccess(airNowList);
                                } else {
                                    // The message carries the code and its text as given by the
                                    // Code value of the last failing entry.
                                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                                }
                            } else {
                                listener.onError(new RuntimeException(" Air now data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null){
                            listener.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /**
     * Resolves the device position through LocationHelper, then delegates to getAirNow, so
     * authorization and filtering run exactly as they do for an explicit location.
     */
    public final void getAirNowAtCurrentLocation(final Lang lang,
                                                 final Unit unit,
                                                 final HeWeather.OnResultAirNowBeansListener listener){
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // The callback gives latitude first, but the query string puts longitude first:
                // latitude 39.9 and longitude 116.4 become "116.4,39.9".
                getAirNow(longitude + "," + latitude, lang, unit, listener);
            }

            @Override
            public void onError(String error) {
                listener.onError(new Throwable(error));
            }
        });
    }

    /**
     * Same flow as getAirNow, but it posts to the air/forecast path and parses AirForecast beans.
     */
    public final void getAirForecast (final String location,
                                      final Lang lang,
                                      final Unit unit,
                                      final HeWeather.OnResultAirForecastBeansListener listener){
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                final Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                addSignature(params);
                HttpClient.getInstance().postForBeans(Config.baseUrl + "air/forecast", params, AirForecast.class, new ResultCallback<AirForecast>() {
                    @Override
                    public void onSuccess(List<AirForecast> airForecasts) {
                        if (listener != null){
                            if (airForecasts != null && airForecasts.size() > 0){
                                List<AirForecast> airForecastList = new ArrayList<>();
                                Code code = Code.UNKNOWN_CODE;
                                // Same status filtering as the current-air path: OK entries are
                                // kept, and if none pass, the last failing status supplies the
                                // error code.
                                for (int i = 0; i < airForecasts.size(); i ++){
                                    if (Code.OK.getCode().equalsIgnoreCase(airForecasts.get(i).getStatus())) {
                                        airForecastList.add(airForecasts.get(i));
                                    } else {
                                        code = Code.toEnum(airForecasts.get(i).getStatus());
                                    }
                                }
                                if (airForecastList.size() > 0){
                                    listener.onSuccess(airForecastList);
                                } else {
                                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                                }
                            } else {
                                listener.onError(new RuntimeException(" Air forecast data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null){
                            listener.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /**
     * Location wrapper for getAirForecast, using the same longitude-first query string.
     */
    public final void getAirForecastAtCurrentLocation(final Lang lang,
                                                      final Unit unit,
                                                      final HeWeather.OnResultAirForecastBeansListener listener){
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                getAirForecast(longitude + "," + latitude, lang, unit, listener);
            }

            @Override
            public void onError(String error) {
                listener.onError(new Throwable(error));
            }
        });
    }

    /**
     * Same flow again, against the air/hourly path with AirHourly beans.
     */
    public final void getAirHourly (final String location,
                                      final Lang lang,
                                      final Unit unit,
                                      final HeWeather.OnResultAirHourlyBeansListener listener){
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                final Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                addSignature(params);
                HttpClient.getInstance().postForBeans(Config.baseUrl + "air/hourly", params, AirHourly.class, new ResultCallback<AirHourly>() {
                    @Override
                    public void onSuccess(List<AirHourly> airHourlies) {
                        if (listener != null){
                            if (airHourlies != null && airHourlies.size() > 0){
                                List<AirHourly> airHourlyList = new ArrayList<>();
                                Code code = Code.UNKNOWN_CODE;
                                // Entries are filtered exactly as in getAirNow, and a mix of OK
                                // and failing entries still ends in onSuccess.
                                for (int i = 0; i < airHourlies.size(); i ++){
                                    if (Code.OK.getCode().equalsIgnoreCase(airHourlies.get(i).getStatus())) {
                                        airHourlyList.add(airHourlies.get(i));
                                    } else {
                                        code = Code.toEnum(airHourlies.get(i).getStatus());
                                    }
                                }
                                if (airHourlyList.size() > 0){
                                    listener.onSuccess(airHourlyList);
                                } else {
                                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                                }
                            } else {
                                listener.onError(new RuntimeException(" Air hourly data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null){
                            listener.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /**
     * Location wrapper for getAirHourly; the coordinates arrive as longitude followed by latitude.
     */
    public final void getAirHourlyAtCurrentLocation(final Lang lang,
                                                    final Unit unit,
                                                    final HeWeather.OnResultAirHourlyBeansListener listener){
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                getAirHourly(longitude + "," + latitude, lang, unit, listener);
            }

            @Override
            public void onError(String error) {
                listener.onError(new Throwable(error));
            }
        });
    }

    /**
     * Combined air query posted to the bare air path. The listener receives a list of Air beans,
     * filtered by status the same way as in the other three methods.
     */
    public final void getAir(final String location,
                             final Lang lang,
                             final Unit unit,
                             final HeWeather.OnResultAirBeanListener listener){
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                final Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unit.getCode());
                addSignature(params);
                HttpClient.getInstance().postForBeans(Config.baseUrl + "air", params, Air.class, new ResultCallback<Air>() {
                    @Override
                    public void onSuccess(List<Air> airs) {
                        if (listener != null){
                            if (airs != null && airs.size() > 0){
                                List<Air> airList = new ArrayList<>();
                                Code code = Code.UNKNOWN_CODE;
                                for (int i = 0; i < airs.size(); i ++){
                                    if (Code.OK.getCode().equalsIgnoreCase(airs.get(i).getStatus())) {
                                        airList.add(airs.get(i));
                                    } else {
                                        code = Code.toEnum(airs.get(i).getStatus());
                                    }
                                }
                                if (airList.size() > 0){
                                    listener.onSuccess(airList);
                                } else {
                                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                                }
                            } else {
                                listener.onError(new RuntimeException(" Air data is empty "));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null){
                            listener.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /**
     * Location wrapper for getAir; the coordinates reach it as longitude followed by latitude.
     */
    public final void getAirAtCurrentLocation(final Lang lang,
                                              final Unit unit,
                                              final HeWeather.OnResultAirBeanListener listener){
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                getAir(longitude + "," + latitude, lang, unit, listener);
            }

            @Override
            public void onError(String error) {
                listener.onError(new Throwable(error));
            }
        });
    }
}
