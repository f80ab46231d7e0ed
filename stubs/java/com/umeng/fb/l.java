// Stand-in for the Umeng feedback SDK's agent, kept under the obfuscated name the app calls
// (com.umeng.fb.l). c() is the sync at launch, f() opens the feedback screen; this plain
// stand-in has no server and no screen: c() does nothing, f() only keeps the agent it was asked on.
package com.umeng.fb;

import android.content.Context;

public class l {
	private static l lastOpened;

	private final Context context;

	public l(Context context) {
		this.context = context;
	}

	/** Syncs the feedback replies at launch. */
	public void c() {
	}

	/** Opens the feedback screen. */
	public void f() {
		lastOpened = this;
	}

	/** The agent whose feedback screen was opened last, or null. */
	public static l getLastOpened() {
		return lastOpened;
	}

	public Context getContext() {
		return context;
	}
}
