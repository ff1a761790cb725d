/*
 * Fetches weather for a scenic area after authorization. The location, language and unit codes are
 * signed and posted to the scenic path under Config.baseUrl, and exactly one ScenicWeather bean is
 * expected back. The listener receives that single bean, not a list.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.weather.ScenicWeather;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 景区天气
 */
public final class ScenicRequest extends Authorizer{

    public ScenicRequest(Context context){
        super(context);
    }

    /**
     * lang and unit must be non-null, because their codes are read inside the callback. A null
     * listener means the whole response is dropped.
     */
    public final void getScenicWeather(final String location,
                                       final Lang lang,
                                       final Unit unit,
                                       final HeWeather.OnResultScenicBeansListener listener){
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                Map<String, String> map = new HashMap<>();
                map.put("location", location);
                map.put("lang", lang.getCode());
                map.put("unit", unit.getCode());
                // addSignature runs only after all three parameters are in the map.
                addSignature(map);
                HttpClient.getInstance().postForBeans(Config.baseUrl + "scenic", map, ScenicWeather.class, new ResultCallback<ScenicWeather>() {
                    @Override
                    public void onSuccess(List<ScenicWeather> scenicWeathers) {
                        if (listener != null){
                            // Unlike the air requests, only a list of exactly one entry is
                            // accepted. Zero entries and several entries both give the empty-data
                            // error, and there is no partial success.
                            if (scenicWeathers != null && scenicWeathers.size() == 1){
                                ScenicWeather scenicWeather = scenicWeathers.get(0);
                                // The status is compared with the OK code, ignoring case. Any
                                // other status becomes a Code whose code and text fill the error
                                // message.
                                if (Code.OK.getCode().equalsIgnoreCase(scenicWeather.getStatus())) {
                                    listener.onSuccess(scenicWeather);
                                } else {
                                    Code code = Code.toEnum(scenicWeather.getStatus());
                                    listener.onError(new RuntimeException(" Return code [" +
                                            code.getCode() + "], txt [" + code.getTxt() + "] "));
                                }
                            } else {
                                listener.onError(new RuntimeException(" Scenic data is empty "));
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
