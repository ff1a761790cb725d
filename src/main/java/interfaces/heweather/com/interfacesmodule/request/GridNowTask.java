/*
 * Fetches current grid weather for one location after authorization. onComplete, called from
 * authorize, signs the location, lang and unit parameters, posts them to the grid-now endpoint,
 * and gives the listener the one returned bean or an error.
 */
package interfaces.heweather.com.interfacesmodule.request;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.grid.now.GridNow;
import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GridNowTask implements Authorizer.AuthCallback {
    final String location;
    final Unit unit;
    final Lang lang;
    final HeWeather.OnResultWeatherGirdNowBeanListener listener;
    final GridWeatherRequest owner;

    GridNowTask(GridWeatherRequest owner, String location, Lang lang, Unit unit, HeWeather.OnResultWeatherGirdNowBeanListener listener) {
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
        // lang and unit are required, as their codes are read here.
        params.put("lang", lang.getCode());
        params.put("unit", unit.getCode());

        // The signature fields are added only if a key and user id are configured.
        GridWeatherRequest.addSignature(params);

        HttpClient.getInstance().postForBeans(Config.baseUrl + "weather/grid-now", params, GridNow.class, new ResultCallback<GridNow>() {
            @Override
            public void onSuccess(List<GridNow> result) {
                // Without a listener nothing is reported.
                if (listener != null) {
                    // The response must hold exactly one bean; a null, empty or longer list yields
                    // the empty-data error.
                    if (result == null || result.size() != 1) {
                        listener.onError(new RuntimeException(" Grid now data is empty "));
                    } else {
                        GridNow gridNow = result.get(0);
                        // A case-insensitive match on the OK code means success; other statuses
                        // become errors built from Code.toEnum's code and text.
                        if (Code.OK.getCode().equalsIgnoreCase(gridNow.getStatus())) {
                            listener.onSuccess(gridNow);
                        } else {
                            Code code = Code.toEnum(gridNow.getStatus());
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
