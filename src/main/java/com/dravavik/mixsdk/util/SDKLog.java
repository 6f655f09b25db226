/*
 * Writes error messages to Logcat under the tag mixsdk.
 */
package com.dravavik.mixsdk.util;

import android.util.Log;

public class SDKLog {
	public static void e(String message) {
		Log.e("mixsdk", message);
	}
}
