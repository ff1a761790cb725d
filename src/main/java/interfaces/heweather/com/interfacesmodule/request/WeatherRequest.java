/*
 * Wraps five weather endpoints (forecast, now, hourly, lifestyle and the combined weather call)
 * behind one pattern: authorize through the inherited Authorizer, fill location, lang and unit,
 * let addSignature extend the map, then post to Config.baseUrl plus the action path with the
 * shared HttpClient and the matching bean class. Each reply list is filtered by comparing every
 * bean's status with Code.OK; the surviving beans go to the listener, and if none survive the code
 * of the last failing bean is sent as an error. Each ByLocation variant asks LocationHelper for a
 * device fix first and then calls its text-location twin, so authorization always follows the fix.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.weather.Weather;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.Forecast;
import interfaces.heweather.com.interfacesmodule.bean.weather.hourly.Hourly;
import interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle.Lifestyle;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.net.LocationHelper;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据获取工具
 */
public final class WeatherRequest extends Authorizer{

    /**
     * Hands the context to Authorizer; it comes back as the inherited context field that the
     * ByLocation methods give to LocationHelper.
     */
    public WeatherRequest(Context context) {
        super(context);
    }

    /**
     * 获取天气预报
     * @param location
     * @param lang
     * @param unit
     */
    public final void getForecast(final String location, final Lang lang, final Unit unit
            , final HeWeather.OnResultWeatherForecastBeanListener listener){
        // The action path is joined to Config.baseUrl with no separator added here, so baseUrl
        // itself must end where "weather/forecast" can follow.
        final String ACTION_NAME = "weather/forecast";
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                // A new map is built per callback, so two concurrent calls never share parameters.
                Map<String,String> params = new HashMap<>();
                params.put("location",location);
                params.put("lang",lang.getCode());
                params.put("unit",unit.getCode());
                // Called last, once all three caller values are in the map that is then posted.
                addSignature(params);
                // Forecast.class tells postForBeans which bean type to build, and the callback
                // receives them as a List<Forecast>.
                HttpClient.getInstance().
                        postForBeans(Config.baseUrl+ACTION_NAME,params, Forecast.class, new ResultCallback<Forecast>() {
                            @Override
                            public void onSuccess(List<Forecast> forecasts) {
                                // With no listener the request is still sent, but its result is
                                // ignored.
                                if(listener == null){
                                    return;
                                }
                                // A null list and an empty list both lead to the same
                                // RuntimeException, so the listener cannot tell them apart.
                                if(forecasts == null || forecasts.size()<=0){
                                    listener.onError(new RuntimeException(" Forecast data is empty "));
                                    return;
                                }
                                List<Forecast> forecastList = new ArrayList<>();
                                // Only a starting value: since the list is non-empty here,
                                // reaching the error branch means every entry failed and each one
                                // replaced this value.
                                Code code = Code.UNKNOWN_CODE;
                                for(int i=0;i<forecasts.size();i++){
                                    // For statuses [OK, X, Y] the first bean is kept, code ends as
                                    // toEnum(Y), and the listener still gets onSuccess with one
                                    // bean.
                                    if(Code.OK.getCode().equalsIgnoreCase(forecasts.get(i).getStatus())){
                                        forecastList.add(forecasts.get(i));
                                    }else{
                                        code = Code.toEnum(forecasts.get(i).getStatus());
                                    }

                                }
                                // Partial failures are dropped: one OK bean is enough for
                                // onSuccess, and the failing statuses are never reported.
                                if(forecastList.size()>0){
                                    listener.onSuccess(forecastList);
                                }else{
                                    // Reports only the last failing entry's code and text, as in "
                                    // Code [ c ], msg [ t ] ".
                                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport or parsing failures from HttpClient are passed on as
                                // the same Throwable, unwrapped.
                                if(listener == null){
                                    return;
                                }
                                listener.onError(e);
                            }
                        });
            }
        });
    }

    /**
     * 自动定位获取当前的天气预报
     * @param lang
     * @param unit
     * @param listener
     */
    public final void getForecastByLocation(final Lang lang, final Unit unit
            , final HeWeather.OnResultWeatherForecastBeanListener listener){
        // No request is made if the fix fails; getForecast, with its authorize step, runs only
        // inside onLocation.
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // The coordinates are joined as "longitude,latitude", so 39.9 and 116.4 become
                // "116.4,39.9". String concatenation of a double uses Double.toString, so the
                // decimal mark is always a dot whatever the device locale.
                getForecast(longitude+","+latitude,lang,unit,listener);
            }

            @Override
            public void onError(String errMsg) {
                // Location errors come as a String and are wrapped in a Throwable so they reach
                // the same onError the request path uses.
                if(listener != null){
                    listener.onError(new Throwable(errMsg));
                }
            }
        });
    }

    /**
     * 获取实况天气
     * @param location
     * @param lang
     * @param unit
     */
    public final void getNow(final String location, final Lang lang, final Unit unit
            , final HeWeather.OnResultWeatherNowBeanListener listener){
        // Same flow as getForecast but against "weather/now", with replies built as Now beans.
        final String ACTION_NAME = "weather/now";
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                Map<String,String> params = new HashMap<>();
                params.put("location",location);
                params.put("lang",lang.getCode());
                params.put("unit",unit.getCode());
                addSignature(params);
                HttpClient.getInstance().
                        postForBeans(Config.baseUrl+ACTION_NAME,params, Now.class, new ResultCallback<Now>() {
                            @Override
                            public void onSuccess(List<Now> nows) {
                                if(listener == null){
                                    return;
                                }
                                if(nows == null || nows.size()<=0){
                                    listener.onError(new RuntimeException(" Now data is empty "));
                                    return;
                                }
                                List<Now> nowList = new ArrayList<>();
                                Code code = Code.UNKNOWN_CODE;
                                // Each bean is checked on its own: with [X, OK] the OK bean is
                                // returned and X is discarded, while with [X, Y] the error carries
                                // Y's code.
                                for(int i=0;i<nows.size();i++){
                                    if(Code.OK.getCode().equalsIgnoreCase(nows.get(i).getStatus())){
                                        nowList.add(nows.get(i));
                                    }else{
                                        code = Code.toEnum(nows.get(i).getStatus());
                                    }

                                }
                                // The filtered list handed to the listener is a new ArrayList, not
                                // the list HttpClient delivered.
                                if(nowList.size()>0){
                                    listener.onSuccess(nowList);
                                }else{
                                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(listener == null){
                                    return;
                                }
                                listener.onError(e);
                            }
                        });
            }
        });
    }

    /**
     * 自动定位获取实况天气
     * @param lang
     * @param unit
     * @param listener
     */
    public final void getNowByLocation(final Lang lang, final Unit unit
            , final HeWeather.OnResultWeatherNowBeanListener listener){
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // Runs getNow with "longitude,latitude" as the location, so the authorization and
                // filtering steps happen after the location fix.
                getNow(longitude+","+latitude,lang,unit,listener);
            }

            @Override
            public void onError(String errMsg) {
                // Without a listener a location error is dropped, matching how the request
                // callbacks treat a null listener.
                if(listener != null){
                    listener.onError(new Throwable(errMsg));
                }
            }
        });
    }

    /**
     * 获取逐小时天气
     * @param location
     * @param lang
     * @param unit
     * @param listener
     */
    public final void getHourly(final String location, final Lang lang, final Unit unit
            , final HeWeather.OnResultWeatherHourlyBeanListener listener){
        // Posts to "weather/hourly" with the same three caller parameters and filters the Hourly
        // beans by status.
        final String ACTION_NAME = "weather/hourly";
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                Map<String,String> params = new HashMap<>();
                params.put("location",location);
                params.put("lang",lang.getCode());
                params.put("unit",unit.getCode());
                addSignature(params);
                // Hourly.class picks the bean type that postForBeans builds from the reply.
                HttpClient.getInstance().postForBeans(Config.baseUrl+ACTION_NAME, params, Hourly.class, new ResultCallback<Hourly>() {
                    @Override
                    public void onSuccess(List<Hourly> hourlies) {
                        if(listener == null){
                            return;
                        }
                        if(hourlies == null || hourlies.size()<=0){
                            listener.onError(new RuntimeException(" Hourly data is empty "));
                            return;
                        }
                        List<Hourly> hourlyList = new ArrayList<>();
                        Code code = Code.UNKNOWN_CODE;
                        // Status comparison ignores case, so "ok" and "OK" both count as success
                        // when compared with Code.OK's code.
                        for(int i=0;i<hourlies.size();i++){
                            if(Code.OK.getCode().equalsIgnoreCase(hourlies.get(i).getStatus())){
                                hourlyList.add(hourlies.get(i));
                            }else{
                                code = Code.toEnum(hourlies.get(i).getStatus());
                            }

                        }
                        if(hourlyList.size()>0){
                            listener.onSuccess(hourlyList);
                        }else{
                            listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(listener == null){
                            return;
                        }
                        listener.onError(e);
                    }
                });
            }
        });
    }

    /**
     * 自动定位获取逐小时天气
     * @param lang
     * @param unit
     * @param listener
     */
    public final void getHourlyByLocation(final Lang lang, final Unit unit
            , final HeWeather.OnResultWeatherHourlyBeanListener listener){
        // Runs getHourly only after LocationHelper reports a fix, so nothing is authorized or
        // posted when location fails.
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // Longitude comes first: a fix of latitude 39.9, longitude 116.4 is sent as
                // "116.4,39.9".
                getHourly(longitude+","+latitude,lang,unit,listener);
            }

            @Override
            public void onError(String errMsg) {
                if(listener != null){
                    listener.onError(new Throwable(errMsg));
                }
            }
        });
    }

    /**
     * 获取生活指数
     * @param location
     * @param lang
     * @param unit
     * @param listener
     */
    public final void getLifeStyle(final String location, final Lang lang, final Unit unit
            , final HeWeather.OnResultWeatherLifeStyleBeanListener listener){
        // Same authorize, sign and post sequence, sent to "weather/lifestyle"; a null lang or unit
        // only fails once onComplete runs.
        final String ACTION_NAME = "weather/lifestyle";
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                Map<String,String> params = new HashMap<>();
                params.put("location",location);
                params.put("lang",lang.getCode());
                params.put("unit",unit.getCode());
                addSignature(params);
                HttpClient.getInstance().postForBeans(Config.baseUrl+ACTION_NAME, params, Lifestyle.class, new ResultCallback<Lifestyle>() {
                    @Override
                    public void onSuccess(List<Lifestyle> lifestyles) {
                        if(listener == null){
                            return;
                        }
                        if(lifestyles == null || lifestyles.size()<=0){
                            listener.onError(new RuntimeException(" Lifestyle data is empty "));
                            return;
                        }
                        List<Lifestyle> lifestyleList = new ArrayList<>();
                        Code code = Code.UNKNOWN_CODE;
                        // If no Lifestyle bean has an OK status, the last failing status becomes
                        // the reported Code.
                        for(int i=0;i<lifestyles.size();i++){
                            if(Code.OK.getCode().equalsIgnoreCase(lifestyles.get(i).getStatus())){
                                lifestyleList.add(lifestyles.get(i));
                            }else{
                                code = Code.toEnum(lifestyles.get(i).getStatus());
                            }

                        }
                        if(lifestyleList.size()>0){
                            listener.onSuccess(lifestyleList);
                        }else{
                            listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(listener == null){
                            return;
                        }
                        listener.onError(e);
                    }
                });
            }
        });
    }

    /**
     * 自动定位获取生活指数
     * @param lang
     * @param unit
     * @param listener
     */
    public final void getLifeStyleByLocation(final Lang lang, final Unit unit
            , final HeWeather.OnResultWeatherLifeStyleBeanListener listener){
        // The fix is requested first, then getLifeStyle runs its own authorize step with the
        // coordinates as text.
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // Coordinates are passed as "longitude,latitude", the same location format
                // getLifeStyle accepts as text.
                getLifeStyle(longitude+","+latitude,lang,unit,listener);
            }

            @Override
            public void onError(String errMsg) {
                if(listener != null){
                    listener.onError(new Throwable(errMsg));
                }
            }
        });
    }

    /**
     * 获取天气(一次性获取所有天气数据)
     * @param location
     * @param lang
     * @param unit
     * @param listener
     */
    public final void getWeather(final String location, final Lang lang, final Unit unit
            , final HeWeather.OnResultWeatherDataListBeansListener listener){
        // The combined call posts to "weather" and parses each reply entry as a Weather bean, with
        // the same per-bean status filtering as the single-topic methods.
        final String ACTION_NAME = "weather";
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                Map<String,String> params = new HashMap<>();
                params.put("location",location);
                params.put("lang",lang.getCode());
                params.put("unit",unit.getCode());
                addSignature(params);
                HttpClient.getInstance().
                        postForBeans(Config.baseUrl+ACTION_NAME,params, Weather.class, new ResultCallback<Weather>() {
                            @Override
                            public void onSuccess(List<Weather> weathers) {
                                if(listener == null){
                                    return;
                                }
                                if(weathers == null || weathers.size()<=0){
                                    listener.onError(new RuntimeException(" Weather data is empty "));
                                    return;
                                }
                                List<Weather> weatherList = new ArrayList<>();
                                Code code = Code.UNKNOWN_CODE;
                                for(int i=0;i<weathers.size();i++){
                                    // A Weather bean is kept only when its own status matches
                                    // Code.OK; the other entries only update the code used for the
                                    // error.
                                    if(Code.OK.getCode().equalsIgnoreCase(weathers.get(i).getStatus())){
                                        weatherList.add(weathers.get(i));
                                    }else{
                                        code = Code.toEnum(weathers.get(i).getStatus());
                                    }

                                }
                                // onSuccess receives only the passing beans, so the listener may
                                // get fewer entries than the reply held.
                                if(weatherList.size()>0){
                                    listener.onSuccess(weatherList);
                                }else{
                                    listener.onError(new Throwable(" Code [ " + code.getCode() + " ], msg [ " + code.getTxt() + " ] "));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(listener == null){
                                    return;
                                }
                                listener.onError(e);
                            }
                        });
            }
        });
    }

    /**
     * 自动定位获取天气（一次性获取所有天气数据）
     * @param lang
     * @param unit
     * @param listener
     */
    public final void getWeatherByLocation(final Lang lang, final Unit unit
            , final HeWeather.OnResultWeatherDataListBeansListener listener){
        // Location lookup comes first; getWeather and its authorize step start only from
        // onLocation.
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // Both coordinates come from the same LocationHelper callback and are sent as a
                // single "longitude,latitude" value.
                getWeather(longitude+","+latitude,lang,unit,listener);
            }

            @Override
            public void onError(String errMsg) {
                // The location failure message becomes the Throwable's message, so the listener
                // sees it through getMessage.
                if(listener != null){
                    listener.onError(new Throwable(errMsg));
                }
            }
        });
    }
}
