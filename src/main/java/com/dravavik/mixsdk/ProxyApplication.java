/*
 * Records the running Application for getInstance, then loads mixsdk_config.properties from the
 * assets into an SDKConfigData that ProxySDK.isDebug reads.
 */
package com.dravavik.mixsdk;

import android.app.Application;

import com.dravavik.mixsdk.bean.SDKConfigData;
import com.dravavik.mixsdk.util.SDKLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ProxyApplication extends Application {
	private static ProxyApplication instance;
	private SDKConfigData sdkConfigData;

	public static ProxyApplication getInstance() {
		return instance;
	}

	public SDKConfigData getSDKConfigData() {
		return sdkConfigData;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the config is read, so getInstance works even when loading fails.
		instance = this;
		try (InputStream in = getAssets().open("mixsdk_config.properties")) {
			Properties configs = new Properties();
			configs.load(in);
			sdkConfigData = new SDKConfigData(configs);
		} catch (IOException e) {
			// On failure sdkConfigData stays null, which getSDKConfigData then returns and isDebug
			// treats as false.
			SDKLog.e("mixsdk_config.properties not read: " + e);
		}
	}
}
