/*
 * Account adapter for this channel: init, exit and inited checks all go to the QihuSDK singleton,
 * using the activity given at construction.
 */
package com.dravavik.mixsdk.qihu;

import android.app.Activity;

import com.dravavik.mixsdk.ProxyUser;
import com.dravavik.mixsdk.listener.IUser;
import com.dravavik.mixsdk.util.ArraysUtil;

public class QihuUser implements IUser{
	private Activity context;
	private String [] supportedMethods = {"exit"};

	public QihuUser(Activity c){
		this.context = c;
	}
	@Override
	public void initSDK() {
		QihuSDK.getInstance().initSDK(context);		
	}

	@Override
	public boolean isSupportMethord(ProxyUser.Method m) {
		// True only when m.toString() equals "exit", the sole entry in supportedMethods.
		return  ArraysUtil.contain(supportedMethods, m.toString());
	}

	@Override
	public void exit() {
		QihuSDK.getInstance().exit(context);
		
	}

	@Override
	public boolean isInited() {
		return QihuSDK.getInstance().isInited();
	}

}
