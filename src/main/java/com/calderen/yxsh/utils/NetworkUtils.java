package com.calderen.yxsh.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
public class NetworkUtils {
/**
 * Same value as Context.CONNECTIVITY_SERVICE.
 */
private static final String CONNECTIVITY_SERVICE = "connectivity";
/**
 * 判断当前手机网络是否可以正常联网
 *
 */
public static boolean isConnected(Context context) {
	ConnectivityManager connectManager = (ConnectivityManager) context
			.getSystemService(CONNECTIVITY_SERVICE);

	NetworkInfo mNetworkInfo = null;
	if (connectManager != null) {
		mNetworkInfo = connectManager.getActiveNetworkInfo();
	}
	if (mNetworkInfo != null) {
		return mNetworkInfo.isConnected();
	}
	return false;

}
}
