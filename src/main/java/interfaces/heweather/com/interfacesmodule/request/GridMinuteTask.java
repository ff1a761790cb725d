/*
 * Fetches minute-level rain data for one location once authorization has run. As the authorize
 * callback, onComplete signs location, lang and unit, posts them to the grid-minute endpoint, and
 * reports the single result bean or an error to the listener.
 */
package interfaces.heweather.com.interfacesmodule.request;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.grid.rainminute.GridMinute;
import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GridMinuteTask implements Authorizer.AuthCallback {
    final String location;
    final Unit unit;
    final Lang lang;
    final HeWeather.OnResultWeatherGirdMinuteBeanListener listener;
    final GridWeatherRequest owner;

    GridMinuteTask(GridWeatherRequest owner, String location, Lang lang, Unit unit, HeWeather.OnResultWeatherGirdMinuteBeanListener listener) {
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
        // getCode is called on lang and unit, so both must be supplied.
        params.put("lang", lang.getCode());
        params.put("unit", unit.getCode());

        // Adds username, t and sign when a key and user id exist, and otherwise leaves the
        // parameters as they are.
        GridWeatherRequest.addSignature(params);

        HttpClient.getInstance().postForBeans(Config.baseUrl + "weather/grid-minute", params, GridMinute.class, new ResultCallback<GridMinute>() {
            @Override
            public void onSuccess(List<GridMinute> result) {
                // Responses are ignored when no listener was given.
                if (listener != null) {
                    // Exactly one bean is required; zero, several or a null list count as empty
                    // data.
                    if (result == null || result.size() != 1) {
                        listener.onError(new RuntimeException(" Grid rain minute data is empty "));
                    } else {
                        GridMinute gridMinute = result.get(0);
                        // A status equal to the OK code, in any case, passes the bean on; any
                        // other status is reported with the code and text from Code.toEnum.
                        if (Code.OK.getCode().equalsIgnoreCase(gridMinute.getStatus())) {
                            listener.onSuccess(gridMinute);
                        } else {
                            Code code = Code.toEnum(gridMinute.getStatus());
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
