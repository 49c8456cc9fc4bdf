/*
 * Debug logging that passes the tag and message straight to Android's Log.
 */
package com.lanrinex.nanobox.log;

import android.util.Log;

public class NaNoLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
