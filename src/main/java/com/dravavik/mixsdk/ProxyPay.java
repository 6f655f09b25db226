/*
 * A singleton created on first use that passes each pay request to its plugin; ProxySDK.init calls
 * init, which builds the QihuPay plugin, and that has to happen before pay.
 */
package com.dravavik.mixsdk;

import android.app.Activity;

import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.listener.IPay;
import com.dravavik.mixsdk.qihu.QihuPay;

public class ProxyPay {
	private static ProxyPay instance;
	private IPay payPlugin;

	private ProxyPay() {
	}

	public static ProxyPay getInstance() {
		if (null == instance) {
			instance = new ProxyPay();
		}
		return instance;
	}

	public void init(Activity context) {
		payPlugin = new QihuPay(context);
	}

	public void pay(PayParams data) {
		payPlugin.pay(data);
	}
}
