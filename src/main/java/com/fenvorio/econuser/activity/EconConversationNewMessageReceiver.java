/*
 * Reacts to the new-message broadcast by fetching the conversation again and showing it through
 * loadConversation. Broadcasts with other actions are ignored.
 */
package com.fenvorio.econuser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvorio.econuser.task.ImMessageListTask;

class EconConversationNewMessageReceiver extends BroadcastReceiver {

	final EconConversationActivity activity;
	EconConversationNewMessageReceiver(EconConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_NEW_MSG_NOTIFY".equals(intent.getAction())) {
        	// Clears fromId, unlike pull-down refresh, which sets it to the oldest shown message's
        	// id. It then adopts the consult and patient ids carried by the broadcast, so later
        	// pull-down refreshes use them.
        	activity.fromId = "";
            activity.consultId = intent.getStringExtra("KEY_CONSULT_ID");
            activity.patientId = intent.getStringExtra("KEY_PATIENT_ID");
            ImMessageListTask task = new ImMessageListTask(activity, activity.consultId, activity.patientId, activity.fromId);
            task.setListener(new EconConversationNewMessageCallback(this));
			task.execute();
        }
	}

}
