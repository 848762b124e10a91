package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for RxFFmpeg (not served): receives a command's outcome on the main thread until disposed.
 */
public abstract class RxFFmpegSubscriber {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private volatile boolean disposed;

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    public void dispose() {
        disposed = true;
    }

    void deliver(Runnable callback) {
        MAIN.post(() -> {
            if (!disposed) {
                callback.run();
            }
        });
    }
}
