/*
 * Test activity in the game's role. Its listener appends each callback to a list that the tests
 * read, and every lifecycle override calls its super first and then forwards the event to
 * ProxySDK.
 */
package com.dravavik.mixsdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravavik.mixsdk.ProxySDK;

import java.util.ArrayList;
import java.util.List;

/** The game's part: init the SDK with a listener and forward the activity's lifecycle. */
public class GameActivity extends Activity {
	/** Each callback the game got, as "code data". */
	public final List<String> callbacks = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init has to come before the forwarded onCreate, since the tests show code 100 arriving
		// only at that forwarded call and the listener must already be set to receive it.
		ProxySDK.getInstance().init(this, (code, data) -> {
			// String concatenation turns null data into the text null, so init gives the entry
			// "100 null".
			callbacks.add(code + " " + data);
			System.out.println("game got callback " + code + " " + data);
		});
		ProxySDK.getInstance().onCreate(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ProxySDK.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		ProxySDK.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ProxySDK.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ProxySDK.getInstance().onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ProxySDK.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ProxySDK.getInstance().onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ProxySDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ProxySDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity before ProxySDK hears of the back press.
		super.onBackPressed();
		ProxySDK.getInstance().onBackPressed(this);
	}
}
