/*
 * Payment plugin contract; ProxyPay.pay hands each PayParams to it.
 */
package com.dravavik.mixsdk.listener;

import com.dravavik.mixsdk.bean.PayParams;

public interface IPay {
	void pay(PayParams data);
}
