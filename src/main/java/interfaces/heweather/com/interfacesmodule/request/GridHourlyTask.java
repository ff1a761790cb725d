/*
 * Fetches hourly grid weather for one location after authorization completes. onComplete runs as
 * the authorize callback, signs the location, lang and unit parameters, and posts them to the
 * grid-hourly endpoint. It then passes the single returned bean, or an error, to the listener.
 */
package interfaces.heweather.com.interfacesmodule.request;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.grid.hourly.GridHourly;
import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GridHourlyTask implements Authorizer.AuthCallback {
    final String location;
    final Unit unit;
    final Lang lang;
    final HeWeather.OnResultWeatherGirdHourlyBeanListener listener;
    final GridWeatherRequest owner;

    GridHourlyTask(GridWeatherRequest owner, String location, Lang lang, Unit unit, HeWeather.OnResultWeatherGirdHourlyBeanListener listener) {
        this.owner = owner;
        this.location = location;
        this.lang = lang;
        this.unit = unit;
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        Map<String, String> params = new HashMap<>();
        params.put("location", location);
        // Both lang and unit are dereferenced here, so neither may be null.
        params.put("lang", lang.getCode());
        params.put("unit", unit.getCode());

        // Signing is skipped when no key or user id is set, and the plain parameters are sent.
        GridWeatherRequest.addSignature(params);

        HttpClient.getInstance().postForBeans(Config.baseUrl + "weather/grid-hourly", params, GridHourly.class, new ResultCallback<GridHourly>() {
            @Override
            public void onSuccess(List<GridHourly> result) {
                // No listener means the result is discarded without notice.
                if (listener != null) {
                    // A null list, an empty list or more than one bean all end in the same
                    // empty-data error.
                    if (result == null || result.size() != 1) {
                        listener.onError(new RuntimeException(" Grid hourly data is empty "));
                    } else {
                        GridHourly gridHourly = result.get(0);
                        // The OK check ignores case; other statuses are translated through
                        // Code.toEnum into an error naming the code and its text.
                        if (Code.OK.getCode().equalsIgnoreCase(gridHourly.getStatus())) {
                            listener.onSuccess(gridHourly);
                        } else {
                            Code code = Code.toEnum(gridHourly.getStatus());
                            listener.onError(new RuntimeException(" Return code [" + code.getCode() + "], txt [" + code.getTxt() + "] "));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
