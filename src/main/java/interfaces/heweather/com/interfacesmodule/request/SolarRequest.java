/*
 * Fetches sunrise/sunset data for a location string, and solar elevation angle data for explicit
 * coordinates, each by posting a signed parameter map once authorize completes.
 * getElevationAngleByCurrentPosition gets coordinates from LocationHelper and passes them to
 * getElevationAngle. Each response is checked by status against Code.OK. Sunrise/sunset keeps
 * every OK bean from the list, while elevation angle accepts only a single bean. Results reach the
 * listener through onSuccess or onError, and nothing is reported when the listener is null.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.solar.SolarElevationAngle;
import interfaces.heweather.com.interfacesmodule.bean.solar.SolarSunriseSunset;
import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.net.LocationHelper;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests sunrise/sunset and solar elevation angle data under Config.baseUrl. Every call waits
 * for authorize to complete before posting.
 */
public final class SolarRequest extends Authorizer {

    public SolarRequest(Context context) {
        super(context);
    }

    /**
     * 获取日出日落数据
     */
    public final void getSunriseSunset(final String location, final Lang lang, final HeWeather.OnResultSolarSunriseSunsetBeansListener listener) {
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                // lang.getCode() is read inside the callback, so a null lang fails only after
                // authorization, not when the method is called.
                params.put("lang", lang.getCode());

                addSignature(params);

                HttpClient.getInstance().postForBeans(Config.baseUrl + "solar/sunrise-sunset", params, SolarSunriseSunset.class,
                        new ResultCallback<SolarSunriseSunset>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(List<SolarSunriseSunset> beans) {
                        if (listener != null) {
                            // A null or empty list is reported as empty data; otherwise each bean
                            // is sorted by its status.
                            if (beans != null && beans.size() > 0) {
                                List<SolarSunriseSunset> solarSunriseSunsets = new ArrayList<>();
                                // UNKNOWN_CODE is only a starting value: when the list is
                                // non-empty and no bean is OK, the loop always replaces it with a
                                // real status.
                                Code code = Code.UNKNOWN_CODE;
                                for (int i = 0; i < beans.size(); i++) {
                                    if (Code.OK.getCode().equalsIgnoreCase(beans.get(i).getStatus())) {
                                        solarSunriseSunsets.add(beans.get(i));
                                    } else {
                                        // Each non-OK bean overwrites code, so the error reports
                                        // the last failing status. Statuses [OK, A, B] still
                                        // succeed with one bean, while [A, B] report B.
                                        code = Code.toEnum(beans.get(i).getStatus());
                                    }
                                }
                                // Success wins over failures: if at least one bean is OK, the
                                // listener gets only the OK beans and the non-OK codes are
                                // discarded.
                                if (solarSunriseSunsets.size() > 0) {
                                    listener.onSuccess(solarSunriseSunsets);
                                } else {
                                    listener.onError(new Throwable(" Code [ " +
                                            code.getCode() + " ], msg [ " +
                                            code.getTxt() + " ] "));
                                }
                            } else {
                                listener.onError(new RuntimeException(" Solar sunrise sunset data is empty "));
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取太阳高度角数据
     */
    public final void getElevationAngle(final String lat, final String lon, final String alt, final String date, final String time, final String tz, final HeWeather.OnResultSolarElevationAngleBeansListener listener) {
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                Map<String, String> params = new HashMap<>();
                // Coordinates, altitude, date, time and time zone are sent as given, with no null
                // check or formatting.
                params.put("lat", lat);
                params.put("lon", lon);
                params.put("alt", alt);
                params.put("date", date);
                params.put("time", time);
                params.put("tz", tz);
                addSignature(params);
                HttpClient.getInstance().postForBeans(Config.baseUrl + "solar/solar-elevation-angle", params, SolarElevationAngle.class,
                        new ResultCallback<SolarElevationAngle>() {
                            @Override
                            public void onError(Throwable throwable) {
                                if (listener != null) {
                                    listener.onError(throwable);
                                }
                            }

                            @Override
                            public void onSuccess(List<SolarElevationAngle> beans) {
                                if (listener != null) {
                                    // Unlike sunrise/sunset, exactly one bean is required; a null
                                    // list, an empty list or several beans are all reported as
                                    // empty data.
                                    if (null != beans && beans.size() == 1) {
                                        SolarElevationAngle bean = beans.get(0);
                                        if (Code.OK.getCode().equalsIgnoreCase(bean.getStatus())) {
                                            listener.onSuccess(bean);
                                        } else {
                                            Code code = Code.toEnum(bean.getStatus());
                                            // This error is a RuntimeException with a "Return
                                            // code" message, a different message format from the
                                            // one used for sunrise/sunset.
                                            listener.onError(new RuntimeException(" Return code [" +
                                                    code.getCode() +
                                                    "], txt [" + code.getTxt() + "] "));
                                        }
                                    } else {
                                        listener.onError(new RuntimeException(" Solar elevation angle data is empty "));
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * 根据当前位置，获取太阳高度角数据
     */
    public final void getElevationAngleByCurrentPosition(final String alt, final String date, final String time, final String tz, final HeWeather.OnResultSolarElevationAngleBeansListener listener) {
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // Latitude and longitude go into separate lat and lon strings via String.valueOf,
                // so 39.9 and 116.4 give lat "39.9" and lon "116.4". This differs from search,
                // which takes a single string with longitude first.
                getElevationAngle(String.valueOf(latitude), String.valueOf(longitude), alt, date, time, tz, listener);
            }

            @Override
            public void onError(String error) {
                // A location failure never reaches authorize or the network; it is wrapped in a
                // Throwable and passed straight to the listener.
                if (listener != null) {
                    listener.onError(new Throwable(error));
                }
            }
        });
    }

}
