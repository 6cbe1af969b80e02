// Stand-in for zbar's QrManager (cn.bertsir.zbar): no camera; the scanned code is system property zbar.scan.
package cn.bertsir.zbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * init ignores its config; startScan never calls back when zbar.scan is unset.
 */
public class QrManager {
    private static final QrManager INSTANCE = new QrManager();

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        return this;
    }

    public void startScan(Activity activity, final OnScanResultCallback callback) {
        final String result = System.getProperty("zbar.scan");
        if (result != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onScanSuccess(result));
        }
    }

    public interface OnScanResultCallback {
        void onScanSuccess(String result);
    }
}
