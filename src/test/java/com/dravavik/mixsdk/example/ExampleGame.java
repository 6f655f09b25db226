/*
 * Builds a GameActivity under Robolectric, makes one payment and one exit call through the proxy
 * singletons, then checks the callback strings the activity recorded.
 */
package com.dravavik.mixsdk.example;

import static org.junit.Assert.assertEquals;

import com.dravavik.mixsdk.ProxyPay;
import com.dravavik.mixsdk.ProxyUser;
import com.dravavik.mixsdk.bean.PayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The start: mvn -B test -Dtest=ExampleGame opens the game, pays one item and asks to exit. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	@Test
	public void play() {
		// setup() runs the activity through create, start and resume before the SDK proxies are
		// used.
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		System.out.println("inited: " + ProxyUser.getInstance().isInited());

		PayParams params = new PayParams();
		params.setPrice(600);
		params.setProductName("60 gems");
		params.setExtension("order-1");
		ProxyPay.getInstance().pay(params);

		ProxyUser.getInstance().exit();

		System.out.println("callbacks: " + game.callbacks);
		// List equality compares entries in sequence, so all three callbacks must arrive in
		// exactly this order.
		assertEquals(Arrays.asList("100 null", "121 1", "111 null"), game.callbacks);
	}
}
