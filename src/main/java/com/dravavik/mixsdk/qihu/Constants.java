/*
 * Holds fixed values that the 360 channel code uses.
 */
package com.dravavik.mixsdk.qihu;

public class Constants {
	/** The game's name that the 360 pay screen shows. */
	public static final String appName = "MixSDK Game";
}
