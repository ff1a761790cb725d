package interfaces.heweather.com.interfacesmodule.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs what it is given on the main looper, so that listeners hear on the main thread.
 */
public final class MainThreadExecutor {
    private static volatile MainThreadExecutor instance = null;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        // Double-checked locking: volatile on instance makes other threads see a fully built
        // executor, and the lock stops a second one from being made.
        if (instance == null) {
            synchronized (MainThreadExecutor.class) {
                if (instance == null) {
                    instance = new MainThreadExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        // post queues the runnable and returns at once, even when the caller is already on the
        // main thread.
        handler.post(runnable);
    }
}
