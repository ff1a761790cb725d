/*
 * Fetches the grid forecast for one location once authorization has finished. Authorizer.authorize
 * calls onComplete, which builds location, lang and unit parameters, signs them, and posts them to
 * the grid-forecast endpoint. The listener then gets either the single returned bean or an error.
 */
package interfaces.heweather.com.interfacesmodule.request;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.grid.forecast.GridForecast;
import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GridForecastTask implements Authorizer.AuthCallback {
    final String location;
    final Unit unit;
    final Lang lang;
    final HeWeather.OnResultWeatherGirdForecastBeanListener listener;
    final GridWeatherRequest owner;

    GridForecastTask(GridWeatherRequest owner, String location, Lang lang, Unit unit, HeWeather.OnResultWeatherGirdForecastBeanListener listener) {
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
        // lang and unit must be non-null, since getCode is called on each.
        params.put("lang", lang.getCode());
        params.put("unit", unit.getCode());

        // Adds username, t and sign only when a key and user id are configured.
        GridWeatherRequest.addSignature(params);

        HttpClient.getInstance().postForBeans(Config.baseUrl + "weather/grid-forecast", params, GridForecast.class, new ResultCallback<GridForecast>() {
            @Override
            public void onSuccess(List<GridForecast> result) {
                // With a null listener the response is dropped silently.
                if (listener != null) {
                    // Anything but exactly one bean, including a null or empty list, is reported
                    // as missing data.
                    if (result == null || result.size() != 1) {
                        listener.onError(new RuntimeException(" Grid forecast data is empty "));
                    } else {
                        GridForecast gridForecast = result.get(0);
                        // The status is matched to the OK code ignoring case; any other status
                        // becomes an error carrying the code and text that Code.toEnum maps it to.
                        if (Code.OK.getCode().equalsIgnoreCase(gridForecast.getStatus())) {
                            listener.onSuccess(gridForecast);
                        } else {
                            Code code = Code.toEnum(gridForecast.getStatus());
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
