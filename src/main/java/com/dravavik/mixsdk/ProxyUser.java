/*
 * A singleton created on first use around the QihuUser plugin. init builds the plugin and starts
 * its SDK, exit quits only when the plugin reports support for Method.exit, and isInited stays
 * false until init has run.
 */
package com.dravavik.mixsdk;

import android.app.Activity;

import com.dravavik.mixsdk.listener.IUser;
import com.dravavik.mixsdk.qihu.QihuUser;

public class ProxyUser {
	public enum Method {
		exit
	}

	private static ProxyUser instance;
	private IUser userPlugin;

	private ProxyUser() {
	}

	public static ProxyUser getInstance() {
		if (null == instance) {
			instance = new ProxyUser();
		}
		return instance;
	}

	public void init(Activity context) {
		userPlugin = new QihuUser(context);
		userPlugin.initSDK();
	}

	public void exit() {
		if (userPlugin.isSupportMethord(Method.exit)) {
			userPlugin.exit();
		}
	}

	public boolean isInited() {
		return null != userPlugin && userPlugin.isInited();
	}
}
