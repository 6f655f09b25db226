/*
 * ProxySDK.onCallBack hands each plugin result to the game through this.
 */
package com.dravavik.mixsdk.listener;

/** The game's listener: 100 init done, 111 exit chosen, 120 paid, 121 pay failed. */
public interface ISDKListener {
	void onCallBack(int code, Object data);
}
