/*
 * Central entry point for the game. init stores the activity and the game's listener, then builds
 * the user and pay plugins. onCallBack passes plugin results on to that listener. Each lifecycle
 * method forwards its event to the IActivityListener given to setActivityCallback, and does
 * nothing while none is set. runOnMainThread and getOrientation use the stored activity, so they
 * need init first.
 */
package com.dravavik.mixsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.dravavik.mixsdk.bean.SDKConfigData;
import com.dravavik.mixsdk.bean.ScreenOrientation;
import com.dravavik.mixsdk.listener.IActivityListener;
import com.dravavik.mixsdk.listener.ISDKListener;

public class ProxySDK {
	private static ProxySDK instance;
	private Activity context;
	private ISDKListener listener;
	private IActivityListener activityCallback;

	private ProxySDK() {
	}

	public static ProxySDK getInstance() {
		if (null == instance) {
			instance = new ProxySDK();
		}
		return instance;
	}

	/**
	 * Calling again replaces the activity and the listener and builds new plugins; each
	 * GameActivity test relies on this to point the shared singleton at its own callback list.
	 */
	public void init(Activity context, ISDKListener listener) {
		this.context = context;
		this.listener = listener;
		ProxyUser.getInstance().init(context);
		ProxyPay.getInstance().init(context);
	}

	/**
	 * Only one callback is kept: a later call replaces the earlier one, and null stops all
	 * forwarding.
	 */
	public void setActivityCallback(IActivityListener callback) {
		this.activityCallback = callback;
	}

	/**
	 * Codes sent before init, while the listener is still null, are dropped silently.
	 */
	public void onCallBack(int code, Object data) {
		if (null != listener) {
			listener.onCallBack(code, data);
		}
	}

	public void runOnMainThread(Runnable runnable) {
		// context is only set by init, so calling this earlier fails.
		context.runOnUiThread(runnable);
	}

	public ScreenOrientation getOrientation() {
		// Only ORIENTATION_LANDSCAPE maps to LANDSCAPE; portrait and ORIENTATION_UNDEFINED both
		// give PORTRAIT.
		int orientation = context.getResources().getConfiguration().orientation;
		return orientation == Configuration.ORIENTATION_LANDSCAPE ? ScreenOrientation.LANDSCAPE
				: ScreenOrientation.PORTRAIT;
	}

	public boolean isDebug() {
		SDKConfigData configData = ProxyApplication.getInstance().getSDKConfigData();
		// False when the properties failed to load or the key is absent; otherwise
		// Boolean.parseBoolean decides, so "TRUE" gives true and "yes" or "1" give false.
		return null != configData && configData.getBoolean("isDebug");
	}

	public void onCreate(Activity activity) {
		if (null != activityCallback) {
			activityCallback.onCreate(activity);
		}
	}

	public void onStart(Activity activity) {
		if (null != activityCallback) {
			activityCallback.onStart(activity);
		}
	}

	public void onRestart(Activity activity) {
		if (null != activityCallback) {
			activityCallback.onRestart(activity);
		}
	}

	public void onResume(Activity activity) {
		if (null != activityCallback) {
			activityCallback.onResume(activity);
		}
	}

	public void onPause(Activity activity) {
		if (null != activityCallback) {
			activityCallback.onPause(activity);
		}
	}

	public void onStop(Activity activity) {
		if (null != activityCallback) {
			activityCallback.onStop(activity);
		}
	}

	public void onDestroy(Activity activity) {
		if (null != activityCallback) {
			activityCallback.onDestroy(activity);
		}
	}

	public void onNewIntent(Intent intent) {
		if (null != activityCallback) {
			activityCallback.onNewIntent(intent);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (null != activityCallback) {
			activityCallback.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onBackPressed(Activity activity) {
		if (null != activityCallback) {
			activityCallback.onBackPressed(activity);
		}
	}
}
