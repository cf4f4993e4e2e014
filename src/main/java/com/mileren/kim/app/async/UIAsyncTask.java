package com.mileren.kim.app.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs doInBackgroundUI on a worker thread of its own, then onPostExecuteUI with its result on
 * the main thread.
 */
public abstract class UIAsyncTask {

    public abstract Object doInBackgroundUI(Object... params);

    public abstract void onPostExecuteUI(Object result);

    public void execute(Object... params) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Object result = doInBackgroundUI(params);
            main.post(() -> onPostExecuteUI(result));
        }, getClass().getSimpleName()).start();
    }
}
