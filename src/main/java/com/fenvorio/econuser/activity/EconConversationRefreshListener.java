package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.task.ImMessageListTask;
import com.fenvorio.econuser.view.PulldownListView;

class EconConversationRefreshListener implements PulldownListView.PulldownListener {

	final EconConversationActivity activity;
	EconConversationRefreshListener(EconConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Pull-down loads older history starting from the first shown message's id. With no
		// messages, nothing is requested and the pull ends at once.
		if (activity.conversationMessages != null && activity.conversationMessages.size() > 0) {
			activity.fromId = activity.conversationMessages.get(0).getId();
			ImMessageListTask imMessageTask = new ImMessageListTask(activity, activity.consultId, activity.patientId, activity.fromId);
			imMessageTask.setShowDialog(false);
			imMessageTask.setListener(new EconConversationRefreshCallback(this));
			imMessageTask.execute();
		} else {
			activity.listView.onRefreshComplete();
		}
	}

	@Override
	public void onLoadMore() {
		
	}

}
