/*
 * A static helper that answers whether the device has a connected active network.
 */
package com.lanrinex.nanobox;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SDKTools {
	/** True when the active network is connected. */
	public static boolean isNetworkAvaiable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null means there is no active network at all, and it counts as unavailable.
		return info != null && info.isConnected();
	}
}
