/*
 * The two results that ProxySDK.getOrientation can report.
 */
package com.dravavik.mixsdk.bean;

public enum ScreenOrientation {
	LANDSCAPE, PORTRAIT
}
