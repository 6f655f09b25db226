/*
 * Holds the settings that every channel SDK reads from the shared config: the debug flag, the
 * analytics app key and channel, and the advertising slot IDs. A subclass calls initBaseSDK once.
 * That call pulls the config from ProxyApplication and fills these fields, and the getters then
 * serve them to callers. Anything the config lacked comes back as null.
 */
package com.dravavik.mixsdk;

import android.app.Activity;
import android.util.Log;

import com.dravavik.mixsdk.bean.SDKConfigData;
import com.dravavik.mixsdk.util.SDKLog;

public class BaseProxySDK {
	/**
	 * Static, so all subclasses share one monitor when they build their singletons.
	 */
	protected static Object lock = new Object();
	public SDKConfigData configData;

	public boolean isInited = false;
	/**
	 * Starts true, so messages logged before or without a config, such as the load failure
	 * message, still print.
	 */
	public boolean isDebug = true;

	public String umengAppkey;
	public String umengAppChannel;

	public String adSplashposid;
	public String adFloatposid;
	/**
	 * A length of 21 lets slot numbers 1 to 20 be used directly as indices. Index 0 is never
	 * filled.
	 */
	public String[] adInsterposid = new String[21];
	public String[] adFullScreenposid = new String[21];
	public String[] adNativeid = new String[21];
	public String[] adBannerposid = new String[21];
	public String[] adRewardVideoposid = new String[21];

	public String getAdSplashposid() {
		return adSplashposid;
	}

	public void setAdSplashposid(String adSplashposid) {
		this.adSplashposid = adSplashposid;
	}

	protected void initBaseSDK(Activity mContext) {
		this.configData = ProxyApplication.getInstance().getSDKConfigData();
		// With no config, every field keeps its default, so isDebug stays true and every ID getter
		// returns null.
		if (null == this.configData) {
			Log("获取config配置文件失败");
		} else {
			isDebug = configData.getBoolean("isDebug");

			umengAppkey = configData.getString("umengappkey");
			umengAppChannel = configData.getString("umengchannel");
			// ad slots are numbered 1..20
			for (int i = 1; i <= 20; i++)
			{
				// A key that is missing or empty leaves its slot null. For example,
				// adinsterposid3="" makes getAdInsterposid(3) return null rather than "".
				if (null != configData.getString("adinsterposid" + i)
						&& !configData.getString("adinsterposid" + i).equals(
								"")) {
					adInsterposid[i] = configData.getString("adinsterposid" + i);
					SDKLog.e("adInterposid" + adInsterposid[i]);
				}
				if (null != configData.getString("adfullscreenposid" + i)
						&& !configData.getString("adfullscreenposid" + i)
								.equals("")) {
					adFullScreenposid[i] = configData.getString("adfullscreenposid"
							+ i);
				}
				if (null != configData.getString("adrewardvideoposid" + i)
						&& !configData.getString("adrewardvideoposid" + i)
						.equals("")) {
					adRewardVideoposid[i] = configData.getString("adrewardvideoposid"
							+ i);
				}

				if (null != configData.getString("adnativeid" + i)
						&& !configData.getString("adnativeid" + i).equals("")) {
					adNativeid[i] = configData.getString("adnativeid" + i);
					SDKLog.e("adnativeid" + adNativeid[i]);
				}
				if (null != configData.getString("adbannerposid" + i)
						&& !configData.getString("adbannerposid" + i).equals("")) {
					adBannerposid[i] = configData.getString("adbannerposid" + i);
				}
			}
			// Unlike the numbered slots, splash and float IDs are copied as-is, so an empty config
			// value stays "".
			adSplashposid = configData.getString("adsplashid");
			adFloatposid=configData.getString("adfloatid");
			Log("===是否测试平台===" + ProxySDK.getInstance().isDebug());

			Log("===Umeng参数获取APPKEY===" + umengAppkey);
			Log("===Umeng参数获取CHANNEL===" + umengAppChannel);

		}

	}

	public boolean isInited() {
		return isInited;
	}

	public String getUmeng_appkey() {
		return umengAppkey;
	}

	public String getUmeng_appchannel() {
		return umengAppChannel;
	}

	/**
	 * level is a raw array index: 1 to 20 map to config slots, 0 always gives null, and anything
	 * below 0 or above 20 throws ArrayIndexOutOfBoundsException. The same holds for the other
	 * indexed getters.
	 */
	public String getAdInsterposid(int level) {
		return adInsterposid[level];
	}

	public String getAdBannerposid(int level) {
		return adBannerposid[level];
	}


	public String getAdRewardVideoposid(int level) {
		return adRewardVideoposid[level];
	}

	public String getFullScreenVideoposid(int level) {
		return adFullScreenposid[level];
	}

	public String getAdFloatposid(){
		return  this.adFloatposid;
	}
	public String getAdNativeid(int level) {
		return adNativeid[level];
	}

	/**
	 * Writes at error level under the tag "sdk", and only while isDebug is set. After init,
	 * isDebug holds the config's isDebug value.
	 */
	protected void Log(String message) {
		if (isDebug) {
			Log.e("sdk", message);
		}
	}

}
