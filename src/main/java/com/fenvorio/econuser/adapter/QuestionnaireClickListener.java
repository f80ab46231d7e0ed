/*
 * Opens the questionnaire details screen for a conversation message. The URL comes from the
 * message's questionnaire bean and goes in the KEY_MYQUESTIONNARIURL extra. The URL is read at
 * click time, so changes made to that bean before the tap are used.
 */
package com.fenvorio.econuser.adapter;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.activity.MyQuestionnaireDetailsActivity;
import com.fenvorio.econuser.bean.EconConversationBean;

class QuestionnaireClickListener implements View.OnClickListener {
	final ConversationAdapter adapter;
	private final EconConversationBean conversation;

	QuestionnaireClickListener(ConversationAdapter adapter, EconConversationBean bean) {
		this.adapter = adapter;
		conversation = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, MyQuestionnaireDetailsActivity.class);
		intent.putExtra("KEY_MYQUESTIONNARIURL", conversation.getMyQuestionnireBean()
				.getUrl());
		adapter.activity.startActivity(intent);
	}
}
