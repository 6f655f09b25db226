/*
 * Payment entry for this channel: each request goes to the QihuSDK singleton with the activity
 * given at construction.
 */
package com.dravavik.mixsdk.qihu;

import android.app.Activity;

import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.listener.IPay;

public class QihuPay  implements IPay {
	private Activity context;

	public QihuPay(Activity c) {
		this.context = c;
	}

	@Override
	public void pay(PayParams data) {
		QihuSDK.getInstance().pay(context, data);
	}
}
