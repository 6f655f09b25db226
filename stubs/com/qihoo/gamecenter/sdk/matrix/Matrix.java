// Stand-in for the Qihoo 360 game SDK, a sign-in and billing service that no registry
// serves. invokeActivity starts the 360 screen's intent and answers as that screen would
// with no 360 account behind it: pay unpaid, quit chosen, account switch cancelled.
// The lifecycle calls do nothing.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

public class Matrix {
	/** The floating window's callback that setActivity was given. */
	public static CPCallBackMgr.MatrixCallBack matrixCallBack;
	/** When not null, the answer of every screen in place of the stand-in's own. */
	public static String answer;

	public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callBack, boolean isOnline) {
		matrixCallBack = callBack;
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		context.startActivity(intent);
		String data = answer;
		if (null == data) {
			switch (intent.getIntExtra("function_code", 0)) {
				case 1025:
					data = "{\"error_code\":1}";
					break;
				case 2050:
					data = "{\"which\":2}";
					break;
				default:
					data = "{\"errno\":-1}";
			}
		}
		// The reply is delivered inside invokeActivity, before it returns; the real SDK replies
		// only after the 360 screen it opened has closed.
		callback.onFinished(data);
	}

	public static void onStart(Activity activity) {
	}

	public static void onRestart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void destroy(Activity activity) {
	}

	public static void onNewIntent(Context context, Intent intent) {
	}

	public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
	}
}
