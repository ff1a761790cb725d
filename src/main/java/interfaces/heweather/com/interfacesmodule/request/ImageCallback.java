package interfaces.heweather.com.interfacesmodule.request;

import android.graphics.Bitmap;

/**
 * A callback for manipulating with image loading request.
 *
 */
public interface ImageCallback {
    /**
     * On image loading success.
     *
     * @param bitmap the bitmap loaded
     */
    void onSuccess(Bitmap bitmap);

    /**
     * On image loading error.
     *
     * @param error error
     */
    void onError(Throwable error);
}
