// Replacement for Umeng's game analytics agent, which no registry serves: it hands the
// game's payments on to MobclickAgent from the real Umeng common package.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMGameAgent {
	private static Context context;

	public static void init(Context c) {
		context = c.getApplicationContext();
	}

	public static void pay(double money, double coin, int source) {
		Map<String, Object> payment = new HashMap<>();
		payment.put("money", money);
		payment.put("coin", coin);
		payment.put("source", source);
		MobclickAgent.onEventObject(context, "pay", payment);
	}
}
