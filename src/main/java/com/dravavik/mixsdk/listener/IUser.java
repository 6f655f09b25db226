/*
 * User plugin contract that ProxyUser drives: initSDK at init, then isSupportMethord decides
 * whether exit runs.
 */
package com.dravavik.mixsdk.listener;

import com.dravavik.mixsdk.ProxyUser;

public interface IUser {
	void initSDK();

	boolean isSupportMethord(ProxyUser.Method m);

	void exit();

	boolean isInited();
}
