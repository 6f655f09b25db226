// Stand-in for the Qihoo 360 game SDK, which no registry serves: the activity that hosts
// the 360 screens (pay, quit, account switch). It shows nothing; Matrix answers for it.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
