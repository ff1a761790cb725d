/*
 * Fetches one day's historical weather for a location after authorization. Location and date are
 * signed and posted to the weather/historical path, and a single Historical bean is passed to the
 * listener. Unlike the air and scenic requests, no language or unit parameters are sent.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.bean.historical.Historical;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史天气查询
 */
public final class HistoricalWeatherRequest extends Authorizer {

    public HistoricalWeatherRequest(Context context){
        super(context);
    }

    /**
     * date is not validated or reformatted here; the string goes into the request exactly as
     * given. A null listener is allowed on the HTTP path, and the result is then dropped.
     */
    public final void getWeatherHistorical(final String location,
                                           final String date/* yyyyMMdd */,
                                           final HeWeather.OnResultWeatherHistoricalBeanListener listener){
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                Map<String, String> map = new HashMap<>();
                map.put("location", location);
                map.put("date", date);
                // Signing comes after both puts, so the map is complete when addSignature sees it.
                addSignature(map);
                HttpClient.getInstance().postForBeans(Config.baseUrl + "weather/historical", map, Historical.class, new ResultCallback<Historical>() {
                    @Override
                    public void onSuccess(List<Historical> weather) {
                        if (listener != null){
                            // Exactly one result is accepted. Zero results or more than one are
                            // both reported as empty data, and a non-OK status as an error.
                            if (weather != null && weather.size() == 1){ // 历史天气只有一条json数据
                                if (Code.OK.getCode().equalsIgnoreCase(weather.get(0).getStatus())) {
                                    listener.onSuccess(weather.get(0));
                                } else {
                                    // A non-OK status on the single entry is converted to a Code,
                                    // and its code and text go into the error message.
                                    Code code = Code.toEnum(weather.get(0).getStatus());
                                    listener.onError(new RuntimeException(" Return code [" +
                                            code.getCode() + "], txt [" + code.getTxt() + "] "));
                                }
                            } else {
                                listener.onError(new RuntimeException(" Historical data is empty "));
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
}
