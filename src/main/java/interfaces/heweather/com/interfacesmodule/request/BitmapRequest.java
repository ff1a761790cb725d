/*
 * Downloads the cloud map image after authorization, and either hands the Bitmap to a listener or
 * writes it to a JPEG file. Both methods follow the same order. They authorize first; then, inside
 * onComplete, they sign an otherwise empty parameter map and post it to the map/cloudmap path
 * under Config.baseUrl through HttpClient's bitmap call. They differ only in what happens to the
 * decoded image.
 */
package interfaces.heweather.com.interfacesmodule.request;

import android.content.Context;
import android.graphics.Bitmap;

import interfaces.heweather.com.interfacesmodule.config.Config;
import interfaces.heweather.com.interfacesmodule.net.HttpClient;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片加载
 */
public final class BitmapRequest extends Authorizer{

    public BitmapRequest(Context context){
        super(context);
    }

    public final void getCloudMap(final HeWeather.OnResultBitmapListener listener){
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                // The map starts empty, so the request carries no query parameters beyond whatever
                // addSignature puts in.
                final Map<String, String> paramsMap = new HashMap<>();
                addSignature(paramsMap);
                HttpClient.getInstance().postForBitmap(Config.baseUrl + "map/cloudmap", paramsMap, new ImageCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The try also covers listener.onSuccess, so an exception thrown by the
                        // listener comes back to it through listener.onError with the wrapping
                        // message.
                        try {
                            if (bitmap != null) {
                                listener.onSuccess(bitmap);
                            } else {
                                listener.onError(new RuntimeException(" Response data is null.  "));
                            }
                        } catch (Exception e) {
                            listener.onError(new RuntimeException(" Save input stream to bitmap occurred Exception.  ", e));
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

    /**
     * Writes the downloaded image to directory + fileName. Plain concatenation adds no separator:
     * "/sdcard/test" with "map.jpg" gives "/sdcard/testmap.jpg".
     */
    public final void saveCloudMap(final String fileName,
                                   final String directory/* 最后一个需要是/, 如/sdcard/test/ */,
                                   final HeWeather.OnResultFileListener listener){
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                final Map<String, String> paramsMap = new HashMap<>();
                addSignature(paramsMap);
                HttpClient.getInstance().postForBitmap(Config.baseUrl + "map/cloudmap", paramsMap, new ImageCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        BufferedOutputStream bos = null;
                        try {
                            File file = new File(directory + fileName);
                            // The result of delete is not checked. If the old file stays,
                            // FileOutputStream either overwrites it or throws into the catch
                            // below.
                            if (file.exists()) { // 存在，删除
                                file.delete();
                            }
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            // Quality 100 is the top of Bitmap.compress's 0 to 100 scale. A null
                            // bitmap throws here and is reported through the catch.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            // An exception thrown by listener.onSuccess also lands in the catch
                            // below, so the listener can get onError after onSuccess.
                            listener.onSuccess(file);
                        } catch (Exception e) {
                            // The stream is closed again quietly, in case the failure came before
                            // the close above. Errors from close are swallowed so that the
                            // original exception reaches the listener.
                            try {
                                if (bos != null) {
                                    bos.close();
                                }
                            } catch (Exception ignore) {
                            }
                            listener.onError(new RuntimeException(" Save bitmap to file occurred Exception.  ", e));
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
