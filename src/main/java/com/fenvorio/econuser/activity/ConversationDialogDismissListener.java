/*
 * Stops the conversation screen's vibration whenever a dialog closes; if the activity has no
 * vibrator, the dismissal does nothing.
 */
package com.fenvorio.econuser.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class ConversationDialogDismissListener implements OnDismissListener {

	final EconConversationActivity activity;

	ConversationDialogDismissListener(EconConversationActivity econConversationActivity) {
		this.activity=econConversationActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.vibrator!=null) {
			activity.vibrator.cancel();
		}
	}

}
