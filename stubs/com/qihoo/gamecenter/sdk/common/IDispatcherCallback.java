// Stand-in for the Qihoo 360 game SDK, which no registry serves: only what this module calls.
package com.qihoo.gamecenter.sdk.common;

/** Receives the JSON answer of a 360 screen. */
public interface IDispatcherCallback {
	void onFinished(String data);
}
