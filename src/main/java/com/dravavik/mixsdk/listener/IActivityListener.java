/*
 * Receives the activity events that ProxySDK forwards, one method per event; it is called only
 * after setActivityCallback has registered an implementation.
 */
package com.dravavik.mixsdk.listener;

import android.app.Activity;
import android.content.Intent;

public interface IActivityListener {
	void onCreate(Activity activity);

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed(Activity activity);
}
