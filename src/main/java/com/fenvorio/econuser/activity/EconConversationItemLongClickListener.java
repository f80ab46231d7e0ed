/*
 * On a long press of a chat row, vibrates briefly. For messages of type 2, it also opens the copy
 * menu and stores the message's trimmed text as pendingText.
 */
package com.fenvorio.econuser.activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.EconConversationBean;

class EconConversationItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final EconConversationActivity activity;
	EconConversationItemLongClickListener(EconConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of conversationMessages, so position 3 reads index 2 and
		// position 0 is skipped.
		if (position >= 1) {
			EconConversationBean bean = activity.conversationMessages.get(position - 1);
			activity.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			// The pattern {0, 50} starts at once and vibrates for 50 ms; -1 means it does not
			// repeat.
			long[] pattern = {0, 50};
			activity.vibrator.vibrate(pattern, -1);
			if (bean.getMsgType() == 2) {
				activity.copyMenuDialog.show();
				activity.pendingText = bean.getMsgText().toString().trim();
			}
		}
		return false;
	}

}
