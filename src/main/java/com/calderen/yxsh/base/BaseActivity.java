/*
 * Base for screens. On creation it dims the window when the night setting is on. It shows and
 * hides one reused loading dialog, and it puts the user's token into OkGo's common headers so that
 * later requests carry it. addTokenHeader is static and package-visible so that BaseFragment can
 * reuse it.
 */
package com.calderen.yxsh.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.calderen.yxsh.UserManager;
import com.calderen.yxsh.utils.PreferencesUtil;
import com.calderen.yxsh.widget.LoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

public class BaseActivity extends AppCompatActivity {
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode reads the saved brightness, or 20 if none is stored; 20 becomes 20/255 in
        // changeAppBrightness, about 0.08 of full brightness.
        if (PreferencesUtil.getValue("isnight", false)) {
            changeAppBrightness(this, PreferencesUtil.getValue("nowbrightness", 20));
        }
    }

    public void showLoadingProgress(String tag, String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        // The dialog is built only once, so msg takes effect only on the first call; later calls
        // change only the two cancel flags before showing it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, msg, 0);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        loadingDialog.show();
    }

    public void dismissLoadingProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void addHttpheader() {
        addTokenHeader();
    }

    static void addTokenHeader() {
        HttpHeaders headers = new HttpHeaders();
        // Common headers go on every later OkGo request, so this must run again whenever the
        // stored token changes.
        headers.put("token", UserManager.getToken());
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /**
     * 设置当前窗口亮度，-1 为跟随系统
     */
    public void changeAppBrightness(Context context, int brightness) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 hands brightness back to the system. Other values are raised to at least 1 and scaled
        // from the 0–255 range to the window's 0–1 range, so 0 gives 1/255 and 255 gives 1.0.
        lp.screenBrightness = brightness == -1
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : Math.max(brightness, 1) / 255f;
        window.setAttributes(lp);
    }
}
