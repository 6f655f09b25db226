/*
 * Read-only view over the loaded properties; a missing key gives null from getString and therefore
 * false from getBoolean.
 */
package com.dravavik.mixsdk.bean;

import java.util.Properties;

public class SDKConfigData {
	private final Properties configs;

	public SDKConfigData(Properties configs) {
		this.configs = configs;
	}

	public String getString(String key) {
		return configs.getProperty(key);
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}
}
