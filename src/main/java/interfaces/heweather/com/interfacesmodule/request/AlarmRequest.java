/*
 * Fetches weather alarm data: each request first waits for the inherited authorize step, then
 * builds a parameter map, passes it to addSignature and posts it to Config.baseUrl plus an action
 * path through the shared HttpClient instance. Replies arrive as lists of beans whose status
 * strings are compared with Code.OK; matching beans reach the caller's listener, and otherwise an
 * error built from a Code is sent. getAlarmsByLocation first asks LocationHelper for a device fix
 * and then runs getAlarms with it. getAllAlarms sends only what addSignature puts in the map and
 * expects exactly one bean back.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.alarm.Alarm;
import interfaces.heweather.com.interfacesmodule.bean.alarm.AlarmAll;
import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.net.LocationHelper;
import interfaces.heweather.com.interfacesmodule.net.LocationHelper.LocationCallback;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据获取工具
 */
public final class AlarmRequest extends Authorizer{

    /**
     * The context goes to Authorizer; the ByLocation method later reads it back through the
     * inherited context field to ask LocationHelper for a fix.
     */
    public AlarmRequest(Context context) {
        super(context);
    }

    /**
     * Nothing is sent until authorize calls onComplete, so lang and unit are dereferenced only
     * then, not when getAlarms is called; a null lang or unit fails inside the callback.
     */
    public final void getAlarms(final String location, final Lang lang, final Unit unit
            , final HeWeather.OnResultAlarmBeansListener listener){
        // Appended to Config.baseUrl, so the request goes to baseUrl followed by "alarm".
        final String ACTION_NAME = "alarm";
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                Map<String,String> params = new HashMap<>();
                params.put("location",location);
                params.put("lang",lang.getCode());
                params.put("unit",unit.getCode());
                // Runs after location, lang and unit are in the map, and the same map object is
                // what gets posted.
                addSignature(params);
                HttpClient.getInstance().
                        postForBeans(Config.baseUrl+ACTION_NAME, params, Alarm.class, new ResultCallback<Alarm>() {

                            @Override
                            public void onSuccess(List<Alarm> alarms) {
                                // A null listener still lets the request go out; the reply is
                                // simply dropped.
                                if(listener == null){
                                    return;
                                }
                                if(alarms == null || alarms.size()<=0){
                                    listener.onError(new RuntimeException(" Alarm data is empty "));
                                    return;
                                }
                                List<Alarm> alarmList = new ArrayList<>();
                                // Overwritten by every entry whose status is not OK, so when no
                                // entry passes, the code reported is the one from the last entry
                                // in the list.
                                Code code = Code.UNKNOWN_CODE;
                                for(int i=0;i<alarms.size();i++){
                                    // Case-insensitive match: with statuses [OK, X, ok] the first
                                    // and third beans are kept and X is remembered only as a code.
                                    if(Code.OK.getCode().equalsIgnoreCase(alarms.get(i).getStatus())){
                                        alarmList.add(alarms.get(i));
                                    }else{
                                        code = Code.toEnum(alarms.get(i).getStatus());
                                    }
                                }
                                // Any single OK bean wins: failed entries alongside it are dropped
                                // without being reported.
                                if(alarmList.size()>0){
                                    listener.onSuccess(alarmList);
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

    public final void getAlarmsByLocation(final Lang lang, final Unit unit
            , final HeWeather.OnResultAlarmBeansListener listener){
        // The request runs only after LocationHelper returns a fix; a location failure arrives as
        // a plain message and is wrapped in a Throwable.
        LocationHelper.getLocation(context, new LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                // The coordinates are joined as "longitude,latitude" and used as the location for
                // getAlarms.
                getAlarms(longitude+","+latitude,lang,unit,listener);
            }

            @Override
            public void onError(String errMsg) {
                listener.onError(new Throwable(errMsg));
            }
        });
    }

    /**
     * Same authorize-then-post flow as getAlarms, but to "alarm/all", with no caller-supplied
     * parameters and a single-object result.
     */
    public final void getAllAlarms(final HeWeather.OnResultAlarmAllBeansListener listener){
        final String ACTION_NAME = "alarm/all";
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                Map<String,String> params = new HashMap<>();
                addSignature(params);
                HttpClient.getInstance().
                        postForBeans(Config.baseUrl+ACTION_NAME, params, AlarmAll.class, new ResultCallback<AlarmAll>() {

                            @Override
                            public void onSuccess(List<AlarmAll> beans) {
                                if(listener == null){
                                    return;
                                }
                                // Exactly one bean is accepted; an empty list and a list of two or
                                // more both end in the "empty" error.
                                if(beans!=null && beans.size()==1){
                                    AlarmAll alarmAll = beans.get(0);
                                    if(Code.OK.getCode().equalsIgnoreCase(alarmAll.getStatus())){
                                        listener.onSuccess(alarmAll);
                                    }else{
                                        // A single bean with a non-OK status is turned into a
                                        // Code, whose code and text go into the error message.
                                        Code code = Code.toEnum(alarmAll.getStatus());
                                        listener.onError(new RuntimeException(" Return code ["+code.getCode()+"]" + ", txt ["+code.getTxt() + "] "));
                                    }
                                }else{
                                    listener.onError(new RuntimeException(" Alarm all data is empty "));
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
}
