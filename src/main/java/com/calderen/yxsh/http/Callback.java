/*
 * Abstract base class for request callbacks with a generic result type T. Its hooks log by
 * default: onConnect, onCache2, onResponse2, onProgress2 and onFinish2. Only onFailureMessage,
 * onFailureCode and onFinish2 go beyond logging, with a network toast and expired-token detection.
 * A token match calls MyApplication.logout with the weakly held Context, so setContext should be
 * called before the request; otherwise that Context is null.
 */
package com.calderen.yxsh.http;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.calderen.yxsh.MyApplication;
import com.calderen.yxsh.utils.LogUtil;
import com.calderen.yxsh.utils.NetworkUtils;
import com.calderen.yxsh.utils.ToastUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Callback<T> {

  /**
   * Per-instance log tag; setTAG ignores null or empty input, so it stays "Callback" unless given
   * real text.
   */
  private String TAG = "Callback";

  // 此处使用弱引用
  private WeakReference<Context> weakContext = new WeakReference<>(null);

  protected void onConnect() {
    LogUtil.d(TAG, "onConnect: ");
  }

  protected void onFailureMessage(@Nullable String msg, @Nullable Exception e) {
    LogUtil.e(TAG, "onFailure: msg = [" + msg + "]", e);

    // With no connection and a null exception, both toasts appear: "网络未连接" and then msg.
    if (!NetworkUtils.isConnected(weakContext.get())) {
      ToastUtils.showShort("网络未连接");
    }

    if (null == e) {
      ToastUtils.showShort(msg);
    }
  }

  protected void onFailureCode(@Nullable int code, @Nullable Exception e) {
    LogUtil.e(TAG, "onFailure: code = [ " + code + "]", e);
    Context context = weakContext.get();
    // For example, code 200 equals TOKEN_ERROR and logs out. Any other code only logs.
    if (code == ApiConstants.TOKEN_ERROR) {   // token失效
      MyApplication.logout(context);
    }
  }


  protected void onCache2(T s) {
    LogUtil.d(TAG, "onCache() called with: s = [" + s + "]");
  }

  protected void onResponse2(T t, @Nullable String response) {
    Log.e(TAG, "onResponse() called with: t = [" + t + "], response = [" + response + "]");
  }


  protected void onProgress2(long currentSize, long totalSize, float progress, long networkSpeed) {
    LogUtil.d(TAG,
        "onProgress() called with: currentSize = [" + currentSize + "], totalSize = [" + totalSize
            + "]," +
            " progress = [" + progress + "], networkSpeed = [" + networkSpeed + "]");
  }


  protected void onFinish2(@Nullable T t, @Nullable Exception e) {
    LogUtil.e(TAG, "onFinish() called with: t = [" + t + "], e = [" + e + "]");

    Context context = weakContext.get();
    // The result's text must parse as a JSON object. For example, {"state":200} triggers logout,
    // while non-JSON text throws JSONException, which is only printed.
    if (null != t && !TextUtils.isEmpty(t.toString())) {

      try {
        JSONObject jsObject = new JSONObject(t.toString());
        if (jsObject.has("state") && jsObject.getInt("state") == ApiConstants.TOKEN_ERROR) {
          MyApplication.logout(context);  // token过期
        }

      } catch (JSONException e2) {
        e2.printStackTrace();
      }
    }
  }


  public void setTAG(String tag) {
    if (!TextUtils.isEmpty(tag)) {
      TAG = tag;
    }
  }

  /**
   * Each call replaces the reference, so the latest Context wins.
   */
  public void setContext(Context context) {
    weakContext = new WeakReference<>(context);
  }

  public String getTAG() {
    return TAG;
  }
}
