// Stand-in for the Umeng feedback SDK's agent. sync() runs at launch, startFeedbackActivity() opens
// the feedback screen; this plain stand-in has no server and no screen: sync() does nothing,
// startFeedbackActivity() only keeps the agent it was asked on.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {
	private static FeedbackAgent lastOpened;

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	/** Syncs the feedback replies at launch. */
	public void sync() {
	}

	/** Opens the feedback screen. */
	public void startFeedbackActivity() {
		lastOpened = this;
	}

	/** The agent whose feedback screen was opened last, or null. */
	public static FeedbackAgent getLastOpened() {
		return lastOpened;
	}

	public Context getContext() {
		return context;
	}
}
