/*
 * Looks up cities from a given location string or from the device's current position, and delivers
 * one Search result to a listener. searchByCurrentPosition gets coordinates from LocationHelper
 * and hands them to searchByLocation. searchByLocation waits for authorize to complete, then
 * builds the parameters, signs them, adds the user key and posts to Config.searchUrl. The response
 * list becomes a single outcome: one bean with an OK status goes to onSuccess, and anything else
 * goes to onError. When the listener is null, results and errors are dropped.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.search.Search;
import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.net.LocationHelper;
import interfaces.heweather.com.interfacesmodule.view.HeConfig;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */

public final class SearchRequest extends Authorizer {

    public SearchRequest(Context context) {
        super(context);
    }

    /**
     * 根据经纬度，检索城市
     */
    public final void searchByLocation(final String location, final String group, final int number,
                          final Lang lang, final HeWeather.OnResultSearchBeansListener listener) {
        // The request is built only inside onComplete, so nothing is sent until authorize calls it
        // back.
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {

                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("group", group);
                // number is turned into text by concatenation, so 10 becomes "10"; lang must not
                // be null because getCode is called on it.
                params.put("number", number + "");


                // add signature
                addSignature(params);

                // 添加用户 key参数
                params.put("key", HeConfig.getKey());

                HttpClient.getInstance().postForBeans(Config.searchUrl, params, Search.class, new ResultCallback<Search>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(List<Search> beans) {
                        if (listener != null) {
                            // Exactly one bean is expected; a null list, an empty list or two or
                            // more beans all take the "Search data is empty" path.
                            if (beans != null && beans.size() == 1) {
                                // The status is matched against Code.OK ignoring case; a null
                                // status compares false and falls to the error branch.
                                if (Code.OK.getCode().equalsIgnoreCase(beans.get(0).getStatus())) {
                                    listener.onSuccess(beans.get(0));
                                } else {
                                    // The non-OK status is mapped through Code.toEnum so the error
                                    // message carries both its code and its text.
                                    Code code = Code.toEnum(beans.get(0).getStatus());
                                    listener.onError(new Throwable(" Code [ " +
                                            code.getCode() + " ], msg [ " +
                                            code.getTxt() + " ] "));
                                }
                            } else {
                                listener.onError(new RuntimeException(" Search data is empty "));
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 根据当前位置，检索城市
     */
    public final void searchByCurrentPosition(final Lang lang, final String group, final int number,
                                 final HeWeather.OnResultSearchBeansListener listener) {
        LocationHelper.getLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // Coordinates are joined as longitude then latitude, so 39.9 and 116.4 give
                // "116.4,39.9".
                searchByLocation(longitude + "," + latitude, group, number, lang, listener);
            }

            @Override
            public void onError(String error) {
                // Location failures arrive as a string and are wrapped in a Throwable, so the
                // listener sees the same error type as for request failures.
                if (listener != null) {
                    listener.onError(new Throwable(error));
                }
            }
        });
    }

}
