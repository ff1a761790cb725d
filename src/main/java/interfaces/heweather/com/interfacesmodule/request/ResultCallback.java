package interfaces.heweather.com.interfacesmodule.request;

import java.util.List;

/**
 * 网络请求返回结果回调
 * @param <T>   返回结果最终的bean类
 */
public interface ResultCallback<T> {

    /**
     * 操作结果返回成功
     * @param body
     */
    void onSuccess(List<T> body);

    /**
     * 操作结果返回错误
     * @param throwable
     */
    void onError(Throwable throwable);
}
