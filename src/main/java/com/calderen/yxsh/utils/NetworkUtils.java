/*
 * Reports whether the device's active network is connected, returning false when the connectivity
 * service or an active network is absent.
 */
package com.calderen.yxsh.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
public class NetworkUtils {
/**
 * 判断当前手机网络是否可以正常联网
 *
 */
public static boolean isConnected(Context context) {
	ConnectivityManager connectManager = (ConnectivityManager) context
			.getSystemService(Context.CONNECTIVITY_SERVICE);

	NetworkInfo networkInfo = null;
	if (connectManager != null) {
		networkInfo = connectManager.getActiveNetworkInfo();
	}
	if (networkInfo != null) {
		return networkInfo.isConnected();
	}
	return false;

}
}
