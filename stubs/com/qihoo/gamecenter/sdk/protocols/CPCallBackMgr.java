// Stand-in for the Qihoo 360 game SDK, which no registry serves: only what this module calls.
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {
	/** What the 360 floating window calls, e.g. with funcType 258 for an account switch. */
	public interface MatrixCallBack {
		void execute(Context context, int funcType, String funcParams);
	}
}
