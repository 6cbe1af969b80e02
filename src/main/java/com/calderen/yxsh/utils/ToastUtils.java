/*
 * Posts each toast to a Handler on the main looper, so the Toast is built on the main thread
 * whichever thread calls it, using MyApplication's instance as its context.
 */
package com.calderen.yxsh.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calderen.yxsh.MyApplication;

/**
 * Short toasts from any thread; a null or empty text shows nothing.
 */
public class ToastUtils {
    /**
     * Bound to the main looper when the class loads, so the thread that first touches this class
     * does not matter.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(final String msg) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
