package com.dravavik.mixsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.example.GameActivity;
import com.dravavik.mixsdk.listener.IActivityListener;
import com.dravavik.mixsdk.qihu.QihuSDK;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QihuChannelTest {
	private ActivityController<GameActivity> controller;
	private GameActivity game;

	@Before
	public void openGame() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = controller.get();
	}

	@After
	public void resetAnswer() {
		Matrix.answer = null;
	}

	/**
	 * Sets the reply first and clears the list, so only this payment's callbacks are checked and
	 * the 100 recorded during setup is gone.
	 */
	private void pay(String answer) {
		Matrix.answer = answer;
		PayParams params = new PayParams();
		params.setPrice(650);
		params.setProductName("65 gems");
		params.setExtension("order-7");
		game.callbacks.clear();
		ProxyPay.getInstance().pay(params);
	}

	@Test
	public void initCallsBackOnlyOnCreate() {
		assertEquals(Collections.singletonList("100 null"), game.callbacks);
		assertTrue(ProxyUser.getInstance().isInited());

		// Clearing the QihuSDK singleton lets the checks below watch a fresh initialisation happen
		// again.
		QihuSDK.instance = null;
		List<Integer> codes = new ArrayList<>();
		Activity other = Robolectric.buildActivity(Activity.class).get();
		ProxySDK.getInstance().init(other, (code, data) -> codes.add(code));
		// init alone leaves the plugin uninitialised; only the forwarded onCreate completes it,
		// and code 100 arrives then, exactly once.
		assertFalse(ProxyUser.getInstance().isInited());
		ProxySDK.getInstance().onCreate(other);
		assertTrue(ProxyUser.getInstance().isInited());
		assertEquals(Collections.singletonList(100), codes);
	}

	@Test
	public void adSlotsComeFromTheConfigFile() {
		QihuSDK sdk = QihuSDK.getInstance();
		assertEquals("umeng-app-key", sdk.getUmeng_appkey());
		assertEquals("inter-slot-2", sdk.getAdInsterposid(2));
		assertEquals("reward-slot-20", sdk.getAdRewardVideoposid(20));
		assertEquals("banner-slot-1", sdk.getAdBannerposid(1));
		assertEquals("fullscreen-slot-1", sdk.getFullScreenVideoposid(1));
		assertEquals("native-slot-1", sdk.getAdNativeid(1));
		assertEquals("splash-slot", sdk.getAdSplashposid());
		assertEquals("float-slot", sdk.getAdFloatposid());
		// A level the config lacks and a key that is present with an empty value both give null,
		// not an empty string.
		assertNull("missing level", sdk.getAdInsterposid(3));
		assertNull("empty key", sdk.getAdBannerposid(2));
	}

	@Test
	public void lifecycleReachesTheActivityListener() {
		List<String> calls = new ArrayList<>();
		// A dynamic proxy records each IActivityListener method name and replaces any callback set
		// before; returning add's boolean is harmless because results of void methods are ignored.
		ProxySDK.getInstance().setActivityCallback((IActivityListener) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] {IActivityListener.class},
				(proxy, method, args) -> calls.add(method.getName())));
		// restart makes Android call onRestart and then onStart, and resume adds onResume.
		// onCreate is absent because the recorder was installed after setup.
		controller.pause().stop().restart().resume().newIntent(new Intent());
		// Called on ProxySDK directly rather than through the activity.
		ProxySDK.getInstance().onActivityResult(1, Activity.RESULT_OK, null);
		// Activity.onBackPressed finishes the activity before ProxySDK forwards the event, and
		// destroy then delivers onDestroy last.
		game.onBackPressed();
		controller.destroy();
		assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume",
				"onNewIntent", "onActivityResult", "onBackPressed", "onDestroy"), calls);
	}

	@Test
	public void unpaidPayCallsBackFailureWithTheIntentOfThePrice() {
		pay(null);
		assertEquals(Collections.singletonList("121 1"), game.callbacks);
		// The started pay intent carries the price as text, so 650 fen becomes the amount "650",
		// next to the product name.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(1025, intent.getIntExtra("function_code", 0));
		assertEquals("650", intent.getStringExtra("amount"));
		assertEquals("65 gems", intent.getStringExtra("product_name"));
	}

	@Test
	public void paidPayCallsBackTheExtension() {
		// error_code 0 counts as paid, and the callback data is the PayParams extension, order-7.
		pay("{\"error_code\":0}");
		assertEquals(Collections.singletonList("120 order-7"), game.callbacks);
	}

	@Test
	public void payAnswerThatIsNotJsonFailsOnceAndEmptyOneIsIgnored() {
		// Text that cannot be parsed gives one failure with null data, while an empty reply gives
		// no callback at all.
		pay("not json");
		assertEquals(Collections.singletonList("121 null"), game.callbacks);
		pay("");
		assertEquals(Collections.emptyList(), game.callbacks);
	}

	@Test
	public void exitCallsBackUnlessTheGameIsKept() {
		game.callbacks.clear();
		// which 0 keeps the game running: the quit screen still opens with code 2050, but no
		// callback follows.
		Matrix.answer = "{\"which\":0}";
		ProxyUser.getInstance().exit();
		assertEquals(Collections.emptyList(), game.callbacks);
		assertEquals(2050, shadowOf(game).getNextStartedActivity().getIntExtra("function_code", 0));

		Matrix.answer = null;
		ProxyUser.getInstance().exit();
		assertEquals(Collections.singletonList("111 null"), game.callbacks);
	}

	@Test
	public void floatingWindowSwitchesAccount() {
		// funcType 1 starts nothing; only 258 opens the account switch screen, and for this
		// activity its screen_orientation extra is false.
		Matrix.matrixCallBack.execute(game, 1, null);
		assertNull(shadowOf(game).getNextStartedActivity());
		Matrix.matrixCallBack.execute(game, 258, null);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(258, intent.getIntExtra("function_code", 0));
		assertFalse(intent.getBooleanExtra("screen_orientation", true));
	}
}
