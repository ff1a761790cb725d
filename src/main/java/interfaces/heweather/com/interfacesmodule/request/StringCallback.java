/*
 * A callback pair that delivers either a result string or the Throwable that ended the call.
 */
package interfaces.heweather.com.interfacesmodule.request;

public interface StringCallback {
    void onSuccess(String str);
    void onError(Throwable throwable);
}
